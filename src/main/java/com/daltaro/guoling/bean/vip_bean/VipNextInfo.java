/*
 * Serializable record of one rank: id, total amount, name, icon url, remarks, status, and create
 * and update times.
 */
package com.daltaro.guoling.bean.vip_bean;

import java.io.Serializable;

public class VipNextInfo implements Serializable {
    public int id;

    public double total_amount;
    public String name;
    public String icon_url;
    public String remarks;
    public int status;
    public String create_time;
    public String update_time;
}
