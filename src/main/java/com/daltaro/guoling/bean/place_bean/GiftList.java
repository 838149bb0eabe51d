/*
 * Public fields with no logic; nothing here limits how many entries have select set to 1.
 */
package com.daltaro.guoling.bean.place_bean;

import java.io.Serializable;

/**
 * A gift of a full-purchase offer; select 1 marks the chosen one.
 */
public class GiftList implements Serializable {
    public int gift_id;
    public String name;
    public int num;
    public int select;
}
