/*
 * Leaf node of the same tree, describing an operator account with view and price-edit flags and
 * the id and name of its group. It reports type 1, has no children and is never expanded.
 */
package com.daltaro.guoling.bean.ywy;

import java.util.List;

public class AuthMember  implements TreeNode {
    /**
     * 获取操作员信息
     */
    private int id;//序号
    private String username;//账号
    private int category;//是否有效
    private int level;//编号
    private int view;//查看(隐藏)
    private int priceEdit;//成交价改价 (否/是)
    private int salesmanGroupId;//分组ID
    private String salesmanGroupName;//分组名称
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public List<TreeNode> getChild() {
        return null;
    }

    public int getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The TreeNode name is the username field; this class has no separate name, so getName and
     * getUsername return the same value.
     */
    public String getName() {
        return username;
    }

    public int getView() {
        return view;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setView(int view) {
        this.view = view;
    }

    /**
     * Always false, and there is no setter, so a member can never be shown as expanded.
     */
    public boolean isExpand() {
        return false;
    }


    public int getPriceEdit() {
        return priceEdit;
    }

    public int getSalesmanGroupId() {
        return salesmanGroupId;
    }

    public String getSalesmanGroupName() {
        return salesmanGroupName;
    }

    public String getUsername() {
        return username;
    }

    public void setPriceEdit(int priceEdit) {
        this.priceEdit = priceEdit;
    }

    public void setSalesmanGroupId(int salesmanGroupId) {
        this.salesmanGroupId = salesmanGroupId;
    }

    public void setSalesmanGroupName(String salesmanGroupName) {
        this.salesmanGroupName = salesmanGroupName;
    }

}
