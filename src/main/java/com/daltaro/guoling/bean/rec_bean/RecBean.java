/*
 * Plain holder for one reward entry with its type, name, description and list of RecListBean prize
 * tiers.
 */
package com.daltaro.guoling.bean.rec_bean;

import java.util.List;

public class RecBean {

    public int id;
    public int type;
    public String name;
    public String des;
    public List<RecListBean> prize;
}
