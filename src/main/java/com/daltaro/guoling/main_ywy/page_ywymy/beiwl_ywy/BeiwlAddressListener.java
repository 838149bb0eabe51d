/*
 * Receives the address picker's selection and writes its province, city and district ids into the
 * search view's bean, creating the bean if none is set yet.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

import java.util.List;

public final class BeiwlAddressListener implements OnAppListener.OnViewChangeListener {

    public final BeiwlSearchView searchView;

    public BeiwlAddressListener(BeiwlSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onCallback(int type, Object... result) {
        if (searchView.postBean == null) {
            searchView.postBean = new PostSearchBean();
        }
        // Expects the first result to be a list of at least three ids, in province, city, district
        // order. Fewer entries throw IndexOutOfBoundsException.
        List<Integer> idList = (List<Integer>) result[0];
        searchView.postBean.address_province = idList.get(0);
        searchView.postBean.address_city = idList.get(1);
        searchView.postBean.address_area = idList.get(2);
    }
}
