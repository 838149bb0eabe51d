/*
 * Holds one invoice type that an order can request, as its numeric id and its display name.
 */
package com.daltaro.guoling.bean.place_bean;

import java.io.Serializable;

/**
 * An invoice type the order may ask for.
 */
public class PlaceFap implements Serializable {
    public int id;
    public String name;
}
