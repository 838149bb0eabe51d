/*
 * Ties one offer id to the list of gift ids chosen for it; nothing initializes the list, so it may
 * be null or empty.
 */
package com.daltaro.guoling.bean.place_bean;

import java.io.Serializable;
import java.util.List;

/**
 * The gifts chosen for a full-purchase offer, as sent with the order.
 */
public class GiftPost implements Serializable {
    public int full_combination_id;
    public List<Integer> gift_id;
}
