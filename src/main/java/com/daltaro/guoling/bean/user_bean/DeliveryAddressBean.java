package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable delivery address made of consignee, mobile, district and address strings.
 */
public class DeliveryAddressBean implements Serializable {

    public String consignee;
    public String mobile;
    public String district;
    public String address;

}
