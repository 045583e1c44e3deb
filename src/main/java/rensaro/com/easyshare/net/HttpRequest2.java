/*
 * Holds shared network settings as a constant-only interface: the character set, request method
 * and timeout settings, paging modes, response key names, error identifiers with their messages,
 * and endpoint addresses. Each endpoint String is built by concatenating a group path with a
 * method name, and is paired by name with an int. Those ints are unique within one path group but
 * restart at 1 in each new group. Only the login group is prefixed with a host root; every other
 * group holds a relative string such as "srvtrack/QryTrackType". Fields are initialized in
 * declaration order, and each derived field reads only fields declared above it.
 */
package rensaro.com.easyshare.net;

import rensaro.com.easyshare.utils.Constant;

/**
 * 网络请求常量
 * 接口地址、请求方式、返回键值及错误标识
 */

public interface HttpRequest2 {
    /**
     * 编码类型
     */
    public static final String CHARSET_UTF8 = "UTF-8";
    /**
     * Holds the same "UTF-8" text as CHARSET_UTF8 but is a separate field, so changing one does
     * not change the other. "UTF-8" is a charset name the standard Java charset lookups accept.
     */
    public static final String CHARSET = "UTF-8";

    //请求方法
    public final static int GET = 0;
    /**
     * GET and POST are plain ints, not an enum, so the compiler accepts any int where one of them
     * is expected; only 0 and 1 are given names here.
     */
    public final static int POST = 1;

    /**
     * 超时时间(毫秒)
     */
    public final static int TIMEOUT = 60000;
    /**
     * Both timeouts are 60000 milliseconds, which is 60 seconds. They are independent literals, so
     * editing TIMEOUT leaves SOCKET_TIMEOUT at 60 seconds.
     */
    public final static int SOCKET_TIMEOUT = 60000;

    /**
     * 刷新
     */
    public final static int REQUEST_REFRESH = 1;
    /**
     * 加载更多
     */
    public final static int REQUEST_MORE = 2;
//----------------------------------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * 基本路径
     */
    public static final String BASIC_PATH_AFTER = Constant.basicpath;
    /**
     * Concatenates Constant.basicpath and Constant.basicdir with no separator added, so any slash
     * between them must already be part of those values. Whether Java copies this value into other
     * classes at compile time depends on whether those two fields are compile-time constants.
     */
    public static final String INVENT_PATH_AFTER = BASIC_PATH_AFTER + Constant.basicdir;
    /**
     * Ends with a slash, so appending "htapppt/" below yields a well-formed path. Because it is a
     * compile-time String constant, Java copies its value into every class that reads it, so a
     * change only takes effect once those classes are recompiled.
     */
    public static final String BASIC_PATH = "https://www.app-host.example/";
    /**
     * Root for the login group below; for example, SRVLOGIN_CHECKLOGIN resolves to BASIC_PATH +
     * "htapppt/srvlogin/CheckLogin". It is built from BASIC_PATH, not from the _AFTER roots above,
     * which come from Constant.
     */
    public static final String INVENT_PATH = BASIC_PATH + "htapppt/";
    /**
     * A standalone root that is not derived from BASIC_PATH or Constant, so changing either of
     * those leaves this address and ALIPAY_SIGN unchanged.
     */
    public static final String PATH_ALIPAY = "http://203.0.113.10:8080/wzy/app/alipay/";
    /**
     * PATH_ALIPAY already ends with a slash, so the result is that root followed directly by
     * "sign".
     */
    public static final String ALIPAY_SIGN = PATH_ALIPAY + "sign";

    //当前web目录     /htapppt
/**
 * 返回响应状态
 */
public final static int RETURN_FAIL = 0;
    /**
     * The two outcome codes are 0 and 1 as ints. KEY_RESULT below is a different kind of value: it
     * names the response field, not its content.
     */
    public final static int RETURN_SUCCESS = 1;

    /**
     * 返回EASY_SHARE_RESULT(成功或失败)
     */
public final static String KEY_RESULT = "success";

    /**
     * 返回Action(操作)
     */
    public final static String KEY_ACTION = "Action";

    /**
     * 返回EASY_SHARE_DATA(错误时为错误描述,成功时为数据)
     */
    public final static String KEY_DATA = "body";

    /**
     * 返回EASY_SHARE_ERROR_MSG(错误描述)
     */
    public final static String KEY_ERROR_MSG = "error";

    /**
     * 返回EASY_SHARE_ERROR_ID(错误标识)
     */
    public final static String KEY_ERROR_ID = "errorId";

    /**
     * 错误标识
     */

    //没错
    public final static int ERROR_NONE = 0;
    //异常
    public final static int ERROR_OTHER = -1;
    //网络异常
    public final static int ERROR_CONNECT = 101;
    //网络超时
    public final static int ERROR_CONNECT_TIMEOUT = 102;
    //数据解析异常
    public final static int ERROR_DATA_TRANSFORM = 103;
    //未登录错误(账号在其它地方登录,或session失效)
    public final static int ERROR_LOGOUT = 105;

    /**
     * 错误描述
     */
    public final static String ERRORMSG_OTHER = "其他错误";
    /**
     * Each message pairs with the error id of the same suffix; this one goes with ERROR_CONNECT
     * (101), and ERRORMSG_OTHER goes with ERROR_OTHER (-1). ERROR_NONE has no message.
     */
    public final static String ERRORMSG_CONNECT = "网络连接错误";
    /**
     * Pairs with ERROR_CONNECT_TIMEOUT (102).
     */
    public final static String ERRORMSG_CONNECT_TIMEOUT = "网络连接超时";
    /**
     * Pairs with ERROR_DATA_TRANSFORM (103).
     */
    public final static String ERRORMSG_DATA_TRANSFORM = "数据解析错误";
    /**
     * Pairs with ERROR_LOGOUT (105), which the comment above it describes as another-device login
     * or an expired session.
     */
    public final static String ERRORMSG_LOGOUT = "您当前尚未登录";

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------
    /*************************     接口地址——登录   *******************************/

