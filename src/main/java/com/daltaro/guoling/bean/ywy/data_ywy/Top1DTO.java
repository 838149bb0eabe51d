/*
 * Holds summary counts as ints, while commission_price and total_price are strings rather than
 * numbers, so any arithmetic needs parsing first.
 */
package com.daltaro.guoling.bean.ywy.data_ywy;

import java.io.Serializable;

public class Top1DTO implements Serializable {

    public int new_customer_order_num;
    public int order_num;
    public String commission_price;
    public int goods_num;
    public int user_num;
    public String total_price;
}
