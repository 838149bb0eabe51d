/*
 * Carries the WeChat pay parameters from the server reply, one string each, ready to hand to the
 * payment SDK, plus the body string described above. Every field except the package value matches
 * its JSON key by name. Timestamp and the other values stay text and are never parsed or checked
 * here.
 */
package com.daltaro.guoling.bean.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * WeChat pay parameters of an order (body: the Alipay order string of the same reply kind).
 */
public class WxPayBean implements Serializable {
    private String body;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * "package" is a Java keyword and cannot be a field name, so it is stored as payPackage. The
     * fastjson and Gson annotations both map it to the JSON key "package", so either library fills
     * and writes it under that key.
     */
    @JSONField(name = "package")
    @SerializedName("package")
    private String payPackage;

    public String getPayPackage() {
        return payPackage;
    }

    /**
     * The setter repeats the fastjson name so that fastjson, which can bind through setters, also
     * maps the key "package" here.
     */
    @JSONField(name = "package")
    public void setPayPackage(String payPackage) {
        this.payPackage = payPackage;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