    /**
     * 登录接口地址
     */
    public static final String CLASS_PATH_SRVLOGIN = INVENT_PATH
        + "srvlogin/";

    /**
     *登录，验证用户名密码
     参数appname,appversion,devtype,os,osversion,devid,username,password
     */

    public static final String SRVLOGIN_CHECKLOGIN = CLASS_PATH_SRVLOGIN
        + "CheckLogin";
    /**
     * SRVLOGIN_CHECKLOGIN is the only address here that includes a host, because
     * CLASS_PATH_SRVLOGIN starts from INVENT_PATH. Its paired int is 1.
     */
    public final static int SRVLOGIN_CHECKLOGIN_VALUE = 1;

    /**
     *重置密码
     参数appname,appversion,devtype,os,osversion,devid,email,oldpassword,newpassword
     */

    public static final String SRVLOGIN_UPDATEPASSWORD = CLASS_PATH_SRVLOGIN
        + "UpdatePassword";
    /**
     * The login group uses 1 and 2. The same ints appear again at the start of every later group,
     * so a value alone does not identify an endpoint.
     */
    public final static int SRVLOGIN_UPDATEPASSWORD_VALUE = 2;


//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*************************     接口地址——任务追踪   *******************************/

    /**
     * 任务追踪接口地址
     */
    public static final String CLASS_PATH_SRVTRACK = "srvtrack/";

    /**
     *获取追踪单状态及模板
         参数  appname   appversion  devtype   os   osversion  devid  username   circleid   type

     */

    public static final String SRVTRACK_QRYTRACKTYPE = CLASS_PATH_SRVTRACK
        + "QryTrackType";
    /**
     * CLASS_PATH_SRVTRACK has no host prefix, so this address is just "srvtrack/QryTrackType". Any
     * full address has to be joined to a root outside these constants.
     */
    public final static int SRVTRACK_QRYTRACKTYPE_VALUE = 1;

    /**
     *获取所有模板
     参数与上面相同
     */

    public static final String SRVTRACK_QRYTRACKTYPE_MAIN = CLASS_PATH_SRVTRACK
        + "QryTrackType_Main";
    /**
     * Resolves to "srvtrack/QryTrackType_Main". The underscore and casing are part of the method
     * name as sent.
     */
    public final static int SRVTRACK_QRYTRACKTYPE_MAIN_VALUE = 2;

    /**
    *获取任务追踪信息
     参数与上面相同加上 state  taskid   kind
    */

    public static final String SRVTRACK_QRYTRACKPROCESS_MAIN = CLASS_PATH_SRVTRACK
        + "QryTrackProcess_Main";
    /**
     * Resolves to "srvtrack/QryTrackProcess_Main" with int 3. In this group the ints do not follow
     * declaration order, so an entry's value cannot be inferred from its position.
     */
    public final static int SRVTRACK_QRYTRACKPROCESS_MAIN_VALUE = 3;

    /**
     *获取追踪单状态
     参数与上面相同
     */

    public static final String SRVTRACK_QRYTRACKPROCESS_ONE = CLASS_PATH_SRVTRACK
        + "QryTrackProcess_one";
    /**
     * Jumps to 5 in declaration order. The method segment "QryTrackProcess_one" keeps a lowercase
     * "one", unlike "_Main" above.
     */
    public final static int SRVTRACK_QRYTRACKPROCESS_ONE_VALUE = 5;

    /**
     *获取追踪单状态
     参数与上面相同
     */

    public static final String SRVTRACK_QRYTRACKPROCESSBYID = CLASS_PATH_SRVTRACK
        + "QryTrackProcessByID";
    /**
     * Takes 11, which is why the sequence that begins at SRVTRACK_SETTRACKTYPE_ONE skips from 10
     * to 12.
     */
    public final static int SRVTRACK_QRYTRACKPROCESSBYID_VALUE = 11;

    /**
     *删除追踪单状态
     参数与上面相同加上 id
     */

    public static final String SRVTRACK_DELTRACKPROCESS = CLASS_PATH_SRVTRACK
        + "delTrackProcess";
    /**
     * Resolves to "srvtrack/delTrackProcess", keeping the lowercase first letter. It is declared
     * before delTrackType yet holds the higher value, 7 against 6.
     */
    public final static int SRVTRACK_DELTRACKPROCESS_VALUE = 7;

    /**
     *删除追踪类型
     参数与上面相同加上 id
     */

    public static final String SRVTRACK_DELTRACKTYPE = CLASS_PATH_SRVTRACK
        + "delTrackType";
    /**
     * Holds 6, so 6 and 7 appear in reverse order relative to the declarations above.
     */
    public final static int SRVTRACK_DELTRACKTYPE_VALUE = 6;

    /**
     *增加状态，编辑状态,需要删除其下的所有字段信息
     参数与上面相同 id champ refid prstate dartype  where  groupby   sort   allow   favor  defau     ptype      retime

     */

    public static final String SRVTRACK_SETTRACKTYPE_ONE = CLASS_PATH_SRVTRACK
        + "setTrackType_one";
    /**
     * Resolves to "srvtrack/setTrackType_one". From here to the end of the group, each value is
     * one more than the previous, except the jump from 10 to 12, because 11 is taken above.
     */
    public final static int SRVTRACK_SETTRACKTYPE_ONE_VALUE = 8;

