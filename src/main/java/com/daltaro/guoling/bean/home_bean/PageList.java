package com.daltaro.guoling.bean.home_bean;

import java.util.List;

/**
 * The paging counts read 0 when absent, and list may be null.
 */
public class PageList<T> {

    public List<T> list;
    /**
     * Lists paged the other way (the live lists) send their rows as data.
     */
    public List<T> data;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRecords;

    /**
     * The rows, whichever of the two keys carried them.
     */
    public List<T> getData() {
        return data != null ? data : list;
    }
}
