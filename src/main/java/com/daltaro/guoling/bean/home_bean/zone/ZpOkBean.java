/*
 * Order result with order id and number, plus account, payable and total amounts as strings.
 */
package com.daltaro.guoling.bean.home_bean.zone;

public class ZpOkBean {
    public String account_amount ;
    public String order_id ;
    public String order_number ;
    public String payable_amount ;
    public String total_amount ;
}
