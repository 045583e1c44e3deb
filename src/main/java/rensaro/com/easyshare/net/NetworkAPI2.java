/*
 * Lazily creates one shared facade over NetworkConnection2 and turns payment-signing arguments
 * into a posted AlipayRequest. recyleNetworkAPI clears both static instances, so the next
 * getNetworkAPI call builds a new facade and connection.
 */
package rensaro.com.easyshare.net;

import rensaro.com.easyshare.dialog.RequestProgressDialog;
import rensaro.com.easyshare.net.model.AlipayBean;
import rensaro.com.easyshare.net.request.AlipayRequest;

public class NetworkAPI2 implements HttpRequest {

	private final NetworkConnection2 mConnection;

	private static NetworkAPI2 customerNetApi;

	public static NetworkAPI2 getNetworkAPI() {
		if (customerNetApi == null) {
			customerNetApi = new NetworkAPI2();
		}
		return customerNetApi;
	}

	public static void recyleNetworkAPI() {
		customerNetApi = null;
		NetworkConnection2.recyleConnection();
	}

	private NetworkAPI2() {
		mConnection = NetworkConnection2.getNetworkConnection();
	}

	/**
	 * Returns at once. The POST runs on the connection's pool, the body is parsed as AlipayBean,
	 * and the result reaches the listener through the connection's handler. A non-null diag can
	 * suppress that delivery through its cancel button.
	 */
	public void alipaysign(String out_trade_no, String subject, String body, String total_fee, String notify_url, String service, String payment_type, String it_b_pay,RequestProgressDialog diag, NetworkConnectListener listener) {
		AlipayRequest alipayRequest = new AlipayRequest(out_trade_no, subject, body, total_fee, notify_url, service, payment_type, it_b_pay);
		mConnection.sendRequestByPost(alipayRequest, diag, AlipayBean.class, listener);
	}
}
