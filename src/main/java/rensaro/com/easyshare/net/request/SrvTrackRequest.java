/*
 * Describes one call to an ERP server's srvtrack service, picked by an integer type code. Each
 * constructor overload copies its string arguments into the fields that belong to the type codes
 * it recognizes. For any other code it ignores those arguments and leaves the fields null.
 * getRequestAction later turns the type code into a full address built from DataTransfer's server
 * and virtual directory, and only types 4 to 7 add a stored field (value) to that address. The
 * BaseRequest overrides report no file upload, no file encoding map and a user id of 0 for every
 * type.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

public class SrvTrackRequest extends BaseRequest {

    //0:查询流程模型(PC) 1:查询流程类型(手机) 2:查询流程类型1 3:查询流程 4:查询流程模型内容（）
    // 5.查询流程内容
    //6.删除流程模型(JSON参数）
    //7.删除流程（JSON参数）
    //8.设置（添加，修改）流程模型（JSON参数）
    //9.设置（添加，修改）流程（JSON参数）
    //10.查询流程类型(电子表单)
    //11.查询流程(电子表单)
    //12.查询流程类型流程数据（JSON参数产品编号）
    //13.查询流程数据(JSON参数）
    //14.查询流程数据明细(JSON参数）
    //15.保存电子表单(JSON参数）
    //16.保存电子表单明细（JSON参数）
    //17.查询电子表单明细（JSON参数）
    //18.查询电子表单明细记录（JSON参数）
    //19.删除电子表单（电子表单记录编号）
    //20.删除电子表单明细（电子表单记录编号+产品编号）
    //21.上传电子表单关联图标（JSON参数）
    //22.更新电子表单关联图标(JSON参数）
    //23.更新电子表单明细关联图标（JSON参数）

    //24.设置(添加，修改）电子表单拆分
    //25.查询拆分表单
    //26.删除拆分表单
    //27.查询电子表单 (模糊查询)
    //28.查询电子表单(绑定生成表单 单据类型编号，流转码)
    //29.上传本地图片（路径）
    //30.设置表单明细关联本地图片（路径）
    //31.模糊查询2

    private int type;

    /**
     * Its meaning depends on type: it is the id appended to the action path for types 4 to 7, and
     * the field data for types 15, 16 and 30.
     */
    private String value;

    /**
     * Filled from the single argument for type 11, from param2 for type 14, and from param1 for
     * types 24, 25 and 26.
     */
    private String pid;

    /**
     * Record id for the deletes of types 19 and 20 and for the type 18 form-data query.
     */
    private String p_ID;

    //电子表单
    private String tracktypeid;
    /**
     * Set by types 10, 12, 15, 16, 22, 23 and 30; for type 15 it is param1 in the six-argument
     * overload but param3 in the seven-argument one.
     */
    private String trackid;
    /**
     * Filled by type 12, the seven-argument type 15, type 16 and type 30.
     */
    private String trackdtsid;
    /**
     * Only type 1 sets this, from param2.
     */
    private String formflag;
    /**
     * Only type 29 sets this, from its single argument.
     */
    private String image;
    /**
     * Filled by types 15, 16, 21 and 30.
     */
    private String fieldName;
    /**
     * Only type 21 sets this, from param2, paired with fieldName from param1.
     */
    private String imageData;
    private String imageName;
    /**
     * Lower-case field filled by types 22 and 23 from param2, next to trackid from param1.
     */
    private String imagename;
    /**
     * Paging bounds for type 13 only; the query types 17, 27, 28 and 31 use the differently cased
     * maxID and minID instead.
     */
    private String maxid;
    private String minid;
    /**
     * Shared by type 13 (param1) and the query types 17, 27, 28 and 31 (param6).
     */
    private String pagenum;
    /**
     * Filled by the seven-argument type 15, type 16 and type 30.
     */
    private String proid;
    /**
     * Filled by types 15, 16 and 30, always next to fieldName.
     */
    private String fieldType;
    /**
     * Only the six-argument type 15 overload sets this.
     */
    private String location;
    /**
     * Only type 1 sets this, from param3.
     */
    private String uid;
    /**
     * Filled by types 16, 24, 26 and 30.
     */
    private String spitcode;

    //查询
    private String p_FileName;
    /**
     * These four strings come from params 2 to 5, in this order, of the 11-, 13- and 15-argument
     * overloads, right after p_FileName in param1.
     */
    private String p_TableName;
    private String p_WhereStr;
    private String p_OrderStr;
    private String p_GroupStr;

    /**
     * Param7 of the query overloads; distinct from the lower-case maxid used by type 13.
     */
    private String maxID;

    private String minID;

    /**
     * Page size, taken from param9 of the query overloads.
     */
    private String countPerPage;

    /**
     * Param11 for all four query types, 17, 27, 28 and 31.
     */
    private String idname;

    /**
     * Param12 for types 27 and 31.
     */
    private String search;

    private String queryFieldName;

    /**
     * Param12 for type 28 but param14 for type 31.
     */
    private String GDFieldName;

    /**
     * Param13 for type 28 but param15 for type 31.
     */
    private String erpOPID;

    //查询主数据
    private String p_headFiledName;
    /**
     * Head and detail names used only by type 18.
     */
    private String p_headTableName;
    private String p_detailFiledName;
    private String p_detailTableName;

    /**
     * Also type 18 only; these are the last two of its arguments.
     */
    private String p_trackTypeID;
    private String p_trackFieldName;

    //本地图片
    private String[] images;//电子表单图片本地路径
    /**
     * Set only by type 30, together with the images array.
     */
    private String filepath;

    /**
     * For types that carry no parameters, such as 2, 3, 8 and 9; every field except type stays
     * null.
     */
    public SrvTrackRequest(int type) {
        this.type = type;
    }

    /**
     * The argument goes to value for 4 to 7, pid for 11, p_ID for 19 and 20 and image for 29; for
     * any other type it is dropped and only type is kept.
     */
    public SrvTrackRequest(int type, String param) {
        this.type = type;
        switch (type) {
            //查询流程模型内容
            case 4: {
                this.value = param;
            }
            break;
            //查询流程内容
            case 5: {
                this.value = param;
            }
            break;
            //删除流程模型id
            case 6: {
                this.value = param;
            }
            break;
            //删除流程id
            case 7: {
                this.value = param;
            }
            break;
            case 11:
                this.pid = param;
                break;
            //删除电子表单id
            case 19: {
                this.p_ID = param;
            }break;
            //删除电子表单明细id
            case 20: {
                this.p_ID = param;
            }break;
            case 29: {
                this.image = param;
            }break;
        }

    }


    /**
     * Positions differ by type: new SrvTrackRequest(25, "P1", "T1") sets pid "P1" and tracktypeid
     * "T1", while type 14 reads them the other way round, tracktypeid first and pid second.
     */
    public SrvTrackRequest(int type, String param1, String param2) {
        this.type = type;
        switch (type) {
            case 10: {
                this.tracktypeid = param1;
                this.trackid = param2;
            }
            break;
            case 14: {
                this.tracktypeid = param1;
                this.pid = param2;
            }
            break;
            case 21: {
                this.fieldName = param1;//字段名称
                this.imageData = param2;
            }
            break;
            case 22: {
                this.trackid = param1;
                this.imagename = param2;
            }
            break;
            case 23: {
                this.trackid = param1;
                this.imagename = param2;
            }
            break;
            case 25: {
                this.pid = param1;
                this.tracktypeid = param2;
            }
            break;
        }
    }

    /**
     * Type 1 fills tracktypeid, formflag and uid; types 24 and 26 fill the same pid, tracktypeid
     * and spitcode, so adding and deleting a split take identical arguments.
     */
    public SrvTrackRequest(int type, String param1, String param2, String param3) {
        this.type = type;
        switch (type) {
            case 1: {
                this.tracktypeid = param1;
                this.formflag = param2;
                this.uid = param3;
            }
            break;
            case 12: {
                this.tracktypeid = param1;
                this.trackid = param2;
                this.trackdtsid = param3;
            }
            break;
            case 24: {
                this.pid = param1;
                this.tracktypeid = param2;
                this.spitcode = param3;
            }
            break;
            case 26: {
                this.pid = param1;
                this.tracktypeid = param2;
                this.spitcode = param3;
            }
            break;
        }
    }

    /**
     * Four arguments are read only for type 13: page number, max id, min id, then tracktypeid.
     */
    public SrvTrackRequest(int type, String param1, String param2, String param3, String param4) {
        this.type = type;
        switch (type) {
            case 13: {
                this.pagenum = param1;//页数
                this.maxid = param2;
                this.minid = param3;
                this.tracktypeid = param4;
            }break;
        }
    }

    /**
     * Argument order is not field order here: param4 becomes value, while param5 and param6 become
     * fieldName and fieldType.
     */
    public SrvTrackRequest(int type, String param1, String param2, String param3, String param4, String param5, String param6) {
        this.type = type;
        switch (type) {
            case 15: {
                this.trackid = param1;
                this.tracktypeid = param2;
                this.location = param3;
                this.fieldName = param5;
                this.fieldType = param6;
                this.value = param4;
            }
            break;
        }
    }

    /**
     * Type 15 here takes tracktypeid first and adds proid, whereas the six-argument type 15 starts
     * with trackid and carries location; type 18 maps its params one to one onto p_ID through
     * p_trackFieldName.
     */
    public SrvTrackRequest(int type, String param1, String param2, String param3, String param4, String param5, String param6, String param7) {
        this.type = type;
        switch (type) {
            case 15: {
                this.tracktypeid = param1;//电子表单类型id
                this.trackdtsid = param2;
                this.trackid = param3;
                this.proid = param4;
                this.value = param5;
                this.fieldName = param6;
                this.fieldType = param7;
            }
            break;

            case 18: {
                this.p_ID = param1;
                this.p_headFiledName = param2;
                this.p_headTableName = param3;
                this.p_detailFiledName = param4;
                this.p_detailTableName = param5;
                this.p_trackTypeID = param6;
                this.p_trackFieldName = param7;
            }
            break;
        }
    }

    /**
     * Type 16 follows the seven-argument type 15 layout, with spitcode inserted as param5 before
     * value, fieldName and fieldType.
     */
    public SrvTrackRequest(int type, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {
        this.type = type;
        switch (type) {
            case 16: {
                this.tracktypeid = param1;
                this.trackdtsid = param2;
                this.trackid = param3;
                this.proid = param4;
                this.spitcode = param5;
                this.value = param6;
                this.fieldName = param7;
                this.fieldType = param8;
            }
            break;
            case 18: {
                this.p_ID = param1;
                this.p_headFiledName = param2;
                this.p_headTableName = param3;
                this.p_detailFiledName = param4;
                this.p_detailTableName = param6;
                this.p_trackTypeID = param7;
                this.p_trackFieldName = param8;
            }
            break;

        }
    }

    /**
     * Paged query type 17: file, table, where, order and group strings, then page number, maxID,
     * minID, page size, tracktypeid and idname; the 13- and 15-argument overloads repeat this same
     * first eleven.
     */
    public SrvTrackRequest(int type, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11) {
        this.type = type;
        switch (type) {
            case 17: {
                this.p_FileName = param1;
                this.p_TableName = param2;
                this.p_WhereStr = param3;
                this.p_OrderStr = param4;
                this.p_GroupStr = param5;
                this.pagenum = param6;
                this.maxID = param7;
                this.minID = param8;
                this.countPerPage = param9;
                //模块编号
                this.tracktypeid = param10;
                this.idname = param11;
            }
            break;
        }
    }

    /**
     * Types 27 and 28 share the eleven-argument prefix and differ only in the last two: 27 takes
     * search text and a query field name, 28 takes GDFieldName and erpOPID.
     */
    public SrvTrackRequest(int type, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13) {
        this.type = type;
        switch (type) {
            case 27: {
                this.p_FileName = param1;
                this.p_TableName = param2;
                this.p_WhereStr = param3;
                this.p_OrderStr = param4;
                this.p_GroupStr = param5;
                this.pagenum = param6;
                this.maxID = param7;
                this.minID = param8;
                this.countPerPage = param9;
                //模块编号
                this.tracktypeid = param10;
                this.idname = param11;
                this.search = param12;
                this.queryFieldName = param13;
            }
            break;
            case 28: {
                this.p_FileName = param1;
                this.p_TableName = param2;
                this.p_WhereStr = param3;
                this.p_OrderStr = param4;
                this.p_GroupStr = param5;
                this.pagenum = param6;
                this.maxID = param7;
                this.minID = param8;
                this.countPerPage = param9;
                //单据类型编号
                this.tracktypeid = param10;
                this.idname = param11;
                //生成设置，存在生成
                this.GDFieldName = param12;
                //流程编号
                this.erpOPID = param13;
            }
            break;

        }
    }


    /**
     * Type 31 joins both tails: params 12 and 13 as in type 27, then 14 and 15 as in type 28.
     */
    public SrvTrackRequest(int type, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13, String param14, String param15) {
        this.type = type;
        switch (type) {
            case 31: {
                this.p_FileName = param1;
                this.p_TableName = param2;
                this.p_WhereStr = param3;
                this.p_OrderStr = param4;
                this.p_GroupStr = param5;
                this.pagenum = param6;
                this.maxID = param7;
                this.minID = param8;
                this.countPerPage = param9;
                //模块编号
                this.tracktypeid = param10;
                this.idname = param11;
                this.search = param12;
                this.queryFieldName = param13;
                this.GDFieldName = param14;
                this.erpOPID = param15;
            }
            break;

        }
    }

    /**
     * Type 30 links a detail row to local images: ids and spitcode as in type 16, fieldData goes
     * into value, and filepath and the localIds array are kept on the request.
     */
    public SrvTrackRequest(int type, String tracktypeid, String trackdtsId, String trackid, String proid, String spitcode,
                           String fieldData, String fieldName, String fieldType, String filepath, String[] localIds) {
        this.type = type;
        switch (type) {
            case 30: {
                this.tracktypeid = tracktypeid;
                this.trackid = trackid;
                this.trackdtsid = trackdtsId;
                this.proid = proid;
                this.spitcode = spitcode;
                this.value = fieldData;
                this.fieldName = fieldName;
                this.fieldType = fieldType;
                this.filepath = filepath;
                this.images = localIds;
            }
            break;
        }
    }

    /**
     * Returns the code that getRequestAction switches on.
     */
    public int getType() {
        return type;
    }

    /**
     * Changing type after construction only changes the action address; fields the constructor
     * filled for the old type stay, and none are filled for the new one.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns false for every type, including 29 and 30, which carry image data or paths.
     */
    @Override
    public boolean postFile() {
        return false;
    }

    /**
     * No file encoding map for any type.
     */
    @Override
    public HashMap<String, String> getFileEncode() {
        return null;
    }

    /**
     * Returns 0 for every type.
     */
    @Override
    public int postUserId() {
        return 0;
    }

    /**
     * A constant relative path for every type; the full per-type address comes from
     * getRequestAction.
     */
    @Override
    public String getRequestUrl() {
        return "srvtrack/";
    }

    /**
     * Builds server + "/" + virtual dir + "/srvtrack/" + action name; for example, with server S,
     * directory D and type 4 holding value "42", the result is S/D/srvtrack/QryTrackType_one/42.
     */
    @Override
    public String getRequestAction() {
        switch (type) {
            case 1:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackType";
            case 2:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackType_Main";
            case 3:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackProcess_Main";
            case 4:
                // Types 4 to 7 append value as the last path segment; every other srvtrack case
                // ends at the action name.
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackType_one" + "/" + this.value;

            case 5:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackProcess_one" + "/" + this.value;

            case 6:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "delTrackType" + "/" + this.value;

            case 7://电子流
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "delTrackProcess" + "/" + this.value;
            case 8://电子流
                // No constructor stores parameters for types 8 and 9, so their address has nothing
                // after the action name.
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "setTrackType_one";
            case 9://电子流
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "setTrackProcess_one";
            case 10://查询表单模板
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackType_Form";
            case 11://查询流程显示
                // The pid stored by the one-argument type 11 does not appear in this address.
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackProcessByID";

            case 12://流程资料
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackType_Dts";
            case 13://查询流程资料
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrack";
            case 14://查询流程资料明细
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackDts";
            case 15://提交流程资料
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "SetTrackMain";
            case 16://提交流程资料条目细
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "SetTrackDts";
            case 17://QryTrackForm
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackForm";
            case 18:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackFormData";
            case 19:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "DelTrack";
            case 20:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "DelTrackDts";
            case 21:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "postImage";
            case 22:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "updateImageName";
            case 23:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "updateDtsImageName";
            case 24:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "AddTrackSpit";
            case 25:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackSpit";
            case 26:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "DelTrackSpit";
            case 27:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackFormSearch";
            case 28:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackForm2";
            //上传会话的图片（本地）
            case 29:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "UpLoadImage";
            //设置流程明细图片
            case 30:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "SetImageTrackDts";
            //查询流程 模糊查询2
            case 31:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvtrack/" + "QryTrackFormSearch2";

        }
        // Reached for type 0 and for any code outside 1 to 31; it uses the srvcreateform path
        // instead of srvtrack.
        return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/" + "QryCreateForm";
    }

}
