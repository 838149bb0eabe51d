/*
 * Serializable detail record for one room with anchor, cover and title fields, IM app id, group
 * and sig, live flags, and a nested LiveUrl holding its play addresses.
 */
package com.daltaro.guoling.bean.live_bean;

import java.io.Serializable;

public class VideoDelBean implements Serializable {
    public int anchor_id;
    public String anchor_name;
    public String avatar;
    public String cover;
    public String id;
    public int im_appid;
    public String im_group;
    public String im_sig;
    public int is_live;
    public String online;
    public String preset_start_time;
    public String room_cover;
    public int status;
    public String title;
    public int uid;
    public LiveUrl url;
}
