/*
 * Turns a submitted search string into a reload of the fragment's goods list.
 */
package com.daltaro.guoling.main_ywy.page_shop;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class SearchTextListener implements OnAppListener.OnViewChangeListener {

    public final YwyShopFragment fragment;

    public SearchTextListener(YwyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int viewCode, Object... object) {
        // Only view code 100 triggers a search, and its first argument is taken as the text.
        if (viewCode == 100)
            try {
                String edt_string = (String) object[0];
                PostSearchBean searchBean = fragment.searchBean;
                // The fragment's bean is the one it passed to the list view, so the new keywords
                // reach the next request.
                searchBean.edt_string = edt_string;
                fragment.goodsListView.searchBean = searchBean;
                fragment.goodsListView.refreshLoading();
            } catch (Exception e) {
            }
    }
}
