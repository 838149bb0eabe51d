/*
 * Record with ids, address, coordinates as strings, remark, times and names.
 */
package com.daltaro.guoling.bean.ywy;

import com.google.gson.annotations.SerializedName;

public class DakaHisBean {

    public int id;
    public int user_id;
    public String address;
    public int salesman_id;
    public String lat;
    /**
     * The JSON key long is a Java keyword, so Gson maps it to longX.
     */
    @SerializedName(value = "long")
    public String longX;
    public String remark;
    public String update_time;
    public String create_time;
    public String salesman_name;
    public String business_name;
}
