/*
 * Static factories that build fixed menu lists for the home and account screens, pairing a Chinese
 * label with a drawable resource and, in most lists, an int id. Each call builds a new ArrayList,
 * so callers can change the result without affecting later calls. Entries keep insertion order,
 * and their ids do not follow that order.
 */
package com.daltaro.guoling.bean.min_bean;

import android.content.Context;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.HomeNav;
import com.lornelio.xbase.badge.QBadgeView;

import java.util.ArrayList;
import java.util.List;

public class INIData {
    /**
     * Five label-and-icon entries with no id: home page, promotion, clinic, equipment and points
     * mall.
     */
    public static List<HomeNav> getHomeTop() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new HomeNav("首页", R.drawable.icon_shtop_sy));
        arrayList.add(new HomeNav("促销专区", R.drawable.icon_shtop_cx));
        arrayList.add(new HomeNav("诊所专区", R.drawable.icon_shtop_zs));
        arrayList.add(new HomeNav("器械专区", R.drawable.icon_shtop_qx));
        arrayList.add(new HomeNav("积分商城", R.drawable.icon_shtop_jf));
        return arrayList;
    }

    /**
     * Ids here run 0, 4, 1, 2, 3, so the contact-service entry, second in the list, has id 4; code
     * keyed on id rather than position must use these values.
     */
    public static List<MenuItem> getMinBut() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MenuItem(0, R.drawable.icon_about_menu_6, "切换会员"));
        arrayList.add(new MenuItem(4, R.drawable.icon_about_menu_16, "联系客服"));
        arrayList.add(new MenuItem(1, R.drawable.icon_about_menu_7, "帮助中心"));
        arrayList.add(new MenuItem(2, R.drawable.icon_about_menu_14, "反馈"));
        arrayList.add(new MenuItem(3, R.drawable.icon_about_setting, "设置"));
        return arrayList;
    }

    /**
     * Each of the ids 0 to 7 is used once, but not in list order: position 2 (my purchase
     * requests) has id 4, and position 4 (my assets) has id 2.
     */
    public static List<MenuItem> getMinCenter() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MenuItem(0, R.drawable.icon_about_menu_1, "我的收藏"));
        arrayList.add(new MenuItem(1, R.drawable.icon_about_menu_2, "常购清单"));
        arrayList.add(new MenuItem(4, R.drawable.icon_about_menu_5, "我的求购"));
        arrayList.add(new MenuItem(3, R.drawable.icon_about_menu_4, "积分订单"));
        arrayList.add(new MenuItem(2, R.drawable.icon_about_menu_3, "我的资产"));
        arrayList.add(new MenuItem(5, R.drawable.icon_about_menu_13, "我的资质"));
        arrayList.add(new MenuItem(6, R.drawable.icon_about_menu_15, "药学习"));
        arrayList.add(new MenuItem(7, R.drawable.icon_about_menu_17, "发票信息"));
        return arrayList;
    }

    /**
     * Each of the four order-status entries gets its own new QBadgeView built on the given
     * Context, so no badge is shared between entries or between calls.
     */
    public static List<MinTopBean> getMinTop(Context mcx) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MinTopBean("待付款", R.drawable.icon_my_dfk, new QBadgeView(mcx)));
        arrayList.add(new MinTopBean("待完成", R.drawable.icon_my_dwc, new QBadgeView(mcx)));
        arrayList.add(new MinTopBean("已完成", R.drawable.icon_my_ywc, new QBadgeView(mcx)));
        arrayList.add(new MinTopBean("已取消", R.drawable.icon_my_yqx, new QBadgeView(mcx)));
        return arrayList;
    }

    /**
     * Every value starts as the literal "***"; units are 张 for coupons and 元 for balance and red
     * packets, and points get no unit text. Ids 8, 0, 5, 2 are not in list order.
     */
    public static List<AssetsItem> getMinZc() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AssetsItem(8, "优惠券", "***", "张"));
        arrayList.add(new AssetsItem(0, "余额", "***", "元"));
        arrayList.add(new AssetsItem(5, "红包", "***", "元"));
        arrayList.add(new AssetsItem(2, "积分", "***", ""));
        return arrayList;
    }

    /**
     * Ten tool entries; the ids skip 5, 6, 9 and 12 and run out of order after 4 (10, 11, 8, 7,
     * 13), so they cannot serve as list indexes.
     */
    public static List<MenuItem> getMinnTools() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MenuItem(0, R.drawable.icon_min_zc, "我的资产"));
        arrayList.add(new MenuItem(1, R.drawable.icon_min_qiug, "我的求购"));
        arrayList.add(new MenuItem(2, R.drawable.icon_min_ziz, "我的资质"));
        arrayList.add(new MenuItem(3, R.drawable.icon_min_jfsc, "积分商城"));
        arrayList.add(new MenuItem(4, R.drawable.icon_min_jfdd, "积分订单"));
        arrayList.add(new MenuItem(10, R.drawable.icon_min_czdd, "充值订单"));
        arrayList.add(new MenuItem(11, R.drawable.icon_min_zjjl, "中奖记录"));
        arrayList.add(new MenuItem(8, R.drawable.icon_min_thdd, "售后订单"));
        arrayList.add(new MenuItem(7, R.drawable.icon_min_yjfk, "意见反馈"));
        arrayList.add(new MenuItem(13, R.drawable.icon_min_bzzx, "帮助中心"));
        return arrayList;
    }

    private QBadgeView newQb(Context mcx) {
        return (QBadgeView) new QBadgeView(mcx).setBadgeBackgroundColor(mcx.getColor(R.color.C8)).setBadgeTextSize(9.0f, true).setBadgePadding(1.0f, true).setGravityOffset(0.0f, 0.0f, false);
    }
}
