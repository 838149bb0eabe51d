/*
 * Serializable video record with a numeric id, room id as text, title, anchor, cover, creation
 * time, duration text and URL.
 */
package com.daltaro.guoling.bean.live_bean;

import java.io.Serializable;

public class VideoListHBBean implements Serializable {
    public String anchor_name;
    public String avatar;
    public String cover;
    public String create_time;
    public String duration;
    public int id;
    public String room_id;
    public String title;
    public String url;
}
