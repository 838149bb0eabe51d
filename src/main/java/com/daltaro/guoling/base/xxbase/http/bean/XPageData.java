/*
 * One page of items, with its page number, last page, page size, total and a userPoints value.
 */
package com.daltaro.guoling.base.xxbase.http.bean;

import java.io.Serializable;
import java.util.List;

public class XPageData<T> implements Serializable {
    public int current_page;
    public List<T> data;
    public int last_page;
    public int per_page;
    public int total;
    public int userPoints;
}
