/*
 * Second step of a date quick-pick: receives the start and end strings that
 * DateUtils.resolveDateRange produced and stores them in the search view's searchBean. It then
 * sends event 100 with the bean to the view's listener, so the page can search again. With no
 * listener set, the range is only stored.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class DateRangeCallbackListener implements OnAppListener.OnViewChangeListener {
    public final DateRangeSearchListener owner;

    public DateRangeCallbackListener(DateRangeSearchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int what, Object ... args) {
        DataTop1SearchView view = this.owner.searchView;
        PostSearchBean searchBean = view.searchBean;
        searchBean.start_time = (String) args[0];
        searchBean.end_time = (String) args[1];
        if (view.getListener() != null) {
            view.getListener().onCallback(100, view.getSearchBean());
        }
    }
}
