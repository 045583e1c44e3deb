/*
 * Gives the app one shared object that turns each server call into a request object and posts it.
 * Every public call follows the same three steps: build one of the Srv*Request types from the
 * given arguments, set its request mark to 0, and hand it to the shared NetworkConnection with the
 * caller's listener. The listener is the only per-call input that reaches the connection apart
 * from the request itself. Overloads of the same name differ mostly in how many String arguments
 * they take, so the argument count picks which request constructor runs.
 */
package rensaro.com.easyshare.net;

import rensaro.com.easyshare.dialog.RequestProgressDialog;
import rensaro.com.easyshare.net.request.SrvChartRequest;
import rensaro.com.easyshare.net.request.SrvCreateFormRequest;
import rensaro.com.easyshare.net.request.SrvDocumenTaryRequest;
import rensaro.com.easyshare.net.request.SrvLoginRequest;
import rensaro.com.easyshare.net.request.SrvMainFormRequest;
import rensaro.com.easyshare.net.request.SrvSORequest;
import rensaro.com.easyshare.net.request.SrvSamplePicRequest;
import rensaro.com.easyshare.net.request.SrvSignRequest;
import rensaro.com.easyshare.net.request.SrvSysSetRequest;
import rensaro.com.easyshare.net.request.SrvTrackRequest;

/**
 * Callers reach it only through getNetworkAPI, and each public method builds one request class
 * (SrvLoginRequest, SrvSORequest, SrvCreateFormRequest and so on) and sends it over the same
 * connection.
 */
public class NetworkAPI implements HttpRequest {
    /**
     * Shared instance. It is null before the first getNetworkAPI call and again after
     * recyleNetworkAPI, until the next getNetworkAPI builds a fresh one.
     */
    private static NetworkAPI customerNetApi;
    /**
     * Fetched once in the constructor and final, so an instance never switches connections. An
     * instance that a caller kept from before recyleNetworkAPI still posts through the connection
     * it was built with.
     */
    private final NetworkConnection mConnection;

    /**
     * Private, so getNetworkAPI is the only way to get an instance and the static field stays the
     * one shared copy.
     */
    private NetworkAPI() {
        mConnection = NetworkConnection.getNetworkConnection();
    }

    /**
     * 获取网络连接API
     */
    public static NetworkAPI getNetworkAPI() {
        // Lazy creation. The first call builds the instance, and later calls return that same
        // object until recyleNetworkAPI clears it.
        if (customerNetApi == null) {
            customerNetApi = new NetworkAPI();
        }
        return customerNetApi;
    }

    /**
     * Drops the shared instance before telling NetworkConnection to recycle its own. The next
     * getNetworkAPI then runs the constructor again and asks getNetworkConnection for whatever
     * connection it returns after the recycle. References that callers already hold keep their old
     * mConnection.
     */
    public static void recyleNetworkAPI() {
        customerNetApi = null;
        NetworkConnection.recyleConnection();
    }

    //----------------
    // 用户登录
    //---------------

