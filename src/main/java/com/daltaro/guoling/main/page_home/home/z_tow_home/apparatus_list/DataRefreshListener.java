/*
 * Receives list view change callbacks and logs a fixed error-level message, whatever code or data
 * arrives.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;

public final class DataRefreshListener implements OnAppListener.OnViewChangeListener {
    @Override
    public final void onCallback(int code, Object... data) {
        LogUtils.e("数据刷新完成");
    }
}
