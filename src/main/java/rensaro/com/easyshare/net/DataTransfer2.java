/*
 * Keeps its own copy of the same session values as DataTransfer in separate static fields, so a
 * value set on one class is not seen by the other. handleResponse reads a reply object with
 * success, body, errorId and error keys. On success it turns body into the result data, decoding
 * it with Gson into cls when a class is given; on failure it stores the error code and message.
 * decode is the Gson helper used for that step.
 */
package rensaro.com.easyshare.net;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据结构处理
 */
public class DataTransfer2 implements HttpRequest2 {
	
	private static final String TAG = "DataTransfer";
	private static Location location;

	public static Location getLocation() {
		return location;
	}

	public static void setLocation(Location location) {
		DataTransfer2.location = location;
	}

	public static Object decode(String strJson, Class<?> clazz) {
		GsonBuilder gsong = new GsonBuilder();
		Gson gson = gsong.setPrettyPrinting().disableHtmlEscaping().create();

		return gson.fromJson(strJson, clazz);
	}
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
		DataTransfer2.token = token;
	}

	public static int getFlag() {
		return flag;
	}

	public static void setFlag(int flag) {
		DataTransfer2.flag = flag;
	}

	public static String getInfo() {
		return info;
	}

	public static void setInfo(String info) {
		DataTransfer2.info = info;
	}

	public static int getVid() {
		return vid;
	}

	public static void setVid(int vid) {
		DataTransfer2.vid = vid;
	}

	public static String getVcode() {
		return vcode;
	}

	public static void setVcode(String vcode) {
		DataTransfer2.vcode = vcode;
	}

	public static String getVname() {
		return vname;
	}

	public static void setVname(String vname) {
		DataTransfer2.vname = vname;
	}

	public static String getErpserver() {
		return erpserver;
	}

	public static void setErpserver(String erpserver) {
		DataTransfer2.erpserver = erpserver;
	}

	public static String getErpinserver() {
		return erpinserver;
	}

	public static void setErpinserver(String erpinserver) {
		DataTransfer2.erpinserver = erpinserver;
	}

	public static String getErpvirdir() {
		return erpvirdir;
	}

	public static void setErpvirdir(String erpvirdir) {
		DataTransfer2.erpvirdir = erpvirdir;
	}

	public static int getUid() {
		return uid;
	}

	public static void setUid(int uid) {
		DataTransfer2.uid = uid;
	}

	public static String getUcode() {
		return ucode;
	}

	public static void setUcode(String ucode) {
		DataTransfer2.ucode = ucode;
	}

	public static String getUname() {
		return uname;
	}

	public static void setUname(String uname) {
		DataTransfer2.uname = uname;
	}

	public static String getErpopid() {
		return erpopid;
	}

	public static void setErpopid(String erpopid) {
		DataTransfer2.erpopid = erpopid;
	}

	public static String getLastlogintime() {
		return lastlogintime;
	}

	public static void setLastlogintime(String lastlogintime) {
		DataTransfer2.lastlogintime = lastlogintime;
	}

	public static int getManageflag() {
		return manageflag;
	}

	public static void setManageflag(int manageflag) {
		DataTransfer2.manageflag = manageflag;
	}

	public static String getVersion() {
		return version;
	}

	public static void setVersion(String version) {
		DataTransfer2.version = version;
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

		// Begins as error 103 with a data-parse-error message, which is what the caller gets back
		// when jsonString is null.
		ResponseFilter rspf = new ResponseFilter(103, "数据解析错误",
				requestAction, requestMark, listener);
		if(jsonString != null){
			JSONObject jsonObject = new JSONObject(jsonString);
			// optBoolean yields false when success is missing or not a boolean, so such replies
			// take the failure branch.
			Boolean result = jsonObject.optBoolean("success");
			if(result){
				rspf.setResflag(true);
				Object data;
				String dataJsonStr;
				JSONObject dataJson = jsonObject.optJSONObject("body");
				if(dataJson!=null){//如果不是数组，判断是否有类模板，有利用类解析，没有直接设置Json
					dataJsonStr = dataJson.toString();
					// With no class, the body object is handed back as JSON text; otherwise Gson
					// maps it onto cls.
					data = (cls == null) ? dataJsonStr:decode(dataJsonStr, cls);
				}else{//如果是数组，判断是否有类模板，有利用类解析，没有直接设置jsonArray
					JSONArray arrayJson = jsonObject.optJSONArray("body");
					if (arrayJson != null) {
						// Gson needs an object to map onto cls, so the array is wrapped under a
						// list key. A body of [1,2] becomes {"list":[1,2]}, and cls receives the
						// array through a field named list. Without a class, the bare array text
						// is returned instead.
						String addstr="{\"list\":"+arrayJson.toString()+"}";
						JSONObject addjson=new JSONObject(addstr);
						data = (cls == null) ? arrayJson.toString():decode(addjson.toString(), cls);
					}else {
						// When body is neither an object nor an array, it is taken as plain text,
						// or as an empty string when the key is absent.
						data=jsonObject.optString("body");
					}

				}
				// Error 0 marks success here; resflag was already set to true above.
				rspf.setError(0);
				rspf.setData(data);
			}else{//如果当前传送的Json非正常则获取错误信息
				rspf.setResflag(false);
				// optInt gives 0 when errorId is missing, and optString gives an empty message
				// when error is missing.
				int error = jsonObject.optInt("errorId");
				rspf.setError(error);
				rspf.setData(jsonObject.optString("error"));
			}
		}
		return rspf;
	}



}
