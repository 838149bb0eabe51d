/*
 * Serializable record for a listed item: id, title, time strings, H5 and PC banner images, status,
 * enabled and role ids, and a selection flag.
 */
package com.daltaro.guoling.bean.home_bean.zone;

import java.io.Serializable;

public class ZPtTopListBean implements Serializable {
    public int id  ;
    public String title  ;
    /**
     * Starts as an empty string rather than null, so it can be read without a null check unless
     * something overwrites it with null.
     */
    public String keyword="" ;
    public String start_time  ;
    public String end_time  ;
    public String current_time  ;
    public String show_time  ;
    public String h5_banner  ;
    public String pc_banner  ;
    public int status  ;
    public String remarks  ;
    public int is_enabled  ;
    public String created_at  ;
    public String updated_at  ;
    public int role_id  ;
    public int isAct  ;
    /**
     * Starts false and is the only boolean here; nothing ties it to status or isAct.
     */
    public boolean isClick = false ;
}
