/*
 * DiffInfo holds tiered-price data for a product: a price type, a total limit number and a list of
 * DiffPrice entries. The sample shows one entry that covers quantities 1 to 3 at a price of 1.00.
 * The getters and setters store and return values unchanged.
 */
package com.daltaro.guoling.bean.goods;

import java.io.Serializable;
import java.util.List;

public class DiffInfo implements Serializable {
    /*
     "price_type": 1,
       "xg_number_total": 3,
       "differential_price": [
           {
                "min_qty": 1,
               "max_qty": 3,
               "price": 1.00
           }
       ]*/
    private int price_type;
    /**
     * A double, although the sample value is the whole number 3. A value of 3 is held as 3.0.
     */
    private double xg_number_total;
    /**
     * Null until set. The getter returns the stored list reference without a copy.
     */
    private List<DiffPrice> differential_price;

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public double getXg_number_total() {
        return xg_number_total;
    }

    public void setXg_number_total(double xg_number_total) {
        this.xg_number_total = xg_number_total;
    }

    public List<DiffPrice> getDifferential_price() {
        return differential_price;
    }

    public void setDifferential_price(List<DiffPrice> differential_price) {
        this.differential_price = differential_price;
    }
}
