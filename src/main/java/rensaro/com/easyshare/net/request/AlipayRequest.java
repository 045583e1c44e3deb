/*
 * Holds the order fields for an Alipay payment signing request and supplies its endpoint, formed
 * by appending "sign" to the fixed base from getRequestUrl, while the other overrides answer
 * false, null and 0.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

/**
 * Http Request 支付宝支付请求参数设置
 */
public class AlipayRequest extends BaseRequest {
    private String out_trade_no;
    private String subject;

    private String body;
    private String total_fee;

    private String notify_url;
    private String service;
    private String payment_type;
    private String it_b_pay;

    /**
     * Every argument is stored as given with no checks, so null or empty values pass through
     * unchanged.
     */
    public AlipayRequest(String out_trade_no, String subject, String body, String total_fee, String notify_url,
                         String service, String payment_type, String it_b_pay
    ) {

        this.out_trade_no = out_trade_no;
        this.subject = subject;
        this.body = body;
        this.total_fee = total_fee;
        this.notify_url = notify_url;
        this.service = service;
        this.payment_type = payment_type;
        this.it_b_pay = it_b_pay;
    }

    @Override
    public String getRequestUrl() {

        return "http://203.0.113.10:8080/wzy/app/alipay/";
    }

    @Override
    public String getRequestAction() {

        // Built from getRequestUrl, so changing that base also moves this action.
        return getRequestUrl() + "sign";
    }

    @Override
    public boolean postFile() {
        return false;
    }

    @Override
    public HashMap<String, String> getFileEncode() {
        return null;
    }

    @Override
    public int postUserId() {
        return 0;
    }
}
