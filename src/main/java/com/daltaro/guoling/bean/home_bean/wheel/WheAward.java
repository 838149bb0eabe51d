/*
 * Award record tied to a draw id: image, name, number, status, type and winning text, with
 * creation and update times as strings.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class WheAward {
    public int award;
    public String create_time;
    public String des;
    public int draw_id;
    public int id;
    public String img;
    public String name;
    public int number;
    public int status;
    public int type;
    public String update_time;
    public String winning;

}
