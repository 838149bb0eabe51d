/*
 * Paged list of items with both snake_case and camelCase paging counters, plus display strings for
 * background, banner and color, a name and a type.
 */
package com.daltaro.guoling.base.xxbase.http.bean;

import java.io.Serializable;
import java.util.List;

public class XPageList<T> implements Serializable {
    public String appBackGround;
    public String appBanner;
    public String appColor;
    public int current_page;
    public int last_page;
    public List<T> list;
    public String name;
    public int pageNumber;
    public int pageSize;
    public int per_page;
    public int total;
    public int totalPage;
    public int totalRecords;
    public int type;
}
