/*
 * Statistics row holding salesmanId and salesman_id as separate fields, plus money and volume as
 * strings.
 */
package com.daltaro.guoling.bean.ywy;

public class StaBean {

    public int salesmanId;
    public String salesmanName;
    public String sumMoney;
    public String department;
    public int buyerCount;
    public String salesVolume;
    public String tal_commission;
    public int id;
    public int salesman_id;
}
