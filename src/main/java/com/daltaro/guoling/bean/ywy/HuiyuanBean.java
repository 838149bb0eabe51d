/*
 * Row with user, enterprise, a nested HuiyuanYwyBean, admin, an order count, and a sum as a
 * string.
 */
package com.daltaro.guoling.bean.ywy;

public class HuiyuanBean {

    public String userName;
    public int userId;
    public String enterpriseName;
    public HuiyuanYwyBean salesman;
    public String admin;
    public int orderCount;
    public String sumMoney;
}
