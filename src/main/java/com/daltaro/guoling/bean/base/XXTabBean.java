/*
 * Serializable tab entry with a name, an optional payload and a selection flag. Each constructor
 * sets only the name, plus either data or color. Every other field keeps its default, so max, size
 * and ys_type are 0 unless assigned.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;

public class XXTabBean implements Serializable {

    public String name;
    /**
     * 0 男 1女 2 男童
     */
    public int color;

    public int max;
    public int size;

    /**
     * 0 普通 1 儿童 2 启蒙
     */
    public int ys_type;

    public Object data;


    /**
     * data is an untyped Object, so readers must cast it back to whatever type was stored.
     */
    public XXTabBean(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public XXTabBean(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public XXTabBean(String name) {
        this.name = name;
    }

    public XXTabBean() {
    }

    public boolean isCheck;

}
