/*
 * Serializable generic holder that pairs a list of rows with the page counters. Each value is
 * exposed through a getter and setter that keep its underscored name.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list reply: the rows in data and the paging numbers the server sends with them.
 */
public class PageResult<T> implements Serializable {
    /**
     * getData returns the stored reference as it was set, so it is null until setData is called.
     */
    private List<T> data;
    private int current_page;
    private int last_page;
    /**
     * Rows per page as sent. Nothing here derives last_page from total and per_page, or checks
     * that the three agree.
     */
    private int per_page;
    private int total;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
