/*
 * Generic page wrapper holding one data value of type T plus paging counts.
 */
package com.daltaro.guoling.bean.home_bean;

public class PageData<T> {

    public T data;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRecords;

}
