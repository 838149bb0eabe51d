/*
 * Serializable holder for a single invoice link string, set and read through its accessors.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * An electronic invoice of an order: the link to its PDF.
 */
public class OrderItemFp implements Serializable {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
