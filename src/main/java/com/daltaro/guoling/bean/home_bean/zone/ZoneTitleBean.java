/*
 * Serializable title entry with name, keyword, colour, URL, title, type, sort order and app
 * banner, nesting a list of ZTitleItemBean sub-items.
 */
package com.daltaro.guoling.bean.home_bean.zone;

import java.io.Serializable;
import java.util.List;

public class ZoneTitleBean  implements Serializable   {
     public int id ;
    public String    name ;
     public String    keyword = "" ;
    /**
     * Defaults to the colour string #F8D7D2 unless replaced; keyword likewise starts as an empty
     * string rather than null.
     */
    public String color ="#F8D7D2" ;
     public String    url ;
     public String    title ;
     public int type  ;
     public int sort  ;
     public String    banner_app ;
     public boolean isCheck  ;
     public int sonId  ;
     public List<ZTitleItemBean> item ;
}
