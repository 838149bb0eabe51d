/*
 * One row of goods, order and article counts, commission, time and mark; every field is a string,
 * counts included.
 */
package com.daltaro.guoling.bean.ywy;

//左边列表
public class AsseList {
    public String article_number;//文章数量
    public String goods_name;
    public String order_number;
    public String commission;

    public String create_time;
    public String mark;//商品文章累计点赞数
}
