/*
 * Request body with coordinates, address, remark, user id and a list of image strings.
 */
package com.daltaro.guoling.bean.ywy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostDaka {

    /**
     * Gson maps the JSON key long, a Java keyword, to lon.
     */
    @SerializedName(value = "long")
    public String lon;
    public String lat;
    public String address;
    public String remark;
    public int user_id;
    public List<String> image;
}
