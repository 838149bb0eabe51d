/*
 * Serializable holder for a list of manufacturer names; it stays null until set.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * The manufacturers to pick from in the goods filter.
 */
public class ManufactorItem implements Serializable {
    private List<String> manufacturers;

    public List<String> getManufacturers() {
        return manufacturers;
    }

    public void setManufacturers(List<String> manufacturers) {
        this.manufacturers = manufacturers;
    }
}
