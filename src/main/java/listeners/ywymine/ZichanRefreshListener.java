/*
 * Refreshes the asset figure on YwyMineFragment. On each callback it formats the stored user's
 * draw_commission with PriceFormatter and shows it in the zichan view's priceView.
 */
package listeners.ywymine;

import androidx.annotation.NonNull;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyZichanView;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.PriceFormatter;

/**
 * YWY我的工作台: 我的资产刷新
 */
public final class ZichanRefreshListener implements OnAppListener.OnViewChangeListener {

    public final YwyMineFragment fragment;

    public ZichanRefreshListener(YwyMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int requestCode, @NonNull Object... objects) {

        MinyZichanView zichanView = fragment.zichanView;
        // Skipped while the fragment's zichanView is still null, such as before initView has found
        // it.
        if (zichanView != null) {
            zichanView.priceView.setText(PriceFormatter.format(UserStore.getUser().ywy_user_info.draw_commission));
        }

    }
}
