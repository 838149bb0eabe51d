/*
 * Carries one full-purchase offer: its id, name, description, discount kind and the gift entries
 * that come with it.
 */
package com.daltaro.guoling.bean.place_bean;

import java.io.Serializable;
import java.util.List;

/**
 * A full-purchase offer of the order with its gifts.
 */
public class PlaceGift implements Serializable {
    public int id;
    public String name;
    public String describe;
    public int discount_type;
    public List<GiftList> gift;
}
