/*
 * Recursive address entry with an id and a name, and child entries nested in children.
 */
package com.daltaro.guoling.bean.address_bean;

import java.util.List;

public class AddessItem {
    public List<AddessItem> children;
    public int id;

    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
