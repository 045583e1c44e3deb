/*
 * Builds system-setting requests for srvsysset. The constructor records a type code and a uid.
 * getRequestAction maps the code to QrySysSet, QrySysSet_Examine or QryForm on the server and
 * virtual directory read from DataTransfer.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

public class SrvSysSetRequest extends BaseRequest {
    private int type;
    private String uid;
    /**
     * did is assigned nowhere in this class, so it stays null.
     */
    private String did;

    public SrvSysSetRequest(int type,String uid){
        this.type = type;
        // Codes 1, 2 and 3 all store uid the same way. Any other code leaves uid null but still
        // keeps the type.
        switch (type){
            case 1:
            case 2:
                this.uid = uid;
                break;
            case 3:
                this.uid = uid;
                break;
        }
    }

    public int getType() {
        return type;
    }

    /**
     * A type set here changes only the chosen action. uid keeps whatever the constructor stored.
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
        return "srvsysset/";
    }

    @Override
    public String getRequestAction() {
        String url  = "";
        switch (type){
            case 1:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsysset/QrySysSet";
                break;
            case 2:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsysset/QrySysSet_Examine";
                break;
            case 3:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsysset/QryForm";
                break;
            // Unknown codes resolve to QrySysSet, the same action as code 1.
            default:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsysset/QrySysSet";
                break;
        }
        return url;
    }
}
