/*
 * Holds the shared constants for talking to the app's HTTP server: request-method selectors,
 * refresh versus load-more flags, the keys read from server replies, client-side error codes with
 * their display texts, timeouts, base addresses and the endpoint paths of each server module. Each
 * module block declares a prefix ending in a slash, then pairs every endpoint path with an int
 * that counts up from 1 inside that block. Interface fields are implicitly public, static and
 * final, so any class that implements or names this interface reads them without an instance.
 */
package rensaro.com.easyshare.net;

import rensaro.com.easyshare.utils.Constant;

/**
 * 定义http请求方式
 * 
 */
public interface HttpRequest {
	/**
	 * Holds the same text as CHARSET_UTF8 further down; changing only one of the two leaves code
	 * that reads the other still on UTF-8.
	 */
	public static final String CHARSET = "UTF-8";									// 字符集
	/**
	 * GET and POST are a pair of selectors, 0 and 1, compared by name. A further method would need
	 * a value distinct from both.
	 */
	public static final int GET = 0;												// http请求：GET方式
	public static final int POST = 1;												// http请求：POST方式
	/**
	 * REQUEST_REFRESH shares the value 1 with POST and RETURN_SUCCESS, so a bare int cannot show
	 * which group it came from. Compare it only against constants of its own group.
	 */
	public static final int REQUEST_REFRESH = 1;									// 请求标识：刷新数据
	public static final int REQUEST_MORE = 2;										// 请求标识：加载更多
	public static final String KEY_TABLE = "ID";
	/**
	 * KEY_RESULT and KEY_ERROR_ID both name the reply field "srf", so one field carries both the
	 * success flag and the error id. Its 0 and 1 line up with RETURN_FAIL and RETURN_SUCCESS
	 * below.
	 */
	public static final String KEY_RESULT = "srf";									// 服务端返回的请求结果标识：0（失败）、1（成功）
	public static final String KEY_RESULTDATA = "srdata";							// 服务端返回的请求结果数据
	/**
	 * The first extra data key is the short "srd", while keys 2 and 3 follow the "srdata" pattern.
	 * Each key is its own literal, so editing one changes no other.
	 */
	public static final String KEY_RESULTDATA1 = "srd";
	public static final String KEY_RESULTDATA2 = "srdata2";
	public static final String KEY_RESULTDATA3 = "srdata3";
	public static final String KEY_ERROR_ID = "srf";								// 服务端客户端定义错误ID；
	public static final String KEY_ERROR_MSG = "srm";								// 服务端客户端定义错误信息
	/**
	 * Client-side error codes: ERROR_NONE is 0, the connect, timeout and parsing errors run 101 to
	 * 103, not-logged-in is 105 and the catch-all is -1. Each ERRORMSG_ text sits on the line just
	 * above the code it describes.
	 */
	public static final int ERROR_NONE = 0;											// 无错误
	public static final String ERRORMSG_CONNECT = "网络连接错误";
		public static final int ERROR_CONNECT = 101;									// 连接错误
	public static final String ERRORMSG_CONNECT_TIMEOUT = "网络连接超时";
		public static final int ERROR_CONNECT_TIMEOUT = 102;							// 连接超时
	public static final String ERRORMSG_DATA_TRANSFORM = "数据解析错误";
		public static final int ERROR_DATA_TRANSFORM = 103;								// 数据解析错误
	public static final String ERRORMSG_OTHER = "其他错误";
		public static final int ERROR_OTHER = -1;										// 其他错误
	/**
	 * Nothing in the code ties a message to its code. The pairing is kept only by name and
	 * placement, so a new error needs both a code and a text added side by side.
	 */
	public static final String ERRORMSG_LOGOUT = "您当前尚未登录";
		public static final int ERROR_LOGOUT = 105;										// 当前未登陆
	/**
	 * These use the same 1 and 0 as the "srf" flag described on KEY_RESULT, so the flag taken from
	 * a reply can be compared directly with them.
	 */
	public static final int RETURN_SUCCESS = 1;										// 处理结果返回标识：成功
	public static final int RETURN_FAIL = 0;										// 处理结果返回标识：失败

