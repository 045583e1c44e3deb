/*
 * Describes login-service requests, where type picks the action appended to
 * HttpRequest.CLASS_PATH_SRVLOGIN: 1 gives CheckLogin, 2 gives UpdatePassword, 3 gives
 * InsertLoginTable, and anything else gives CheckLogin. Unlike the other request classes here, the
 * constructors do not switch on type. Each stores its arguments whatever type is given, so the
 * caller must pair the constructor with the matching type.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

/**
 * Http Request ERP登录获取营销角色人员
 */
public class SrvLoginRequest extends BaseRequest {

    private String ptvid;//公司
    private String ptuid;//用户名
    private String ptupassword;//密码
    private String ptvCompid;//公司
    private String ptuname;//用户id
    private String ptvpassword;//密码
    private String ptvnewpassword;//新密码
    private String ptvusername;//用户名
    private String ptvversion;//版本
    private String device;//设备
    private String devicetokenid;//唯一设备码

    private int type;

    /**
     * Stores ptvid, ptuid and ptupassword whatever type is passed.
     */
    public SrvLoginRequest(int type, String ptvid, String ptuid, String ptupassword) {

        this.type = type;
        this.ptvid = ptvid;
        this.ptuid = ptuid;
        this.ptupassword = ptupassword;

    }
    /**
     * ptuid is shared with the other constructors, while the company argument here goes into
     * ptvCompid rather than ptvid.
     */
    public SrvLoginRequest(int type, String ptvCompid, String ptuid, String ptvpassword, String ptvnewpassword, String ptvusername) {

        this.type = type;
        this.ptvCompid = ptvCompid;
        this.ptuid = ptuid;
        this.ptvpassword = ptvpassword;
        this.ptvnewpassword = ptvnewpassword;
        this.ptvusername = ptvusername;

    }

    /**
     * Keeps ptuid and ptvCompid like the password form, plus the name, version and device fields.
     */
    public SrvLoginRequest(int type, String ptvCompid, String ptuid, String ptuname, String ptvversion, String device, String devicetokenid) {

        this.type = type;
        this.ptvCompid = ptvCompid;
        this.ptuid = ptuid;
        this.ptuname = ptuname;
        this.ptvversion = ptvversion;
        this.device = device;
        this.devicetokenid = devicetokenid;

    }
    public int getType() {

        return type;
    }

    public void setType(int type) {

        this.type = type;
    }

    @Override
    public String getRequestUrl() {
        return HttpRequest.CLASS_PATH_SRVLOGIN;
    }

    /**
     * Builds on getRequestUrl, so changing CLASS_PATH_SRVLOGIN moves all three actions together.
     */
    @Override
    public String getRequestAction() {

        switch (this.type) {

            case 1:
                return getRequestUrl() + "CheckLogin";

            case 2:
                return getRequestUrl() + "UpdatePassword";

            case 3:
                return getRequestUrl() + "InsertLoginTable";


            default:
                return getRequestUrl() + "CheckLogin";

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
