/*
 * Prize entry with activity name, time, image, name, send status, description and type.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class WheMy {
    public String activity_name;
    public String get_time;
    public String img;
    public String name;
    public int send_status;
    public String sys_des;
    public int type;
}
