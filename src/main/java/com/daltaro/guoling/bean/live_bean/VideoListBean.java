/*
 * Serializable list row with anchor name, avatar, cover, title, id, an is_live int, online text
 * and preset start time.
 */
package com.daltaro.guoling.bean.live_bean;

import java.io.Serializable;

public class VideoListBean implements Serializable {

    public String anchor_name;
    public String avatar;
    public String cover;
    public String id;
    public int is_live;
    public String online;
    public String preset_start_time;
    public String title;
}
