/*
 * Delivery address record: consignee, phone and address text, region levels stored as integer ids,
 * and the owning user id.
 */
package com.daltaro.guoling.bean.address_bean;

public class AddressBean {
    public String address;

    public String address_str;
    public int city;
    public String consignee;
    public int country;
    public int district;

    public int province;

    public String tel;


    public int user_id;
}
