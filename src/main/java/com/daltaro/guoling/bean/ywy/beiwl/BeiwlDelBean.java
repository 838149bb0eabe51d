/*
 * Serializable record made of public fields that are filled field by field, with no validation,
 * defaults or methods.
 */
package com.daltaro.guoling.bean.ywy.beiwl;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeiwlDelBean implements Serializable {

    public int id;
    public int salesman_id;
    public String business_name;
    public String type;
    public String address;
    public int user_id;
    /**
     * Gson maps the JSON key "long" onto this field, because long is a Java keyword and cannot be
     * used as a field name.
     */
    @SerializedName("long")
    public String longX;
    public String lat;
    public String remark;
    public String create_time;
    public String salesman_name;
    public String update_time;
}
