/*
 * Goods row with picture, names, specification and ids, plus five commission-related doubles, each
 * annotated beside its field.
 */
package com.daltaro.guoling.bean.ywy;

public class TichengBean {
    public String picture;
    public String goods_name;
    public String manufacturer_name;
    public double salesamount_baseline;//基准价
    public double commission_number_salesman;//浮动额
    public double commission_number_master;//固定额
    public double salesamount_scale_salesman;//浮动比例
    public double salesamount_scale_master;//固定比例
    public String specification;
    public int lable;
    public int goods_id;

}
