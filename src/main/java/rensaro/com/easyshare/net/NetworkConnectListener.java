/*
 * Callback pair that each finished request reports to: parsed data on success, or an error code
 * and message on failure.
 */
package rensaro.com.easyshare.net;

import org.json.JSONException;

/**
 * 网络请求事件监听器
 */
public interface NetworkConnectListener {

    public void onRequestSucceed(Object result, String requestAction, Integer requestMark) throws JSONException;

    public void onRequestFailure(int error, String msg, String requestAction, Integer requestMark);
}
