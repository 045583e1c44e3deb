/*
 * Describes a chart query, where the type number picks both which constructor arguments are kept
 * and which srvchart endpoint getRequestAction returns: 1 for a monthly chart, 2 for a pie chart,
 * 3 for a report list keyed by value. Each constructor keeps its arguments only for its matching
 * type. With any other type only type is stored and the remaining fields stay null.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

/**
 * Http Request 报表设置
 */
public class SrvChartRequest extends BaseRequest {

    private int type;
    private String p_ValueFiledName;//值字段名称
    private String p_TableFiledName;//表字段名称
    private String p_DataFiledName;//表名.字段名
    private String p_WhereStr;//条件
    private String p_Year;//年
    private String p_KeyFiledName;//关键字段名
    private String p_KeyFiledName2;//关键字段名2
    private String p_KeyTableName;//关键字段名对应表名

    private String p_TopCount;//前N条
    private String orderDateS;//时间从
    private String orderDateE;//时间到
    private String value;

    /**
     * Keeps the five chart arguments only for type 1; for example, calling this signature with
     * type 2 stores just the 2 and leaves every other field null.
     */
    public SrvChartRequest(int type, String p_ValueFiledName, String p_TableFiledName, String p_DataFiledName, String p_WhereStr,
                           String p_Year) {

        this.type = type;
        switch (type) {

            case 1:  // 1.QryChart_M 根据月份+年+条件生成一个报表（一个图）
                this.p_ValueFiledName = p_ValueFiledName;
                this.p_TableFiledName = p_TableFiledName;
                this.p_DataFiledName = p_DataFiledName;
                this.p_WhereStr = p_WhereStr;
                this.p_Year = p_Year;
                break;

            default:
                break;

        }
    }

    /**
     * Keeps all ten pie-chart arguments only for type 2; any other type leaves them null.
     */
    public SrvChartRequest(int type, String p_KeyFiledName, String p_KeyFiledName2, String p_ValueFiledName, String p_KeyTableName,
                           String p_TableFiledName, String p_DataFiledName, String p_WhereStr, String p_TopCount,
                           String orderDateS, String orderDateE) {

        this.type = type;
        switch (type) {

            case 2:  // 2.QryPieChart 根据多个条件生成一个饼图
                this.p_KeyFiledName = p_KeyFiledName;
                this.p_KeyFiledName2 = p_KeyFiledName2;
                this.p_ValueFiledName = p_ValueFiledName;
                this.p_KeyTableName = p_KeyTableName;
                this.p_TableFiledName = p_TableFiledName;
                this.p_DataFiledName = p_DataFiledName;
                this.p_WhereStr = p_WhereStr;
                this.p_TopCount = p_TopCount;
                this.orderDateS = orderDateS;
                this.orderDateE = orderDateE;

                break;

            default:
                break;

        }
    }

    /**
     * For type 3, value becomes the last path segment of the action, so value "7" yields
     * .../srvchart/postTD/7; other types discard it.
     */
    public SrvChartRequest(int type, String value) {

        this.type = type;

        switch (type) {

            case 3://    3.postTD  拉取报表列表
                this.value = value;
                break;

            default:

                break;

        }
    }

    public int getType() {

        return type;
    }

    /**
     * Changing the type after construction switches the endpoint but not the fields that were
     * stored for the earlier type.
     */
    public void setType(int type) {

        this.type = type;
    }

    @Override
    public String getRequestUrl() {

        return "srvcreateform/";
    }

    /**
     * Builds the full address from DataTransfer's server and virtual directory without calling
     * getRequestUrl; any type other than 2 or 3 falls back to QryChart_M, the same as type 1.
     */
    @Override
    public String getRequestAction() {

        switch (this.type) {

            case 1:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvchart/QryChart_M";

            case 2:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvchart/QryPieChart";

            case 3:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvchart/postTD/"+value;

            default:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvchart/QryChart_M";

        }

    }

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
