/*
 * One order row: number, time, business name, a payment flag, order id and status, and amounts
 * held as doubles.
 */
package com.daltaro.guoling.bean.ywy;

public class OrderYwyBean {

    public String order_number;
    public String create_time;
    public String business_name;
    public int payment;//支付标志

    public double freight_amount;
    public double total_amount;
    public int order_id;
    public int status_;
    public double paid_amount;
    public double unpaid_amount;
}
