package com.daltaro.guoling.bean.fanli_bean;

/**
 * One rebate row. The same class carries per-order fields and the monthly summary field time, so
 * only some fields are filled in a given response.
 */
public class FanliBean {

//            order_amount:
//    type: float
//    example: 10.00
//    description: 订单实付金额
//    rebate_amount:
//    type: float
//    example: 50
//    description: 返利金额
//    rebate_point:
//    type: float
//    example: 50
//    description: 返利比例
//    order_number:
//    type: string
//    description: 订单号
//    create_time:
//    type: string
//    description: 时间
//    order_count:
//    type: int
//    description: 有效下单次数
    public double order_amount;
    /**
     * Amounts are doubles, so sums of many rows can pick up binary rounding such as 0.1 + 0.2 =
     * 0.30000000000000004.
     */
    public double rebate_amount;
    public double rebate_point;
    public String order_number;
    public String create_time;
    public int order_count;
    public int id;
    public int order_id;
    public int user_id;
    public String update_time;




    /**
     * Only filled for monthly income rows, and left null on per-order rows.
     */
    public String time;//月收益的时间

}
