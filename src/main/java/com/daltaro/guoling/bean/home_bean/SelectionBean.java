/*
 * Named section with a target type, a URL and a list of SelectionItem groups.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class SelectionBean {
    public List<SelectionItem> data  ;
     public String name  ;
     public int targetType  ;
    public String url ;
}