    /**
     *增加追踪状态，编辑状态
     参数与上面相同 id   circleid   title  num memo   type  charge      type2   hour    id   remind    other   startdate
     */

    public static final String SRVTRACK_SETTRACKPROCESS_ONE = CLASS_PATH_SRVTRACK
        + "setTrackProcess_one";
    /**
     * Resolves to "srvtrack/setTrackProcess_one" with int 9. This setter is separate from
     * setTrackType_one, and its existing parameter list differs.
     */
    public final static int SRVTRACK_SETTRACKPROCESS_ONE_VALUE = 9;

    /**
     *获取追踪单状态相关字段
     参数与上面相同  id     circleid    type   type2
     */

    public static final String SRVTRACK_QRYTRACKTYPE_FORM = CLASS_PATH_SRVTRACK
        + "QryTrackType_Form";
    /**
     * Resolves to "srvtrack/QryTrackType_Form" with int 10. The next value is 12, because 11 is
     * already used by SRVTRACK_QRYTRACKPROCESSBYID.
     */
    public final static int SRVTRACK_QRYTRACKTYPE_FORM_VALUE = 10;

    /**
     *获取任务描述
     参数与上面相同  id     circleid    kind  userid  deptid  roleid
     */

    public static final String SRVTRACK_QRYTRACKTYPE_DTS = CLASS_PATH_SRVTRACK
        + "QryTrackType_Dts";
    /**
     * Resolves to "srvtrack/QryTrackType_Dts" with int 12.
     */
    public final static int SRVTRACK_QRYTRACKTYPE_DTS_VALUE = 12;

    /**
     *获取任务追踪单
     参数与上面相同  id     circleid    keyword   state  type   type2     kind    userid  deptid  roleid
     */

    public static final String SRVTRACK_QRYTRACK = CLASS_PATH_SRVTRACK
        + "QryTrack";
    /**
     * Resolves to "srvtrack/QryTrack" with int 13. Note the difference from QryTrackType: the
     * strings share a prefix but are separate methods.
     */
    public final static int SRVTRACK_QRYTRACK_VALUE = 13;

    /**
     *获取追踪单详细描述
     参数与上面相同  id     circleid    taskid    kind   state2   dts  type
     */

    public static final String SRVTRACK_QRYTRACKDTS = CLASS_PATH_SRVTRACK
        + "QryTrackDts";
    /**
     * Resolves to "srvtrack/QryTrackDts" with int 14. It has no underscore, unlike
     * QryTrackType_Dts above.
     */
    public final static int SRVTRACK_QRYTRACKDTS_VALUE = 14;

    /**
     *编辑追踪主单内容
     参数与上面相同  id     circleid    taskid   shpsql   type   kind     userid    state2     dtsid    title    dsl
     remind   remindtime   startdate   belong   belongid   beloworder     belowuser
     */

    public static final String SRVTRACK_SETTRACKMAIN = CLASS_PATH_SRVTRACK
        + "SetTrackMain";
    /**
     * Resolves to "srvtrack/SetTrackMain" with int 15. It begins with an uppercase "Set", whereas
     * the earlier setters use lowercase "set".
     */
    public final static int SRVTRACK_SETTRACKMAIN_VALUE = 15;

    /**
     *编辑追踪明细内容
     参数与上面相同  id     circleid    foredate   type   class   num     memo    spendtime    badgetid    isbad
     */

    public static final String SRVTRACK_SETTRACKDTS = CLASS_PATH_SRVTRACK
        + "SetTrackDts";
    /**
     * Resolves to "srvtrack/SetTrackDts" with int 16.
     */
    public final static int SRVTRACK_SETTRACKDTS_VALUE = 16;

    /**
     *获取追踪单表单
     参数与上面相同  id     circleid    taskid   type2   userid   deptid    state2     kind     beforenodeid    forenodeid
     */

    public static final String SRVTRACK_QRYTRACKFORM = CLASS_PATH_SRVTRACK
        + "QryTrackForm";
    /**
     * Resolves to "srvtrack/QryTrackForm" with int 17. It is distinct from QryTrackForm2 and
     * QryTrackFormData further down.
     */
    public final static int SRVTRACK_QRYTRACKFORM_VALUE = 17;

    /**
     *获取任务描述
     参数与上面相同  id     circleid    type2
     */

    public static final String SRVTRACK_QRYTRACKFORMDATA = CLASS_PATH_SRVTRACK
        + "QryTrackFormData";
    /**
     * Resolves to "srvtrack/QryTrackFormData" with int 18.
     */
    public final static int SRVTRACK_QRYTRACKFORMDATA_VALUE = 18;

    /**
     *删除任务单
     参数与上面相同  id     circleid    taskid   type2   userid
     */

    public static final String SRVTRACK_DELTRACK = CLASS_PATH_SRVTRACK
        + "DelTrack";
    /**
     * Resolves to "srvtrack/DelTrack" with an uppercase "Del", while delTrackProcess and
     * delTrackType above use lowercase. The method string is kept exactly as written.
     */
    public final static int SRVTRACK_DELTRACK_VALUE = 19;

    /**
     *删除任务单详细内容
     参数与上面相同  id     circleid    taskid
     */

    public static final String SRVTRACK_DELTRACKDTS = CLASS_PATH_SRVTRACK
        + "DelTrackDts";
    /**
     * Resolves to "srvtrack/DelTrackDts" with int 20.
     */
    public final static int SRVTRACK_DELTRACKDTS_VALUE = 20;

    /**
     *上传任务单图片
     参数与上面相同  id     circleid    taskid  dtsid  userid  number
     */

