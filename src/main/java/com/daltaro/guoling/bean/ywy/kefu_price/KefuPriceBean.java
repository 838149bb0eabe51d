/*
 * Serializable price record of public fields covering the goods, the business, the user and
 * salesman ids, prices as strings, dates as strings and an apply flag, with no logic.
 */
package com.daltaro.guoling.bean.ywy.kefu_price;

import java.io.Serializable;

public class KefuPriceBean implements Serializable {

    public String price;
    public String business_name;
    public String goods_name;
    /**
     * With name-based JSON mapping, the incoming key has to be spelled in upper case to fill this
     * field.
     */
    public String CREATE_TIME ;
    public int user_id ;
    public String member_price;
    public String member_price_ready;
    public String manufacturer_name;
    public String expiration_date;
    public int salesman_id ;
    public String specification;
    public String pic ;
    public String production_date;
    public int apply;
    public int id;
    public int goods_id;
}
