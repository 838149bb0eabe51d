/*
 * Paged XPageData of OrderYwyBean rows, plus total, average and amount kept as strings.
 */
package com.daltaro.guoling.bean.ywy;

import com.daltaro.guoling.base.xxbase.http.bean.XPageData;

public class OrderYwyRoot {

    public String total;
    public XPageData<OrderYwyBean> order_list;
    public String average_amount;
    public String amount;
}
