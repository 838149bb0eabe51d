/*
 * Display settings for a draw: channel and ids, plus four image strings for the title, turntable,
 * under and upper parts.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class WheSet {
     public int channel  ;
     public int draw_id  ;
     public int id  ;
     public String title_img  ;
     public String turntable_img  ;
     public String under_img  ;
     public String upper_img  ;
}
