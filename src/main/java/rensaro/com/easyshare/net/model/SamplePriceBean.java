/*
 * Holds one sample pricing sheet as a Serializable value object: an int ID, text for sale, vendor,
 * style, model and amounts, submit and audit flags, add and update stamps, version and pricing
 * flags, and a list of SamplePricePicBean pictures. Most getters return the field as is, so unset
 * values come back null. The getters for StyleNo, SStyleNo, Code, SampleTypeName, Type, SModel and
 * PriceVersion turn null into an empty string instead. Setters store values unchanged, so this
 * null-to-empty mapping happens only on read.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * 样品核价单
 *
 */
public class SamplePriceBean implements Serializable {

    /**
     * Primitive int, so an unset ID reads as 0.
     */
    private int ID;
    private String SampleID;
    private String SaleOPID;
    /**
     * SaleOPName is carried next to SaleOPID, and SampleTypeName next to SampleTypeID. The class
     * never derives one from the other, so both of each pair must be set to stay in step.
     */
    private String SaleOPName;
    private String VendorID;
    private String SampleTypeID;
    private String SampleTypeName;
    private String StyleNo;
    private String SStyleNo;
    private String SModel;
    private String MakeBOP;
    private String PriceDate;
    /**
     * ItemTAmount, AItemTAmount, TotalAmount, Profit and SendAmount are unparsed text. Nothing
     * here adds them up or computes Profit, so callers parse them and keep them consistent.
     */
    private String ItemTAmount;
    private String AItemTAmount;
    private String TotalAmount;
    private String Profit;
    private String SendAmount;
    private String SubmitFlag;
    private String SubmitOPID;
    private String Remark;
    /**
     * AuditFlag and SubmitFlag are text flags, and no allowed values are enforced here.
     */
    private String AuditFlag;
    private String AuditOPID;
    /**
     * AddTime/AddOPID and UpdTime/UpdOPID change only through their setters; the bean never stamps
     * them itself.
     */
    private String AddTime;
    private String AddOPID;
    private String UpdTime;
    private String UpdOPID;
    private String VendorAttn;
    private String DelFlag;
    /**
     * 样品核价类型:打样、跟单
     */
    private String Type;
    /**
     * 版本号
     */
    private String PriceVersion;
    /**
     * 核价标识
     */
    private String PriceFlag;

    private String SalePriceFlag;
    /**
     * 气泡内码
     */
    private String Code;
    /**
     * 对应的S单信息
     */
    private String QTPriceA;
    /**
     * Read and written exactly like QTPriceA, with no link between the two.
     */
    private String QTPriceB;
    /**
     * Null until setPic is called; getPic hands back this same list object, not a copy.
     */
    private List<SamplePricePicBean> pic;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSampleID() {
        return SampleID;
    }

    public void setSampleID(String sampleID) {
        SampleID = sampleID;
    }

    public String getSaleOPID() {
        return SaleOPID;
    }

