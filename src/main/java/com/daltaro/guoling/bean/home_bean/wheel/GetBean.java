/*
 * Prize result with id, image, name, description text, type and winning string.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class GetBean {
    public int id;
    public String img;
    public String name;
    public String sys_des;
    public int type;
    public String winning;
}
