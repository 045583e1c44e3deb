/*
 * Runs app HTTP POST requests off the calling thread and hands each outcome back through a
 * NetworkConnectListener. sendRequestByPost submits a RequestThread to a cached pool. The thread
 * fills in the user id when the request asks for it, posts JSON or multipart data with one lazily
 * built HttpClient, and lets DataTransfer turn the reply body into a ResponseFilter. Caught
 * failures overwrite the code and message of a default filter instead. The filter goes through
 * CustomHandler to postResponse, which calls the listener on the handler's thread.
 */
package rensaro.com.easyshare.net;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonParseException;

import rensaro.com.easyshare.EasyshareApplication;
import rensaro.com.easyshare.dialog.RequestProgressDialog;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class NetworkConnection implements HttpRequest {

	/**
	 * Built in the constructor and reused by every RequestThread. The ThreadSafeClientConnManager
	 * behind it lets several pool threads execute on it at once.
	 */
	private HttpClient customerHttpClient;
	/**
	 * A cached pool reuses idle threads or creates new ones, so concurrent requests do not wait
	 * behind each other.
	 */
	private final ExecutorService mThreadPool;
	private static NetworkConnection mNetworkConnection;

	/**
	 * Handler() binds to the Looper of the constructing thread, so listener callbacks run on that
	 * thread. Construction throws if that thread has no Looper.
	 */
	private final CustomHandler mForgroundHandler;
	private DataTransfer mDataTransfer;
	public static final String TAG = "NetworkAPI";

	/**
	 * Requests already submitted to an instance dropped by recyleConnection still finish, because
	 * each RequestThread holds its outer instance.
	 */
	public static NetworkConnection getNetworkConnection() {
		if (mNetworkConnection == null) {
			mNetworkConnection = new NetworkConnection();
		}
		return mNetworkConnection;
	}

	public static void recyleConnection() {
		mNetworkConnection = null;
	}

	public NetworkConnection() {
		customerHttpClient = getHttpClient();
		mThreadPool = Executors.newCachedThreadPool();
		mForgroundHandler = new CustomHandler(this);
		mDataTransfer = new DataTransfer();
	}

	/**
	 * 获取HttpClient实例
	 */
	private synchronized HttpClient getHttpClient() {
		// Non-null after the constructor, so calls from RequestThread just return the cached
		// client.
		if (customerHttpClient == null) {
			HttpParams params = new BasicHttpParams();
			// 设置一些基本参数
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			// The Expect: 100-continue header lets the server refuse before a body such as a
			// multipart upload is sent.
			HttpProtocolParams.setUseExpectContinue(params, true);
			HttpProtocolParams.setHttpElementCharset(params, "UTF-8");
			HttpProtocolParams.setUserAgent(params, getUserAgent(EasyshareApplication.getInstance()));
			// 超时设置
			/* 从连接池中取连接的超时时间 */
			ConnManagerParams.setTimeout(params, TIMEOUT);

			/* 连接超时 */
			HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);

			/* 请求超时 */
			HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);
			// 仅注册HTTP模式
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);
			customerHttpClient = new DefaultHttpClient(conMgr, params);
			// 按系统代理设置(http.proxyHost/http.proxyPort)选择路由
			((DefaultHttpClient) customerHttpClient).setRoutePlanner(new ProxySelectorRoutePlanner(schReg, java.net.ProxySelector.getDefault()));
		}
		return customerHttpClient;
	}

	/**
	 * Builds the user agent once per client. The version code comes from the package info, and the
	 * last field is the JPush registration ID.
	 */
	static String getUserAgent(Application appContext) {
		int vCode = getPackageInfo(appContext).versionCode;
		String osVersion = Build.VERSION.RELEASE;
		// An empty release string falls back to "1.0".
		if (!(osVersion.length() > 0)) {
			osVersion = "1.0";
		}
		String model = Build.MODEL;
		String buildId = Build.ID;
		// An empty build id leaves the model bare.
		if (buildId.length() > 0) {
			model += " Build/" + buildId;
		}

		String format = "rensaro.com/1.0 (easyshareapp; %s; Android %s; %s; %s)";
		// Example: versionCode 7, release "4.4", model "M1" and id "B2" give "rensaro.com/1.0
		// (easyshareapp; 7; Android 4.4; M1 Build/B2; <registration id>)".
		String res = String.format(format, vCode, osVersion, model, JPushInterface.getRegistrationID(appContext));
		Log.i(TAG, res);
		return res;
	}

	private static PackageInfo getPackageInfo(Application context) {
		PackageInfo pi = null;

		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		// A failed lookup yields an empty PackageInfo, so getUserAgent reads versionCode 0 instead
		// of dereferencing null.
		if (pi == null) {
			pi = new PackageInfo();
		}
		return pi;
	}

	/**
	 * Only the lookup is synchronized. handleResponse calls on the returned object from different
	 * pool threads run concurrently.
	 */
	private synchronized DataTransfer getDataTransfer() {
		if (mDataTransfer == null) {
			mDataTransfer = new DataTransfer();
		}
		return mDataTransfer;
	}

	/**
	 * The pool runs RequestThread as a plain Runnable and never starts it as its own thread. The
	 * returned Future completes once run has queued the result.
	 */
	public Future sendRequestByPost(final BaseRequest baseRequest, RequestProgressDialog diag, final Class<?> cls, final NetworkConnectListener listener) {
		RequestThread thread = new RequestThread(baseRequest, diag, cls, listener);
		Future future = mThreadPool.submit(thread);
		return future;
	}

	/**
	 * Runs on the handler's thread. On failure, data is read as the message String that setData
	 * stored. Exceptions thrown by the listener, including JSONException, are printed and
	 * swallowed so the message loop keeps going.
	 */
	private void postResponse(ResponseFilter filter) {
		try {
			NetworkConnectListener listener = filter.getListener();
			if (listener == null) {
				return;
			}
			if (filter.isResflag()) {
				listener.onRequestSucceed(filter.getData(), filter.getRequestType(), filter.getRequestMark());
			} else {
				listener.onRequestFailure(filter.getError(), (String) filter.getData(), filter.getRequestType(), filter.getRequestMark());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	class RequestThread extends Thread {
		final BaseRequest baseRequest;
		final NetworkConnectListener listener;
		final Class<?> cls;
		/**
		 * Volatile because the dialog's cancel click writes it on another thread while the pool
		 * thread reads it.
		 */
		volatile boolean isCancel = false;

		public RequestThread(BaseRequest baseRequest, RequestProgressDialog diag, Class<?> cls, final NetworkConnectListener listener) {
			this.baseRequest = baseRequest;
			this.cls = cls;
			this.listener = listener;
			// Without a dialog there is no way to set isCancel, so the result is always delivered.
			if (diag != null) {
				diag.setOnCancelClickListenr(new RequestProgressDialog.OnCancelClickListenr() {

					@Override
					public void onCancelClick() {
						isCancel = true;
					}
				});
			}
		}

		@Override
		public void run() {
			try {
				// Every request waits one second before it is built. An interrupt only prints and
				// does not stop the request.
				Thread.sleep(1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			Integer requestMark = baseRequest.getRequestMark();
			// If nothing replaces or updates this filter, the listener receives ERROR_OTHER with
			// ERRORMSG_OTHER.
			ResponseFilter filter = new ResponseFilter(ERROR_OTHER, ERRORMSG_OTHER, baseRequest.getRequestAction(), requestMark, this.listener);
			// The ConnectTimeoutException, ClientProtocolException, SocketTimeoutException and
			// UnsupportedEncodingException catches must stay above the IOException catch, because
			// Java rejects a subclass catch that follows its superclass.
			try {
				// Mode 1 requires a nonzero DataTransfer.uid. Mode 2 copies getUid() without
				// checking it. Any other value sends no vid.
				if (baseRequest.postUserId() == 1) {
					int uid = DataTransfer.uid;
					if (uid == 0) {
						filter.setError(ERROR_LOGOUT);
						filter.setData(ERRORMSG_LOGOUT);
						// The return still runs the finally block, so the ERROR_LOGOUT filter is
						// delivered unless the request was cancelled.
						return;
					}
					baseRequest.setVid(uid);
				} else if (baseRequest.postUserId() == 2) {
					baseRequest.setVid(DataTransfer.getUid());
				}
				HttpPost postMethod = new HttpPost(baseRequest.getRequestAction());
				HttpResponse res;
				if (baseRequest.postFile()) {
					MultipartEntity entity = baseRequest.getMultiEntity(false);
					postMethod.setEntity(entity);
				} else {

					String jsonString = baseRequest.postEncodeAsStringnew();
					// The header and the entity content type both state JSON for the request body.
					postMethod.addHeader("content-type", "application/json");
					StringEntity entity = new StringEntity(jsonString, "UTF-8");
					entity.setContentType("application/json");
					postMethod.setEntity(entity);
					Log.i(TAG, "Request URI:[" + baseRequest.getRequestAction() + "], Send Data:[" + jsonString + "]");
				}
				// Blocks until the reply arrives. A cancel during this call does not stop the
				// request. It only skips parsing and delivery afterwards.
				res = getHttpClient().execute(postMethod);
				if (!isCancel) {
					HttpEntity resEntity = res.getEntity();
					// A reply without an entity is parsed as an empty string.
					String result = (resEntity == null) ? "" : EntityUtils.toString(resEntity, "UTF-8");
					Log.i(TAG, "response:" + result);
					// The filter from handleResponse replaces the default one and carries the same
					// listener.
					filter = getDataTransfer().handleResponse(result, baseRequest.getRequestAction(), baseRequest.getRequestMark(), cls, listener);
				} else {
					// Consuming the entity returns the leased connection to the pool. Without
					// this, cancelled replies would hold connections until later requests hit the
					// pool timeout.
					EntityUtils.consume(res.getEntity());
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				filter.setError(ERROR_DATA_TRANSFORM);
				filter.setData(ERRORMSG_DATA_TRANSFORM);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				filter.setError(ERROR_DATA_TRANSFORM);
				filter.setData(ERRORMSG_DATA_TRANSFORM);
			} catch (ConnectTimeoutException e) {
				// Connect and read timeouts both map to ERROR_CONNECT_TIMEOUT.
				e.printStackTrace();
				filter.setError(ERROR_CONNECT_TIMEOUT);
				filter.setData(ERRORMSG_CONNECT_TIMEOUT);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				filter.setError(ERROR_DATA_TRANSFORM);
				filter.setData(ERRORMSG_DATA_TRANSFORM);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				filter.setError(ERROR_CONNECT);
				filter.setData(ERRORMSG_CONNECT);
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				filter.setError(ERROR_CONNECT_TIMEOUT);
				filter.setData(ERRORMSG_CONNECT_TIMEOUT);
			} catch (IOException e) {
				e.printStackTrace();
				filter.setError(ERROR_CONNECT);
				filter.setData(ERRORMSG_CONNECT);
			} catch (org.json.JSONException e) {
				e.printStackTrace();
				filter.setError(ERROR_DATA_TRANSFORM);
				filter.setData(ERRORMSG_DATA_TRANSFORM);
			} catch (JsonParseException e) {
				e.printStackTrace();
				filter.setError(ERROR_DATA_TRANSFORM);
				filter.setData(ERRORMSG_DATA_TRANSFORM);
			} finally {
				if (!isCancel) {
					// handleMessage ignores what and takes obj as the ResponseFilter. A cancelled
					// request delivers nothing at all.
					mForgroundHandler.sendMessage(mForgroundHandler.obtainMessage(0, filter));
				}
			}
		}
	}

	private static class CustomHandler extends Handler {
		WeakReference<NetworkConnection> weakConnection;

		public CustomHandler(NetworkConnection connection) {
			weakConnection = new WeakReference<NetworkConnection>(connection);
		}

		@Override
		public void handleMessage(Message msg) {
			// If this instance has been collected, the handler falls back to the current singleton
			// and creates one if it was cleared. postResponse only needs the filter, so any
			// instance can deliver it.
			if (weakConnection.get() == null) {
				weakConnection = new WeakReference<NetworkConnection>(getNetworkConnection());
			}
			NetworkConnection connection = weakConnection.get();
			connection.postResponse((ResponseFilter) msg.obj);
		}
	}
}
