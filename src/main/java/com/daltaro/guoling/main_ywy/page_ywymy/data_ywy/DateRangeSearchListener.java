/*
 * Reacts to event 100 from a date selector. It passes the range type string in the second argument
 * to DateUtils.resolveDateRange, whose callback, DateRangeCallbackListener, writes the dates into
 * the search view.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.DateUtils;

public final class DateRangeSearchListener implements OnAppListener.OnViewChangeListener {
    public final DataTop1SearchView searchView;

    public DateRangeSearchListener(DataTop1SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onCallback(int what, Object ... args) {
        if (what == 100) {
            String type = (String) args[1];
            DateUtils.resolveDateRange(type, new DateRangeCallbackListener(this));
        }
    }
}