	/**
	 * Server root. INVENT_PATH is built from it, and the login prefix from INVENT_PATH, so
	 * changing it moves every login endpoint as well.
	 */
	public static final String BASIC_PATH = "http://www.app-server.example/";
		/**
		 * Alternate root whose value comes from Constant.basicpath rather than a literal here.
		 * INVENT_PATH_AFTER below appends Constant.basicdir to it.
		 */
		public static final String BASIC_PATH_AFTER = Constant.basicpath;
	/**
	 * The payment addresses carry their own host and do not build on BASIC_PATH. ALIPAY_SIGN
	 * equals the PATH_ALIPAY text followed by "sign" but is written out in full, so editing one
	 * does not update the other.
	 */
	public static final String ALIPAY_SIGN = "http://203.0.113.10:8080/wzy/app/alipay/sign";
	public static final String PATH_ALIPAY = "http://203.0.113.10:8080/wzy/app/alipay/";	// 支付
	/**
	 * Plain string joining adds no separator, so BASIC_PATH must end in a slash for "htapppt/" to
	 * become its own path level. It does here.
	 */
	public static final String INVENT_PATH = BASIC_PATH + "htapppt/";
		/**
		 * Counterpart of INVENT_PATH for the alternate root. BASIC_PATH_AFTER and
		 * Constant.basicdir are joined with nothing in between, so any slash has to come from
		 * those two values.
		 */
		public static final String INVENT_PATH_AFTER = BASIC_PATH_AFTER + Constant.basicdir ;
	/**
	 * 60 * 1000 gives 60000. SOCKET_TIMEOUT holds the same figure, so connecting and waiting for
	 * data get equal limits unless one of them is changed.
	 */
	public static final int TIMEOUT = 60 * 1000;									// 设置超时
	public static final int SOCKET_TIMEOUT = 60 * 1000;								// 设置等待数据超时时间
	public static final String KEY_ACTION = "Action";
	/**
	 * Second charset name, equal in text to CHARSET.
	 */
	public static final String CHARSET_UTF8 = "UTF-8";
	
	//-------------------------签到 START-------------------------
	public static final String CLASS_PATH_QRYSIGN = "srvsign/";
		/**
		 * Sign-in paths: each is the prefix "srvsign/" plus an action name, with no host, so a
		 * base address must be joined in front before use. The matching _VALUE ints run 1 to 8 in
		 * declaration order.
		 */
		public static final String SRVSIGN_QRYSIGN = CLASS_PATH_QRYSIGN + "QrySign";
		public static final int SRVSIGN_QRYSIGN_VALUE = 1;
		public static final String SRVSIGN_SIGNACTION = CLASS_PATH_QRYSIGN + "SignAction";
		public static final int SRVSIGN_SIGNACTION_VALUE = 2;
		public static final String SRVSIGN_OTHERSIGNACTION = CLASS_PATH_QRYSIGN + "OtherSignAction";
		public static final int SRVSIGN_OTHERSIGNACTION_VALUE = 3;
		public static final String SRVSIGN_QRYSIGNBYUID = CLASS_PATH_QRYSIGN + "QrySignByUID";
		public static final int SRVSIGN_QRYSIGNBYUID_VALUE = 4;
		public static final String SRVSIGN_QRYSIGNBYID = CLASS_PATH_QRYSIGN + "QrySignByID";
		public static final int SRVSIGN_QRYSIGNBYID_VALUE = 5;
		public static final String SRVSIGN_QRYSIGNMAIN = CLASS_PATH_QRYSIGN + "QrySignMain";
		public static final int SRVSIGN_QRYSIGNMAIN_VALUE = 6;
		public static final String SRVSIGN_QRYSIGNBYDATE = CLASS_PATH_QRYSIGN + "QrySignByDate";
		public static final int SRVSIGN_QRYSIGNBYDATE_VALUE = 7;
		public static final String SRVSIGN_QRYSIGNBYUSERID = CLASS_PATH_QRYSIGN + "QrySignByUserid";
		public static final int SRVSIGN_QRYSIGNBYUSERID_VALUE = 8;
	//-------------------------签到 END-------------------------
	
	
	// 主界面
	public static final String CLASS_PATH_SRVMAINFORM = "srvmainform/";
		/**
		 * A single main-form endpoint with value 1. SRVSYSSET_QRYFORM later ends in the same
		 * "QryForm" action under another prefix, so the two are different paths.
		 */
		public static final String SRVMAINFORM_QRYFORM = CLASS_PATH_SRVMAINFORM + "QryForm";
		public static final int SRVMAINFORM_QRYFORM_VALUE = 1;

