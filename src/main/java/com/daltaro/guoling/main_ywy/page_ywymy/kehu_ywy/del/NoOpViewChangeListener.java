/*
 * Does nothing on any callback; PriceChangeClickListener passes it as the dialog's cancel action.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.del;

import com.daltaro.guoling.base.OnAppListener;

public final class NoOpViewChangeListener implements OnAppListener.OnViewChangeListener {
    @Override
    public void onCallback(int action, Object... data) {
        // 无需处理
    }
}
