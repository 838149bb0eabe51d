/*
 * Query fields defaulting to page 0, 30 per page and empty strings.
 */
package com.daltaro.guoling.bean.common;

public class GoodsPostBean {
    public int page;
    public int per_page = 30;
    public String category_id = "";
    public String keyword = "";
    public String search_type = "";
}
