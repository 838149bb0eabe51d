/*
 * Links the task screen's period selector to the job request. For callback type 100 it passes
 * data[1] to DateUtils.getDateRange, together with a new DakaRenwuJobListener that receives the
 * resulting range. Every other callback type is ignored.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_renwu;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.DateUtils;

public final class DakaRenwuTimeListener implements OnAppListener.OnViewChangeListener {
    /*==========================================变量声明==========================================*/
    public final DakaRenwuActivity activity;

    /*==========================================构造函数==========================================*/
    public DakaRenwuTimeListener(DakaRenwuActivity activity) {
        this.activity = activity;
    }

    /*==========================================回调==========================================*/
    @Override
    public void onCallback(int CallType, Object... data) {
        // A fresh DakaRenwuJobListener is built for each selection, so no state carries over
        // between requests.
        if (CallType == 100)
            DateUtils.getDateRange((String) data[1], new DakaRenwuJobListener(this));
    }
}
