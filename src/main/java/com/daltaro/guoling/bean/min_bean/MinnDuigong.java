/*
 * Holds three strings, name, bank_name and bank_account, all null until assigned.
 */
package com.daltaro.guoling.bean.min_bean;

public class MinnDuigong {

    public String name;
    public String bank_name;
    public String bank_account;
}
