/*
 * Supplies the home-screen shortcut entries: a cache accessor and a hard-coded default list of
 * seven ShortBean items. Each default item carries a category icon resource, a Chinese title, type
 * 0 and a numeric target id. The two methods share no state.
 */
package com.daltaro.guoling.base.dao.cache;

import com.daltaro.guoling.bean.common.ShortBean;
import com.lornelio.xbase.plug.CacheData;

import java.util.ArrayList;
import java.util.List;

public class HomeCahe {
    /***
     * 首页快捷方式
     */
    public static CacheData<List<ShortBean>> getShortCut() {
        return null;
    }

    /**
     * Entries are added in the fixed order 1, 15, 5, 13, 17, 16, 2 rather than sorted by id. Each
     * icon name ends with the same number as its target id, e.g. res:icon_cate_15 with target 15.
     */
    public static List<ShortBean> getDefaultShortCut() {
        // A new ArrayList is built on every call, so a caller may add, remove or edit entries
        // without changing what later calls return.
        List<ShortBean> shortBeans = new ArrayList<>();
        ShortBean shortBean = new ShortBean();
        shortBean.setIcon("res:icon_cate_1");
        shortBean.setTitle("普药");
        shortBean.setType(0);
        shortBean.setTargetId(1);
        shortBeans.add(shortBean);
        ShortBean shortBean15 = new ShortBean();
        shortBean15.setIcon("res:icon_cate_15");
        shortBean15.setTitle("促销专区");
        shortBean15.setType(0);
        shortBean15.setTargetId(15);
        shortBeans.add(shortBean15);
        ShortBean shortBean5 = new ShortBean();
        shortBean5.setIcon("res:icon_cate_5");
        shortBean5.setTitle("品牌专区");
        shortBean5.setType(0);
        shortBean5.setTargetId(5);
        shortBeans.add(shortBean5);
        ShortBean shortBean13 = new ShortBean();
        shortBean13.setIcon("res:icon_cate_13");
        shortBean13.setTitle("保健品专区");
        shortBean13.setType(0);
        shortBean13.setTargetId(13);
        shortBeans.add(shortBean13);
        ShortBean shortBean17 = new ShortBean();
        shortBean17.setIcon("res:icon_cate_17");
        shortBean17.setTitle("器械专区");
        shortBean17.setType(0);
        shortBean17.setTargetId(17);
        shortBeans.add(shortBean17);
        ShortBean shortBean16 = new ShortBean();
        shortBean16.setIcon("res:icon_cate_16");
        shortBean16.setTitle("积分商城");
        shortBean16.setType(0);
        shortBean16.setTargetId(16);
        shortBeans.add(shortBean16);
        ShortBean shortBean2 = new ShortBean();
        shortBean2.setIcon("res:icon_cate_2");
        shortBean2.setTitle("精品专区");
        shortBean2.setType(0);
        shortBean2.setTargetId(2);
        shortBeans.add(shortBean2);
        return shortBeans;
    }
}
