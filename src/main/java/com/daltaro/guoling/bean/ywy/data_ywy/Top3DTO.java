/*
 * One row of DataStaBean's top3 list, with per-user counts and amounts plus role, type, salesman
 * id and user name.
 */
package com.daltaro.guoling.bean.ywy.data_ywy;

import java.io.Serializable;

public class Top3DTO implements Serializable {

    public int order_num;
    public int new_customer_order_num;
    public String commission_price;
    /**
     * Unlike in Top1DTO, goods_num is a String here, so the two types cannot share numeric
     * handling directly.
     */
    public String goods_num;
    public int user_num;
    public String total_price;
    public String role;
    public int salesman_id;
    public int type;
    public String user_name;

}