    public static final String SRVTRACK_POSTIMAGE = CLASS_PATH_SRVTRACK
        + "postImage";
    /**
     * Resolves to "srvtrack/postImage" with int 21. This is a separate method from UpLoadImage at
     * 29.
     */
    public final static int SRVTRACK_POSTIMAGE_VALUE = 21;

    /**
     *更新任务单图片名称
     参数与上面相同  id     circleid    taskid    dtsid   userid   filename
     */

    public static final String SRVTRACK_UPDATEIMAGENAME = CLASS_PATH_SRVTRACK
        + "updateImageName";
    /**
     * Resolves to "srvtrack/updateImageName" with int 22.
     */
    public final static int SRVTRACK_UPDATEIMAGENAME_VALUE = 22;

    /**
     *设置任务单图片名称
     参数与上面相同  id     circleid    folder  filename  oldfilename
     */

    public static final String SRVTRACK_UPDATEDTSIMAGENAME = CLASS_PATH_SRVTRACK
        + "updateDtsImageName";
    /**
     * Resolves to "srvtrack/updateDtsImageName" with int 23. It takes folder and old-name
     * parameters instead of the taskid used by updateImageName.
     */
    public final static int SRVTRACK_UPDATEDTSIMAGENAME_VALUE = 23;

    /**
     *增加模板数据
     参数与上面相同  id     circleid    code  type  name
     */

    public static final String SRVTRACK_ADDTRACKSPIT = CLASS_PATH_SRVTRACK
        + "AddTrackSpit";
    /**
     * Resolves to "srvtrack/AddTrackSpit" with int 24. The three Spit entries form an add, query
     * and delete set.
     */
    public final static int SRVTRACK_ADDTRACKSPIT_VALUE = 24;



    /**
     *获取模板数据
     参数与上面相同  id     circleid    type
     */

    public static final String SRVTRACK_QRYTRACKSPIT = CLASS_PATH_SRVTRACK
        + "QryTrackSpit";
    /**
     * Resolves to "srvtrack/QryTrackSpit" with int 25.
     */
    public final static int SRVTRACK_QRYTRACKSPIT_VALUE = 25;

    /**
     *删除模板数据
     参数与上面相同  id     circleid   type
     */

    public static final String SRVTRACK_DELTRACKSPIT = CLASS_PATH_SRVTRACK
        + "DelTrackSpit";
    /**
     * Resolves to "srvtrack/DelTrackSpit" with int 26.
     */
    public final static int SRVTRACK_DELTRACKSPIT_VALUE = 26;

    /**
     *搜索任务单流程
     参数与上面相同  id     circleid    kind   type  type2  kind      userid     deptid   roleid     classname  keyword
     */

    public static final String SRVTRACK_QRYTRACKFORMSEARCH = CLASS_PATH_SRVTRACK
        + "QryTrackFormSearch";
    /**
     * Resolves to "srvtrack/QryTrackFormSearch" with int 27.
     */
    public final static int SRVTRACK_QRYTRACKFORMSEARCH_VALUE = 27;

    /**
     *获取任务单流程
     参数与上面相同  id     circleid    taskid   type  type2     userid   state2      kind
     */

    public static final String SRVTRACK_QRYTRACKFORM2 = CLASS_PATH_SRVTRACK
        + "QryTrackForm2";
    /**
     * Resolves to "srvtrack/QryTrackForm2" with int 28. The trailing digit is part of the method
     * name.
     */
    public final static int SRVTRACK_QRYTRACKFORM2_VALUE = 28;

    /**
     *上传图片
     参数与上面相同  id     circleid    userid   dtsid
     */

    public static final String SRVTRACK_UPLOADIMAGE = CLASS_PATH_SRVTRACK
        + "UpLoadImage";
    /**
     * Resolves to "srvtrack/UpLoadImage" with int 29, spelled with an uppercase "L".
     */
    public final static int SRVTRACK_UPLOADIMAGE_VALUE = 29;

    /**
     *设置追踪明细图片
     参数与上面相同  id     circleid    oldimage  newname   userid   dtsid
     */

    public static final String SRVTRACK_SETIMAGETRACKDTS = CLASS_PATH_SRVTRACK
        + "SetImageTrackDts";
    /**
     * Resolves to "srvtrack/SetImageTrackDts" with int 30, the highest value in the srvtrack
     * group.
     */
    public final static int SRVTRACK_SETIMAGETRACKDTS_VALUE = 30;



//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*************************     接口地址——报表   *******************************/

    /**
     * 接口地址
     */
    public static final String CLASS_PATH_SRVCHART = "srvchart/";

    /**
     *获取所有图表信息
     参数与上面相同 id    circleid
     */

    public static final String SRVTRACK_QRYCHART_M = CLASS_PATH_SRVCHART
        + "QryChart_M";
    /**
     * These names begin with SRVTRACK_ but are built on CLASS_PATH_SRVCHART, so this one resolves
     * to "srvchart/QryChart_M". Its values 1 to 3 repeat those of the first srvtrack entries.
     */
    public final static int SRVTRACK_QRYCHART_M_VALUE = 1;

    /**
     *获取饼图信息
     参数与上面相同 id    circleid   title    seriesname
     */

    public static final String SRVTRACK_QRYPIECHART = CLASS_PATH_SRVCHART
        + "QryPieChart";
    /**
     * Resolves to "srvchart/QryPieChart" with int 2.
     */
    public final static int SRVTRACK_QRYPIECHART_VALUE = 2;


    /**
     *提交数据
     参数与上面相同  id   circleid  a_id    a_userid  a_state   a_cost
     */

