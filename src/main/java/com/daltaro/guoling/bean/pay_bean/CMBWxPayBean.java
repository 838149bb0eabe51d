/*
 * Six public strings filled by JSON name; this class neither decrypts nor checks the two encrypted
 * values.
 */
package com.daltaro.guoling.bean.pay_bean;

import java.io.Serializable;

/**
 * What the server returns to open the CMB pay mini program in WeChat.
 */
public class CMBWxPayBean implements Serializable {
    public String cmbMiniAppId;
    public String cmbOrderId;
    public String encryptedCmbOrderId;
    public String encryptedTradeInfo;
    public String merId;
    public String orderId;
}
