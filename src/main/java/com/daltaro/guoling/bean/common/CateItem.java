/*
 * Serializable category node that nests. subList holds more CateItem objects of the same shape, so
 * categories form a tree of any depth.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A clinic category with its goods count and sub-categories.
 */
public class CateItem implements Serializable {
    private int id;
    private String categoryName;
    private String icon;
    /**
     * Count as sent for this node. Nothing here adds the counts of subList into it.
     */
    private int count;
    /**
     * Null until setSubList is called, so code walking the tree should check it before iterating.
     */
    private List<CateItem> subList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CateItem> getSubList() {
        return subList;
    }

    public void setSubList(List<CateItem> subList) {
        this.subList = subList;
    }
}
