/*
 * Holds the consignee, phone, district and street address, plus the carrier name and a freight
 * description, as plain strings with getters and setters. Nothing is validated or combined here,
 * so building a full address line from district and address is left to callers.
 */
package com.daltaro.guoling.bean.place_bean;

import java.io.Serializable;

/**
 * The delivery address and delivery way of an order being placed.
 */
public class PlaceAddress implements Serializable {
    private String consignee;
    private String mobile;
    private String district;
    private String address;
    private String expressDeliveryName;
    /**
     * Free text returned as is; no freight figure is stored in this class, since the number lives
     * in PlaceAmount's freightAmount.
     */
    private String freightDescription;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpressDeliveryName() {
        return expressDeliveryName;
    }

    public void setExpressDeliveryName(String expressDeliveryName) {
        this.expressDeliveryName = expressDeliveryName;
    }

    public String getFreightDescription() {
        return freightDescription;
    }

    public void setFreightDescription(String freightDescription) {
        this.freightDescription = freightDescription;
    }
}
