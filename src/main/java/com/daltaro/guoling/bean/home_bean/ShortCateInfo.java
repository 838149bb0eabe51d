/*
 * Category node with name, icon, id, level and parent id; subList nests further ShortCateInfo
 * nodes recursively.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class ShortCateInfo {
    public String categoryName  ;
    public String icon  ;
    public int id  ;
    public int level  ;
    public int parentId  ;
    public List<ShortCateInfo> subList  ;
}