    public static final String SRVTRACK_POSTTD = CLASS_PATH_SRVCHART
        + "postTD";
    /**
     * Resolves to "srvchart/postTD" with int 3, the last chart entry.
     */
    public final static int SRVTRACK_POSTTD_VALUE = 3;


//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*************************     接口地址——报销单   *******************************/

    /**
     * 接口地址
     */
    public static final String CLASS_PATH_SRVSO = "srvso/";

    /**
     *获取报销单
     参数与上面相同 id    circleid    deptid    userid    keyword
     */

    public static final String SRVSO_QRYSO = CLASS_PATH_SRVSO
        + "QrySO";
    /**
     * Resolves to "srvso/QrySO". The srvso group numbers its entries 1 to 5 in declaration order.
     */
    public final static int SRVSO_QRYSO_VALUE = 1;

    /**
     *获取表单数据
     参数与上面相同 id    circleid   actionid    charid    istable   state
     */

    public static final String SRVSO_QRYFORMDATA = CLASS_PATH_SRVSO
        + "QryFormdata";
    /**
     * Resolves to "srvso/QryFormdata" with a lowercase "data". This is not the same string as
     * srvcreateform's "QryCreateFormData".
     */
    public final static int SRVSO_QRYFORMDATA_VALUE = 2;


    /**
     *获取月度报表
     参数与上面相同  id   circleid  userid    deptid  classname  (Claster/Cost/Item)
     */

    public static final String SRVSO_QRYSOMONTHRPT = CLASS_PATH_SRVSO
        + "QrySOMonthRpt";
    /**
     * Resolves to "srvso/QrySOMonthRpt" with int 3. This report and the next two take the same
     * classname choices.
     */
    public final static int SRVSO_QRYSOMONTHRPT_VALUE = 3;

    /**
     *获取供应商报表
     参数与上面相同  id   circleid  userid    deptid  classname  (Claster/Cost/Item)
     */

    public static final String SRVSO_QRYSOVENDORRPT = CLASS_PATH_SRVSO
        + "QrySOVendorRpt";
    /**
     * Resolves to "srvso/QrySOVendorRpt" with int 4.
     */
    public final static int SRVSO_QRYSOVENDORRPT_VALUE = 4;

    /**
     *获取项目报表
     参数与上面相同  id   circleid  userid    deptid  classname  (Claster/Cost/Item)   month
     */

    public static final String SRVSO_QRYSOITEMRPT = CLASS_PATH_SRVSO
        + "QrySOItemRpt";
    /**
     * Resolves to "srvso/QrySOItemRpt" with int 5. It is the only report of the three that also
     * lists month.
     */
    public final static int SRVSO_QRYSOITEMRPT_VALUE = 5;

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*************************     接口地址——业务主页   *******************************/

    /**
     * 接口地址
     */
    public static final String CLASS_PATH_SRVMAINFORM = "srvmainform/";

    /**
     *获取业务主界面信息
     参数appname;appversion;devtype;os;osversion;devid;username
     */

    public static final String SRVMAINFORM_QRYFORM = CLASS_PATH_SRVMAINFORM
        + "QryForm";
    /**
     * Resolves to "srvmainform/QryForm". SRVSYSSET_QRYFORM uses the same method name, so the two
     * addresses differ only in their group path.
     */
    public final static int SRVMAINFORM_QRYFORM_VALUE = 1;

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*************************     接口地址——系统设置   *******************************/

    /**
     * 系统设置接口地址
     */
    public static final String CLASS_PATH_SRVSYSSET = "srvsysset/";

    /**
     *获取系统设置
     */

    public static final String SRVSYSSET_QRYSYSSET = CLASS_PATH_SRVSYSSET
        + "QrySysSet";
    /**
     * Resolves to "srvsysset/QrySysSet". The system-settings group uses 1 to 3.
     */
    public final static int SRVSYSSET_QRYSYSSET_VALUE = 1;

    /**
     *获取评审设置
     */

    public static final String SRVSYSSET_QRYSYSSET_EXAMINE = CLASS_PATH_SRVSYSSET
        + "QrySysSet_Examine";
    /**
     * Resolves to "srvsysset/QrySysSet_Examine" with int 2.
     */
    public final static int SRVSYSSET_QRYSYSSET_EXAMINE_VALUE = 2;

    /**
     *获取部门，角色树地址
     参数appname;appversion;devtype;os;osversion;devid;username;krd;parg

     krd目录,(1部门((2)人员(2-1入离职,2-2移动,2-3)),(3角色((5)人员(5-1)))),
     (6-1用户账号,6-2用户职工,6-3待分配用户);
     parg:1编号,2名称
     */

    public static final String SRVSYSSET_QRYFORM = CLASS_PATH_SRVSYSSET
        + "QryForm";
    /**
     * Resolves to "srvsysset/QryForm" with int 3, which does not match SRVMAINFORM_QRYFORM's value
     * of 1 even though the method name is the same.
     */
    public final static int SRVSYSSET_QRYFORM_VALUE = 3;

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*************************     接口地址——表单审核   *******************************/

    /**
     * 接口地址
     */
    public static final String CLASS_PATH_SRVCREATEFORM = "srvcreateform/";

    /**
     *获取表单信息
     */

    public static final String SRVCREATEFORM_QRYCREATEFORM = CLASS_PATH_SRVCREATEFORM
        + "QryCreateForm";
    /**
     * Resolves to "srvcreateform/QryCreateForm". The srvcreateform group numbers its entries 1 to
     * 24 in declaration order without gaps.
     */
    public final static int SRVCREATEFORM_QRYCREATEFORM_VALUE = 1;

