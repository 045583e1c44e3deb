/*
 * Describes a request to the ERP form service, where the type number, 1 to 25, selects which
 * constructor arguments are kept and which srvcreateform endpoint getRequestAction returns.
 * Constructors differ by argument count, and each switches on type so that only its listed types
 * store values. Several types reuse the same field for different meanings, such as p_Value or
 * value, so stored fields only make sense together with the type. Types 10 to 15 put their single
 * argument into value, which becomes a path segment of the address.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

/**
 * Http Request 生成表单设置
 */
public class SrvCreateFormRequest extends BaseRequest {

    /**
     * Selects the endpoint in getRequestAction; types 1 to 25 each have their own path, and any
     * other number falls back to QryCreateForm.
     */
    private int type;
    private String uid;

    /**
     * Appended as the last path segment for types 10 to 15; for example, type 11 with "abc" yields
     * .../srvcreateform/QryFieldName/abc.
     */
    private String value;
    private String p_ID;
    private String p_TableName;
    private String p_headFiledName;//DataTable文件
    private String p_headTableName;//DataTable表名
    private String p_detailFiledName;//DataTable文件
    private String p_detailTableName;//DataTable表名
    private String p_ExamineOPFiledName;
    private String p_ExamineDateFiledName;

    private String p_sumFieldName;

    /**
     * Filled from the logged-in account for types 1 and 2, but for the type 3 and 25 review
     * updates it carries the p_sumFieldName argument instead.
     */
    private String p_erpopid;
    private String p_createid;
    private String p_FileName;
    private String p_FieldName;
    private String p_Value;
    private String p_WhereStr;
    private String p_OrderStr;
    private String p_GroupStr;
    private String pagenum;
    private String maxID;
    private String minID;
    private String countPerPage;
    private String search;//条件
    private String queryFieldName;//条件字段
    private String path;// 上传路径
    private String path_add;
    private String winlistid;//行政文件id
    private String id;  //表格ID

    /**
     * Stores only the type, and every other field stays null; used with types 10 to 15 it leaves
     * value null, and string concatenation then ends the path with the text "null".
     */
    public SrvCreateFormRequest(int type) {

        this.type = type;
    }

    /**
     * Type 5 keeps the argument as uid, while types 10 to 15 keep it as value for the path; the
     * switch has no default, so any other type drops the argument.
     */
    public SrvCreateFormRequest(int type, String uid) {

        this.type = type;
        switch (type) {

            case 5: // 5.QryCreateTable 表单配置查询0
                this.uid = uid;
                break;
            case 10: // 10.QryCreateForm_one 表单配置单个查询
                value = uid;
                break;
            case 11: // 11.QryFieldName 查字段名
                value = uid;
                break;
            case 12: // 12.QryCreateTable_one 表单配置单个查询
                value = uid;
                break;
            case 13: // 13.QryAuth_one 权限配置单个查询
                value = uid;
                break;
            case 14: // 14.delCreateForm 表单配置单个删除
                value = uid;
                break;
            case 15: // 15.delCreateTable 权限配置单个删除
                value = uid;
                break;
        }
    }

    /**
     * For type 3 stores p_ID, p_TableName and p_Value; the switch has no default, so no other type
     * keeps them.
     */
    public SrvCreateFormRequest(int type, String p_ID, String p_TableName, String p_Value) {

        this.type = type;
        switch (type) {

            case 3: // 3.UpdateExamine 修改审核信息
                this.p_ID = p_ID;
                this.p_TableName = p_TableName;
                this.p_Value = p_Value;
                break;

        }
    }

    /**
     * Same as the four-argument type 3 form plus p_createid; other types keep nothing but the
     * type.
     */
    public SrvCreateFormRequest(int type, String p_ID, String p_TableName, String p_Value, String p_createid) {

        this.type = type;
        switch (type) {

            case 3: // 3.UpdateExamine 修改审核信息（流程跳走最后一位人使用）
                this.p_ID = p_ID;
                this.p_TableName = p_TableName;
                this.p_Value = p_Value;
                this.p_createid = p_createid;
                break;

        }
    }

