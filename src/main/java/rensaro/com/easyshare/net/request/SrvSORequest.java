/*
 * Describes order queries. Each of the four constructors fills the fields that go with its
 * arguments, and getRequestAction maps the type code to an action under srvso. That action is
 * joined to the server and virtual directory read from DataTransfer at call time. Fields a
 * constructor does not set stay null, or 0 for year.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

// 订单信息

public class SrvSORequest extends BaseRequest {

    private String pagenum;
    private String maxid;
    private String minid;
    private String did;
    private int year;
    private int type;
    private String orderDateS;
    private String orderDateE;

    /**
     * The constructors store the type without checking it, so any argument set can be combined
     * with any of the five action codes.
     */
    public SrvSORequest(int type, String pagenum, String maxid, String minid) {
        this.type = type;
        this.pagenum = pagenum;
        this.maxid = maxid;
        this.minid = minid;
    }

    public SrvSORequest(int type, String did) {
        this.type = type;
        this.did = did;
    }

    /**
     * year is a primitive, so requests built by the other constructors carry 0 here rather than
     * null.
     */
    public SrvSORequest(int type, int year) {
        this.type = type;
        this.year = year;
    }

    public SrvSORequest(int type, String orderDateS, String orderDateE) {
        this.type = type;
        this.orderDateS = orderDateS;
        this.orderDateE = orderDateE;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type after construction switches the endpoint but keeps the fields already filled.
     * For example, a request built with did and then set to 3 is sent to QrySOMonthRpt still
     * carrying did.
     */
    public void setType(int type) {
        this.type = type;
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

    @Override
    public String getRequestUrl() {
        return "srvso/";
    }

    @Override
    public String getRequestAction() {
        String url = "";
        switch (type) {
            case 1:
                // Each of codes 1 to 5 selects its own action name after the srvso segment.
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvso/QrySO";
                break;
            case 2:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvso/QryFormdata";
                break;
            case 3:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvso/QrySOMonthRpt";
                break;
            case 4:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvso/QrySOVendorRpt";
                break;
            case 5:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvso/QrySOItemRpt";
                break;
            // Codes outside 1 to 5 produce the bare srvso/ directory with no action name.
            default:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvso/";
                break;
        }
        return url;
    }
}
