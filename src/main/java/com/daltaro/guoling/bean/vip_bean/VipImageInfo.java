/*
 * Plain data pairing an image with a type and a url.
 */
package com.daltaro.guoling.bean.vip_bean;

public class VipImageInfo {

    public String type;
    public String image;
    public String url;

}