    /**
     * Two meanings share one signature. For type 3, the string arguments are stored by position
     * into the review fields: the second into p_TableName, the third into p_Value, the fourth into
     * p_ExamineOPFiledName, the fifth into p_ExamineDateFiledName and the sixth into p_erpopid.
     * Any other type stores them under their own head, detail and sum names.
     */
    public SrvCreateFormRequest(int type, String p_ID, String p_headFiledName, String p_headTableName, String p_detailFiledName, String p_detailTableName, String p_sumFieldName) {

        this.type = type;
        switch (type) {

            case 3: // 3.UpdateExamine 修改审核信息
                this.p_ID = p_ID;
                this.p_TableName = p_headFiledName;
                this.p_Value = p_headTableName;
                this.p_ExamineOPFiledName = p_detailFiledName;
                this.p_ExamineDateFiledName = p_detailTableName;
                this.p_erpopid = p_sumFieldName;
                break;

            // Unlike most switches in this class, this default keeps the arguments, so every type
            // other than 3 carries the head, detail and sum fields.
            default:

                this.p_ID = p_ID;
                this.p_headFiledName = p_headFiledName;
                this.p_headTableName = p_headTableName;
                this.p_detailFiledName = p_detailFiledName;
                this.p_detailTableName = p_detailTableName;
                this.p_sumFieldName = p_sumFieldName;


                break;

        }
    }


    /**
     * Types 3 and 25 map the arguments by position exactly like the type 3 branch of the
     * seven-argument form and add p_createid; they differ only in endpoint, UpdateExamine versus
     * UpdateExamineinfo. Any other type keeps the arguments under their own names and drops
     * p_createid.
     */
    public SrvCreateFormRequest(int type, String p_ID, String p_headFiledName, String p_headTableName, String p_detailFiledName, String p_detailTableName, String p_sumFieldName, String p_createid) {

        this.type = type;
        switch (type) {

            case 3: // 3.UpdateExamine 修改审核信息（流程跳走最后一位人使用）
                this.p_ID = p_ID;
                this.p_TableName = p_headFiledName;
                this.p_Value = p_headTableName;
                this.p_ExamineOPFiledName = p_detailFiledName;
                this.p_ExamineDateFiledName = p_detailTableName;
                this.p_erpopid = p_sumFieldName;
                this.p_createid = p_createid;

                break;

            case 25: // 25.UpdateExamineinfo 修改审核信息（流程跳走最后一位人使用）
                this.p_ID = p_ID;
                this.p_TableName = p_headFiledName;
                this.p_Value = p_headTableName;
                this.p_ExamineOPFiledName = p_detailFiledName;
                this.p_ExamineDateFiledName = p_detailTableName;
                this.p_erpopid = p_sumFieldName;
                this.p_createid = p_createid;


                break;

            default:

                this.p_ID = p_ID;
                this.p_headFiledName = p_headFiledName;
                this.p_headTableName = p_headTableName;
                this.p_detailFiledName = p_detailFiledName;
                this.p_detailTableName = p_detailTableName;
                this.p_sumFieldName = p_sumFieldName;

                break;

        }
    }

    /**
     * Paged query for types 1 and 2. p_erpopid is read from AccountHelper during construction, so
     * if getUser returns null the constructor throws NullPointerException.
     */
    public SrvCreateFormRequest(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr
            , String pagenum, String maxID, String minID, String countPerPage) {

        this.type = type;
        switch (type) {

            case 1: //1.QryCreateForm 查询表单
            case 2: //2.QryCreateForm_Examine 查询待审核单
                this.p_FileName = p_FileName;
                this.p_TableName = p_TableName;
                this.p_WhereStr = p_WhereStr;
                this.p_OrderStr = p_OrderStr;
                this.p_GroupStr = p_GroupStr;
                this.pagenum = pagenum;
                this.maxID = maxID;
                this.minID = minID;
                this.countPerPage = countPerPage;
                this.p_erpopid = AccountHelper.getUser().getErpopid();
                break;

        }

    }

    /**
     * Same as the ten-argument form plus p_createid, for types 1 and 2 only.
     */
    public SrvCreateFormRequest(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr
            , String pagenum, String maxID, String minID, String countPerPage, String p_createid) {

        this.type = type;
        switch (type) {

            case 1: //1.QryCreateForm 查询表单
            case 2: //2.QryCreateForm_Examine 查询待审核单
                this.p_FileName = p_FileName;
                this.p_TableName = p_TableName;
                this.p_WhereStr = p_WhereStr;
                this.p_OrderStr = p_OrderStr;
                this.p_GroupStr = p_GroupStr;
                this.pagenum = pagenum;
                this.maxID = maxID;
                this.minID = minID;
                this.countPerPage = countPerPage;
                this.p_erpopid = AccountHelper.getUser().getErpopid();
                this.p_createid = p_createid;
                break;

        }

    }

