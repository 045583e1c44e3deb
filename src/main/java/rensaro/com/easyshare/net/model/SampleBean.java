/*
 * Holds one sample-price record as a plain, mutable, serializable bean. Callers fill it through
 * setters and read it back through getters, and nothing here ties one field to another. Most
 * getters return the stored value unchanged, so an unset String reads as null and an unset int
 * reads as 0. A few name and code getters return an empty string in place of null, so display code
 * can use them without a null check. Quantities, prices and dates are all kept as Strings, so
 * parsing and formatting happen outside this class.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java serialization computes one
 * from the class shape. Adding, removing, renaming or retyping any field changes that computed
 * value, and bytes written before the change then fail to deserialize with an
 * InvalidClassException. Serializing a bean whose pic list is non-null also needs every element of
 * that list to be serializable.
 */
public class SampleBean implements Serializable {

    /**
     * Because this is a primitive int, an ID that was never set reads as 0, so 0 here cannot be
     * told apart from a record that has no ID.
     */
    private int ID; //样品价格id
    private String CompanyTypeID;//公司类型ID
    private String TecClassID;//技术类别ID
    private String Code;//款号
    /**
     * The SSN, SModel and SDesignNo fields are independent Strings with no shared setter, so
     * changing one never clears or updates the others.
     */
    private String SSN; //SAP转入 样衣编号
    private String SModel;//SAP转入 样衣款号
    private String SDesignNo;//SAP转入 样衣设计编号
    /**
     * Held as an int while the matching SampleTypeName is a separate String, so the ID and its
     * description can disagree unless the caller sets both together.
     */
    private int SampleTypeID; // 样品类别ID
    private String ItemCode; //单品编号
    private String ItemName; //单品名称
    /**
     * Fabric slots 2 to 8 are flat fields, not a collection. Adding a slot means adding three
     * fields and six accessors, and any code that walks the slots has to name each one explicitly.
     */
    private String ItemCode2;//面料编号2
    private String ItemName2; //面料名称2
    private String ItemStd2;//面料编号规格2
    private String ItemCode3; //面料编号3
    private String ItemName3; //面料名称3
    private String ItemStd3;//面料编号规格3
    /**
     * Dates in this bean are plain Strings. No format is checked when they are set, so any
     * comparison or date parsing depends on whatever text the setter received.
     */
    private String FormDate; // 单据日期
    private String VendorID; // 供应商
    private String BrandID; //品牌ID
    private String VendorDutyOP; //厂商负责业务
    private String VendorDesigner; //厂商/设计
    private String SOCode; //销售订单号
    private String SONum; //销售订单项次
    private String SOColor; //色号
    private String ReqDate; //需求日期
    private String Season; //销售年/季
    private String Structure; // 组织
    private String Needle; // 针号
    private String JinXian; //进线
    /**
     * Kept as a String, so arithmetic needs a parse that will throw on null or non-numeric text.
     * An unset quantity reads as null, not 0.
     */
    private String Qty; //应供数量
    private String FactoryID;  // 工厂
    private String SaleOPID; //科室负责人
    private String ShipMethod; //运输方式
    private String TradeMethod; //交易方式
    private String TecReq; //技术要求
    private String CPKZ;
    private String CLUnit;
    private String Remark;
    private String MakeOPID;
    /**
     * A String, not an int, so checks must compare text, e.g. "1".equals(getDelFlag()). Written
     * that way, the check also holds when the getter returns null for an unset flag.
     */
    private String DelFlag; // 0:表示正常数据，1:表示已经删除
    private String AddTime; // 添加时间
    private String AddOPID;  //添加人
    private String UpdTime; //修改时间
    private String UpdOPID;  //修改人


    /**
     * Defaults to 0 on a new bean. The restriction on deleting submitted records is not enforced
     * anywhere in this class, so any delete path has to read this flag itself.
     */
    private int SubmitFlag; //提交签核 已进入签核或者签核中 不允许删除
    private String SubmitTime;  //提交签核时间
    private String  SubmitOPID; // 提交签核人的ID
    /**
     * A fresh bean reads 0, which is neither of the listed states 1 or 2, so 0 effectively means
     * no audit status has been set.
     */
    private  int AuditFlag; // 签核状态  1/签核中   2/已签核
    private String AuditOPID; //审核者ID