    /**
     *获取评审信息
     参数appname;appversion;devtype;os;osversion;devid;
     username;actionid:操作目录;classname:表单名称;
     keyword:关键字;circleid:圈标识;
     state:审核状态（-1不予评审,0待评审,1已评审）;kind:单据编号;handtype：处理类型;userid：人员标识
     */

    public static final String SRVCREATEFORM_QRYCREATEFORM_EXAMINE = CLASS_PATH_SRVCREATEFORM
        + "QryCreateForm_Examine";
    /**
     * Resolves to "srvcreateform/QryCreateForm_Examine" with int 2.
     */
    public final static int SRVCREATEFORM_QRYCREATEFORM_EXAMINE_VALUE = 2;

    /**
     *更改审核信息
     参数appname;appversion;devtype;os;osversion;devid;
     username;subid:历史标识 EA_subid;state:EA_Kind,checkstate:
     */

    public static final String SRVCREATEFORM_UPDATEEXAMINE = CLASS_PATH_SRVCREATEFORM
        + "UpdateExamine";
    /**
     * Resolves to "srvcreateform/UpdateExamine" with int 3.
     */
    public final static int SRVCREATEFORM_UPDATEEXAMINE_VALUE = 3;

    /**
     *获取主单据信息
     参数appname;appversion;devtype;os;osversion;devid;
     username;qry:age:enterprise；classname:表单名称；
     pageindex页号;pagesize：页记录数;handtype:处理类型;
     userid：人员标识;circleid:圈标识；excel；;keyword关键字；
     field.condition.value
     */

    public static final String SRVCREATEFORM_QRYCREATEFORMDATA = CLASS_PATH_SRVCREATEFORM
        + "QryCreateFormData";
    /**
     * Resolves to "srvcreateform/QryCreateFormData" with int 4.
     */
    public final static int SRVCREATEFORM_QRYCREATEFORMDATA_VALUE = 4;

    /**
     *获取表结构
     参数appname;appversion;devtype;os;osversion;devid;
     username;table:表名称;
     */

    public static final String SRVCREATEFORM_QRYCREATETABLE = CLASS_PATH_SRVCREATEFORM
        + "QryCreateTable";
    /**
     * Resolves to "srvcreateform/QryCreateTable" with int 5.
     */
    public final static int SRVCREATEFORM_QRYCREATETABLE_VALUE = 5;

    /**
     *获取主单表结构
     参数appname;appversion;devtype;os;osversion;devid;
     username;id:标识;classname:表单名称;
     */

    public static final String SRVCREATEFORM_QRYCREATETABLE_MAIN = CLASS_PATH_SRVCREATEFORM
        + "QryCreateTable_main";
    /**
     * Resolves to "srvcreateform/QryCreateTable_main" with int 6, using lowercase "main", whereas
     * QryCreateForm_Main below uses "Main".
     */
    public final static int SRVCREATEFORM_QRYCREATETABLE_MAIN_VALUE = 6;

    /**
     *获取主单据信息表单
     参数appname;appversion;devtype;os;osversion;devid;
     username;id:标识;ReqName:表格名称（ws0000使用）;
     */

    public static final String SRVCREATEFORM_QRYCREATEFORM_MAIN = CLASS_PATH_SRVCREATEFORM
        + "QryCreateForm_Main";
    /**
     * Resolves to "srvcreateform/QryCreateForm_Main" with int 7.
     */
    public final static int SRVCREATEFORM_QRYCREATEFORM_MAIN_VALUE = 7;

    /**
     *获取权限信息
     参数appname;appversion;devtype;os;osversion;devid;username;
     */

    public static final String SRVCREATEFORM_QRYAUTH_MAIN = CLASS_PATH_SRVCREATEFORM
        + "QryAuth_Main";
    /**
     * Resolves to "srvcreateform/QryAuth_Main" with int 8.
     */
    public final static int SRVCREATEFORM_QRYAUTH_MAIN_VALUE = 8;

    /**
     *获取主单据信息表单
     参数appname;appversion;devtype;os;osversion;devid;username;classname:表名称（如exc_request）
     */

    public static final String SRVCREATEFORM_QRYUVTABLE = CLASS_PATH_SRVCREATEFORM
        + "QryUVTable";
    /**
     * Resolves to "srvcreateform/QryUVTable" with int 9.
     */
    public final static int SRVCREATEFORM_QRYUVTABLE_VALUE = 9;

    /**
     *获取单个主单据信息字段
     参数appname;appversion;devtype;os;osversion;devid;username;
     */

    public static final String SRVCREATEFORM_QRYCREATEFORM_ONE = CLASS_PATH_SRVCREATEFORM
        + "QryCreateForm_one";
    /**
     * Resolves to "srvcreateform/QryCreateForm_one" with int 10.
     */
    public final static int SRVCREATEFORM_QRYCREATEFORM_ONE_VALUE = 10;

    /**
     *获取字段中文名称
     参数appname;appversion;devtype;os;osversion;devid;username;classname:表单名称;key:字段，多个为field1|field2 value:
     */

    public static final String SRVCREATEFORM_QRYFIELDNAME = CLASS_PATH_SRVCREATEFORM
        + "QryFieldName";
    /**
     * Resolves to "srvcreateform/QryFieldName" with int 11. Per the comment above, several keys
     * are joined with "|" into a single parameter.
     */
    public final static int SRVCREATEFORM_QRYFIELDNAME_VALUE = 11;

    /**
     *获取单个表结构
     参数appname;appversion;devtype;os;osversion;devid;username;
     */

