/*
 * Title entry with a type, an optional image int and a selection flag. The two-argument
 * constructor leaves title_img at 0, and every constructor leaves isChack false.
 */
package com.daltaro.guoling.bean.home_bean;

public class HomeButTitleInfo {

    public String title;
    public int type;
    public int title_img;
    public boolean isChack;

    public HomeButTitleInfo(String title,int type) {
        this.title=title;
        this.type=type;
    }

    public HomeButTitleInfo(String title,int type,int title_img) {
        this.title=title;
        this.type=type;
        this.title_img=title_img;
    }

    public HomeButTitleInfo() {
    }
}
