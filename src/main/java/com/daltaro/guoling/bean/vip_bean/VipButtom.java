/*
 * Plain data for one button: its position, title and url, all strings.
 */
package com.daltaro.guoling.bean.vip_bean;

public class VipButtom {

    public String position;
    public String title;
    public String url;
}
