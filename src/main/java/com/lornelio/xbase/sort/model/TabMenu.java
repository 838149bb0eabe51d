/*
 * Describes one tab of a sort or filter bar. Instances come only from the four static factories,
 * each of which sets the type code and the fields that type uses. Order codes are 0 for not
 * selected, 1 for descending and 2 for ascending. The current order and the open and hasVal flags
 * are then changed through chained setters.
 */
package com.lornelio.xbase.sort.model;

import android.view.View;

public class TabMenu {

    /**
     * 显示类型
     * 1. 单击跳转标签: 通常含有图标, 如单击购物车标签
     * 2. 单一排序标签,  如 综合, 销量等
     * 3. 含升序/降序类型的排序, 如价格
     */
    public static final int TYPE_TAB=0;
    public static final int TYPE_SINGLE_ORDER=1;
    public static final int TYPE_DOUBLE_ORDER=2;

    /**
     * A jump tab stores an icon and a target position, and its order fields stay 0.
     */
    public static TabMenu buildJumpTab(String name, int iconResId, int pos){
        TabMenu menu = new TabMenu();
        menu.type = TYPE_TAB;
        menu.name = name;
        menu.iconResId = iconResId;
        menu.pos = pos;
        return menu;
    }


    /**
     * defaultOrder is always 1. desc=true makes the tab active with order 1, while false leaves it
     * unselected with order 0.
     */
    public static TabMenu buildSingleOrderTab(String name, boolean desc){
        TabMenu menu = new TabMenu();
        menu.type = TYPE_SINGLE_ORDER;
        menu.name = name;
        menu.defaultOrder = 1;//倒序
        menu.order = desc ? 1 : 0;//倒序
        return menu;
    }

    public static TabMenu buildDoubleOrderTab(String name, boolean descDefault, boolean chooseDefault){
        TabMenu menu = new TabMenu();
        menu.type = TYPE_DOUBLE_ORDER;
        menu.name = name;
        // For example, descDefault=false with chooseDefault=true gives order 2, so ascending
        // starts selected. chooseDefault=false gives 0 whatever descDefault is.
        menu.order = chooseDefault ? (descDefault ? 1 : 2) :0;
        menu.defaultOrder = descDefault ? 1 : 2;
        return menu;
    }

    public static TabMenu buildPopupView(String name, View contentView){
        TabMenu menu = new TabMenu();
        // Type 3 has no named constant and is the only type that carries a popup view.
        menu.type = 3;
        menu.name = name;
        menu.popupView = contentView;
        return menu;
    }

    /**
     * Private so that every instance goes through a factory.
     */
    private TabMenu(){}

    private int type;   //显示类型
    private String name;//名称
    private int iconResId;//图标(可选项)
    private int pos;//导航到的位置(可选项)

    private int defaultOrder; //1降序/2升序
    private int order;   //当前排序方式, 默认为0
    private boolean open = false;//打开或关闭
    private boolean hasVal = false;

    private View popupView;//弹窗view

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPos() {
        return pos;
    }

    public int getDefaultOrder() {
        return defaultOrder;
    }

    public int getOrder() {
        return order;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isHasVal() {
        return hasVal;
    }

    /**
     * Returns this so calls can chain, e.g. setOrder(2).setOpen(true).
     */
    public TabMenu setOrder(int order) {
        this.order = order;
        return this;
    }

    public TabMenu setOpen(boolean open) {
        this.open = open;
        return this;
    }

    public TabMenu setHasVal(boolean hasVal) {
        this.hasVal = hasVal;
        return this;
    }

    public View getPopupView() {
        return popupView;
    }
}
