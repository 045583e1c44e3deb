/*
 * Holds one record as a long list of String values plus a list of DocumenTaryPicBean items, filled
 * through setters or Java deserialization and read through getters. No constructor logic,
 * validation or cross-field computation exists, so each setter touches only its own field and call
 * order never matters. Three getters, for TotalAmount, Amount and VendorName, consult the user
 * from AccountHelper at read time and return "***" in place of the stored value for two operator
 * ids. Four other getters return an empty string where the field is null. Every remaining getter
 * returns its field exactly as stored.
 */
package rensaro.com.easyshare.net.model;

import rensaro.com.easyshare.common.util.helper.AccountHelper;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field or member changes that id, and bytes written before the change then
 * fail to deserialize with InvalidClassException. equals, hashCode and toString are not
 * overridden, so two beans with identical values are still unequal and collections match them by
 * identity only.
 */
public class DocumenTaryBean implements Serializable{

    /**
     * From here to DelFlag all values are plain Strings with no parsing, trimming or checks, so
     * null, empty and whitespace-only values are stored and returned as given. Any numeric or date
     * handling has to be done by callers after reading.
     */
    private String ID;
    private String FormNo;
    /**
     * Dates such as FormDate, OrderDate and ReqDate are kept as raw text, so their format is
     * whatever the setter received. Sorting or comparing them as strings only matches time order
     * if every writer used the same zero-padded pattern.
     */
    private String FormDate;
    private String CancelFlag;
    private String CancelReason;
    private String OrderTypeID;
    private String OrderLevelID;
    private String ShippingMode;
    private String OrderDate;
    private String ReqDate;
    private String Remark;
    private String ContractDesc;
    private String OrderPreStepID;
    private String OrderStepID;
    private String MakeOPID;
    private String MakeOPName;
    private String MakeDate;
    /**
     * DelFlag, CancelFlag and the other flags accept any string; the bean keeps no list of allowed
     * values and never derives one flag from another.
     */
    private String DelFlag;

    /**
     * CustomerCode through StatusName are independent; for example setting StatusFlag leaves
     * StatusName untouched, so keeping a code and its display text in step is the caller's job.
     */
    private String CustomerCode;
    private String PayMethodID;
    private String PayMethodFlag;
    private String SaleFlowModuleID;
    private String SaleOPID;
    private String SaleOPName;
    private String CheckOPID;
    private String CheckDate;
    private String FinishFlag;
    private String StatusFlag;
    private String StatusName;//枚舉

    /**
     * CSFlag, CSTime and CSOPID have separate setters and nothing links them, so setting the flag
     * does not stamp a time or an operator.
     */
    private String CSFlag;
    private String CSTime;
    private String CSOPID;
    /**
     * The getter for BusProgress turns null into "", but BusMakeOPID and BusMakeDate keep
     * returning null when unset.
     */
    private String BusProgress;//枚舉
    private String OutRange;
    /**
     * WLAmountType and WLAmount are set separately, and neither getter applies the production-user
     * mask that getTotalAmount uses.
     */
    private String WLAmountType;//境外境内枚舉
    private String WLAmount;
    private String HuiQian;//枚舉
    private String YSKAmount;
    private String FKFlag;
    private String FK;
    private String HL;
    private String HQFlag;//枚舉
    private String SCNO;
    /**
     * The WX trio (WXFlag, WXFormNo, WXVendorID) and the NX fields (NXFlag, NXFormNo, NXVendorID)
     * mirror each other but are stored separately; changing one group never affects the other.
     */
    private String WXFlag;//枚舉
    private String WXFormNo;
    private String WXVendorID;
    private String PortOfLoading;
    private String PortOfDestnation;
    private String Payment;
    private String ShipmentTerm;
    private String ShippingDate;
    private String InspectionStandard;
    private String SampleDate;

    private String Packing;
    private String TestingStandard;
    private String NXFormNo;
    private String Ref;
    private String VRCode;
    private String OrderNo;
    private String NXFlag;//枚舉
    private String Pos;
    private String VendorID;
    private String VendorName;
    private String VendorOPID;
    private String VendorAttn;
    /**
     * TotalQty is returned unmasked to every user, unlike TotalAmount on the next line.
     */
    private String TotalQty;
    /**
     * The field always keeps the real value; only getTotalAmount hides it. Java serialization
     * writes fields directly, so a serialized bean carries the unmasked TotalAmount, Amount and
     * VendorName.
     */
    private String TotalAmount;
    private String SGOPID;
    private String BusMakeOPID;
    private String BusMakeDate;
    /**
     * DucProgress1, DucMakeOPID1 and DucMakeDate1 form one set and the fields ending in 2 a
     * second. The two sets never copy into each other, and only the progress getters turn null
     * into "".
     */
    private String DucProgress1;
    private String DucMakeOPID1;
    private String DucMakeDate1;
    private String DucProgress2;
    private String DucMakeOPID2;
    private String DucMakeDate2;
    private String VColorNum;
    private String VColorName;
    private String VItemCode;
    private String TotalRecQty;
    private String BGNo;
    private String RemainQty;
    private String RemainRate;
    private String OKSample;
    private String KZ;
    private String LRFinished;