    public static final String SRVCREATEFORM_QRYCREATETABLE_ONE = CLASS_PATH_SRVCREATEFORM
        + "QryCreateTable_one";
    /**
     * Resolves to "srvcreateform/QryCreateTable_one" with int 12.
     */
    public final static int SRVCREATEFORM_QRYCREATETABLE_ONE_VALUE = 12;

    /**
     *获取当前参数表申请权限信息
     参数appname;appversion;devtype;os;osversion;devid;username;userid:人员标识 classname:表名称;state
     */

    public static final String SRVCREATEFORM_QRYAUTH_ONE = CLASS_PATH_SRVCREATEFORM
        + "QryAuth_one";
    /**
     * Resolves to "srvcreateform/QryAuth_one" with int 13.
     */
    public final static int SRVCREATEFORM_QRYAUTH_ONE_VALUE = 13;

    /**
     *删除表单
     参数appname;appversion;devtype;os;osversion;devid;username;qry;one(权限描述);UserKind： Vendor：供 userid: col为分页类别,下同;page为分页显示第几页;number为分页显示几条
     */

    public static final String SRVCREATEFORM_DELCREATEFORM = CLASS_PATH_SRVCREATEFORM
        + "delCreateForm";
    /**
     * Resolves to "srvcreateform/delCreateForm" with int 14, using a lowercase "del".
     */
    public final static int SRVCREATEFORM_DELCREATEFORM_VALUE = 14;

    /**
     *删除表结构
     参数appname;appversion;devtype;os;osversion;devid;username;qry;one(权限描述);UserKind： Vendor：供 userid: col为分页类别,下同;page为分页显示第几页;number为分页显示几条
     */

    public static final String SRVCREATEFORM_DELCREATETABLE = CLASS_PATH_SRVCREATEFORM
        + "delCreateTable";
    /**
     * Resolves to "srvcreateform/delCreateTable" with int 15.
     */
    public final static int SRVCREATEFORM_DELCREATETABLE_VALUE = 15;

    /**
     *编辑字段success、error
     参数appname;appversion;devtype;os;osversion;devid;username;qry;one(权限描述);UserKind： Vendor：供 userid: col为分页类别,下同;page为分页显示第几页;number为分页显示几条
     */

    public static final String SRVCREATEFORM_SETCREATEFORM_ONE = CLASS_PATH_SRVCREATEFORM
        + "setCreateForm_one";
    /**
     * Resolves to "srvcreateform/setCreateForm_one" with int 16.
     */
    public final static int SRVCREATEFORM_SETCREATEFORM_ONE_VALUE = 16;

    /**
     *修改表成功、error
     参数appname;appversion;devtype;os;osversion;devid;username;qry;one(权限描述);UserKind： Vendor：供 userid: col为分页类别,下同;page为分页显示第几页;number为分页显示几条
     */

    public static final String SRVCREATEFORM_SETCREATETABLE_ONE = CLASS_PATH_SRVCREATEFORM
        + "setCreateTable_one";
    /**
     * Resolves to "srvcreateform/setCreateTable_one" with int 17.
     */
    public final static int SRVCREATEFORM_SETCREATETABLE_ONE_VALUE = 17;

    /**
     *修改当前参数表申请权限信息success、error
     参数appname;appversion;devtype;os;osversion;devid;username;qry;one(权限描述);UserKind： Vendor：供 userid: col为分页类别,下同;page为分页显示第几页;number为分页显示几条
     */

    public static final String SRVCREATEFORM_SETAUTH_ONE = CLASS_PATH_SRVCREATEFORM
        + "setAuth_one";
    /**
     * Resolves to "srvcreateform/setAuth_one" with int 18.
     */
    public final static int SRVCREATEFORM_SETAUTH_ONE_VALUE = 18;

    /**
     *增加、修改参数表信息success、error
     参数appname;appversion;devtype;os;osversion;devid;username;qry;one(权限描述);UserKind： Vendor：供 userid: col为分页类别,下同;page为分页显示第几页;number为分页显示几条
     */

    public static final String SRVCREATEFORM_SETPARAMETER = CLASS_PATH_SRVCREATEFORM
        + "SetParameter";
    /**
     * Resolves to "srvcreateform/SetParameter" with int 19, using an uppercase "Set", unlike the
     * three setters above it.
     */
    public final static int SRVCREATEFORM_SETPARAMETER_VALUE = 19;

    /**
     *获取表参数信息
     参数appname;appversion;devtype;os;osversion;devid;username;qry;one(权限描述);UserKind： Vendor：供 userid: col为分页类别,下同;page为分页显示第几页;number为分页显示几条
     */

    public static final String SRVCREATEFORM_QRYPARAMETER = CLASS_PATH_SRVCREATEFORM
        + "QryParameter";
    /**
     * Resolves to "srvcreateform/QryParameter" with int 20.
     */
    public final static int SRVCREATEFORM_QRYPARAMETER_VALUE = 20;

    /**
     *获取表单文件路径
     参数appname;appversion;devtype;os;osversion;devid;username;qry;one(权限描述);UserKind： Vendor：供 userid: col为分页类别,下同;page为分页显示第几页;number为分页显示几条
     */

    public static final String SRVCREATEFORM_QRYFILEPATH = CLASS_PATH_SRVCREATEFORM
        + "QryFilePath";
    /**
     * Resolves to "srvcreateform/QryFilePath" with int 21. It is separate from QryFile at 24.
     */
    public final static int SRVCREATEFORM_QRYFILEPATH_VALUE = 21;

    /**
     *搜索表单数据
     参数appname;appversion;devtype;os;osversion;devid;username;actionid:操作目录;classname:表单名称;value:类;fieldvalue:值 fieldname:b倍率；fielda金额；id历史标识;
     */

