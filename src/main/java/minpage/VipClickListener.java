/*
 * On a debounced click, asks PublicHttp for the VIP config and passes a VipInfoCallback that later
 * reads this listener's view to open the popup.
 */
package minpage;

import android.view.View;

import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main.page_min.min.view.MinTopView;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class VipClickListener extends DebouncedClickListener {

    public final MinTopView view;

    public VipClickListener(MinTopView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        PublicHttp.getInstance().getVipConfig(new VipInfoCallback(this));
    }

}
