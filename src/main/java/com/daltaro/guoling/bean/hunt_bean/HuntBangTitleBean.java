/*
 * Title entry with text and an int type; the two-argument constructor sets both and leaves isChack
 * false.
 */
package com.daltaro.guoling.bean.hunt_bean;

public class HuntBangTitleBean {
     public boolean isChack  ;
     public String title  ;
     public int type  ;

     public HuntBangTitleBean(String title, int type) {
          this.title = title;
          this.type = type;
     }

     /**
      * The no-argument form leaves title null and type zero for later assignment.
      */
     public HuntBangTitleBean() {

     }
}
