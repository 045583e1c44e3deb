/*
 * Carries one request's outcome (a success flag, an error code and a data payload) together with
 * the request type, mark and listener given at construction, so the outcome can be matched to its
 * request. The outcome fields stay settable; the three request fields are fixed once built.
 */
package rensaro.com.easyshare.net;

/**
 * 一次请求的结果：成功标志、错误码、数据，以及交回监听者所需的请求信息
 */
public class ResponseFilter {

    /**
     * The constructor never sets this flag, so a new result reads as unsuccessful until
     * setResflag(true) is called.
     */
    private boolean resflag = false;
    private int error;
    private Object data;
    private String requestType;
    private Integer requestMark;
    private NetworkConnectListener listener;

    public ResponseFilter(int error, Object data, String requestType, Integer requestMark, NetworkConnectListener listener) {
        this.error = error;
        this.data = data;
        this.requestType = requestType;
        this.requestMark = requestMark;
        this.listener = listener;
    }

    public boolean isResflag() {
        return resflag;
    }

    public void setResflag(boolean resflag) {
        this.resflag = resflag;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getRequestType() {
        return requestType;
    }

    public Integer getRequestMark() {
        return requestMark;
    }

    public NetworkConnectListener getListener() {
        return listener;
    }
}
