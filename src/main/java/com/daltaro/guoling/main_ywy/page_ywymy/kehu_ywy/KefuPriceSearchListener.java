/*
 * Passes a submitted customer search to the list and reloads it.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class KefuPriceSearchListener implements OnAppListener.OnViewChangeListener {
    public final KefuPriceListActivity activity;
    public KefuPriceSearchListener(KefuPriceListActivity activity2) {
        activity=activity2;
    }

    @Override
    public final void onCallback(int status, Object... objects) {
        PostSearchBean bean = (PostSearchBean) objects[0];
        //设置查询
        activity.listView.searchBean=bean;
        activity.listView.refreshLoading();
    }
}
