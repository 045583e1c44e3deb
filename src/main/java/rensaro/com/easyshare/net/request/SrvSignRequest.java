/*
 * Builds sign-in and sign-out requests for the srvsign service. Constructors store the arguments
 * that belong to an httptype code, reusing a few fields for other meanings, and getRequestAction
 * maps codes 1 to 8 to their actions. Constructors set fields only inside the cases they list, so
 * an unlisted code leaves everything except httptype null.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

// 签到签退
public class SrvSignRequest extends BaseRequest {


    /**
     * httptype chooses both which fields a constructor fills and which action getRequestAction
     * returns. Changing it later with setHttptype moves only the endpoint.
     */
    private int httptype;

    private String uid ;
    private String uname ;
    /**
     * type is a string field, separate from httptype. Only code 2 fills it.
     */
    private String type ;
    private String id ;
    private String remark ;
    private String address ;
    private String longitude;
    private String latitude;
    /**
     * pagenum, maxid and minid are filled together by the four-string constructor for codes 4, 7
     * and 8.
     */
    private String pagenum;
    private String maxid ;
    private String minid ;
    private String date ;

    /**
     * Sets httptype alone. Code 6 (QrySignMain) is in no constructor switch, so it carries no
     * fields whichever constructor is used.
     */
    public SrvSignRequest(int httptype){
        this.httptype = httptype;
    }

    /**
     * Only code 1 (QrySign) stores uid and uname.
     */
    public SrvSignRequest(int httptype,String uid,String uname){
        this.httptype = httptype;
        switch (httptype){
            case 1:
                this.uid = uid;
                this.uname = uname;
                break;
        }
    }


    /**
     * Codes 2 and 3 take the same id and location arguments. For code 3 the type argument is
     * stored as remark instead, and the type field stays null.
     */
    public SrvSignRequest(int httptype,String id,String type,String address,String longitude,String latitude){
        this.httptype = httptype;
        switch (httptype){
            case 2:
                // signaction
                this.id =  id;
                this.type = type;
                this.address = address;
                this.longitude = longitude;
                this.latitude = latitude;
                break;
            case 3:
                // othersignaction
                this.id =  id;
                this.remark = type;
                this.address = address;
                this.longitude = longitude;
                this.latitude = latitude;
                break;
        }
    }

    /**
     * For code 7 the first argument is stored as date, not uid. For example, (7, d, "1", max, min)
     * sets date to d and leaves uid null. Codes 4 and 8 store the same argument as uid.
     */
    public SrvSignRequest(int httptype,String uid,String pagenum,String maxid,String minid){
        this.httptype = httptype;
        switch (httptype){
            case 4:
                this.uid = uid;
                this.pagenum = pagenum;
                this.maxid = maxid;
                this.minid = minid;
                break;
            case 7:
                this.date = uid;
                this.pagenum = pagenum;
                this.maxid = maxid;
                this.minid = minid;
                break;
            case 8:
                this.uid = uid;
                this.pagenum = pagenum;
                this.maxid = maxid;
                this.minid = minid;
                break;
        }
    }

    /**
     * Only code 5 (QrySignByID) stores the id. Any other code gets httptype alone.
     */
    public SrvSignRequest(int httptype,String id){
        this.httptype = httptype;
        switch (httptype){
            case 5:
                this.id = id;
                break;
        }
    }

    public int getHttptype() {
        return httptype;
    }

    public void setHttptype(int httptype) {
        this.httptype = httptype;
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
        return "srvsign/";
    }

    @Override
    public String getRequestAction() {
        String url  = "";
        switch (httptype){
            case 1:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/QrySign";
                break;
            case 2:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/SignAction";
                break;
            case 3:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/OtherSignAction";
                break;
            case 4:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/QrySignByUID";
                break;
            case 5:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/QrySignByID";
                break;
            case 6:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/QrySignMain";
                break;
            case 7:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/QrySignByDate";
                break;
            case 8:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/QrySignByUserid";
                break;
            // Codes outside 1 to 8 resolve to QrySign, the same action as code 1.
            default:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsign/QrySign";
                break;
        }
        return url;
    }
}
