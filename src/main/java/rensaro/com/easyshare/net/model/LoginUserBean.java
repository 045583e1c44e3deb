/*
 * Holds a logged-in user's record: a token, int ids and flags, account codes and names, several
 * server strings and two path strings. Each value is stored and returned as is. Int fields read 0
 * and string fields read null until set.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

/**
 * 登录用户
 */
public class LoginUserBean implements Serializable {

    /**
     * vid, flag, uid and manageflag are primitive ints, so an absent value cannot be told apart
     * from a real 0.
     */
    private int vid;
    private String token;
    private int flag;
    private String info;
    private String vcode;
    private String vname;
    /**
     * erpserver, erpinserver and erpvirdir are kept as separate strings. Nothing here joins them
     * into an address, so any URL built from them is put together by the code that reads them.
     */
    private String erpserver;
    private String erpinserver;
    private String erpvirdir;
    private int uid;
    private String ucode;
    private String uname;
    private String erpopid;
    /**
     * lastlogintime is not parsed, so its format is whatever string was set.
     */
    private String lastlogintime;
    private int manageflag;
    private String version;
    /**
     * LocalPath and NetPath start with a capital letter, while their accessors are getLocalPath
     * and setLocalPath. A mapper that matches field names sees "LocalPath", but one that reads
     * bean accessors sees "localPath", so renaming either side changes which keys line up.
     */
    private String LocalPath;
    private String NetPath;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getErpserver() {
        return erpserver;
    }

    public void setErpserver(String erpserver) {
        this.erpserver = erpserver;
    }

    public String getErpinserver() {
        return erpinserver;
    }

    public void setErpinserver(String erpinserver) {
        this.erpinserver = erpinserver;
    }

    public String getErpvirdir() {
        return erpvirdir;
    }

    public void setErpvirdir(String erpvirdir) {
        this.erpvirdir = erpvirdir;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getErpopid() {
        return erpopid;
    }

    public void setErpopid(String erpopid) {
        this.erpopid = erpopid;
    }

    public String getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public int getManageflag() {
        return manageflag;
    }

    public void setManageflag(int manageflag) {
        this.manageflag = manageflag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLocalPath() {
        return LocalPath;
    }

    public void setLocalPath(String LocalPath) {
        this.LocalPath = LocalPath;
    }

    public String getNetPath() {
        return NetPath;
    }

    public void setNetPath(String NetPath) {
        this.NetPath = NetPath;
    }
}
