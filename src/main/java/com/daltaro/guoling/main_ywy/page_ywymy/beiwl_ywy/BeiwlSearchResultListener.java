package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class BeiwlSearchResultListener implements OnAppListener.OnViewChangeListener {

    public final BeiwlActivity activity;

    public BeiwlSearchResultListener(BeiwlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... result) {
        // Only type 100, sent by BeiwlSearchView.search, is handled. Other types are ignored.
        if (type == 100) {
            final PostSearchBean postBean = (PostSearchBean) result[0];
            // Replaces the activity's bean before refreshData, which then copies it into the list
            // view.
            activity.postBean = postBean;
            activity.refreshData();
        }
    }
}
