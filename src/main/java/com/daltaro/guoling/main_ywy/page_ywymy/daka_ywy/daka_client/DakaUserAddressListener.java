/*
 * Copies a chosen region from the address view into the search view's bean and forwards the bean
 * with state 100, which starts a new search.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;

import java.util.List;

public final class DakaUserAddressListener implements OnAppListener.OnViewChangeListener {
    public final DakaUserSearchView searchView;

    public DakaUserAddressListener(DakaUserSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onCallback(int state, Object... params) {
        try {
            // Expects at least three ids in province, city, district order; with only two,
            // province and city are written before get(2) throws, so the bean is partly updated,
            // no search fires and the error is only logged.
            List<Integer> address = (List<Integer>) params[0];
            searchView.searchBean.address_province = address.get(0);
            searchView.searchBean.address_city = address.get(1);
            searchView.searchBean.address_area = address.get(2);
            searchView.getListener().onCallback(100, searchView.searchBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
