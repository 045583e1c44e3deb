/*
 * Holds session values in static fields and turns raw server replies into ResponseFilter results.
 * handleResponse unwraps the reply string and reads its integer srf flag. When srf is non-zero,
 * the whole unwrapped JSON text becomes the result data; otherwise the srm message does. decode is
 * a separate Gson helper that maps a JSON string onto a given class. The static values are shared
 * by every caller in the process and are read and written only through plain getters, setters or
 * the public fields themselves.
 */
package rensaro.com.easyshare.net;

import android.location.Location;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import rensaro.com.easyshare.net.model.AlipayBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DataTransfer implements HttpRequest {
	
	private static final String TAG = "DataTransfer";
	private static Location location;

	public static Location getLocation() {
		return location;
	}

	public static void setLocation(Location location) {
		DataTransfer.location = location;
	}

	public static Object decode(String strJson, Class<?> clazz) {
		GsonBuilder gsong = new GsonBuilder();
		// Pretty printing and disabled HTML escaping only change how Gson writes JSON, so they
		// have no effect on this parse; fromJson fills a new instance of clazz from the string.
		Gson gson = gsong.setPrettyPrinting().disableHtmlEscaping().create();

		return gson.fromJson(strJson, clazz);
	}
	/**
	 * token is private and reachable only through its getter and setter, while the values below
	 * are public and can also be assigned directly.
	 */
	private static String token;
	public static int flag = 0;
	public static String info;
	public static int vid = 0;
	public static String vcode;
	public static String vname;
	public static String erpserver;
	public static String erpinserver;
	public static String erpvirdir;
	public static int uid = 0;
	public static String ucode;
	public static String uname;
	public static String erpopid;
	public static String lastlogintime;
	public static int manageflag = 0;
	public static String version = "0.0";

	public static String getToken() {
		return token;
	}

	public static void setToken(String token) {
		DataTransfer.token = token;
	}

	public static int getFlag() {
		return flag;
	}

	public static void setFlag(int flag) {
		DataTransfer.flag = flag;
	}

	public static String getInfo() {
		return info;
	}

	public static void setInfo(String info) {
		DataTransfer.info = info;
	}

	public static int getVid() {
		return vid;
	}

	public static void setVid(int vid) {
		DataTransfer.vid = vid;
	}

	public static String getVcode() {
		return vcode;
	}

	public static void setVcode(String vcode) {
		DataTransfer.vcode = vcode;
	}

	public static String getVname() {
		return vname;
	}

	public static void setVname(String vname) {
		DataTransfer.vname = vname;
	}

	public static String getErpserver() {
		return erpserver;
	}

	public static void setErpserver(String erpserver) {
		DataTransfer.erpserver = erpserver;
	}

	public static String getErpinserver() {
		return erpinserver;
	}

	public static void setErpinserver(String erpinserver) {
		DataTransfer.erpinserver = erpinserver;
	}

	public static String getErpvirdir() {
		return erpvirdir;
	}

	public static void setErpvirdir(String erpvirdir) {
		DataTransfer.erpvirdir = erpvirdir;
	}

	public static int getUid() {
		return uid;
	}

	public static void setUid(int uid) {
		DataTransfer.uid = uid;
	}

	public static String getUcode() {
		return ucode;
	}

	public static void setUcode(String ucode) {
		DataTransfer.ucode = ucode;
	}

	public static String getUname() {
		return uname;
	}

	public static void setUname(String uname) {
		DataTransfer.uname = uname;
	}

	public static String getErpopid() {
		return erpopid;
	}

	public static void setErpopid(String erpopid) {
		DataTransfer.erpopid = erpopid;
	}

	public static String getLastlogintime() {
		return lastlogintime;
	}

	public static void setLastlogintime(String lastlogintime) {
		DataTransfer.lastlogintime = lastlogintime;
	}

	public static int getManageflag() {
		return manageflag;
	}

	public static void setManageflag(int manageflag) {
		DataTransfer.manageflag = manageflag;
	}

	public static String getVersion() {
		return version;
	}

	public static void setVersion(String version) {
		DataTransfer.version = version;
	}
	public static String LocalPath = "";
	public static String NetPath = "0.0";

	public static String getLocalPath() {
		return LocalPath;
	}

	public static void setLocalPath(String localPath) {
		LocalPath = localPath;
	}

	public static String getNetPath() {
		return NetPath;
	}

	public static void setNetPath(String netPath) {
		NetPath = netPath;
	}

	public ResponseFilter handleResponse(String jsonString,String requestAction, Integer requestMark,Class<?> cls,NetworkConnectListener listener)
			throws JSONException{

		// Starts out as the data-transform error built from the interface constants, so a null
		// jsonString returns this error unchanged.
		ResponseFilter rspf = new ResponseFilter(ERROR_DATA_TRANSFORM, ERRORMSG_DATA_TRANSFORM,
				requestAction, requestMark, listener);

		String returnresult;
		if (jsonString != null) {
			if (cls== AlipayBean.class){
				returnresult=jsonString;
			}else {
				// The reply is a JSON string literal wrapping the real object. The outer quote
				// characters are cut off, then each doubled backslash becomes one and each
				// backslash-quote becomes a plain quote, so "{\"srf\":1}" turns into {"srf":1}.
				// Replies for AlipayBean skip this step and are used as given.
				returnresult=jsonString.substring(1, jsonString.length() - 1)
						.replace("\\\\", "\\").replace("\\\"", "\"");
			}

			Log.i("result", "result:" + returnresult);

			JSONObject jsonObject = new JSONObject(returnresult);
			// getInt throws JSONException when srf is missing or not a number, and the method
			// passes that exception to its caller.
			int result = jsonObject.getInt("srf");
			Log.i("result", "result:" + result);
			if (result != 0) {
				rspf.setResflag(true);
				// On success the data is the unwrapped JSON text itself; cls is not used to decode
				// it in this method.
				Object data = returnresult;
				rspf.setError(ERROR_NONE);
				rspf.setData(data);
			} else {// srf为0表示请求失败
				rspf.setResflag(false);
				rspf.setError(jsonObject.optInt("srf"));
				rspf.setData(jsonObject.optString("srm"));
			}
		}
		return rspf;
	}

}