	//-------------------------绘表 START-------------------------
	public static final String CLASS_PATH_SRVCHART = "srvchart/";
		/**
		 * These three carry SRVTRACK_ in their names, but their paths join CLASS_PATH_SRVCHART and
		 * resolve under "srvchart/". Their values 1 to 3 equal those of the first three logistics
		 * entries, so a value alone does not show which block it belongs to.
		 */
		public static final String SRVTRACK_QRYCHART_M = CLASS_PATH_SRVCHART + "QryChart_M";
		public static final int SRVTRACK_QRYCHART_M_VALUE = 1;
		
		public static final String SRVTRACK_QRYPIECHART = CLASS_PATH_SRVCHART + "QryPieChart";
		public static final int SRVTRACK_QRYPIECHART_VALUE = 2;
		
		public static final String SRVTRACK_POSTTD = CLASS_PATH_SRVCHART + "postTD";
		public static final int SRVTRACK_POSTTD_VALUE = 3;
	//-------------------------绘表 END-------------------------
	// 登陆
	public static final String CLASS_PATH_SRVLOGIN = INVENT_PATH + "srvlogin/";
		/**
		 * Login is the only block whose prefix is built on INVENT_PATH. These three paths are
		 * therefore complete addresses, while every other block in this interface is relative.
		 */
		public static final String SRVLOGIN_CHECKLOGIN = CLASS_PATH_SRVLOGIN + "CheckLogin";
		public static final int SRVLOGIN_CHECKLOGIN_VALUE = 1;
		public static final String SRVLOGIN_UPDATEPASSWORD = CLASS_PATH_SRVLOGIN + "UpdatePassword";
		public static final int SRVLOGIN_UPDATEPASSWORD_VALUE = 2;
		public static final String SRVLOGIN_INSERTLOGINTABLE = CLASS_PATH_SRVLOGIN + "InsertLoginTable";
		public static final int SRVLOGIN_INSERTLOGINTABLE_VALUE = 3;
		
