/*
 * Category tree node: id, parent id, level and name, with child categories nested in subList and
 * an isCheck selection flag.
 */
package com.daltaro.guoling.bean;

import java.util.List;

public class CateBean {
    /**
     * 分类id
     */
    public int id;
    /**
     * 上级id
     */
    public int parentId;
    /**
     * 分类等级 ，一级就是1，下面依次类推
     */
    public int level;
    /**
     * 分类名称
     */
    public String name;
    /**
     * 商品数量
     */
    public int count;

    public String icon;

    /**
     * Child categories, each itself a CateBean, so the tree can go to any depth.
     */
    public List<CateBean> subList;

    public boolean isCheck;
}