    private String SampleTypeName;  //样品类别描述
    private String CompanyTypeName;
    /**
     * The default 0 coincides with the first listed status, so a bean whose status was never set
     * reads as not converted rather than as unknown.
     */
    private int SampleStatusID; // 样品状态 0,未转单1,已转单   2/撤销或作废    3/样品报告完成

    private String StyleNo;  // SAP款号
    private String SStyleNo;  //SAP转入款号
    private String BrandName;
    private String FactoryName;
    private String SaleOPName;
    private String VendorAttn ;//指定供应商负责人

    /**
     * The int default 0 matches the listed "not filled in" state, so an untouched bean reports the
     * invoice choice as not yet made.
     */
    private int InvoiceFlag; //0/未填写  1/开立发票  2/不开立

    // 明确生产厂
    private String QualityEvaluation;//品质评估
    /**
     * QualityEvaluationID and QtyEvaluationID are ints, while CostEvaluationID,
     * OwnDateEvaluationID and VendorDateEvaluationID are Strings. Each evaluation keeps its text
     * and its ID in separate fields that are set independently, so nothing keeps the pair
     * consistent.
     */
    private  int QualityEvaluationID; //品质评估ID
    private String QtyEvaluation; // 数量评估
    private  int QtyEvaluationID; //数量评估ID
    private  String CostEvaluation; // 成本评估
    private  String CostEvaluationID; // 成本评估
    private String OwnDateEvaluation; // 自管日期评估
    private String OwnDateEvaluationID;
    private String VendorDateEvaluation; //供应商准备日期评估
    private String VendorDateEvaluationID;
    private String OutDate;  //最终交期
    private String VendorName;

   /**
    * Its default 0 is the listed "out of range" value, so a bean where no price comparison was
    * ever stored reads as exceeding the range. Use this flag only when the value is known to have
    * been supplied.
    */
   private  int PriceFlag ; //报样价格比较  1/符合  0/超出范围

    private int SOMLoadFlag ;// 同步0/销售订单明细

    private  String SampleWOType; // 样品工单类别
    private String SampleWOTypeName;

    /**
     * PHFlag and DHFlag both default to 0, so a bean that was never set reads as needing neither
     * engineer.
     */
    private int PHFlag;    // 是否需要产品工程师 如果是外行则为1

    private int DHFlag;    // 是否需要开发工程师 如果是外行则为1

    private int IntaFlag; //是否需要跟单

    private  String ItemProDate; // 订单生效日期
    private  String Density; //密度

    private String Style;  // 款式

    private String HopeDate; //期望交件日

    private String FLProDate; // 面料生效日期

    private int TecOPFlag;  //技术业务

    private String Exceptional; //例外

    /**
     * The name and the numeric ImportantFlag below are stored separately, and neither setter
     * updates the other.
     */
    private String ImportantFlagName;
    private int ImportantFlag; //重要度

    private String VendorOpinion; //供应商意见

    private String VendorOpinionID; // 供应商意见ID

    private  String LastVendorID; //最终供应商

    private  String ColorName;

    private String Notifya;   //备注a

    private String Notifyb; //备注b

    private  int OldSampleFlag; //是否有原样样品

    private  String LSampleQty; //原样样品数量

    private String ItemStatus; //单品状态

    private String PlanReqDate; //要求日

    private String SendDate; //原样寄出日期

    private String SendQty; //原样寄出数量

    private  String MakeBOP; //要求完成日期

    private String CGName; //采购负责人

    /**
     * All price and cost fields are Strings, so sums or comparisons need explicit parsing.
     * Comparing them as text orders "100" before "20".
     */
    private String DesignPrice; //核价

    private String CGPrice; //采购核价

    private String LastVendorAttn; //确定最终供应商

    private String MakeSampleDate ; // 要求制样日

    private String ProofPrice; //打样价格

    private String MakeBOPPrice;  //生产核价

    private String ItemCode4;//面料编号4
    private String ItemName4; //面料名称4
    private String ItemStd4;//面料编号规格4