    public static final String SRVCREATEFORM_QRYCREATEFORMSEARCH = CLASS_PATH_SRVCREATEFORM
        + "QryCreateFormSearch";
    /**
     * Resolves to "srvcreateform/QryCreateFormSearch" with int 22.
     */
    public final static int SRVCREATEFORM_QRYCREATEFORMSEARCH_VALUE = 22;

    /**
     *搜索评审信息
     参数appname;appversion;devtype;os;osversion;devid;username;actionid:操作目录;classname:表单名称;value:类;fieldvalue:值 fieldname:b倍率；fielda金额；id历史标识;
     */

    public static final String SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH = CLASS_PATH_SRVCREATEFORM
        + "QryCreateForm_ExamineSearch";
    /**
     * Resolves to "srvcreateform/QryCreateForm_ExamineSearch" with int 23.
     */
    public final static int SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH_VALUE = 23;

    /**
     *获取表单文件
     参数appname;appversion;devtype;os;osversion;devid;username;actionid:操作目录;classname:表单名称;value:类;fieldvalue:值 fieldname:b倍率；fielda金额；id历史标识;
     */

    public static final String SRVCREATEFORM_QRYFILE = CLASS_PATH_SRVCREATEFORM
        + "QryFile";
    /**
     * Resolves to "srvcreateform/QryFile" with int 24, the last createform entry.
     */
    public final static int SRVCREATEFORM_QRYFILE_VALUE = 24;


//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*************************     接口地址——考勤   *******************************/

    /**
     * 接口地址
     */
    public static final String CLASS_PATH_QRYSIGN = "srvsign/";

    /**
     *获取考勤信息
     参数appname;appversion;devtype;os;osversion;devid;username
     */

    public static final String SRVSIGN_QRYSIGN = CLASS_PATH_QRYSIGN
        + "QrySign";
    /**
     * The path constant is named CLASS_PATH_QRYSIGN but holds "srvsign/", so this resolves to
     * "srvsign/QrySign". The attendance group uses 1 to 8.
     */
    public final static int SRVSIGN_QRYSIGN_VALUE = 1;

    /**
     *签到签退
     参数appname;appversion;devtype;os;osversion;devid;username;LongitudEarth:当前经度(谷歌地图经度);LatitudEarth:当前纬度(谷歌地图纬度)
     */

    public static final String SRVSIGN_SIGNACTION = CLASS_PATH_QRYSIGN
        + "SignAction";
    /**
     * Resolves to "srvsign/SignAction" with int 2.
     */
    public final static int SRVSIGN_SIGNACTION_VALUE = 2;

    /**
     *签到签退
     参数appname;appversion;devtype;os;osversion;devid;username;LongitudEarth:当前经度(谷歌地图经度);LatitudEarth:当前纬度(谷歌地图纬度)
     */

    public static final String SRVSIGN_OTHERSIGNACTION= CLASS_PATH_QRYSIGN
        + "OtherSignAction";
    /**
     * Resolves to "srvsign/OtherSignAction" with int 3. Its existing comment matches SignAction's,
     * and only the method string and value differ.
     */
    public final static int SRVSIGN_OTHERSIGNACTION_VALUE = 3;

    /**
     *按用户获取考勤
     参数appname;appversion;devtype;os;osversion;devid;username;LongitudEarth:当前经度(谷歌地图经度);LatitudEarth:当前纬度(谷歌地图纬度)
     */

    public static final String SRVSIGN_QRYSIGNBYUID= CLASS_PATH_QRYSIGN
        + "QrySignByUID";
    /**
     * Resolves to "srvsign/QrySignByUID" with int 4. The uppercase "UID" sets it apart from
     * QrySignByUserid at 8.
     */
    public final static int SRVSIGN_QRYSIGNBYUID_VALUE = 4;

    /**
     *按标识获取考勤
     参数appname;appversion;devtype;os;osversion;devid;username;QryData
     */

    public static final String SRVSIGN_QRYSIGNBYID= CLASS_PATH_QRYSIGN
        + "QrySignByID";
    /**
     * Resolves to "srvsign/QrySignByID" with int 5.
     */
    public final static int SRVSIGN_QRYSIGNBYID_VALUE = 5;

    /**
     *获取主考勤
     参数appname;appversion;devtype;os;osversion;devid;username;
     */

    public static final String SRVSIGN_QRYSIGNMAIN= CLASS_PATH_QRYSIGN
        + "QrySignMain";
    /**
     * Resolves to "srvsign/QrySignMain" with int 6.
     */
    public final static int SRVSIGN_QRYSIGNMAIN_VALUE = 6;

    /**
     *获取考勤统计
     参数appname;appversion;devtype;os;osversion;devid;username;userid用户标识archive:存档

     */

    public static final String SRVSIGN_QRYSIGNBYDATE= CLASS_PATH_QRYSIGN
        + "QrySignByDate";
    /**
     * Resolves to "srvsign/QrySignByDate" with int 7.
     */
    public final static int SRVSIGN_QRYSIGNBYDATE_VALUE = 7;

    /**
     *获取其他用户情况
     参数appname;appversion;devtype;os;osversion;devid;username;userid用户标识

     */

    public static final String SRVSIGN_QRYSIGNBYUSERID= CLASS_PATH_QRYSIGN
        + "QrySignByUserid";
    /**
     * Resolves to "srvsign/QrySignByUserid" with int 8, the last value in the attendance group.
     */
    public final static int SRVSIGN_QRYSIGNBYUSERID_VALUE = 8;


//----------------------------------------------------------------------------------------------------------------------------------------------------------------------

}
