/*
 * Static factories for a second set of account menus: a button list and an order-status list of
 * MenuItem id, icon and label. Each call returns a new ArrayList.
 */
package com.daltaro.guoling.bean.min_bean;

import com.daltaro.guoling.R;

import java.util.ArrayList;
import java.util.List;

public class INIYData {
    /**
     * Ids repeat in this list: 0 is used five times, and 1 and 3 twice each. 商品提成 and 我的资产 share
     * both id 3 and the same icon, so only position tells those two entries apart.
     */
    public static List<MenuItem> getMinyBut() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MenuItem(0, R.drawable.icon_about_ywy_menu_1, "会员销量"));
        arrayList.add(new MenuItem(1, R.drawable.icon_about_ywy_menu_2, "商品销量"));
        arrayList.add(new MenuItem(2, R.drawable.icon_about_ywy_menu_3, "业务员统计"));
        arrayList.add(new MenuItem(3, R.drawable.icon_about_ywy_menu_4, "商品提成"));
        arrayList.add(new MenuItem(3, R.drawable.icon_about_ywy_menu_4, "我的资产"));
        arrayList.add(new MenuItem(0, R.drawable.icon_about_ywy_menu_5, "销售榜"));
        arrayList.add(new MenuItem(1, R.drawable.icon_about_ywy_menu_6, "修改密码"));
        arrayList.add(new MenuItem(0, R.drawable.icon_about_ywy_menu_9, "代客注册"));
        arrayList.add(new MenuItem(0, R.drawable.icon_about_ywy_menu_10, "代客上传资质"));
        arrayList.add(new MenuItem(0, R.drawable.icon_about_ywy_menu_14, "客户备忘录"));
        return arrayList;
    }

    /**
     * Order entries use ids 1 to 4 in list order, unlike the button list above.
     */
    public static List<MenuItem> getMinyOrder() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MenuItem(1, R.drawable.icon_about_ywy_order_1, "待付款"));
        arrayList.add(new MenuItem(2, R.drawable.icon_about_ywy_order_2, "待完成"));
        arrayList.add(new MenuItem(3, R.drawable.icon_about_ywy_order_3, "已完成"));
        arrayList.add(new MenuItem(4, R.drawable.icon_about_ywy_order_4, "全部订单"));
        return arrayList;
    }
}
