/*
 * Holds a signed payment order as plain string fields with getters and setters. Nothing here
 * builds, checks or formats the values, so every field is null until set and comes back exactly as
 * stored. Being Serializable, a whole instance can travel in an Intent or Bundle.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

/**
 * 支付宝签名后的订单信息
 */
public class AlipayBean implements Serializable {

    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String subject;
    private String body;
    /**
     * Kept as a String, so an amount such as "0.01" passes through with no rounding or number
     * parsing.
     */
    private String total_fee;
    private String notify_url;
    private String service;
    private String payment_type;
    /**
     * The leading underscore carries into the accessor names get_input_charset and
     * set_input_charset.
     */
    private String _input_charset;
    private String it_b_pay;
    private String show_url;
    /**
     * sign and sign_type are only stored as given. No signature is computed or verified here, so
     * they match the other fields only if whoever fills the bean keeps them in step.
     */
    private String sign;
    private String sign_type;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public String getIt_b_pay() {
        return it_b_pay;
    }

    public void setIt_b_pay(String it_b_pay) {
        this.it_b_pay = it_b_pay;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
