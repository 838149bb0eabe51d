/*
 * Groups a nested MinnDuigong record with three integer counts, each 0 until assigned.
 */
package com.daltaro.guoling.bean.min_bean;

public class MinnData {

    public MinnDuigong bank_info;
    public int favorites_count;
    public int normal_buy_count;
    public int view_log_count;
}
