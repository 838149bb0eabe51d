/*
 * Holds level, name, icon and id, all stored as strings, id included.
 */
package com.daltaro.guoling.bean.home_bean;

public class MoreTopBean {

    public String level;
    public String name;
    public String icon;
    public String id;


}