    private String ItemCode5;//面料编号5
    private String ItemName5; //面料名称5
    private String ItemStd5;//面料编号规格5


    private String ItemCode6;//面料编号6
    private String ItemName6; //面料名称6
    private String ItemStd6;//面料编号规格6

    /**
     * ItemStd has no number suffix, like ItemCode and ItemName, and it sits apart from the
     * numbered fabric slots in declaration order. Its accessors work the same way as theirs.
     */
    private String ItemStd; //规格

    private String SendSampleDate ; //寄样日期

    private String ItemCode7;//面料编号7
    private String ItemName7; //面料名称
    private String ItemStd7;//面料编号规格

    private String ItemName8;//面料名称
    private String ItemCode8;//面料编号
    private String ItemStd8;//面料编号规格

    private String MakeDate;

    private String StyleNum; //款数

    private String MarkeDate ; //设计需求日

    private int MarkeFlag ;  //是否异常

    /**
     * Unlike most fields here, this one starts with a lowercase letter. Its accessors are still
     * named getConsigneeID and setConsigneeID.
     */
    private String consigneeID; // 快递地点

    private String consigneeName;

    private String CGCut; //样品收件日期

    private  String CutPrice; //裁剪费用

    private String ProofAmount; //打样费用

    private String RemarkPro ;//生产单跟踪备注

    /**
     * Despite the Flag suffix this is a String, unlike the int flags elsewhere in the bean, so it
     * needs text comparison.
     */
    private String BJFlag;//报价模板


    private String  SampleTypeBaseID; //用于PDA样品入账账号

    private String ISNStatus; //SAP 状态

    /**
     * Two fixed picture slots, with their IDs, live alongside the pic list below. The fixed slots
     * and the list are separate state, and setting one does not change the other.
     */
    private String Picture1;  //图片路径1
    private String Picture2; //图片路径2

    private String PictureID1;
    private String PictureID2;

    /**
     * Not derived from pic. Setting the list leaves this count unchanged, so the two can differ
     * unless the caller keeps them aligned.
     */
    private  int SamplePirceCount; //样品价格数量

    /**
     * Null until setPic is called. The bean keeps whatever list reference it is given.
     */
    private List<SamplePricePicBean> pic;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCompanyTypeID() {
        return CompanyTypeID;
    }

    public void setCompanyTypeID(String companyTypeID) {
        CompanyTypeID = companyTypeID;
    }

    public String getTecClassID() {
        return TecClassID;
    }

    public void setTecClassID(String tecClassID) {
        TecClassID = tecClassID;
    }

    /**
     * Turns a null Code into "" on the way out while the field itself stays null. For example,
     * after setCode(null), getCode().length() is 0 instead of throwing. Non-null values, including
     * blank ones, come back unchanged.
     */
    public String getCode() {
        if (Code == null ){
            return "";
        }
        return Code;
    }

    /**
     * Stores the argument as is, null included. Only the getter above normalizes null.
     */
    public void setCode(String code) {
        Code = code;
    }

    public String getSSN() {
        return SSN;
    }

    public void setSSN(String SSN) {
        this.SSN = SSN;
    }

    public String getSModel() {
        return SModel;
    }

    public void setSModel(String SModel) {
        this.SModel = SModel;
    }

    public String getSDesignNo() {
        return SDesignNo;
    }

    public void setSDesignNo(String SDesignNo) {
        this.SDesignNo = SDesignNo;
    }

    public int getSampleTypeID() {
        return SampleTypeID;
    }

