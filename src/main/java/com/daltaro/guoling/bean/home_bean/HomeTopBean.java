/*
 * Holds four string fields named in upper case, all null until set.
 */
package com.daltaro.guoling.bean.home_bean;

public class HomeTopBean {

    public String TYPE;
    public String PACKAGE_ID;
    public String CATEGORY_ID;
    public String NAME;
}
