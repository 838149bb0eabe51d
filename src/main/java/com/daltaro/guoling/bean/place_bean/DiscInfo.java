/*
 * Three public fields; select stays whatever int arrives, and nothing enforces a single chosen
 * entry.
 */
package com.daltaro.guoling.bean.place_bean;

import java.io.Serializable;

/**
 * An activity discount the order may use; select 1 marks the chosen one.
 */
public class DiscInfo implements Serializable {
    public int id;
    public String name;
    public int select;
}
