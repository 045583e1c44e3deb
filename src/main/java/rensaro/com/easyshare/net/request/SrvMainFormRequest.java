/*
 * Builds the form-query request. The constructor records a type code, and only for type 1 does it
 * also store uid, vcode and erpopid. getRequestAction turns the type into a full address built
 * from DataTransfer's server and virtual directory. The other overrides report no file upload, no
 * file-encoding map and a user-id value of 0.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

// 表单查询
public class SrvMainFormRequest extends BaseRequest {

    private String uid ;
    private String vcode ;
    private String erpopid;
    private int type ;

    /**
     * Any type other than 1 keeps only the type and leaves uid, vcode and erpopid null.
     */
    public SrvMainFormRequest(int type,String uid,String vcode,String erpopid){
        this.type  = type;
        switch (type){
            case 1:
                this.uid = uid ;
                this.erpopid = erpopid;
                this.vcode = vcode ;
                break;
        }
    }

    public int getType() {
        return type;
    }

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
        return "srvmainform/";
    }

    @Override
    public String getRequestAction() {
        String url  = "";
        switch (type){
            case 1:
                // The address is rebuilt on every call, so a change to DataTransfer's server or
                // virtual directory affects requests that already exist.
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvmainform/QryForm";
                break;
            // Unknown types fall back to the same QryForm address as type 1.
            default:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvmainform/QryForm";
                break;
        }
        return url;
    }
}
