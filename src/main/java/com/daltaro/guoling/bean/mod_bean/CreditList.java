/*
 * Holds one repayment amount and date, both as strings.
 */
package com.daltaro.guoling.bean.mod_bean;

public class CreditList {

    public String repaymentAmount;
    public String repaymentDate;
}
