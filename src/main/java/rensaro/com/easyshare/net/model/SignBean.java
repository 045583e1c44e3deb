/*
 * Holds one day's attendance sign record for a user: sign date, user ID and name, on-duty and
 * off-duty flags, times and addresses, a remark and two coordinate pairs. Every accessor reads or
 * writes one field directly, with no conversion or validation. The flags and coordinates use boxed
 * types, so an absent value stays null instead of becoming 0.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

public class SignBean implements Serializable {

    /**
     ID %int %% %% %% 数据唯一标识
     SignDate %string %%  %% N %% 10 签到日期(如果手动补卡，以补卡当天的日期输入)
     UserID %string %%  %% N %% 3 用户或业务员标识
     UpFlag %int %% %%  %% %% 上班签到标识 0=未签到或未下班，1=已签到或已下班
     UpDate %string %%  %% %% %% 上班签到日期
     UpAddress %string %%  %% %% %% 上班签到地点
     DownFlag %int %% %%  %% %% 下班签到标识 0=未签到，1=已签到
     DownDate %string %%  %% %% %% 下班签到日期
     DownAddress %string %%  %% %% %% 下班签到地点
     Remark %string %%  %% %% %% 备注

     补卡的时候上传的参数：API_SignIn  手动补卡

     SignDate %string %%  %% N %% 10 补卡日期，格式是 yyyy-MM-dd
     UserID %string %%  %% N %% 3 用户或业务员标识
     SignType %String %%  %%  1 0=补上班，1=补下班
     SignTime %String %%  %%  5 需要补的日期 ：hh:mm
     SignPhoto %String %%  %% %% %% 图片路径
     SignAddress %String %%  %% %% %% 打卡位置
     Longitude %String %%  %% %% %% 经度
     Latitude %String %%  %% %% %% 纬度
     */

    private int ID;
    /**
     * Kept as text and not checked. The doc above gives a 10-character yyyy-MM-dd form, but any
     * string is stored as given.
     */
    private String SignDate;
    private String UserID;
    /**
     * Boxed Integer documented as 0 or 1. A caller that unboxes it to int without a null check
     * throws NullPointerException when the flag was never set, and the same holds for DownFlag.
     */
    private Integer UpFlag;
    /**
     * The on-duty time is stored as UpDate1 and exposed only through getUpDate1 and setUpDate1.
     */
    private String UpDate1;
    private String UpAddress;
    private Integer DownFlag;
    private String DownDate;
    private String DownAddress;
    private String Remark;

    /**
     * UserName sits beside UserID and is not derived from it.
     */
    private String UserName;

    /**
     * Float here, while the make-up parameters above describe Longitude and Latitude as strings.
     * Unboxing a null Float to float throws NullPointerException.
     */
    private Float Longitude;
    private Float Latitude;
    /**
     * A second longitude and latitude pair stored beside the first; the class does not tie either
     * pair to the on-duty or off-duty sign.
     */
    private Float Longitude2;
    private Float Latitude2;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public Integer getUpFlag() {
        return UpFlag;
    }

    public void setUpFlag(Integer upFlag) {
        UpFlag = upFlag;
    }

    public String getUpDate1() {
        return UpDate1;
    }

    public void setUpDate1(String upDate1) {
        UpDate1 = upDate1;
    }

    public String getUpAddress() {
        return UpAddress;
    }

    public void setUpAddress(String upAddress) {
        UpAddress = upAddress;
    }

    public Integer getDownFlag() {
        return DownFlag;
    }

    public void setDownFlag(Integer downFlag) {
        DownFlag = downFlag;
    }

    public String getDownDate() {
        return DownDate;
    }

    public void setDownDate(String downDate) {
        DownDate = downDate;
    }

    public String getDownAddress() {
        return DownAddress;
    }

    public void setDownAddress(String downAddress) {
        DownAddress = downAddress;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public Float getLongitude() {
        return Longitude;
    }

    public void setLongitude(Float longitude) {
        Longitude = longitude;
    }

    public Float getLatitude() {
        return Latitude;
    }

    public void setLatitude(Float latitude) {
        Latitude = latitude;
    }

    public Float getLongitude2() {
        return Longitude2;
    }

    public void setLongitude2(Float longitude2) {
        Longitude2 = longitude2;
    }

    public Float getLatitude2() {
        return Latitude2;
    }

    public void setLatitude2(Float latitude2) {
        Latitude2 = latitude2;
    }

}
