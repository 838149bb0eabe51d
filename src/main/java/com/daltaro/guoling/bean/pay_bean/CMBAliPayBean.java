/*
 * A single public string, code_url, with no logic or checks.
 */
package com.daltaro.guoling.bean.pay_bean;

import java.io.Serializable;

/**
 * CMB Alipay payment: the URL that opens the payment.
 */
public class CMBAliPayBean implements Serializable {
    public String code_url;
}