	//-------------------------资产查询 START-------------------------
	public static final String CLASS_PATH_SRVSO = "srvso/";
		/**
		 * Asset-query paths under "srvso/", numbered 1 to 5 in declaration order.
		 */
		public static final String SRVSO_QRYSO = CLASS_PATH_SRVSO + "QrySO";
		public static final int SRVSO_QRYSO_VALUE = 1;
		public static final String SRVSO_QRYFORMDATA = CLASS_PATH_SRVSO + "QryFormdata";
		public static final int SRVSO_QRYFORMDATA_VALUE = 2;
		public static final String SRVSO_QRYSOMONTHRPT = CLASS_PATH_SRVSO + "QrySOMonthRpt";
		public static final int SRVSO_QRYSOMONTHRPT_VALUE = 3;
		public static final String SRVSO_QRYSOVENDORRPT = CLASS_PATH_SRVSO + "QrySOVendorRpt";
		public static final int SRVSO_QRYSOVENDORRPT_VALUE = 4;
		public static final String SRVSO_QRYSOITEMRPT = CLASS_PATH_SRVSO + "QrySOItemRpt";
		public static final int SRVSO_QRYSOITEMRPT_VALUE = 5;
	//-------------------------资产查询 END-------------------------
	// 系统设置
	public static final String CLASS_PATH_SRVSYSSET = "srvsysset/";
		/**
		 * System-setting paths numbered 1 to 3. Value 2 is the _Examine variant of the value-1
		 * query.
		 */
		public static final String SRVSYSSET_QRYSYSSET = CLASS_PATH_SRVSYSSET + "QrySysSet";
		public static final int SRVSYSSET_QRYSYSSET_VALUE = 1;
		public static final String SRVSYSSET_QRYSYSSET_EXAMINE = CLASS_PATH_SRVSYSSET + "QrySysSet_Examine";
		public static final int SRVSYSSET_QRYSYSSET_EXAMINE_VALUE = 2;
		public static final String SRVSYSSET_QRYFORM = CLASS_PATH_SRVSYSSET + "QryForm";
		public static final int SRVSYSSET_QRYFORM_VALUE = 3;
	//-------------------------图片维护 START-------------------------
	public static final String CLASS_PATH_SRVDOCUMENTARY = "srvdocumentary/";
		/**
		 * Picture-maintenance paths. The _VALUE ints run 1 to 8 with no gaps in declaration order,
		 * so a new entry here would take 9.
		 */
		public static final String SRVDOCUMENTARY_QUERY = CLASS_PATH_SRVDOCUMENTARY + "Query";
		public static final int SRVDOCUMENTARY_QUERY_VALUE = 1;
		public static final String SRVDOCUMENTARY_SAVE = CLASS_PATH_SRVDOCUMENTARY + "Save";
		public static final int SRVDOCUMENTARY_SAVE_VALUE = 2;
		public static final String SRVDOCUMENTARY_DELETE = CLASS_PATH_SRVDOCUMENTARY + "Delete";
		public static final int SRVDOCUMENTARY_DELETE_VALUE = 3;
		public static final String SRVDOCUMENTARY_UPLOAD = CLASS_PATH_SRVDOCUMENTARY + "Upload";
		public static final int SRVDOCUMENTARY_UPLOAD_VALUE = 4;
		public static final String SRVDOCUMENTARY_DELETEPIC = CLASS_PATH_SRVDOCUMENTARY + "DeletePic";
		public static final int SRVDOCUMENTARY_DELETEPIC_VALUE = 5;
		public static final String SRVDOCUMENTARY_SELECTBIGPICBYID = CLASS_PATH_SRVDOCUMENTARY + "SelectBigPicByID";
		public static final int SRVDOCUMENTARY_SELECTBIGPICBYID_VALUE = 6;
		public static final String SRVDOCUMENTARY_SELECTBYID = CLASS_PATH_SRVDOCUMENTARY + "SelectByID";
		public static final int SRVDOCUMENTARY_SELECTBYID_VALUE = 7;
		public static final String SRVDOCUMENTARY_QUERYBOARD = CLASS_PATH_SRVDOCUMENTARY + "QueryBoard";
		public static final int SRVDOCUMENTARY_QUERYBOARD_VALUE = 8;
	//-------------------------图片维护 END-------------------------
	//-------------------------工单 START-------------------------
	public static final String CLASS_PATH_SRVCREATEFORM = "srvcreateform/";
		/**
		 * Work-order block of 25 endpoints, numbered 1 to 25 in the order declared. Names ending
		 * in _one, _Main or _Examine each have their own path string.
		 */
		public static final String SRVCREATEFORM_QRYCREATEFORM = CLASS_PATH_SRVCREATEFORM + "QryCreateForm";
		public static final int SRVCREATEFORM_QRYCREATEFORM_VALUE = 1;
		public static final String SRVCREATEFORM_QRYCREATEFORM_EXAMINE = CLASS_PATH_SRVCREATEFORM + "QryCreateForm_Examine";
		public static final int SRVCREATEFORM_QRYCREATEFORM_EXAMINE_VALUE = 2;
		public static final String SRVCREATEFORM_UPDATEEXAMINE = CLASS_PATH_SRVCREATEFORM + "UpdateExamine";
		public static final int SRVCREATEFORM_UPDATEEXAMINE_VALUE = 3;
		public static final String SRVCREATEFORM_QRYCREATEFORMDATA = CLASS_PATH_SRVCREATEFORM + "QryCreateFormData";
		public static final int SRVCREATEFORM_QRYCREATEFORMDATA_VALUE = 4;
		public static final String SRVCREATEFORM_QRYCREATETABLE = CLASS_PATH_SRVCREATEFORM + "QryCreateTable";
		public static final int SRVCREATEFORM_QRYCREATETABLE_VALUE = 5;
		/**
		 * Case differs between suffixes (_main here, _Main and _one elsewhere) and is kept exactly
		 * in the path text, so a copy with other casing yields a different path.
		 */
		public static final String SRVCREATEFORM_QRYCREATETABLE_MAIN = CLASS_PATH_SRVCREATEFORM + "QryCreateTable_main";
		public static final int SRVCREATEFORM_QRYCREATETABLE_MAIN_VALUE = 6;
		public static final String SRVCREATEFORM_QRYCREATEFORM_MAIN = CLASS_PATH_SRVCREATEFORM + "QryCreateForm_Main";
		public static final int SRVCREATEFORM_QRYCREATEFORM_MAIN_VALUE = 7;
		public static final String SRVCREATEFORM_QRYAUTH_MAIN = CLASS_PATH_SRVCREATEFORM + "QryAuth_Main";
		public static final int SRVCREATEFORM_QRYAUTH_MAIN_VALUE = 8;
		public static final String SRVCREATEFORM_QRYUVTABLE = CLASS_PATH_SRVCREATEFORM + "QryUVTable";
		public static final int SRVCREATEFORM_QRYUVTABLE_VALUE = 9;
		public static final String SRVCREATEFORM_QRYCREATEFORM_ONE = CLASS_PATH_SRVCREATEFORM + "QryCreateForm_one";
		public static final int SRVCREATEFORM_QRYCREATEFORM_ONE_VALUE = 10;
		public static final String SRVCREATEFORM_QRYFIELDNAME = CLASS_PATH_SRVCREATEFORM + "QryFieldName";
		public static final int SRVCREATEFORM_QRYFIELDNAME_VALUE = 11;
		public static final String SRVCREATEFORM_QRYCREATETABLE_ONE = CLASS_PATH_SRVCREATEFORM + "QryCreateTable_one";
		public static final int SRVCREATEFORM_QRYCREATETABLE_ONE_VALUE = 12;
		public static final String SRVCREATEFORM_QRYAUTH_ONE = CLASS_PATH_SRVCREATEFORM + "QryAuth_one";
		public static final int SRVCREATEFORM_QRYAUTH_ONE_VALUE = 13;
		/**
		 * Delete and set actions begin with a lower-case letter in their path text, unlike the
		 * query actions around them. The text is used exactly as written.
		 */
		public static final String SRVCREATEFORM_DELCREATEFORM = CLASS_PATH_SRVCREATEFORM + "delCreateForm";
		public static final int SRVCREATEFORM_DELCREATEFORM_VALUE = 14;
		public static final String SRVCREATEFORM_DELCREATETABLE = CLASS_PATH_SRVCREATEFORM + "delCreateTable";
		public static final int SRVCREATEFORM_DELCREATETABLE_VALUE = 15;
		public static final String SRVCREATEFORM_SETCREATEFORM_ONE = CLASS_PATH_SRVCREATEFORM + "setCreateForm_one";
		public static final int SRVCREATEFORM_SETCREATEFORM_ONE_VALUE = 16;
		public static final String SRVCREATEFORM_SETCREATETABLE_ONE = CLASS_PATH_SRVCREATEFORM + "setCreateTable_one";
		public static final int SRVCREATEFORM_SETCREATETABLE_ONE_VALUE = 17;
		public static final String SRVCREATEFORM_SETAUTH_ONE = CLASS_PATH_SRVCREATEFORM + "setAuth_one";
		public static final int SRVCREATEFORM_SETAUTH_ONE_VALUE = 18;
		public static final String SRVCREATEFORM_SETPARAMETER = CLASS_PATH_SRVCREATEFORM + "SetParameter";
		public static final int SRVCREATEFORM_SETPARAMETER_VALUE = 19;
		public static final String SRVCREATEFORM_QRYPARAMETER = CLASS_PATH_SRVCREATEFORM + "QryParameter";
		public static final int SRVCREATEFORM_QRYPARAMETER_VALUE = 20;
		public static final String SRVCREATEFORM_QRYFILEPATH = CLASS_PATH_SRVCREATEFORM + "QryFilePath";
		public static final int SRVCREATEFORM_QRYFILEPATH_VALUE = 21;
		/**
		 * Search variants 22 and 23 match QryCreateForm at 1 and QryCreateForm_Examine at 2, with
		 * a Search suffix added.
		 */
		public static final String SRVCREATEFORM_QRYCREATEFORMSEARCH = CLASS_PATH_SRVCREATEFORM + "QryCreateFormSearch";
		public static final int SRVCREATEFORM_QRYCREATEFORMSEARCH_VALUE = 22;
		public static final String SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH = CLASS_PATH_SRVCREATEFORM + "QryCreateForm_ExamineSearch";
		public static final int SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH_VALUE = 23;
		public static final String SRVCREATEFORM_QRYFILE = CLASS_PATH_SRVCREATEFORM + "QryFile";
		public static final int SRVCREATEFORM_QRYFILE_VALUE = 24;
		public static final String SRVCREATEFORM_UPDATEEXAMINEINFO = CLASS_PATH_SRVCREATEFORM + "UpdateExamineinfo";
		public static final int SRVCREATEFORM_UPDATEEXAMINEINFO_VALUE = 25;

	
	//-------------------------工单 END-------------------------
	//-------------------------样品管理 START-------------------------
	public static final String CLASS_PATH_SRVSAMPLEPIC = "srvsamplepic/";
		/**
		 * Sample-management paths numbered 1 to 21. Entries 16 to 19 repeat 12 to 15 with a New
		 * suffix, and 20 and 21 are plural forms of the single-upload actions at 8 and 14.
		 */
		public static final String SRVSAMPLEPIC_QUERYSAMPLEPIC = CLASS_PATH_SRVSAMPLEPIC + "QuerySamplePic";
		public static final int SRVSAMPLEPIC_QUERYSAMPLEPIC_VALUE = 1;
		public static final String SRVSAMPLEPIC_QUERYSAMPLETYPE = CLASS_PATH_SRVSAMPLEPIC + "QuerySampleType";
		public static final int SRVSAMPLEPIC_QUERYSAMPLETYPE_VALUE = 2;
		public static final String SRVSAMPLEPIC_UPLOADSAMPLEPIC = CLASS_PATH_SRVSAMPLEPIC + "UploadSamplePic";
		public static final int SRVSAMPLEPIC_UPLOADSAMPLEPIC_VALUE = 3;
		public static final String SRVSAMPLEPIC_DELETESAMPLEPIC = CLASS_PATH_SRVSAMPLEPIC + "DeleteSamplePic";
		public static final int SRVSAMPLEPIC_DELETESAMPLEPIC_VALUE = 4;
		public static final String SRVSAMPLEPIC_QUERYSAMPLEMODEL = CLASS_PATH_SRVSAMPLEPIC + "QuerySampleModel";
		public static final int SRVSAMPLEPIC_QUERYSAMPLEMODEL_VALUE = 5;
		public static final String SRVSAMPLEPIC_QUERYSAMPLEVENDOR = CLASS_PATH_SRVSAMPLEPIC + "QuerySampleVendor";
		public static final int SRVSAMPLEPIC_QUERYSAMPLEVENDOR_VALUE = 6;
		public static final String SRVSAMPLEPIC_QUERYSAMPLEPRICE = CLASS_PATH_SRVSAMPLEPIC + "QuerySamplePrice";
		public static final int SRVSAMPLEPIC_QUERYSAMPLEPRICE_VALUE = 7;
		public static final String SRVSAMPLEPIC_UPLOADSAMPLEPRICEPIC = CLASS_PATH_SRVSAMPLEPIC + "UploadSamplePricePic";
		public static final int SRVSAMPLEPIC_UPLOADSAMPLEPRICEPIC_VALUE = 8;
		public static final String SRVSAMPLEPIC_DELETESAMPLEPRICEPIC = CLASS_PATH_SRVSAMPLEPIC + "DeleteSamplePricePic";
		public static final int SRVSAMPLEPIC_DELETESAMPLEPRICEPIC_VALUE = 9;
		public static final String SRVSAMPLEPIC_QUERYBIGPRICEBYID = CLASS_PATH_SRVSAMPLEPIC + "QueryBigPriceByID";
		public static final int SRVSAMPLEPIC_QUERYBIGPRICEBYID_VALUE = 10;
		public static final String SRVSAMPLEPIC_QUERYBIGSAMPLEBYID = CLASS_PATH_SRVSAMPLEPIC + "QueryBigSampleByID";
		public static final int SRVSAMPLEPIC_QUERYBIGSAMPLEBYID_VALUE = 11;
		public static final String SRVSAMPLEPIC_QUERYSAMPLEISN = CLASS_PATH_SRVSAMPLEPIC + "QuerySampleISN";
		public static final int SRVSAMPLEPIC_QUERYSAMPLEISN_VALUE = 12;
		public static final String SRVSAMPLEPIC_QUERYBIGSAMPLEISNBYID = CLASS_PATH_SRVSAMPLEPIC + "QueryBigSampleISNByID";
		public static final int SRVSAMPLEPIC_QUERYBIGSAMPLEISNBYID_VALUE = 13;
		public static final String SRVSAMPLEPIC_UPLOADSAMPLEISN = CLASS_PATH_SRVSAMPLEPIC + "UploadSampleISN";
		public static final int SRVSAMPLEPIC_UPLOADSAMPLEISN_VALUE = 14;
		public static final String SRVSAMPLEPIC_DELETESAMPLEISN = CLASS_PATH_SRVSAMPLEPIC + "DeleteSampleISN";
		public static final int SRVSAMPLEPIC_DELETESAMPLEISN_VALUE = 15;
		public static final String SRVSAMPLEPIC_QUERYSAMPLEISNNEW = CLASS_PATH_SRVSAMPLEPIC + "QuerySampleISNNew";
		public static final int SRVSAMPLEPIC_QUERYSAMPLEISNNEW_VALUE = 16;
		public static final String SRVSAMPLEPIC_QUERYBIGSAMPLEISNBYIDNEW = CLASS_PATH_SRVSAMPLEPIC + "QueryBigSampleISNByIDNew";
		public static final int SRVSAMPLEPIC_QUERYBIGSAMPLEISNBYIDNEW_VALUE = 17;
		public static final String SRVSAMPLEPIC_UPLOADSAMPLEISNNEW = CLASS_PATH_SRVSAMPLEPIC + "UploadSampleISNNew";
		public static final int SRVSAMPLEPIC_UPLOADSAMPLEISNNEW_VALUE = 18;
		public static final String SRVSAMPLEPIC_DELETESAMPLEISNNEW = CLASS_PATH_SRVSAMPLEPIC + "DeleteSampleISNNew";
		public static final int SRVSAMPLEPIC_DELETESAMPLEISNNEW_VALUE = 19;
		public static final String SRVSAMPLEPIC_UPLOADSAMPLEPRICEPICS = CLASS_PATH_SRVSAMPLEPIC + "UploadSamplePricePics";
		public static final int SRVSAMPLEPIC_UPLOADSAMPLEPRICEPICS_VALUE = 20;
		public static final String SRVSAMPLEPIC_UPLOADSAMPLEISNS = CLASS_PATH_SRVSAMPLEPIC + "UploadSampleISNs";
		public static final int SRVSAMPLEPIC_UPLOADSAMPLEISNS_VALUE = 21;

