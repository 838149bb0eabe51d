package com.daltaro.guoling.bean.home_bean;

import java.util.List;

/**
 * The paging counts read 0 when absent, and list may be null.
 */
public class PageList<T> {

    public List<T> list;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRecords;

}
