/*
 * Search listener for ZonePtItemFragment. Code 101 carries a keyword string, which is stored in
 * topBean before the list is reloaded; other codes are ignored.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.base.OnAppListener;

public final class ZonePtKeywordListener implements OnAppListener.OnViewChangeListener {

    public final ZonePtItemFragment fragment;

    public ZonePtKeywordListener(ZonePtItemFragment zonePtItemFragment) {
        this.fragment = zonePtItemFragment;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        if (i == 101) {
            // objArr[0] must be a String; a missing or different argument throws
            // ArrayIndexOutOfBoundsException or ClassCastException.
            String str = (String) objArr[0];
            ZonePtItemFragment zonePtItemFragment = this.fragment;
            zonePtItemFragment.topBean.keyword = str;
            // The bean is assigned again before refreshLoading so the reload uses the new keyword.
            zonePtItemFragment.listView.topListBean = zonePtItemFragment.topBean;
            zonePtItemFragment.listView.refreshLoading();
        }
    }
}
