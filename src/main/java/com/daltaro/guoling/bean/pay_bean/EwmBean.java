/*
 * One public string, order_info; no parsing or validation happens here.
 */
package com.daltaro.guoling.bean.pay_bean;

import java.io.Serializable;

/**
 * QR payment: the text encoded in the QR code.
 */
public class EwmBean implements Serializable {
    public String order_info;
}
