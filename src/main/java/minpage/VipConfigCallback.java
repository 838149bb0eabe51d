/*
 * After the HTTP call, shows UserStore's current VIP rank name in levelView and loads the rank
 * icon into levelIcon; the VIP bean and its current_rank_info must be set.
 */
package minpage;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main.page_min.min.view.MinTopView;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.ImageLoader;

public final class VipConfigCallback implements OnAppListener.OnHttpListener {

    public final MinTopView view;

    public VipConfigCallback(MinTopView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int viewAction, Object... params) {
        view.levelView.setText(UserStore.getVipBean().current_rank_name);
        ImageLoader.load(
                view.levelIcon, UserStore.getVipBean().current_rank_info.icon_url);
    }

}