    /**
     * For types 22 and 23, adds search and queryFieldName to the paging fields; unlike the type 1
     * and 2 forms it does not fill p_erpopid, so that field stays null.
     */
    public SrvCreateFormRequest(int type, String p_FileName, String p_TableName, String p_WhereStr, String p_OrderStr, String p_GroupStr
            , String pagenum, String maxID, String minID, String countPerPage, String search, String queryFieldName) {

        this.type = type;
        switch (type) {

            case 22: //22.QryCreateFormSearch查询表单(侧滑需要的条件)
            case 23: //23.QryCreateForm_ExamineSearch 查询待审核单(侧滑需要的条件)
                this.p_FileName = p_FileName;
                this.p_TableName = p_TableName;
                this.p_WhereStr = p_WhereStr;
                this.p_OrderStr = p_OrderStr;
                this.p_GroupStr = p_GroupStr;
                this.pagenum = pagenum;
                this.maxID = maxID;
                this.minID = minID;
                this.countPerPage = countPerPage;
                this.search = search;
                this.queryFieldName = queryFieldName;

                break;

        }

    }

    /**
     * The two arguments land in different fields depending on type: 19 fills p_FieldName and
     * p_Value, 21 fills path and path_add, and 24 fills winlistid and id. For example, type 21
     * with "a" and "b" leaves p_FieldName null. Other types keep nothing.
     */
    public SrvCreateFormRequest(int type, String p_fieldName, String p_value) {

        this.type = type;
        switch (type) {

            case 19: // 19.SetParameter 设置参数
                this.p_FieldName = p_fieldName;
                this.p_Value = p_value;
                break;
            case 21: //21.QryFilePath 查询服务器文件路径
                this.path = p_fieldName;
                this.path_add = p_value;

                break;
            case 24: // 24.QryFile 生成行政文件
                this.winlistid = p_fieldName;
                this.id = p_value;
                break;
        }
    }

    public int getType() {

        return type;
    }

    /**
     * Changing the type later switches the endpoint but keeps the fields chosen by the
     * constructor's type, so the stored fields may no longer match the new type.
     */
    public void setType(int type) {

        this.type = type;
    }

    /**
     * Gives only the relative service folder; getRequestAction builds its absolute address from
     * DataTransfer and does not call this.
     */
    @Override
    public String getRequestUrl() {

        return "srvcreateform/";
    }

    /**
     * Each type maps to one fixed action name under srvcreateform, prefixed by DataTransfer's
     * server and virtual directory joined with slashes. Types 10 to 15 append value, and any
     * number outside 1 to 25, including 0, falls back to QryCreateForm.
     */
    @Override
    public String getRequestAction() {

        switch (type) {

            case 1:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateForm";

            case 2:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateForm_Examine";

            case 3:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/UpdateExamine";

            case 4:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateFormData";
            case 5:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateTable";
            case 6:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateTable_main";
            case 7:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateForm_Main";
            case 8:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryAuth_Main";
            case 9:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryUVTable";
            case 10:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateForm_one/" + value;
            case 11:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryFieldName/" + value;
            case 12:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateTable_one/" + value;
            case 13:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryAuth_one/" + value;
            case 14:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/delCreateForm/" + value;
            case 15:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/delCreateTable/" + value;
            case 16:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/setCreateForm_one";
            case 17:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/setCreateTable_one";
            case 18:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/setAuth_one";
            case 19:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/SetParameter";
            case 20:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryParameter";
            case 21:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryFilePath";
            case 22:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateFormSearch";
            case 23:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateForm_ExamineSearch";
            case 24:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryFile";
            case 25:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/UpdateExamineinfo";

            default:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvcreateform/QryCreateForm";

        }

    }

    /**
     * These three overrides give fixed answers to BaseRequest's hooks: false, null and 0.
     */
    @Override
    public boolean postFile() {
        return false;
    }

    @Override
    public HashMap<String, String> getFileEncode() {
        return null;
    }

    @Override
    public int postUserId() {
        return 0;
    }
}
