/*
 * Splits the raw string on semicolons and keeps only the resultStatus and result values. memo and
 * any other keys are ignored.
 */
package rensaro.com.easyshare.view;

/**
 * 支付结果，格式：resultStatus={..};memo={..};result={..}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested first because it also starts with "result".
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between "key={" and the last "}", so "result={ok}" gives "ok".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