    /**
     * Each Dts-prefixed field is separate from its unprefixed counterpart, for example DtsReqDate
     * and ReqDate, DtsOrderNo and OrderNo, or DtsCurrency and Currency. Writing one leaves the
     * other as it was.
     */
    private String DtsReqDate;
    private String DtsOrderNo;
    private String DtsOrderPreStepID;
    private String DtsOrderStepID;
    private String DtsCurrency;
    private String DtsCancelFlag;
    private String DtsCancelReason;
    private String DtsRemark;
    private String ToMes;
    private String PONO;
    private String SHIPPER;
    private String RollMark;

    /**
     * Currency and DtsCurrency can hold different values; nothing here picks or merges one of
     * them.
     */
    private String Currency;
    /**
     * The list reference is held as given, with no copy and no null replacement. Its contents are
     * part of Java serialization, so every element stored must be serializable at runtime or
     * writing the bean throws NotSerializableException.
     */
    private List<DocumenTaryPicBean> pic;

    public String getID() {
        return ID;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this. to reach the
     * field. Setters whose parameter starts in lowercase can assign the field by its bare name;
     * renaming a parameter to match its field means adding this.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFormNo() {
        return FormNo;
    }

    public void setFormNo(String formNo) {
        FormNo = formNo;
    }

    public String getMakeOPID() {
        return MakeOPID;
    }

    public void setMakeOPID(String makeOPID) {
        MakeOPID = makeOPID;
    }

    public String getMakeOPName() {
        return MakeOPName;
    }

    public void setMakeOPName(String makeOPName) {
        MakeOPName = makeOPName;
    }

    public String getMakeDate() {
        return MakeDate;
    }

    public void setMakeDate(String makeDate) {
        MakeDate = makeDate;
    }

    public String getCSFlag() {
        return CSFlag;
    }

    public void setCSFlag(String CSFlag) {
        this.CSFlag = CSFlag;
    }

    public String getCSTime() {
        return CSTime;
    }

    public void setCSTime(String CSTime) {
        this.CSTime = CSTime;
    }

    public String getCSOPID() {
        return CSOPID;
    }

    public void setCSOPID(String CSOPID) {
        this.CSOPID = CSOPID;
    }
    public String getCheckOPID() {
        return CheckOPID;
    }

    public void setCheckOPID(String checkOPID) {
        CheckOPID = checkOPID;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    /**
     * Instance fields here have no initializers, so a declaration placed between methods, like
     * SubmitFlag, behaves the same as one at the top.
     */
    private String SubmitFlag;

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

    public String getFormDate() {
        return FormDate;
    }

    public void setFormDate(String formDate) {
        FormDate = formDate;
    }

    /**
     * The caller's list object itself is kept, so later additions or removals through that list
     * show up through getPic, and passing null makes getPic return null.
     */
    public void setPic(List<DocumenTaryPicBean> pic) {
        this.pic = pic;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        VendorID = vendorID;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getOrderTypeID() {
        return OrderTypeID;
    }

    public void setOrderTypeID(String orderTypeID) {
        OrderTypeID = orderTypeID;
    }

    public String getOrderLevelID() {
        return OrderLevelID;
    }

    public void setOrderLevelID(String orderLevelID) {
        OrderLevelID = orderLevelID;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getReqDate() {
        return ReqDate;
    }

    public void setReqDate(String reqDate) {
        ReqDate = reqDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPayMethodID() {
        return PayMethodID;
    }

    public void setPayMethodID(String payMethodID) {
        PayMethodID = payMethodID;
    }

    public String getContractDesc() {
        return ContractDesc;
    }

    public void setContractDesc(String contractDesc) {
        ContractDesc = contractDesc;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
    }

    /**
     * Evaluated on every call from the current user, not when the value was set: getErpopid() is
     * lowercased and compared exactly with "production" and "production2". For example an id of
     * "PRODUCTION2" becomes "production2" and gets "***", while "production3" or "production "
     * with a trailing space get the stored value. A matching user sees "***" even when the field
     * is null. The chain calls getUser(), getErpopid() and toLowerCase() without null checks, so
     * it needs a user with a non-null id.
     */
    public String getTotalAmount() {
        return "production".equals(AccountHelper.getUser().getErpopid().toLowerCase())||"production2".equals(AccountHelper.getUser().getErpopid().toLowerCase())?"***":TotalAmount;
    }

    /**
     * Stores the value as given whatever the user. Copying with
     * setTotalAmount(other.getTotalAmount()) while a production user is active writes the literal
     * "***" into the field and loses the real amount.
     */
    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getOrderPreStepID() {
        return OrderPreStepID;
    }

    public void setOrderPreStepID(String orderPreStepID) {
        OrderPreStepID = orderPreStepID;
    }

    public String getOrderStepID() {
        return OrderStepID;
    }

    public void setOrderStepID(String orderStepID) {
        OrderStepID = orderStepID;
    }

    public String getPayMethodFlag() {
        return PayMethodFlag;
    }

    public void setPayMethodFlag(String payMethodFlag) {
        PayMethodFlag = payMethodFlag;
    }

    public String getStatusFlag() {
        return StatusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        StatusFlag = statusFlag;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * Returns the type for WLAmount as stored; no value set is enforced.
     */
    public String getWLAmountType() {
        return WLAmountType;
    }

    public void setWLAmountType(String WLAmountType) {
        this.WLAmountType = WLAmountType;
    }

    public String getWLAmount() {
        return WLAmount;
    }

    public void setWLAmount(String WLAmount) {
        this.WLAmount = WLAmount;
    }

    public String getCancelFlag() {
        return CancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        CancelFlag = cancelFlag;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getFKFlag() {
        return FKFlag;
    }

    public void setFKFlag(String FKFlag) {
        this.FKFlag = FKFlag;
    }

    public String getSaleFlowModuleID() {
        return SaleFlowModuleID;
    }

    public void setSaleFlowModuleID(String saleFlowModuleID) {
        SaleFlowModuleID = saleFlowModuleID;
    }

    public String getSaleOPID() {
        return SaleOPID;
    }

    public void setSaleOPID(String saleOPID) {
        SaleOPID = saleOPID;
    }

    /**
     * ConvertUnitFlag is only stored and returned; no getter reads it to change Qty, Unit or the
     * Input fields.
     */
    private String ConvertUnitFlag;

    public String getConvertUnitFlag() {
        return ConvertUnitFlag;
    }

    public void setConvertUnitFlag(String convertUnitFlag) {
        ConvertUnitFlag = convertUnitFlag;
    }

    public String getVendorOPID() {
        return VendorOPID;
    }

    public void setVendorOPID(String vendorOPID) {
        VendorOPID = vendorOPID;
    }

    public String getHQFlag() {
        return HQFlag;
    }

    public void setHQFlag(String HQFlag) {
        this.HQFlag = HQFlag;
    }

    public String getToMes() {
        return ToMes;
    }

    public void setToMes(String toMes) {
        ToMes = toMes;
    }

    public String getSCNO() {
        return SCNO;
    }

    public void setSCNO(String SCNO) {
        this.SCNO = SCNO;
    }

    public String getRef() {
        return Ref;
    }

    public void setRef(String ref) {
        Ref = ref;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    /**
     * These thirteen fields each have their own getter and setter below and are returned as
     * stored. Some sit beside similar fields elsewhere, such as Shipmentdate and ShippingDate,
     * Paymentterms and Payment, or Destinationprot and PortOfDestnation, and each pair holds two
     * separate values.
     */
    private String ORIGINOFMERCHANDISE;
    private String Termsofdelivery;
    private String Countryofloading;
    private String Package;
    private String FreightModality;
    private String Countryofdischarge;
    private String Insuranceby;
    private String Shipmentdetails;
    private String Exfacotry;
    private String Originport;
    private String Shipmentdate;
    private String Destinationprot;
    private String Paymentterms;

    public String getORIGINOFMERCHANDISE() {
        return ORIGINOFMERCHANDISE;
    }

    public void setORIGINOFMERCHANDISE(String ORIGINOFMERCHANDISE) {
        this.ORIGINOFMERCHANDISE = ORIGINOFMERCHANDISE;
    }

    public String getSHIPPER() {
        return SHIPPER;
    }

    public void setSHIPPER(String SHIPPER) {
        this.SHIPPER = SHIPPER;
    }

    public String getTermsofdelivery() {
        return Termsofdelivery;
    }

    public void setTermsofdelivery(String termsofdelivery) {
        Termsofdelivery = termsofdelivery;
    }

    public String getCountryofloading() {
        return Countryofloading;
    }

    public void setCountryofloading(String countryofloading) {
        Countryofloading = countryofloading;
    }

    public String getPackage() {
        return Package;
    }

    /**
     * The parameter cannot be called package because that word is a reserved Java keyword, hence
     * aPackage.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getFreightModality() {
        return FreightModality;
    }

    public void setFreightModality(String freightModality) {
        FreightModality = freightModality;
    }

    public String getCountryofdischarge() {
        return Countryofdischarge;
    }

    public void setCountryofdischarge(String countryofdischarge) {
        Countryofdischarge = countryofdischarge;
    }

    public String getInsuranceby() {
        return Insuranceby;
    }

    public void setInsuranceby(String insuranceby) {
        Insuranceby = insuranceby;
    }

    public String getShipmentdetails() {
        return Shipmentdetails;
    }

    public void setShipmentdetails(String shipmentdetails) {
        Shipmentdetails = shipmentdetails;
    }

    public String getExfacotry() {
        return Exfacotry;
    }

    public void setExfacotry(String exfacotry) {
        Exfacotry = exfacotry;
    }

    public String getOriginport() {
        return Originport;
    }

    public void setOriginport(String originport) {
        Originport = originport;
    }

    public String getShipmentdate() {
        return Shipmentdate;
    }

    public void setShipmentdate(String shipmentdate) {
        Shipmentdate = shipmentdate;
    }

    public String getDestinationprot() {
        return Destinationprot;
    }

    public void setDestinationprot(String destinationprot) {
        Destinationprot = destinationprot;
    }

    public String getPaymentterms() {
        return Paymentterms;
    }

    public void setPaymentterms(String paymentterms) {
        Paymentterms = paymentterms;
    }

    /**
     * OrderType is a separate field from OrderTypeID, and neither is derived from the other.
     */
    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    /**
     * OrderType is declared after its accessors; without initializers, field position has no
     * effect.
     */
    private String OrderType;
    private String FAID;

    public String getFAID() {
        return FAID;
    }

    public void setFAID(String FAID) {
        this.FAID = FAID;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getGrossWeight() {
        return GrossWeight;
    }

    public void setGrossWeight(String grossWeight) {
        GrossWeight = grossWeight;
    }

    public String getNettWeight() {
        return NettWeight;
    }

    public void setNettWeight(String nettWeight) {
        NettWeight = nettWeight;
    }

    public String getMeasurement() {
        return Measurement;
    }

    public void setMeasurement(String measurement) {
        Measurement = measurement;
    }

    public String getTotalCartons() {
        return TotalCartons;
    }

    public void setTotalCartons(String totalCartons) {
        TotalCartons = totalCartons;
    }

    public String getDimensions() {
        return Dimensions;
    }

    public void setDimensions(String dimensions) {
        Dimensions = dimensions;
    }

    /**
     * Weight, measurement and carton values are kept as text with no unit or number handling, so a
     * value like "12.5 kg" is returned exactly as written.
     */
    private String GrossWeight;
    private String NettWeight;
    private String Measurement;
    private String TotalCartons;
    private String Dimensions;

    public String getSampleFlag() {
        return SampleFlag;
    }

    public void setSampleFlag(String sampleFlag) {
        SampleFlag = sampleFlag;
    }

    public String getAddPer() {
        return AddPer;
    }

    public void setAddPer(String addPer) {
        AddPer = addPer;
    }

    public String getHL() {
        return HL;
    }

    public void setHL(String HL) {
        this.HL = HL;
    }

    public String getAdvPay() {
        return AdvPay;
    }

    public void setAdvPay(String advPay) {
        AdvPay = advPay;
    }

    public String getBalPay() {
        return BalPay;
    }

    public void setBalPay(String balPay) {
        BalPay = balPay;
    }

    /**
     * SampleFlag, AddPer, AdvPay and BalPay are stored and returned as text; none is combined with
     * amounts or masked.
     */
    private String SampleFlag;
    private String AddPer;
    private String AdvPay;
    private String BalPay;

    public String getWXFlag() {
        return WXFlag;
    }

    public void setWXFlag(String WXFlag) {
        this.WXFlag = WXFlag;
    }

    public String getWXFormNo() {
        return WXFormNo;
    }

    public void setWXFormNo(String WXFormNo) {
        this.WXFormNo = WXFormNo;
    }

    public String getWXVendorID() {
        return WXVendorID;
    }

    public void setWXVendorID(String WXVendorID) {
        this.WXVendorID = WXVendorID;
    }

    public String getNXFlag() {
        return NXFlag;
    }

    public void setNXFlag(String NXFlag) {
        this.NXFlag = NXFlag;
    }

    public String getNXFormNo() {
        return NXFormNo;
    }

    public void setNXFormNo(String NXFormNo) {
        this.NXFormNo = NXFormNo;
    }

    public String getNXVendorID() {
        return NXVendorID;
    }

    public void setNXVendorID(String NXVendorID) {
        this.NXVendorID = NXVendorID;
    }

    /**
     * NXVendorID sits apart from NXFlag and NXFormNo in declaration order only; all three behave
     * the same way.
     */
    private String NXVendorID;

    public String getPINO() {
        return PINO;
    }

    public void setPINO(String PINO) {
        this.PINO = PINO;
    }

    public String getPONO() {
        return PONO;
    }

    public void setPONO(String PONO) {
        this.PONO = PONO;
    }

    private String FAmount1;//淨營業額(申請美金)
    private String FAmount2;//淨營業額
    private String FAmount3;//加退利金額
    private String FAmount4;//佣金
    private String FAmount5;//淨佣金
    private String FAmount6;//佣金比例
    /**
     * FinalVendorID and CompanyName are stored independently of VendorID and VendorName.
     */
    private String FinalVendorID;
    private String CompanyName;
    /**
     * Like TotalAmount, Amount keeps the real value, and only getAmount hides it from the two
     * production operator ids.
     */
    private String Amount;
    /**
     * Unit is separate from InputUnit and WeightUnit; no conversion between them happens here.
     */
    private String Unit;

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    private String Destination;

    public String getPortOfLoading() {
        return PortOfLoading;
    }

    public void setPortOfLoading(String portOfLoading) {
        PortOfLoading = portOfLoading;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public String getShipmentSample() {
        return ShipmentSample;
    }

    public void setShipmentSample(String shipmentSample) {
        ShipmentSample = shipmentSample;
    }

    public String getShipmentTerm() {
        return ShipmentTerm;
    }

    public void setShipmentTerm(String shipmentTerm) {
        ShipmentTerm = shipmentTerm;
    }

    public String getTestingStandard() {
        return TestingStandard;
    }

    public void setTestingStandard(String testingStandard) {
        TestingStandard = testingStandard;
    }

    public String getShippingDate() {
        return ShippingDate;
    }

    public void setShippingDate(String shippingDate) {
        ShippingDate = shippingDate;
    }

    public String getInspectionStandard() {
        return InspectionStandard;
    }

    public void setInspectionStandard(String inspectionStandard) {
        InspectionStandard = inspectionStandard;
    }

    public String getSampleDate() {
        return SampleDate;
    }

    public void setSampleDate(String sampleDate) {
        SampleDate = sampleDate;
    }

    public String getPacking() {
        return Packing;
    }

    public void setPacking(String packing) {
        Packing = packing;
    }

    public String getRollMark() {
        return RollMark;
    }

    public void setRollMark(String rollMark) {
        RollMark = rollMark;
    }

    public String getPriceTerm() {
        return PriceTerm;
    }

    public void setPriceTerm(String priceTerm) {
        PriceTerm = priceTerm;
    }

    public String getHuiQian() {
        return HuiQian;
    }

    public void setHuiQian(String huiQian) {
        HuiQian = huiQian;
    }

    public String getYSKAmount() {
        return YSKAmount;
    }

    public void setYSKAmount(String YSKAmount) {
        this.YSKAmount = YSKAmount;
    }

    public String getPortOfDestnation() {
        return PortOfDestnation;
    }

    public void setPortOfDestnation(String portOfDestnation) {
        PortOfDestnation = portOfDestnation;
    }

    public String getShippingMode() {
        return ShippingMode;
    }

    public void setShippingMode(String shippingMode) {
        ShippingMode = shippingMode;
    }

    /**
     * Qty is a single-item quantity field, separate from TotalQty, InputQty, PieceQty and the
     * received quantities; none is summed or derived here.
     */
    private String Qty;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getFinalVendorID() {
        return FinalVendorID;
    }

    public void setFinalVendorID(String finalVendorID) {
        FinalVendorID = finalVendorID;
    }

    public String getSGOPID() {
        return SGOPID;
    }

    public void setSGOPID(String SGOPID) {
        this.SGOPID = SGOPID;
    }

    /**
     * Turns null into "" so callers can compare or display without a null check, for example
     * getBusProgress().equals("1") is false, not a NullPointerException, when the field was never
     * set. The setter still stores null, and Java serialization keeps the null.
     */
    public String getBusProgress() {
        return BusProgress==null?"":BusProgress;
    }

    public void setBusProgress(String busProgress) {
        BusProgress = busProgress;
    }

    public String getBusMakeOPID() {
        return BusMakeOPID;
    }

    public void setBusMakeOPID(String busMakeOPID) {
        BusMakeOPID = busMakeOPID;
    }

    public String getBusMakeDate() {
        return BusMakeDate;
    }

    public void setBusMakeDate(String busMakeDate) {
        BusMakeDate = busMakeDate;
    }

    /**
     * Same null-to-"" rule as getBusProgress; getDucMakeOPID1 and getDucMakeDate1 do not apply it.
     */
    public String getDucProgress1() {
        return DucProgress1==null?"":DucProgress1;
    }

    public void setDucProgress1(String ducProgress1) {
        DucProgress1 = ducProgress1;
    }

    /**
     * Same rule for the second progress value; the first and second are never compared or
     * combined.
     */
    public String getDucProgress2() {
        return DucProgress2==null?"":DucProgress2;
    }

    public void setDucProgress2(String ducProgress2) {
        DucProgress2 = ducProgress2;
    }

    public String getDucMakeOPID1() {
        return DucMakeOPID1;
    }

    public void setDucMakeOPID1(String ducMakeOPID1) {
        DucMakeOPID1 = ducMakeOPID1;
    }

    public String getDucMakeDate1() {
        return DucMakeDate1;
    }

    public void setDucMakeDate1(String ducMakeDate1) {
        DucMakeDate1 = ducMakeDate1;
    }

    public String getDucMakeOPID2() {
        return DucMakeOPID2;
    }

    public void setDucMakeOPID2(String ducMakeOPID2) {
        DucMakeOPID2 = ducMakeOPID2;
    }

    public String getDucMakeDate2() {
        return DucMakeDate2;
    }

    public void setDucMakeDate2(String ducMakeDate2) {
        DucMakeDate2 = ducMakeDate2;
    }

    public String getFinishFlag() {
        return FinishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        FinishFlag = finishFlag;
    }

    public String getDocumenTaryRemark() {
        return DocumenTaryRemark;
    }

    public void setDocumenTaryRemark(String documenTaryRemark) {
        DocumenTaryRemark = documenTaryRemark;
    }

    public String getBCDate() {
        return BCDate;
    }

    public void setBCDate(String BCDate) {
        this.BCDate = BCDate;
    }

    /**
     * Remark1, Remark2, Remark3 and DocumenTaryRemark are separate from Remark and DtsRemark;
     * writing any of them leaves the others unchanged.
     */
    private String Remark1;
    private String Remark2;
    private String Remark3;
    private String DocumenTaryRemark;
    private String BCDate;

    public String getRemark1() {
        return Remark1;
    }

    public void setRemark1(String remark1) {
        Remark1 = remark1;
    }

    public String getRemark2() {
        return Remark2;
    }

    public void setRemark2(String remark2) {
        Remark2 = remark2;
    }

    public String getRemark3() {
        return Remark3;
    }

    public void setRemark3(String remark3) {
        Remark3 = remark3;
    }

    /**
     * MainID is only held and returned; the bean does not check it against ID.
     */
    private String MainID;

    public String getMainID() {
        return MainID;
    }

    public void setMainID(String mainID) {
        MainID = mainID;
    }

    public String getSeq() {
        return Seq;
    }

    public void setSeq(String seq) {
        Seq = seq;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getColorNum() {
        return ColorNum;
    }

    public void setColorNum(String colorNum) {
        ColorNum = colorNum;
    }

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public String getMWidth() {
        return MWidth;
    }

    public void setMWidth(String MWidth) {
        this.MWidth = MWidth;
    }

    public String getMWeight() {
        return MWeight;
    }

    public void setMWeight(String MWeight) {
        this.MWeight = MWeight;
    }

    public String getWeightUnit() {
        return WeightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        WeightUnit = weightUnit;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemStd() {
        return ItemStd;
    }

    public void setItemStd(String itemStd) {
        ItemStd = itemStd;
    }

    public String getVColorNum() {
        return VColorNum;
    }

    public void setVColorNum(String VColorNum) {
        this.VColorNum = VColorNum;
    }

    public String getVColorName() {
        return VColorName;
    }

    public void setVColorName(String VColorName) {
        this.VColorName = VColorName;
    }

    public String getVItemCode() {
        return VItemCode;
    }

    public void setVItemCode(String VItemCode) {
        this.VItemCode = VItemCode;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * SingPrice is returned unmasked to every user, unlike Amount.
     */
    public String getSingPrice() {
        return SingPrice;
    }

    public void setSingPrice(String singPrice) {
        SingPrice = singPrice;
    }

    /**
     * Uses the same rule as getTotalAmount: the current user's operator id, lowercased, equal to
     * "production" or "production2" yields "***", otherwise the stored Amount, including null.
     * AccountHelper.getUser() is called twice on each read, so a user change between reads changes
     * the result.
     */
    public String getAmount() {
        return "production".equals(AccountHelper.getUser().getErpopid().toLowerCase())||"production2".equals(AccountHelper.getUser().getErpopid().toLowerCase())?"***":Amount;
    }

    /**
     * Stores the real value whatever the user; round-tripping through getAmount as a production
     * user would store "***".
     */
    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getReceivedDate() {
        return ReceivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        ReceivedDate = receivedDate;
    }

    public String getReceivedQty() {
        return ReceivedQty;
    }

    public void setReceivedQty(String receivedQty) {
        ReceivedQty = receivedQty;
    }

    public String getTotalRecQty() {
        return TotalRecQty;
    }

    public void setTotalRecQty(String totalRecQty) {
        TotalRecQty = totalRecQty;
    }

    public String getRemainQty() {
        return RemainQty;
    }

    public void setRemainQty(String remainQty) {
        RemainQty = remainQty;
    }

    public String getRemainRate() {
        return RemainRate;
    }

    public void setRemainRate(String remainRate) {
        RemainRate = remainRate;
    }

    public String getDtsOrderPreStepID() {
        return DtsOrderPreStepID;
    }

    public void setDtsOrderPreStepID(String dtsOrderPreStepID) {
        DtsOrderPreStepID = dtsOrderPreStepID;
    }

    public String getDtsOrderStepID() {
        return DtsOrderStepID;
    }

    public void setDtsOrderStepID(String dtsOrderStepID) {
        DtsOrderStepID = dtsOrderStepID;
    }

    public String getDtsReqDate() {
        return DtsReqDate;
    }

    public void setDtsReqDate(String dtsReqDate) {
        DtsReqDate = dtsReqDate;
    }

    public String getDtsRemark() {
        return DtsRemark;
    }

    public void setDtsRemark(String dtsRemark) {
        DtsRemark = dtsRemark;
    }

    public String getPSCGQty() {
        return PSCGQty;
    }

    public void setPSCGQty(String PSCGQty) {
        this.PSCGQty = PSCGQty;
    }

    public String getPBCGQty() {
        return PBCGQty;
    }

    public void setPBCGQty(String PBCGQty) {
        this.PBCGQty = PBCGQty;
    }

    public String getCPCGQty() {
        return CPCGQty;
    }

    public void setCPCGQty(String CPCGQty) {
        this.CPCGQty = CPCGQty;
    }

    public String getItemModel() {
        return ItemModel;
    }

    public void setItemModel(String itemModel) {
        ItemModel = itemModel;
    }

    public String getCapFlag() {
        return CapFlag;
    }

    public void setCapFlag(String capFlag) {
        CapFlag = capFlag;
    }

    public String getDYPrice() {
        return DYPrice;
    }

    public void setDYPrice(String DYPrice) {
        this.DYPrice = DYPrice;
    }

    public String getBGNo() {
        return BGNo;
    }

    public void setBGNo(String BGNo) {
        this.BGNo = BGNo;
    }

    /**
     * FAmount1 through FAmount6 are returned as stored to every user; only TotalAmount, Amount and
     * VendorName are masked.
     */
    public String getFAmount1() {
        return FAmount1;
    }

    public void setFAmount1(String FAmount1) {
        this.FAmount1 = FAmount1;
    }

    public String getFAmount2() {
        return FAmount2;
    }

    public void setFAmount2(String FAmount2) {
        this.FAmount2 = FAmount2;
    }

    public String getFAmount3() {
        return FAmount3;
    }

    public void setFAmount3(String FAmount3) {
        this.FAmount3 = FAmount3;
    }

    public String getFAmount4() {
        return FAmount4;
    }

    public void setFAmount4(String FAmount4) {
        this.FAmount4 = FAmount4;
    }

    public String getFAmount5() {
        return FAmount5;
    }

    public void setFAmount5(String FAmount5) {
        this.FAmount5 = FAmount5;
    }

    public String getFAmount6() {
        return FAmount6;
    }

    public void setFAmount6(String FAmount6) {
        this.FAmount6 = FAmount6;
    }

    /**
     * YarnCalcFlag, FabricCalcFlag and CompSiteCalFlag are only stored; no getter reads them to
     * compute a value.
     */
    public String getYarnCalcFlag() {
        return YarnCalcFlag;
    }

    public void setYarnCalcFlag(String yarnCalcFlag) {
        YarnCalcFlag = yarnCalcFlag;
    }

    public String getFabricCalcFlag() {
        return FabricCalcFlag;
    }

    public void setFabricCalcFlag(String fabricCalcFlag) {
        FabricCalcFlag = fabricCalcFlag;
    }

    public String getZS() {
        return ZS;
    }

    public void setZS(String ZS) {
        this.ZS = ZS;
    }

    /**
     * The Input fields are kept apart from Qty, Unit, SingPrice and Amount; setting InputQty or
     * InputConvertXS never recalculates any of those.
     */
    public String getInputQty() {
        return InputQty;
    }

    public void setInputQty(String inputQty) {
        InputQty = inputQty;
    }

    public String getInputUnit() {
        return InputUnit;
    }

    public void setInputUnit(String inputUnit) {
        InputUnit = inputUnit;
    }

    public String getInputSinglePrice() {
        return InputSinglePrice;
    }

    public void setInputSinglePrice(String inputSinglePrice) {
        InputSinglePrice = inputSinglePrice;
    }

    /**
     * InputAmount is not masked, unlike Amount.
     */
    public String getInputAmount() {
        return InputAmount;
    }

    public void setInputAmount(String inputAmount) {
        InputAmount = inputAmount;
    }

    public String getInputConvertXS() {
        return InputConvertXS;
    }

    public void setInputConvertXS(String inputConvertXS) {
        InputConvertXS = inputConvertXS;
    }

    public String getCompSiteCalFlag() {
        return CompSiteCalFlag;
    }

    public void setCompSiteCalFlag(String compSiteCalFlag) {
        CompSiteCalFlag = compSiteCalFlag;
    }

    /**
     * PieceQty, ReceivedPieceQty and TotalRecPieceQty are independent strings; the total is not
     * summed from the received value.
     */
    public String getPieceQty() {
        return PieceQty;
    }

    public void setPieceQty(String pieceQty) {
        PieceQty = pieceQty;
    }

    public String getReceivedPieceQty() {
        return ReceivedPieceQty;
    }

    public void setReceivedPieceQty(String receivedPieceQty) {
        ReceivedPieceQty = receivedPieceQty;
    }

    public String getTotalRecPieceQty() {
        return TotalRecPieceQty;
    }

    public void setTotalRecPieceQty(String totalRecPieceQty) {
        TotalRecPieceQty = totalRecPieceQty;
    }

    public String getAllMWidth() {
        return AllMWidth;
    }

    public void setAllMWidth(String allMWidth) {
        AllMWidth = allMWidth;
    }

    public String getNeedle() {
        return Needle;
    }

    public void setNeedle(String needle) {
        Needle = needle;
    }

    public String getReceiveAmount() {
        return ReceiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        ReceiveAmount = receiveAmount;
    }

    public String getOutRange() {
        return OutRange;
    }

    public void setOutRange(String outRange) {
        OutRange = outRange;
    }

    public String getFK() {
        return FK;
    }

    public void setFK(String FK) {
        this.FK = FK;
    }

    /**
     * MaxQty and MinQty are stored without any check that the minimum is not above the maximum.
     */
    public String getMaxQty() {
        return MaxQty;
    }

    public void setMaxQty(String maxQty) {
        MaxQty = maxQty;
    }

    public String getMinQty() {
        return MinQty;
    }

    public void setMinQty(String minQty) {
        MinQty = minQty;
    }

    public String getPos() {
        return Pos;
    }

    public void setPos(String pos) {
        Pos = pos;
    }

    public String getDtsOrderNo() {
        return DtsOrderNo;
    }

    public void setDtsOrderNo(String dtsOrderNo) {
        DtsOrderNo = dtsOrderNo;
    }

    public String getVRCode() {
        return VRCode;
    }

    public void setVRCode(String VRCode) {
        this.VRCode = VRCode;
    }

    public String getDtsCurrency() {
        return DtsCurrency;
    }

    public void setDtsCurrency(String dtsCurrency) {
        DtsCurrency = dtsCurrency;
    }

    public String getStyleNo() {
        return StyleNo;
    }

    public void setStyleNo(String styleNo) {
        StyleNo = styleNo;
    }

    public String getOKSample() {
        return OKSample;
    }

    public void setOKSample(String OKSample) {
        this.OKSample = OKSample;
    }

    public String getKZ() {
        return KZ;
    }

    public void setKZ(String KZ) {
        this.KZ = KZ;
    }

    /**
     * NetAmount is returned to every user without the production mask.
     */
    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getLRFinished() {
        return LRFinished;
    }

    public void setLRFinished(String LRFinished) {
        this.LRFinished = LRFinished;
    }

    public String getDtsCancelFlag() {
        return DtsCancelFlag;
    }

    public void setDtsCancelFlag(String dtsCancelFlag) {
        DtsCancelFlag = dtsCancelFlag;
    }

    public String getDtsCancelReason() {
        return DtsCancelReason;
    }

    public void setDtsCancelReason(String dtsCancelReason) {
        DtsCancelReason = dtsCancelReason;
    }

    public String getVendorAttn() {
        return VendorAttn;
    }

    public void setVendorAttn(String vendorAttn) {
        VendorAttn = vendorAttn;
    }

    /**
     * Masks the vendor name with "***" by the same operator-id rule as getTotalAmount, and needs
     * the same non-null user and id. VendorID, VendorAttn, ShopVendorName and ShopVendorAttn are
     * returned without the mask.
     */
    public String getVendorName() {
        return "production".equals(AccountHelper.getUser().getErpopid().toLowerCase())||"production2".equals(AccountHelper.getUser().getErpopid().toLowerCase())?"***":VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getSaleOPName() {
        return SaleOPName;
    }

    public void setSaleOPName(String saleOPName) {
        SaleOPName = saleOPName;
    }

    /**
     * Returns the stored list object, not a copy, so changes made through it affect this bean and
     * whoever supplied the list.
     */
    public List<DocumenTaryPicBean> getPic() {
        return pic;
    }

    /**
     * These fields back accessors declared above; without initializers their position has no
     * effect on behavior.
     */
    private String PriceTerm;
    private String ShipmentSample;
    private String ShopVendorAttn;
    private String ShopVendorName;
    private String ReceivedDate;
    private String ReceivedQty;
    private String PSCGQty;
    private String PBCGQty;
    private String CPCGQty;
    private String ItemCode;
    private String GoodsCode;
    private String ColorNum;
    private String ColorName;
    private String MWidth;
    private String MWeight;
    private String WeightUnit;
    private String StyleNo;
    private String ItemName;
    private String ItemModel;
    private String ItemStd;
    private String Seq;
    private String SingPrice;
    private String Needle;
    private String ReceiveAmount;

    private String PieceQty;
    private String ReceivedPieceQty;
    private String TotalRecPieceQty;

    private String MaxQty;
    private String MinQty;

    private String AllMWidth;
    private String CapFlag;
    private String CompSiteCalFlag;
    private String DYPrice;
    private String FabricCalcFlag;
    private String YarnCalcFlag;
    private String ZS;
    private String InputQty;
    private String InputUnit;
    private String InputSinglePrice;
    private String InputAmount;
    private String InputConvertXS;
    private String NetAmount;
    private String PINO;

    public String getShopVendorAttn() {
        return ShopVendorAttn;
    }

    public void setShopVendorAttn(String shopVendorAttn) {
        ShopVendorAttn = shopVendorAttn;
    }

    /**
     * Turns null into "", so callers cannot tell an unset name from an empty one; ShopVendorAttn
     * gets no such handling and can return null.
     */
    public String getShopVendorName() {
        return ShopVendorName==null?"":ShopVendorName;
    }

    /**
     * Stores null as given; only the getter hides it, and Java serialization keeps the null.
     */
    public void setShopVendorName(String shopVendorName) {
        ShopVendorName = shopVendorName;
    }
}
