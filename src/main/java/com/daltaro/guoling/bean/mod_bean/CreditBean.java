/*
 * Holds a credit line and the available credit as strings, plus a list of CreditList repayment
 * entries.
 */
package com.daltaro.guoling.bean.mod_bean;

import java.util.List;

public class CreditBean {

    public int id;
    public int type;
    public String creditLine;
    public String availableCredit;
    public List<CreditList> creditRepaymentList;
}