    public void setSaleOPID(String saleOPID) {
        SaleOPID = saleOPID;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    /**
     * Maps null to an empty string on read. For example, a bean whose StyleNo was never set
     * returns "" here, so callers can concatenate or compare without a null check, while the field
     * itself still holds null.
     */
    public String getStyleNo() {
        return StyleNo == null ? "" : StyleNo;
    }

    public void setStyleNo(String styleNo) {
        StyleNo = styleNo;
    }

    public String getSStyleNo() {
        return SStyleNo == null ? "" : SStyleNo;
    }

    public void setSStyleNo(String SStyleNo) {
        this.SStyleNo = SStyleNo;
    }

    public String getMakeBOP() {
        return MakeBOP;
    }

    public void setMakeBOP(String makeBOP) {
        MakeBOP = makeBOP;
    }

    public String getSampleTypeID() {
        return SampleTypeID;
    }

    public void setSampleTypeID(String sampleTypeID) {
        SampleTypeID = sampleTypeID;
    }

    public String getPriceDate() {
        return PriceDate;
    }

    public void setPriceDate(String priceDate) {
        PriceDate = priceDate;
    }

    public String getItemTAmount() {
        return ItemTAmount;
    }

    public void setItemTAmount(String itemTAmount) {
        ItemTAmount = itemTAmount;
    }

    public String getAItemTAmount() {
        return AItemTAmount;
    }

    public void setAItemTAmount(String AItemTAmount) {
        this.AItemTAmount = AItemTAmount;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getProfit() {
        return Profit;
    }

    public void setProfit(String profit) {
        Profit = profit;
    }

    public String getSendAmount() {
        return SendAmount;
    }

    public void setSendAmount(String sendAmount) {
        SendAmount = sendAmount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Same null-to-empty rule as getStyleNo: after setCode(null), this returns an empty string.
     */
    public String getCode() {
        return Code == null ? "" : Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getQTPriceA() {
        return QTPriceA;
    }

    public void setQTPriceA(String QTPriceA) {
        this.QTPriceA = QTPriceA;
    }

    public String getQTPriceB() {
        return QTPriceB;
    }

    public void setQTPriceB(String QTPriceB) {
        this.QTPriceB = QTPriceB;
    }

    public String getSampleTypeName() {
        return SampleTypeName == null ? "" : SampleTypeName;
    }

    public void setSampleTypeName(String sampleTypeName) {
        SampleTypeName = sampleTypeName;
    }

    /**
     * Unlike getSampleTypeName just above, this returns null when the field is unset.
     */
    public String getSaleOPName() {
        return SaleOPName;
    }

    public void setSaleOPName(String saleOPName) {
        SaleOPName = saleOPName;
    }

    public String getVendorAttn() {
        return VendorAttn;
    }

    public void setVendorAttn(String vendorAttn) {
        VendorAttn = vendorAttn;
    }

    public String getSubmitFlag() {
        return SubmitFlag;
    }

    public void setSubmitFlag(String submitFlag) {
        SubmitFlag = submitFlag;
    }

    public String getDelFlag() {
        return DelFlag;
    }

    public void setDelFlag(String delFlag) {
        DelFlag = delFlag;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getAddOPID() {
        return AddOPID;
    }

    public void setAddOPID(String addOPID) {
        AddOPID = addOPID;
    }

    public String getUpdTime() {
        return UpdTime;
    }

    public void setUpdTime(String updTime) {
        UpdTime = updTime;
    }

    public String getUpdOPID() {
        return UpdOPID;
    }

    public void setUpdOPID(String updOPID) {
        UpdOPID = updOPID;
    }

    public String getSubmitOPID() {
        return SubmitOPID;
    }

    public void setSubmitOPID(String submitOPID) {
        SubmitOPID = submitOPID;
    }

    public String getAuditFlag() {
        return AuditFlag;
    }

    public void setAuditFlag(String auditFlag) {
        AuditFlag = auditFlag;
    }

    public String getAuditOPID() {
        return AuditOPID;
    }

    public void setAuditOPID(String auditOPID) {
        AuditOPID = auditOPID;
    }

    /**
     * Returns an empty string when unset, so a comparison against a specific type value never
     * meets null.
     */
    public String getType() {
        return Type == null ? "" : Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSModel() {
        return SModel == null ? "" : SModel;
    }

    public void setSModel(String SModel) {
        this.SModel = SModel;
    }

    public String getSalePriceFlag() {
        return SalePriceFlag;
    }

    public void setSalePriceFlag(String salePriceFlag) {
        SalePriceFlag = salePriceFlag;
    }

    /**
     * Returns an empty string for a sheet with no version, so callers comparing versions see ""
     * rather than null.
     */
    public String getPriceVersion() {
        return PriceVersion == null ? "" : PriceVersion;
    }

    public void setPriceVersion(String priceVersion) {
        PriceVersion = priceVersion;
    }

    /**
     * No null mapping here, unlike getPriceVersion, so an unset PriceFlag reads as null.
     */
    public String getPriceFlag() {
        return PriceFlag;
    }

    public void setPriceFlag(String priceFlag) {
        PriceFlag = priceFlag;
    }

    public List<SamplePricePicBean> getPic() {
        return pic;
    }

    public void setPic(List<SamplePricePicBean> pic) {
        this.pic = pic;
    }
}