	//-------------------------样品管理 END-------------------------
	//-------------------------物流查询 START-------------------------
		public static final String CLASS_PATH_SRVTRACK = "srvtrack/";
		/**
		 * Logistics paths under "srvtrack/", numbered 1 to 31 with no gaps. The chart constants
		 * earlier also use values 1 to 3 but point under "srvchart/".
		 */
		public static final String SRVTRACK_QRYTRACKTYPE = CLASS_PATH_SRVTRACK + "QryTrackType";
		public static final int SRVTRACK_QRYTRACKTYPE_VALUE = 1;
		public static final String SRVTRACK_QRYTRACKTYPE_MAIN = CLASS_PATH_SRVTRACK + "QryTrackType_Main";
		public static final int SRVTRACK_QRYTRACKTYPE_MAIN_VALUE = 2;
		public static final String SRVTRACK_QRYTRACKPROCESS_MAIN = CLASS_PATH_SRVTRACK + "QryTrackProcess_Main";
		public static final int SRVTRACK_QRYTRACKPROCESS_MAIN_VALUE = 3;
		public static final String SRVTRACK_QRYTRACKTYPE_ONE = CLASS_PATH_SRVTRACK + "QryTrackType_one";
		public static final int SRVTRACK_QRYTRACKTYPE_ONE_VALUE = 4;
		public static final String SRVTRACK_QRYTRACKPROCESS_ONE = CLASS_PATH_SRVTRACK + "QryTrackProcess_one";
		public static final int SRVTRACK_QRYTRACKPROCESS_ONE_VALUE = 5;		
		/**
		 * As in the work-order block, delete and set actions start lower-case in the path text
		 * while the queries start upper-case.
		 */
		public static final String SRVTRACK_DELTRACKTYPE = CLASS_PATH_SRVTRACK + "delTrackType";
		public static final int SRVTRACK_DELTRACKTYPE_VALUE = 6;	
		public static final String SRVTRACK_DELTRACKPROCESS = CLASS_PATH_SRVTRACK + "delTrackProcess";
		public static final int SRVTRACK_DELTRACKPROCESS_VALUE = 7;		
		public static final String SRVTRACK_SETTRACKTYPE_ONE = CLASS_PATH_SRVTRACK + "setTrackType_one";
		public static final int SRVTRACK_SETTRACKTYPE_ONE_VALUE = 8;		
		public static final String SRVTRACK_SETTRACKPROCESS_ONE = CLASS_PATH_SRVTRACK + "setTrackProcess_one";
		public static final int SRVTRACK_SETTRACKPROCESS_ONE_VALUE = 9;
		public static final String SRVTRACK_QRYTRACKTYPE_FORM = CLASS_PATH_SRVTRACK + "QryTrackType_Form";
		public static final int SRVTRACK_QRYTRACKTYPE_FORM_VALUE = 10;
		public static final String SRVTRACK_QRYTRACKPROCESSBYID = CLASS_PATH_SRVTRACK + "QryTrackProcessByID";
		public static final int SRVTRACK_QRYTRACKPROCESSBYID_VALUE = 11;		
		public static final String SRVTRACK_QRYTRACKTYPE_DTS = CLASS_PATH_SRVTRACK + "QryTrackType_Dts";
		public static final int SRVTRACK_QRYTRACKTYPE_DTS_VALUE = 12;
		/**
		 * From 13 on, each main-record action (QryTrack, SetTrackMain, DelTrack) has a Dts
		 * counterpart with its own value: 14, 16 and 20.
		 */
		public static final String SRVTRACK_QRYTRACK = CLASS_PATH_SRVTRACK + "QryTrack";
		public static final int SRVTRACK_QRYTRACK_VALUE = 13;
		public static final String SRVTRACK_QRYTRACKDTS = CLASS_PATH_SRVTRACK + "QryTrackDts";
		public static final int SRVTRACK_QRYTRACKDTS_VALUE = 14;
		public static final String SRVTRACK_SETTRACKMAIN = CLASS_PATH_SRVTRACK + "SetTrackMain";
		public static final int SRVTRACK_SETTRACKMAIN_VALUE = 15;
		public static final String SRVTRACK_SETTRACKDTS = CLASS_PATH_SRVTRACK + "SetTrackDts";
		public static final int SRVTRACK_SETTRACKDTS_VALUE = 16;
		public static final String SRVTRACK_QRYTRACKFORM = CLASS_PATH_SRVTRACK + "QryTrackForm";
		public static final int SRVTRACK_QRYTRACKFORM_VALUE = 17;
		public static final String SRVTRACK_QRYTRACKFORMDATA = CLASS_PATH_SRVTRACK + "QryTrackFormData";
		public static final int SRVTRACK_QRYTRACKFORMDATA_VALUE = 18;
		public static final String SRVTRACK_DELTRACK = CLASS_PATH_SRVTRACK + "DelTrack";
		public static final int SRVTRACK_DELTRACK_VALUE = 19;
		public static final String SRVTRACK_DELTRACKDTS = CLASS_PATH_SRVTRACK + "DelTrackDts";
		public static final int SRVTRACK_DELTRACKDTS_VALUE = 20;
		//增加物流上传图片名称
		public static final String SRVTRACK_POSTIMAGE = CLASS_PATH_SRVTRACK + "postImage";
		public static final int SRVTRACK_POSTIMAGE_VALUE = 21;
		//修改物流上传图片名称
		public static final String SRVTRACK_UPDATEIMAGENAME = CLASS_PATH_SRVTRACK + "updateImageName";
		public static final int SRVTRACK_UPDATEIMAGENAME_VALUE = 22;
		//修改物流细单图片名称
		public static final String SRVTRACK_UPDATEDTSIMAGENAME = CLASS_PATH_SRVTRACK + "updateDtsImageName";
		public static final int SRVTRACK_UPDATEDTSIMAGENAME_VALUE = 23;
		//增加物流分拣主表
		public static final String SRVTRACK_ADDTRACKSPIT = CLASS_PATH_SRVTRACK + "AddTrackSpit";
		public static final int SRVTRACK_ADDTRACKSPIT_VALUE = 24;
		//物流分拣iscan表维护
		public static final String SRVTRACK_QRYTRACKSPIT = CLASS_PATH_SRVTRACK + "QryTrackSpit";
		public static final int SRVTRACK_QRYTRACKSPIT_VALUE = 25;
		//物流分拣iscan表删除
		public static final String SRVTRACK_DELTRACKSPIT = CLASS_PATH_SRVTRACK + "DelTrackSpit";
		public static final int SRVTRACK_DELTRACKSPIT_VALUE = 26;
		