    public void setSampleTypeID(int sampleTypeID) {
        SampleTypeID = sampleTypeID;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemCode2() {
        return ItemCode2;
    }

    public void setItemCode2(String itemCode2) {
        ItemCode2 = itemCode2;
    }

    public String getItemName2() {
        return ItemName2;
    }

    public void setItemName2(String itemName2) {
        ItemName2 = itemName2;
    }

    public String getItemStd2() {
        return ItemStd2;
    }

    public void setItemStd2(String itemStd2) {
        ItemStd2 = itemStd2;
    }

    public String getItemCode3() {
        return ItemCode3;
    }

    public void setItemCode3(String itemCode3) {
        ItemCode3 = itemCode3;
    }

    public String getItemName3() {
        return ItemName3;
    }

    public void setItemName3(String itemName3) {
        ItemName3 = itemName3;
    }

    public String getItemStd3() {
        return ItemStd3;
    }

    public void setItemStd3(String itemStd3) {
        ItemStd3 = itemStd3;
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

    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brandID) {
        BrandID = brandID;
    }

    public String getVendorDutyOP() {
        return VendorDutyOP;
    }

    public void setVendorDutyOP(String vendorDutyOP) {
        VendorDutyOP = vendorDutyOP;
    }

    public String getVendorDesigner() {
        return VendorDesigner;
    }

    public void setVendorDesigner(String vendorDesigner) {
        VendorDesigner = vendorDesigner;
    }

    public String getSOCode() {
        return SOCode;
    }

    public void setSOCode(String SOCode) {
        this.SOCode = SOCode;
    }

    public String getSONum() {
        return SONum;
    }

    public void setSONum(String SONum) {
        this.SONum = SONum;
    }

    public String getSOColor() {
        return SOColor;
    }

    public void setSOColor(String SOColor) {
        this.SOColor = SOColor;
    }

    public String getReqDate() {
        return ReqDate;
    }

    public void setReqDate(String reqDate) {
        ReqDate = reqDate;
    }

    public String getSeason() {
        return Season;
    }

    public void setSeason(String season) {
        Season = season;
    }

    public String getStructure() {
        return Structure;
    }

    public void setStructure(String structure) {
        Structure = structure;
    }

    public String getNeedle() {
        return Needle;
    }

    public void setNeedle(String needle) {
        Needle = needle;
    }

    public String getJinXian() {
        return JinXian;
    }

    public void setJinXian(String jinXian) {
        JinXian = jinXian;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getFactoryID() {
        return FactoryID;
    }

    public void setFactoryID(String factoryID) {
        FactoryID = factoryID;
    }

    public String getSaleOPID() {
        return SaleOPID;
    }

    public void setSaleOPID(String saleOPID) {
        SaleOPID = saleOPID;
    }

    public String getShipMethod() {
        return ShipMethod;
    }

    public void setShipMethod(String shipMethod) {
        ShipMethod = shipMethod;
    }

    public String getTradeMethod() {
        return TradeMethod;
    }

    public void setTradeMethod(String tradeMethod) {
        TradeMethod = tradeMethod;
    }

    public String getTecReq() {
        return TecReq;
    }

    public void setTecReq(String tecReq) {
        TecReq = tecReq;
    }

    public String getCPKZ() {
        return CPKZ;
    }

    public void setCPKZ(String CPKZ) {
        this.CPKZ = CPKZ;
    }

    public String getCLUnit() {
        return CLUnit;
    }

    public void setCLUnit(String CLUnit) {
        this.CLUnit = CLUnit;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getMakeOPID() {
        return MakeOPID;
    }

    public void setMakeOPID(String makeOPID) {
        MakeOPID = makeOPID;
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

    public int getSubmitFlag() {
        return SubmitFlag;
    }

    public void setSubmitFlag(int submitFlag) {
        SubmitFlag = submitFlag;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String submitTime) {
        SubmitTime = submitTime;
    }

    public String getSubmitOPID() {
        return SubmitOPID;
    }

    public void setSubmitOPID(String submitOPID) {
        SubmitOPID = submitOPID;
    }

    public int getAuditFlag() {
        return AuditFlag;
    }

    public void setAuditFlag(int auditFlag) {
        AuditFlag = auditFlag;
    }

    public String getAuditOPID() {
        return AuditOPID;
    }

    public void setAuditOPID(String auditOPID) {
        AuditOPID = auditOPID;
    }

    /**
     * Returns "" for a null SampleTypeName. The neighbouring getCompanyTypeName does not guard, so
     * callers of that one still need their own null check.
     */
    public String getSampleTypeName() {
        if (SampleTypeName == null){
            return "";
        }
        return SampleTypeName;
    }

    public void setSampleTypeName(String sampleTypeName) {
        SampleTypeName = sampleTypeName;
    }

    /**
     * Returns the raw field, so this can be null when the name was never set.
     */
    public String getCompanyTypeName() {
        return CompanyTypeName;
    }

    public void setCompanyTypeName(String companyTypeName) {
        CompanyTypeName = companyTypeName;
    }

    public int getSampleStatusID() {
        return SampleStatusID;
    }

    public void setSampleStatusID(int sampleStatusID) {
        SampleStatusID = sampleStatusID;
    }

    /**
     * Null-guarded like getCode: an unset StyleNo reads as "" while the stored field remains null.
     */
    public String getStyleNo() {

        if(StyleNo == null){
            return "";
        }

        return StyleNo;
    }

    public void setStyleNo(String styleNo) {
        StyleNo = styleNo;
    }

    /**
     * Same null-to-empty rule for the SAP-imported style number, so this and getStyleNo can both
     * be concatenated or compared without a null check.
     */
    public String getSStyleNo() {
        if(SStyleNo == null){
            return "";
        }
        return SStyleNo;
    }

    public void setSStyleNo(String SStyleNo) {
        this.SStyleNo = SStyleNo;
    }

    /**
     * BrandName is not null-guarded, unlike FactoryName and VendorName, so this can return null.
     */
    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    /**
     * Returns "" when FactoryName is null, so the factory name shows as blank rather than causing
     * an exception when used as text.
     */
    public String getFactoryName() {
        if(FactoryName == null){
            return "";
        }
        return FactoryName;
    }

    public void setFactoryName(String factoryName) {
        FactoryName = factoryName;
    }

    /**
     * Null-guarded like the other name getters: an unset SaleOPName reads as "".
     */
    public String getSaleOPName() {
        if(SaleOPName == null){
            return "";
        }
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

    public int getInvoiceFlag() {
        return InvoiceFlag;
    }

    public void setInvoiceFlag(int invoiceFlag) {
        InvoiceFlag = invoiceFlag;
    }

    public String getQualityEvaluation() {
        return QualityEvaluation;
    }

    public void setQualityEvaluation(String qualityEvaluation) {
        QualityEvaluation = qualityEvaluation;
    }

    /**
     * Returns the primitive int, so an ID that was never set reads as 0.
     */
    public int getQualityEvaluationID() {
        return QualityEvaluationID;
    }

    public void setQualityEvaluationID(int qualityEvaluationID) {
        QualityEvaluationID = qualityEvaluationID;
    }

    public String getQtyEvaluation() {
        return QtyEvaluation;
    }

    public void setQtyEvaluation(String qtyEvaluation) {
        QtyEvaluation = qtyEvaluation;
    }

    public int getQtyEvaluationID() {
        return QtyEvaluationID;
    }

    public void setQtyEvaluationID(int qtyEvaluationID) {
        QtyEvaluationID = qtyEvaluationID;
    }

    public String getCostEvaluation() {
        return CostEvaluation;
    }

    public void setCostEvaluation(String costEvaluation) {
        CostEvaluation = costEvaluation;
    }

    /**
     * Unlike QualityEvaluationID and QtyEvaluationID, this ID is a String and reads as null when
     * unset.
     */
    public String getCostEvaluationID() {
        return CostEvaluationID;
    }

    public void setCostEvaluationID(String costEvaluationID) {
        CostEvaluationID = costEvaluationID;
    }

    public String getOwnDateEvaluation() {
        return OwnDateEvaluation;
    }

    public void setOwnDateEvaluation(String ownDateEvaluation) {
        OwnDateEvaluation = ownDateEvaluation;
    }

    public String getOwnDateEvaluationID() {
        return OwnDateEvaluationID;
    }

    public void setOwnDateEvaluationID(String ownDateEvaluationID) {
        OwnDateEvaluationID = ownDateEvaluationID;
    }

    public String getVendorDateEvaluation() {
        return VendorDateEvaluation;
    }

    public void setVendorDateEvaluation(String vendorDateEvaluation) {
        VendorDateEvaluation = vendorDateEvaluation;
    }

    public String getVendorDateEvaluationID() {
        return VendorDateEvaluationID;
    }

    public void setVendorDateEvaluationID(String vendorDateEvaluationID) {
        VendorDateEvaluationID = vendorDateEvaluationID;
    }

    public String getOutDate() {
        return OutDate;
    }

    public void setOutDate(String outDate) {
        OutDate = outDate;
    }

    /**
     * Returns "" for a null VendorName. LastVendorID and VendorAttn have no such guard and can
     * come back null.
     */
    public String getVendorName() {

        if(VendorName == null){
            return "";
        }
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    /**
     * Returns the raw int, so the default-0 caveat on the field applies here.
     */
    public int getPriceFlag() {
        return PriceFlag;
    }

    public void setPriceFlag(int priceFlag) {
        PriceFlag = priceFlag;
    }

    public int getSOMLoadFlag() {
        return SOMLoadFlag;
    }

    public void setSOMLoadFlag(int SOMLoadFlag) {
        this.SOMLoadFlag = SOMLoadFlag;
    }

    public String getSampleWOType() {
        return SampleWOType;
    }

    public void setSampleWOType(String sampleWOType) {
        SampleWOType = sampleWOType;
    }

    public String getSampleWOTypeName() {
        return SampleWOTypeName;
    }

    public void setSampleWOTypeName(String sampleWOTypeName) {
        SampleWOTypeName = sampleWOTypeName;
    }

    public int getPHFlag() {
        return PHFlag;
    }

    public void setPHFlag(int PHFlag) {
        this.PHFlag = PHFlag;
    }

    public int getDHFlag() {
        return DHFlag;
    }

    public void setDHFlag(int DHFlag) {
        this.DHFlag = DHFlag;
    }

    public int getIntaFlag() {
        return IntaFlag;
    }

    public void setIntaFlag(int intaFlag) {
        IntaFlag = intaFlag;
    }

    public String getItemProDate() {
        return ItemProDate;
    }

    public void setItemProDate(String itemProDate) {
        ItemProDate = itemProDate;
    }

    public String getDensity() {
        return Density;
    }

    public void setDensity(String density) {
        Density = density;
    }

    public String getStyle() {
        return Style;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public String getHopeDate() {
        return HopeDate;
    }

    public void setHopeDate(String hopeDate) {
        HopeDate = hopeDate;
    }

    public String getFLProDate() {
        return FLProDate;
    }

    /**
     * The parameter shares the field's name, so the explicit this qualifier is needed here.
     * Without it the assignment would only copy the parameter onto itself.
     */
    public void setFLProDate(String FLProDate) {
        this.FLProDate = FLProDate;
    }

    public int getTecOPFlag() {
        return TecOPFlag;
    }

    public void setTecOPFlag(int tecOPFlag) {
        TecOPFlag = tecOPFlag;
    }

    public String getExceptional() {
        return Exceptional;
    }

    public void setExceptional(String exceptional) {
        Exceptional = exceptional;
    }

    public String getImportantFlagName() {
        return ImportantFlagName;
    }

    public void setImportantFlagName(String importantFlagName) {
        ImportantFlagName = importantFlagName;
    }

    public int getImportantFlag() {
        return ImportantFlag;
    }

    public void setImportantFlag(int importantFlag) {
        ImportantFlag = importantFlag;
    }

    public String getVendorOpinion() {
        return VendorOpinion;
    }

    public void setVendorOpinion(String vendorOpinion) {
        VendorOpinion = vendorOpinion;
    }

    public String getVendorOpinionID() {
        return VendorOpinionID;
    }

    public void setVendorOpinionID(String vendorOpinionID) {
        VendorOpinionID = vendorOpinionID;
    }

    /**
     * Stored separately from VendorID, so reading the final supplier never falls back to the first
     * one when this is null.
     */
    public String getLastVendorID() {
        return LastVendorID;
    }

    public void setLastVendorID(String lastVendorID) {
        LastVendorID = lastVendorID;
    }

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public String getNotifya() {
        return Notifya;
    }

    public void setNotifya(String notifya) {
        Notifya = notifya;
    }

    public String getNotifyb() {
        return Notifyb;
    }

    public void setNotifyb(String notifyb) {
        Notifyb = notifyb;
    }

    public int getOldSampleFlag() {
        return OldSampleFlag;
    }

    public void setOldSampleFlag(int oldSampleFlag) {
        OldSampleFlag = oldSampleFlag;
    }

    public String getLSampleQty() {
        return LSampleQty;
    }

    /**
     * Like the other setters whose parameter matches the field name exactly, this relies on this
     * to reach the field.
     */
    public void setLSampleQty(String LSampleQty) {
        this.LSampleQty = LSampleQty;
    }

    public String getItemStatus() {
        return ItemStatus;
    }

    public void setItemStatus(String itemStatus) {
        ItemStatus = itemStatus;
    }

    public String getPlanReqDate() {
        return PlanReqDate;
    }

    public void setPlanReqDate(String planReqDate) {
        PlanReqDate = planReqDate;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public String getSendQty() {
        return SendQty;
    }

    public void setSendQty(String sendQty) {
        SendQty = sendQty;
    }

    public String getMakeBOP() {
        return MakeBOP;
    }

    public void setMakeBOP(String makeBOP) {
        MakeBOP = makeBOP;
    }

    public String getCGName() {
        return CGName;
    }

    public void setCGName(String CGName) {
        this.CGName = CGName;
    }

    public String getDesignPrice() {
        return DesignPrice;
    }

    public void setDesignPrice(String designPrice) {
        DesignPrice = designPrice;
    }

    public String getCGPrice() {
        return CGPrice;
    }

    public void setCGPrice(String CGPrice) {
        this.CGPrice = CGPrice;
    }

    public String getLastVendorAttn() {
        return LastVendorAttn;
    }

    public void setLastVendorAttn(String lastVendorAttn) {
        LastVendorAttn = lastVendorAttn;
    }

    public String getMakeSampleDate() {
        return MakeSampleDate;
    }

    public void setMakeSampleDate(String makeSampleDate) {
        MakeSampleDate = makeSampleDate;
    }

    public String getProofPrice() {
        return ProofPrice;
    }

    public void setProofPrice(String proofPrice) {
        ProofPrice = proofPrice;
    }

    public String getMakeBOPPrice() {
        return MakeBOPPrice;
    }

    public void setMakeBOPPrice(String makeBOPPrice) {
        MakeBOPPrice = makeBOPPrice;
    }

    public String getItemCode4() {
        return ItemCode4;
    }

    public void setItemCode4(String itemCode4) {
        ItemCode4 = itemCode4;
    }

    public String getItemName4() {
        return ItemName4;
    }

    public void setItemName4(String itemName4) {
        ItemName4 = itemName4;
    }

    public String getItemStd4() {
        return ItemStd4;
    }

    public void setItemStd4(String itemStd4) {
        ItemStd4 = itemStd4;
    }

    public String getItemCode5() {
        return ItemCode5;
    }

    public void setItemCode5(String itemCode5) {
        ItemCode5 = itemCode5;
    }

    public String getItemName5() {
        return ItemName5;
    }

    public void setItemName5(String itemName5) {
        ItemName5 = itemName5;
    }

    public String getItemStd5() {
        return ItemStd5;
    }

    public void setItemStd5(String itemStd5) {
        ItemStd5 = itemStd5;
    }

    public String getItemCode6() {
        return ItemCode6;
    }

    public void setItemCode6(String itemCode6) {
        ItemCode6 = itemCode6;
    }

    public String getItemName6() {
        return ItemName6;
    }

    public void setItemName6(String itemName6) {
        ItemName6 = itemName6;
    }

    public String getItemStd6() {
        return ItemStd6;
    }

    public void setItemStd6(String itemStd6) {
        ItemStd6 = itemStd6;
    }

    public String getItemStd() {
        return ItemStd;
    }

    public void setItemStd(String itemStd) {
        ItemStd = itemStd;
    }

    public String getSendSampleDate() {
        return SendSampleDate;
    }

    public void setSendSampleDate(String sendSampleDate) {
        SendSampleDate = sendSampleDate;
    }

    public String getItemCode7() {
        return ItemCode7;
    }

    public void setItemCode7(String itemCode7) {
        ItemCode7 = itemCode7;
    }

    public String getItemName7() {
        return ItemName7;
    }

    public void setItemName7(String itemName7) {
        ItemName7 = itemName7;
    }

    public String getItemStd7() {
        return ItemStd7;
    }

    public void setItemStd7(String itemStd7) {
        ItemStd7 = itemStd7;
    }

    public String getItemName8() {
        return ItemName8;
    }

    public void setItemName8(String itemName8) {
        ItemName8 = itemName8;
    }

    public String getItemCode8() {
        return ItemCode8;
    }

    public void setItemCode8(String itemCode8) {
        ItemCode8 = itemCode8;
    }

    public String getItemStd8() {
        return ItemStd8;
    }

    public void setItemStd8(String itemStd8) {
        ItemStd8 = itemStd8;
    }

    public String getMakeDate() {
        return MakeDate;
    }

    public void setMakeDate(String makeDate) {
        MakeDate = makeDate;
    }

    /**
     * A String, so a count such as "3" must be parsed before any numeric use.
     */
    public String getStyleNum() {
        return StyleNum;
    }

    public void setStyleNum(String styleNum) {
        StyleNum = styleNum;
    }

    public String getMarkeDate() {
        return MarkeDate;
    }

    public void setMarkeDate(String markeDate) {
        MarkeDate = markeDate;
    }

    /**
     * Returns the raw int, which defaults to 0 when never set.
     */
    public int getMarkeFlag() {
        return MarkeFlag;
    }

    public void setMarkeFlag(int markeFlag) {
        MarkeFlag = markeFlag;
    }

    public String getConsigneeID() {
        return consigneeID;
    }

    /**
     * The parameter has the same lowercase name as the field, so this is required for the
     * assignment to reach the field.
     */
    public void setConsigneeID(String consigneeID) {
        this.consigneeID = consigneeID;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getCGCut() {
        return CGCut;
    }

    public void setCGCut(String CGCut) {
        this.CGCut = CGCut;
    }

    public String getCutPrice() {
        return CutPrice;
    }

    public void setCutPrice(String cutPrice) {
        CutPrice = cutPrice;
    }

    public String getProofAmount() {
        return ProofAmount;
    }

    public void setProofAmount(String proofAmount) {
        ProofAmount = proofAmount;
    }

    public String getRemarkPro() {
        return RemarkPro;
    }

    public void setRemarkPro(String remarkPro) {
        RemarkPro = remarkPro;
    }

    /**
     * Returns text, not a number, so callers should compare it with equals and not with ==.
     */
    public String getBJFlag() {
        return BJFlag;
    }

    public void setBJFlag(String BJFlag) {
        this.BJFlag = BJFlag;
    }

    public String getSampleTypeBaseID() {
        return SampleTypeBaseID;
    }

    public void setSampleTypeBaseID(String sampleTypeBaseID) {
        SampleTypeBaseID = sampleTypeBaseID;
    }

    public String getISNStatus() {
        return ISNStatus;
    }

    public void setISNStatus(String ISNStatus) {
        this.ISNStatus = ISNStatus;
    }

    public String getPicture1() {
        return Picture1;
    }

    public void setPicture1(String picture1) {
        Picture1 = picture1;
    }

    public String getPicture2() {
        return Picture2;
    }

    public void setPicture2(String picture2) {
        Picture2 = picture2;
    }

    /**
     * Reports only the stored count, which does not track getPic().size().
     */
    public int getSamplePirceCount() {
        return SamplePirceCount;
    }

    public void setSamplePirceCount(int samplePirceCount) {
        SamplePirceCount = samplePirceCount;
    }

    public String getPictureID1() {
        return PictureID1;
    }

    public void setPictureID1(String pictureID1) {
        PictureID1 = pictureID1;
    }

    public String getPictureID2() {
        return PictureID2;
    }

    public void setPictureID2(String pictureID2) {
        PictureID2 = pictureID2;
    }

    /**
     * Returns the list reference held by the bean, with no copy. A caller that adds to or removes
     * from it changes this bean's contents directly. Returns null if setPic was never called.
     */
    public List<SamplePricePicBean> getPic() {
        return pic;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show up
     * through getPic. Passing null clears the reference.
     */
    public void setPic(List<SamplePricePicBean> pic) {
        this.pic = pic;
    }
}
