/*
 * Type of HuiyuanBean.salesman: a name and an int display value.
 */
package com.daltaro.guoling.bean.ywy;

public class HuiyuanYwyBean {

    public int display;
    public String name;
}
