/*
 * Handles the personal record reply by hiding the loading indicator first, for every key, and then
 * passing values[0] as a GaikuangBean to ConShoppingMyView.updateData. Any exception there, such
 * as a failed cast, is only logged, so the indicator is already gone even when the update fails.
 */
package app.console.ranking;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.GaikuangBean;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConShoppingMyView;

public final class ShoppingMyDataListener implements OnAppListener.OnHttpListener {

    public final ConShoppingMyView view;

    public ShoppingMyDataListener(ConShoppingMyView view) {
        this.view = view;

    }

    @Override
    public final void onCallback(int key, Object... values) {
        this.view.hideViewLoading();
        try {
            ConShoppingMyView.updateData(this.view, (GaikuangBean) values[0]);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
