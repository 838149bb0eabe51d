/*
 * Serializable record with int flags, a condition, a type and a sort order, time strings, and the
 * Goods list in item.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

public class FullListBean implements Serializable {

    public String create_time;
    public String describe;
    public int district_business_id;
    public int discount_condition;
    public int discount_type;
    public String end_time;
    public int id;
    /**
     * The is_limit_* fields are ints rather than booleans, so each flag's meaning rests on the int
     * value it holds.
     */
    public int is_limit_district;
    public int is_limit_user;
    public int is_limit_user_group;
    public String join_type;
    public String name;
    public int sort;
    public String start_time;
    public int status;
    public String update_time;
    public List<Goods> item;

}
