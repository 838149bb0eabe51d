/*
 * Logs each callback's data array at error level through LogUtils, ignoring the action code; the
 * order activity attaches it to its pager.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;

public final class LogViewChangeListener implements OnAppListener.OnViewChangeListener {
    @Override
    public void onCallback(int action, Object... data) {
        LogUtils.e(data);
    }
}
