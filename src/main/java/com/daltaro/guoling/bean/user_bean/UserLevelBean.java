package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable pair of a name and an id. The two-argument constructor fills both; the no-arg one
 * leaves name null and id 0.
 */
public class UserLevelBean implements Serializable {
    public UserLevelBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String name;
    public int id;

    public UserLevelBean() {

    }
}
