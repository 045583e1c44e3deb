/*
 * Holds one sample ISN form as a Serializable value object: an int ID, text fields for form
 * numbers, dates, quantities, amounts, flags and status, and a list of SamplePricePicBean
 * pictures. Every accessor reads or writes one field directly, with no conversion, default or
 * validation. An unset String therefore reads back as null, the ID as 0 and the picture list as
 * null. No call order is required: callers fill the fields they need and read back exactly what
 * was stored.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can be written out and restored whole, including pic. That only
 * works if the List implementation held in pic is serializable too.
 */
public class SampleISNBean implements Serializable {
    /**
     * Primitive int, so a form that was never given an ID reads as 0 rather than null, and an
     * unset ID cannot be told apart from a real 0.
     */
    private int ID;
    private String FormNo;
    private String FormDate;
    private String VendorID;
    private String SStyleNo;
    private String SampleType;
    private String TecOPID;
    private String ItemInfo;
    private String AccesoryInfo;
    /**
     * JYQty, LYQty and TotalQty are kept as text and must be parsed before any arithmetic. Nothing
     * here recomputes TotalQty when the other two change, so whoever fills the bean keeps them
     * consistent.
     */
    private String JYQty;
    private String LYQty;
    private String TotalQty;
    /**
     * ReqDate, DeliveryDate, FormDate and MakeDate are plain strings that are never parsed, so
     * their format is whatever the sender supplied.
     */
    private String ReqDate;
    private String DeliveryDate;
    private String TecOPAmount;
    private String MachineNo;
    /**
     * Amount1 to Amount3, like TecOPAmount, are unparsed text, so an empty or non-numeric string
     * passes through unchanged.
     */
    private String Amount1;
    private String Amount2;
    private String Amount3;
    private String Remark;
    /**
     * ISNStatus and ISNStatusName are stored independently, and setting one does not update the
     * other.
     */
    private String ISNStatus;
    private String MakeOPID;
    private String MakeDate;
    /**
     * DelFlag and SubmitFlag are strings rather than booleans, so any check against them must
     * compare text.
     */
    private String DelFlag;
    private String SubmitFlag;
    private String VendorAttn;
    private String OutProcess;
    private String ProductProcess;
    private String ISNStatusName;

    /**
     * Null until setPic is called, so readers must check for null before iterating.
     */
    private List<SamplePricePicBean> pic;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<SamplePricePicBean> getPic() {
        return pic;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setPic(List<SamplePricePicBean> pic) {
        this.pic = pic;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getFormNo() {
        return FormNo;
    }

    public void setFormNo(String formNo) {
        FormNo = formNo;
    }

    public String getFormDate() {
        return FormDate;
    }

    public void setFormDate(String formDate) {
        FormDate = formDate;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getSStyleNo() {
        return SStyleNo;
    }

    public void setSStyleNo(String SStyleNo) {
        this.SStyleNo = SStyleNo;
    }

    public String getSampleType() {
        return SampleType;
    }

    public void setSampleType(String sampleType) {
        SampleType = sampleType;
    }

    public String getTecOPID() {
        return TecOPID;
    }

    public void setTecOPID(String tecOPID) {
        TecOPID = tecOPID;
    }

    public String getItemInfo() {
        return ItemInfo;
    }

    public void setItemInfo(String itemInfo) {
        ItemInfo = itemInfo;
    }

    public String getAccesoryInfo() {
        return AccesoryInfo;
    }

    public void setAccesoryInfo(String accesoryInfo) {
        AccesoryInfo = accesoryInfo;
    }

    public String getJYQty() {
        return JYQty;
    }

    public void setJYQty(String JYQty) {
        this.JYQty = JYQty;
    }

    public String getLYQty() {
        return LYQty;
    }

    public void setLYQty(String LYQty) {
        this.LYQty = LYQty;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
    }

    public String getReqDate() {
        return ReqDate;
    }

    public void setReqDate(String reqDate) {
        ReqDate = reqDate;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getTecOPAmount() {
        return TecOPAmount;
    }

    public void setTecOPAmount(String tecOPAmount) {
        TecOPAmount = tecOPAmount;
    }

    public String getMachineNo() {
        return MachineNo;
    }

    public void setMachineNo(String machineNo) {
        MachineNo = machineNo;
    }

    public String getAmount1() {
        return Amount1;
    }

    public void setAmount1(String amount1) {
        Amount1 = amount1;
    }

    public String getAmount2() {
        return Amount2;
    }

    public void setAmount2(String amount2) {
        Amount2 = amount2;
    }

    public String getAmount3() {
        return Amount3;
    }

    public void setAmount3(String amount3) {
        Amount3 = amount3;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getISNStatus() {
        return ISNStatus;
    }

    public void setISNStatus(String ISNStatus) {
        this.ISNStatus = ISNStatus;
    }

    public String getMakeOPID() {
        return MakeOPID;
    }

    public void setMakeOPID(String makeOPID) {
        MakeOPID = makeOPID;
    }

    public String getMakeDate() {
        return MakeDate;
    }

    public void setMakeDate(String makeDate) {
        MakeDate = makeDate;
    }

    public String getDelFlag() {
        return DelFlag;
    }

    public void setDelFlag(String delFlag) {
        DelFlag = delFlag;
    }

    public String getSubmitFlag() {
        return SubmitFlag;
    }

    public void setSubmitFlag(String submitFlag) {
        SubmitFlag = submitFlag;
    }

    public String getVendorAttn() {
        return VendorAttn;
    }

    public void setVendorAttn(String vendorAttn) {
        VendorAttn = vendorAttn;
    }

    public String getOutProcess() {
        return OutProcess;
    }

    public void setOutProcess(String outProcess) {
        OutProcess = outProcess;
    }

    public String getProductProcess() {
        return ProductProcess;
    }

    public void setProductProcess(String productProcess) {
        ProductProcess = productProcess;
    }

    public String getISNStatusName() {
        return ISNStatusName;
    }

    public void setISNStatusName(String ISNStatusName) {
        this.ISNStatusName = ISNStatusName;
    }


}
