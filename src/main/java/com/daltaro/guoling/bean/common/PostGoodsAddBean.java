/*
 * Holds the add-to-cart amount and basket kind, and formats the amount as text.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * The amount typed into the add-to-cart pop (mnum: it starts at the goods' minimum), basket kind.
 */
public class PostGoodsAddBean implements Serializable {
    public double mnum;
    public int cartBasketType;

    /**
     * The number without a needless ".0".
     */
    public String getStringNum() {
        // A whole number passes the cast round trip, so 3.0 gives "3". A fraction such as 2.5
        // fails it and falls to the next line, giving "2.5". Values beyond the long range also
        // fail it and print in exponent form, such as "1.0E20".
        if (mnum == (long) mnum) return String.valueOf((long) mnum);
        return String.valueOf(mnum);
    }
}
