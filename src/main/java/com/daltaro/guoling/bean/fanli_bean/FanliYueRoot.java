/*
 * Holds one page of T items together with a rule text and a total rebate amount.
 */
package com.daltaro.guoling.bean.fanli_bean;

import com.daltaro.guoling.base.xxbase.http.bean.XPageData;

public class FanliYueRoot <T>{
    public String rule;
    public double rebateAmountAll;
    public XPageData<T> data;
}
