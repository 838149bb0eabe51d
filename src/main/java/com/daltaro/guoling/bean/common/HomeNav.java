/*
 * Holder for one tab of the home top bar, with lower-case fields for the locally built form and
 * upper-case fields for the server's form.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A tab of the home top bar. Built locally (name, icon resource) or sent by the server
 * (NAME, TYPE and the id its content is found by); check marks the current one.
 */
public class HomeNav implements Serializable {
    public String name;
    /**
     * Declared as Object: the two-argument constructor stores an int here, boxed as an Integer, so
     * readers must check its type before using it.
     */
    public Object img;
    public boolean check;
    public int TYPE;
    public String NAME;
    public int CATEGORY_ID;
    public int PACKAGE_ID;
    public int SPECIAL_DISTRICT_ID;

    public HomeNav() {
    }

    /**
     * Fills only name and img; TYPE and the id fields stay 0 and NAME stays null.
     */
    public HomeNav(String name, int img) {
        this.name = name;
        this.img = img;
    }
}
