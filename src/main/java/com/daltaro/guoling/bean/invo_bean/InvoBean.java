/*
 * Serializable invoice-title record mapped by Gson; several fields carry @SerializedName, so their
 * JSON keys differ from the Java names.
 */
package com.daltaro.guoling.bean.invo_bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoBean implements Serializable {

    public int id ;
    public int type; // 开票类型
    /**
     * Gson reads and writes this under the key header, so renaming the Java field keeps the JSON
     * contract.
     */
    @SerializedName("header")
    public String customer_name  ;// 纳税客户名称
    @SerializedName("tax_num")
    public String taxpayer_identity_number  ;// 纳税人识别号
    public String address  ;// 地址
    public String phone  ;// 电话
    @SerializedName("bank_name")
    public String open_bank  ;// 开户行
    @SerializedName("bank_number")
    public String account_number  ;// 银行账号
    @SerializedName("beizhu")
    public String remarks  ;// 备注
    public String create_time  ;
    public String update_time  ;
    /**
     * The JSON key is cert_img; fields without the annotation, such as address and phone, use
     * their own names as keys.
     */
    @SerializedName("cert_img")
    public String img_url  ;
}
