/*
 * Serializable tab entry with group, id and tag ids, a name, a URL and an isCheck flag that is
 * false by default.
 */
package com.daltaro.guoling.bean.home_bean.zone;

import java.io.Serializable;

public class ZTitleItemBean implements Serializable {
     public int group_id  ;
     public int id  ;
    public String name  ;
    public String url  ;
    public int tag_id  ;
    public boolean isCheck  ;
}
