/*
 * Receives the address picker's selection and stores province, city and area on the search view's
 * bean without starting a search; the values travel with the next submitSearch.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

import java.util.List;

public final class HuiyuanXliangAddressListener implements OnAppListener.OnViewChangeListener {
    public final HuiyuanXliangSearchView searchView;
    public HuiyuanXliangAddressListener(HuiyuanXliangSearchView searchView) {
        this.searchView=searchView;
    }

    @Override
    public final void onCallback(int status, Object... objects) {
        if(searchView.searchBean==null) searchView.searchBean=new PostSearchBean();
        // Elements 0, 1 and 2 are read as province, city and area, so a list shorter than three
        // throws IndexOutOfBoundsException.
        List<Integer> list = (List<Integer>) objects[0];
        searchView.searchBean.address_province = list.get(0);
        searchView.searchBean.address_city = list.get(1);
        searchView.searchBean.address_area = list.get(2);

    }

}
