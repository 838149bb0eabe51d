/*
 * Asset menu entry of id, label and value; only the four-argument constructor sets danw, so the
 * three-argument one leaves it null.
 */
package com.daltaro.guoling.bean.min_bean;

public class AssetsItem {
    public String danw;
    public int id;
    public String menuName;
    public String value;

    public AssetsItem(int id, String menuName, String value) {
        this.id = id;
        this.menuName = menuName;
        this.value = value;
    }

    public AssetsItem(int id, String menuName, String value, String danw) {
        this.id = id;
        this.menuName = menuName;
        this.value = value;
        this.danw = danw;
    }
}
