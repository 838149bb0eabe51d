/*
 * Applies a new search filter from the search view. It adopts the given PostSearchBean as the
 * fragment's filter, forces order_type back to the tab's status, hands the bean to the list, and
 * reloads it with the loading indicator.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class OrderSearchChangeListener implements OnAppListener.OnViewChangeListener {
    public final OrderFragment fragment;

    public OrderSearchChangeListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... t) {
        PostSearchBean bean = (PostSearchBean) t[0];
        fragment.searchBean = bean;
        // A search cannot change the status. For example, on the "取消" tab order_type is reset to
        // -1 whatever value the search view set.
        switch (fragment.tabBean.name) {
            case "已完成":
                bean.order_type = 3;
                break;
            case "待付款":
                bean.order_type = 1;
                break;
            case "待完成":
                bean.order_type = 2;
                break;
            case "售后":
                bean.order_type = -2;
                break;
            case "取消":
                bean.order_type = -1;
                break;
            default:
                bean.order_type = 0;
                break;
        }
        fragment.listView.searchBean = fragment.searchBean;
        fragment.listView.refreshLoading();
    }
}
