/*
 * A plain holder; icon is an int resource reference, and the three-argument constructor assigns
 * id, icon and menuName in order.
 */
package com.daltaro.guoling.bean.min_bean;

import java.io.Serializable;

/**
 * An entry of a menu on the "mine" page: id, icon resource and name.
 */
public class MenuItem implements Serializable {
    public int id;
    public int icon;
    public String menuName;

    public MenuItem() {
    }

    public MenuItem(int id, int icon, String menuName) {
        this.id = id;
        this.icon = icon;
        this.menuName = menuName;
    }
}
