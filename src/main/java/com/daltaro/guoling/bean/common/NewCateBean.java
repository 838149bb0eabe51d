/*
 * One node of a category tree that nests through children to any depth; a leaf has a null or empty
 * list.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the category page, with its child categories.
 */
public class NewCateBean implements Serializable {
    public int id;
    public String name;
    public String icon;
    public List<NewCateBean> children;
    public boolean isClick;
}