    //----------------
    // 登录
    //---------------
    public void srvlogin(int type, String company, String opid, String password, RequestProgressDialog diag, NetworkConnectListener listener) {
        // The three srvlogin overloads are told apart only by how many Strings follow type. Three
        // Strings, as here, give company, opid and password. Five go to the password-change form.
        // Six go to the device-registration form. Passing a sixth String by mistake silently
        // selects a different constructor.
        SrvLoginRequest indexRequest = new SrvLoginRequest(type, company, opid, password);
        // The mark is set before the request goes to the connection, so it is already on the
        // request when sent. Every method in this class sets 0, which means the mark cannot tell
        // one call from another; only the listener does.
        indexRequest.setRequestMark(0);
        // Posts the request with two null arguments and the caller's listener. This method returns
        // nothing, so a caller depends on that listener for any outcome.
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvlogin(int type, String ptvCompid, String ptuid, String ptvpassword, String ptvnewpassword, String ptvusername, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Five Strings, in the order company id, user id, current password, new password and user
        // name. This order must match the SrvLoginRequest constructor, since every slot is a
        // String and the compiler cannot catch a swap.
        SrvLoginRequest indexRequest = new SrvLoginRequest(type, ptvCompid, ptuid, ptvpassword, ptvnewpassword, ptvusername);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvlogin(int type, String ptvCompid, String ptuid, String ptuname, String ptvversion, String device, String devicetokenid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Six Strings. Here the third slot carries a user name and the fifth and sixth carry
        // device details, while in the five-String form the third slot is a password.
        SrvLoginRequest indexRequest = new SrvLoginRequest(type, ptvCompid, ptuid, ptuname, ptvversion, device, devicetokenid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //----------------
    // 订单相关
    //---------------
    public void srvso(int type, String pagenum, String maxid, String minid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Three Strings select this paging form: page number, max id and min id. For example,
        // srvso(t, "1", "900", "100", d, l) lands here, while srvso(t, "x", "y", d, l) goes to the
        // two-String date form and srvso(t, "x", d, l) to the one-String did form.
        SrvSORequest indexRequest = new SrvSORequest(type, pagenum, maxid, minid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvso(int type, String did, RequestProgressDialog diag, NetworkConnectListener listener) {
        // A single String selects this form. A year held in a String would also land here rather
        // than in the int year form, because overloads are matched by declared type.
        SrvSORequest indexRequest = new SrvSORequest(type, did);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvso(int type, int year, RequestProgressDialog diag, NetworkConnectListener listener) {
        // The second argument is an int, which is the only thing separating this form from the
        // one-String did form. srvso(t, 5, d, l) comes here, while srvso(t, "5", d, l) goes to the
        // did form.
        SrvSORequest indexRequest = new SrvSORequest(type, year);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvso(int type, String orderDateS, String orderDateE, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Start and end dates are passed as text and are not parsed or checked here. Their format
        // and order are up to the caller and the request class.
        SrvSORequest indexRequest = new SrvSORequest(type, orderDateS, orderDateE);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-------------------------
    // 请求起始页
    //-----------------------

    public void srvmainform(int type, String uid, String vcode, String erpopid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Four Strings after type: uid, vcode and erpopid, in that order, straight into
        // SrvMainFormRequest.
        SrvMainFormRequest indexRequest = new SrvMainFormRequest(type, uid, vcode, erpopid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //------------------------------
    //  请求获取动态ixc新增功能
    //-----------------------------

    public void srvsysset(int type, String uid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Only type and uid go into the request. The dialog argument does not go to the
        // connection.
        SrvSysSetRequest indexRequest = new SrvSysSetRequest(type, uid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------
    // 返回直销列表使用
    //--------------------
    public void srvcreateform(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr, String pagenum, String maxID, String minID, String countPerPage, String search, String queryFieldName, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Eleven Strings: five query parts (file name, table, where, order, group), four paging
        // values, then search and queryFieldName. srvcreateform overloads are chosen only by
        // String count: 0, 1, 2, 3, 4, 6, 7, 9, 10 or 11. Adding or dropping one argument can
        // reach an unrelated form without any compile error.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, p_FileName, p_TableName, p_WhereStr, p_OrderStr, p_GroupStr, pagenum, maxID, minID, countPerPage, search, queryFieldName);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------
    // 返回直销列表使用
    //--------------------
    public void srvcreateform(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr, String pagenum, String maxID, String minID, String countPerPage, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Nine Strings: the same five query parts and four paging values as the eleven-String
        // form, with no search fields.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, p_FileName, p_TableName, p_WhereStr, p_OrderStr, p_GroupStr, pagenum, maxID, minID, countPerPage);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvcreateform(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr, String pagenum, String maxID, String minID, String countPerPage, String p_createid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Ten Strings. The tenth is p_createid. A caller who passes only a search term after
        // countPerPage, with no queryFieldName, lands here and has that term sent as the creator
        // id.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, p_FileName, p_TableName, p_WhereStr, p_OrderStr, p_GroupStr, pagenum, maxID, minID, countPerPage, p_createid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------
    // 返回直销表单使用
    //--------------------
    public void srvcreateform(int type, String p_id, String p_tableName, String p_value, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Three Strings: id, table name and value. Dropping the id leaves two Strings, which
        // selects the field-name and value form below instead.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, p_id, p_tableName, p_value);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvcreateform(int type, String p_id, String p_tableName, String p_value, String p_createid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Same as the three-String form plus p_createid as a fourth String.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, p_id, p_tableName, p_value, p_createid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //----------------------
    // 请求筛选字段信息
    //--------------------

    public void srvcreateform(int type, String uid, RequestProgressDialog diag, NetworkConnectListener listener) {

        // One String, a uid. The method body is the same as the others; only the request
        // constructor differs.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, uid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //----------------------
    // 请求状态信息
    //--------------------

    public void srvcreateform(int type, RequestProgressDialog diag, NetworkConnectListener listener) {

        // Only type is given, so the SrvCreateFormRequest built here carries nothing from the
        // caller except that selector.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------
    // 返回拜访日志列表使用
    //--------------------
    public void srvcreateform(int type, String p_fieldName,String p_value, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Two Strings: a field name, then its value. The pair order matters because both are plain
        // Strings.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, p_fieldName,p_value);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------
    // 返回拜访日志表单使用
    //--------------------
    public void srvcreateform(int type, String p_id, String p_headFiledName, String p_headTableName, String p_detailFiledName, String p_detailTableName, String p_sumFieldName, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Six Strings: id, then head field and table, detail field and table, then the sum field.
        // The field and table names are passed in that interleaved order.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, p_id, p_headFiledName, p_headTableName, p_detailFiledName, p_detailTableName, p_sumFieldName);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvcreateform(int type, String p_id, String p_headFiledName, String p_headTableName, String p_detailFiledName, String p_detailTableName, String p_sumFieldName, String p_createid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Seven Strings: the six-String head/detail form with p_createid appended last.
        SrvCreateFormRequest indexRequest = new SrvCreateFormRequest(type, p_id, p_headFiledName, p_headTableName, p_detailFiledName, p_detailTableName, p_sumFieldName, p_createid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-------------------------------------
    // 上下班打卡时间校验
    //-------------------------------------
    public void srvtrack(int type, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Only type. srvtrack overloads take 0, 1, 2, 3, 4, 6, 7, 8, 11, 13 or 15 Strings, or 9
        // Strings plus a String array, and the count alone picks the SrvTrackRequest constructor.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-------------------------------------
    // 请求填充日志列表 标记为任务已完成
    //-------------------------------------
    public void srvtrack(int type, String value, RequestProgressDialog diag, NetworkConnectListener listener) {
        // One String, passed as value. It is the only caller data besides type in this request.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, value);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvtrack(int type, String tracktypeid, String trackid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Two Strings: tracktypeid, then trackid. Adding a third String selects the form that also
        // takes trackdtsid.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, tracktypeid, trackid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    public void srvtrack(int type, String tracktypeid, String trackid, String trackdtsid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Three Strings: tracktypeid, trackid and trackdtsid. Note that in the seven- and
        // eight-String forms below, trackdtsid comes before trackid.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, tracktypeid, trackid, trackdtsid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //----------------------
    // 请求统计日志列表
    //--------------------
    public void srvtrack(int type, String pagenum, String maxid, String minid, String tracktypeid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Four Strings: page number, max id, min id, then tracktypeid last. This differs from the
        // other srvtrack forms, which put tracktypeid first.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, pagenum, maxid, minid, tracktypeid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-------------------------------------
    // 日志填充拜访客户
    //-------------------------------------
    public void srvtrack(int type, String trackid, String tracktypeid, String location, String value, String fieldName, String fieldType, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Six Strings, beginning with trackid and then tracktypeid, the reverse of the
        // seven-String form below. Callers switching between these two must swap the first two
        // arguments.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, trackid, tracktypeid, location, value, fieldName, fieldType);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-------------------------------------
    // 请求填充日志列表 填充客户获取日志内容信息
    //-------------------------------------
    public void srvtrack(int type, String tracktypeid, String trackdtsid, String trackid, String proid, String value, String fieldName, String fieldType, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Seven Strings: tracktypeid, trackdtsid, trackid, proid, then value, fieldName and
        // fieldType.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, tracktypeid, trackdtsid, trackid, proid, value, fieldName, fieldType);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-------------------------------------
    // 请求填充日志列表 填充计划获取日志内容信息
    //-------------------------------------
    public void srvtrack(int type, String tracktypeid, String trackdtsid, String trackid, String proid, String spitcode, String value, String fieldName, String fieldType, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Eight Strings: the seven-String form with spitcode inserted fifth, after proid.
        // Positions from value onward shift by one compared with that form.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, tracktypeid, trackdtsid, trackid, proid, spitcode, value, fieldName, fieldType);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------
    // 返回ixc日志明细
    //----------

    public void srvtrack(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr, String pagenum, String maxID, String minID, String countPerPage, String tracktypeid, String idname, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Eleven Strings: the same query and paging layout as the eleven-String srvcreateform,
        // except the last two are tracktypeid and idname instead of search and queryFieldName.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, p_FileName, p_TableName, p_WhereStr, p_OrderStr, p_GroupStr, pagenum, maxID, minID, countPerPage, tracktypeid, idname);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------
    // 返回ixc日志明细
    //----------
    public void srvtrack(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr, String pagenum, String maxID, String minID, String countPerPage, String tracktypeid, String idname, String search, String queryFieldName, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Thirteen Strings: the eleven-String form with search and queryFieldName appended.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, p_FileName, p_TableName, p_WhereStr, p_OrderStr, p_GroupStr, pagenum, maxID, minID, countPerPage, tracktypeid, idname, search, queryFieldName);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //----------
    // 返回IXC日志创建人
    //---------
    public void srvtrack(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr, String pagenum, String maxID, String minID, String countPerPage, String tracktypeid, String idname, String search, String queryFieldName, String GDFieldName, String erpOPID, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Fifteen Strings: the thirteen-String form with GDFieldName and erpOPID appended, so the
        // request carries the operator id as the last String.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, p_FileName, p_TableName, p_WhereStr, p_OrderStr, p_GroupStr, pagenum, maxID, minID, countPerPage, tracktypeid, idname, search, queryFieldName, GDFieldName, erpOPID);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-------------------------------------
    // 请求填充日志列表 填充客户获取日志内容信息
    //-------------------------------------
    public void srvtrack(int type, String tracktypeid, String trackdtsid, String trackid, String proid, String spitcode, String value, String fieldName, String fieldType, String filepath, String[] image, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Nine Strings and then a String array of images. The array reference goes to the request
        // constructor without being read here, so an empty or null array is handled only there.
        SrvTrackRequest indexRequest = new SrvTrackRequest(type, tracktypeid, trackdtsid, trackid, proid, spitcode, value, fieldName, fieldType, filepath, image);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------------------------------------
    // 首页图表请求
    //--------------------------------------------------
    public void srvchart(int type, String value, RequestProgressDialog diag, NetworkConnectListener listener) {
        // One String value, the only caller data in the request. Same shape as the one-String
        // srvtrack, but it builds a SrvChartRequest.
        SrvChartRequest indexRequest = new SrvChartRequest(type, value);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------------------------------------
    // 销售看板请求 1人员（饼图） 2大类（饼图） 3中类(折线)  4品牌(下钻趋势报表)  5季节 （饼图） 6波段 （横向柱状图）
    //--------------------------------------------------
    public void srvchart(int type, String p_ValueFiledName, String p_TableFiledName, String p_DataFiledName, String p_WhereStr, String p_Year, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Five Strings: value field, table field, data field, where clause and year. The year is a
        // String here and is passed as given.
        SrvChartRequest indexRequest = new SrvChartRequest(type, p_ValueFiledName, p_TableFiledName, p_DataFiledName, p_WhereStr, p_Year);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------------------------------------
    // 销售看板统计 1商品 2品牌  3人员排行榜
    //--------------------------------------------------
    public void srvchart(int type, String p_KeyFiledName, String p_KeyFiledName2, String p_ValueFiledName, String p_KeyTableName, String p_TableFiledName, String p_DataFiledName, String p_WhereStr, String p_TopCount, String orderDateS, String orderDateE, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Ten Strings: two key fields, a value field, key table, table field, data field, where
        // clause, a top count as text, then start and end dates. Nothing here checks that the
        // dates are ordered or that the count is numeric.
        SrvChartRequest indexRequest = new SrvChartRequest(type, p_KeyFiledName, p_KeyFiledName2, p_ValueFiledName, p_KeyTableName, p_TableFiledName, p_DataFiledName, p_WhereStr, p_TopCount, orderDateS, orderDateE);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------------------------------------
    // 考勤获取当前用户是否可以打卡
    //--------------------------------------------------
    public void srvsign(int type, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Only type. srvsign overloads take 0, 1, 2, 4 or 5 Strings.
        SrvSignRequest indexRequest = new SrvSignRequest(type);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------------------------------------
    // 考勤webform获取班次信息
    //--------------------------------------------------
    public void srvsign(int type, String id, RequestProgressDialog diag, NetworkConnectListener listener) {
        // One String id.
        SrvSignRequest indexRequest = new SrvSignRequest(type, id);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------------------------------------
    // 考勤搜索客户
    //--------------------------------------------------
    public void srvsign(int type, String uid, String uname, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Two Strings: uid, then uname.
        SrvSignRequest indexRequest = new SrvSignRequest(type, uid, uname);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }


    //--------------------------------------------------
    // 查询一周考勤
    //--------------------------------------------------
    public void srvsign(int type, String uid, String pagenum, String maxid, String minid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Four Strings: uid, then page number, max id and min id.
        SrvSignRequest indexRequest = new SrvSignRequest(type, uid, pagenum, maxid, minid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //--------------------------------------------------
    // 上下班打卡
    //--------------------------------------------------
    public void srvsign(int httptype, String id, String type, String address, String longitude, String latitude, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Here the int selector is named httptype, and a separate String named type is forwarded
        // as the third argument. Longitude and latitude are Strings and are not converted or
        // range-checked before reaching the request.
        SrvSignRequest indexRequest = new SrvSignRequest(httptype, id, type, address, longitude, latitude);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }


    //------------------------------
    // 搜索留样小票款号
    //-----------------------------
    public void srvsamplepic(int type, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Only type. srvsamplepic overloads take 0, 1, 2, 3, 4, 5 or 9 Strings, or 1 or 2 Strings
        // followed by a String array.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //------------------------------
    // 搜索留样小票款号
    //-----------------------------
    public void srvsamplepic(int type, String sampleid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // One String sampleid.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type, sampleid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 生成留样waterfall_sMid
    //-----------------------------------
    public void srvsamplepic(int type, String tecid, String image, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Takes one image String. The array form below takes String[] in the same position, so a
        // bare null literal there matches both and will not compile without a cast.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type, tecid, image);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 生成留样waterfall_sMid
    //-----------------------------------
    public void srvsamplepic(int type, String tecid, String[] images, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Takes an array of images instead of one. The array goes to the request constructor as
        // given.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type, tecid, images);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 修改留样资料图片类型
    //-----------------------------------
    public void srvsamplepic(int type, String sstypeno, String sampletypeid, String picturetypeid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Three Strings: style number, sample type id, then picture type id.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type, sstypeno, sampletypeid, picturetypeid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 录入留样资料
    //-----------------------------------
    public void srvsamplepic(int type, String sstypeno, String sampletypeid, String picturetypeid, String image, String uploadopid, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Five Strings: the three type fields, then the image and the uploading operator id.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type, sstypeno, sampletypeid, picturetypeid, image, uploadopid);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 入库加载资料库
    //-----------------------------------
    public void srvsamplepic(int type, String code, String sstyleno, String sampletypeid, String styleno, String vendorname, String smodel, String vendorid, String currpage, String pagesize, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Nine Strings, with current page and page size as the last two. Every filter is a String,
        // so an argument placed in the wrong slot still compiles.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type, code, sstyleno, sampletypeid, styleno, vendorname, smodel, vendorid, currpage, pagesize);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 入库查询页加载资料库
    //-----------------------------------
    public void srvsamplepic(int type, String formno, String sstyleno, String currpage, String pagesize, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Four Strings: form number, style number, current page and page size. It shares the two
        // paging slots at the end with the nine-String form.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type, formno, sstyleno, currpage, pagesize);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 生成调样图片或删除调样图片
    //-----------------------------------
    public void srvsamplepic(int type, String formno, String sstyleno, String[] images, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Two Strings and then an image array. The same method handles both creating and deleting
        // images, so which one happens depends on type and the request class.
        SrvSamplePicRequest indexRequest = new SrvSamplePicRequest(type, formno, sstyleno, images);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 获取催单列表
    //-----------------------------------
    public void srvdocumentary(int type, String formno, String vendroname, String saleopname, String itemmodel, String shopvendorname, String begindate, String enddate, String erpopid, String currpage, String pagesize, String updateflag, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Twelve Strings, from form number through update flag, with current page and page size
        // just before the flag. Dates are passed as text without checks.
        SrvDocumenTaryRequest indexRequest = new SrvDocumenTaryRequest(type, formno, vendroname, saleopname, itemmodel, shopvendorname, begindate, enddate, erpopid, currpage, pagesize, updateflag);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 查看大循环任务及回复
    //-----------------------------------
    public void srvdocumentary(int type, String id, String busprogress, String busmakeopid, String ducprogress1, String ducmakeopid1, String ducprogress2, String ducmakeopid2, int zzflag, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Eight Strings followed by an int zzflag. The int at the end keeps this form apart from a
        // String-only overload.
        SrvDocumenTaryRequest indexRequest = new SrvDocumenTaryRequest(type, id, busprogress, busmakeopid, ducprogress1, ducmakeopid1, ducprogress2, ducmakeopid2, zzflag);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 上传图片或删除图片
    //-----------------------------------
    public void srvdocumentary(int type, String id, String seq, String image, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Three Strings: id, seq and image. Sending a fourth String would fail to match any
        // srvdocumentary form.
        SrvDocumenTaryRequest indexRequest = new SrvDocumenTaryRequest(type, id, seq, image);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 获取图片列表
    //-----------------------------------
    public void srvdocumentary(int type, String id, RequestProgressDialog diag, NetworkConnectListener listener) {
        // One String id. A single argument after type selects this form, while two Strings select
        // the paging form below.
        SrvDocumenTaryRequest indexRequest = new SrvDocumenTaryRequest(type, id);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }

    //-----------------------------------
    // 搜索查询可复制单号
    //-----------------------------------
    public void srvdocumentary(int type, String currpage, String pagesize, RequestProgressDialog diag, NetworkConnectListener listener) {
        // Two Strings, current page and page size. If an id were passed in front of them, the
        // three-String image form above would run instead.
        SrvDocumenTaryRequest indexRequest = new SrvDocumenTaryRequest(type, currpage, pagesize);
        indexRequest.setRequestMark(0);
        mConnection.sendRequestByPost(indexRequest, null, null, listener);
    }
}