		// 获取物流信息
		public static final String SRVTRACK_QRYTRACKFORMSEARCH = CLASS_PATH_SRVTRACK + "QryTrackFormSearch";
		public static final int SRVTRACK_QRYTRACKFORMSEARCH_VALUE = 27;

		public static final String SRVTRACK_QRYTRACKFORM2 = CLASS_PATH_SRVTRACK + "QryTrackForm2";
		public static final int SRVTRACK_QRYTRACKFORM2_VALUE = 28;

		public static final String SRVTRACK_UPLOADIMAGE = CLASS_PATH_SRVTRACK + "UpLoadImage";
		public static final int SRVTRACK_UPLOADIMAGE_VALUE = 29;

		public static final String SRVTRACK_SETIMAGETRACKDTS = CLASS_PATH_SRVTRACK + "SetImageTrackDts";
		public static final int SRVTRACK_SETIMAGETRACKDTS_VALUE = 30;

		/**
		 * Last logistics entry. A new one would take 32 to keep the block's values unique.
		 */
		public static final String SRVTRACK_QRYTRACKFORMSEARCH2 = CLASS_PATH_SRVTRACK + "QryTrackFormSearch2";
		public static final int SRVTRACK_QRYTRACKFORMSEARCH2_VALUE = 31;
		
	//-------------------------物流查询 END-------------------------
}
