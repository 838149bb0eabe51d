/*
 * Opens a date picker for the purchase ranking through DateUtils.pickDate, passing values[1] and a
 * new GoumaiDateListener that holds this listener, so the chosen dates reach view.searchBean; key
 * and values[0] are not read.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConGoumaiBangView;
import com.daltaro.guoling.tools.DateUtils;

public final class GoumaiRangeListener implements OnAppListener.OnViewChangeListener {
    public final ConGoumaiBangView view;

    public GoumaiRangeListener(ConGoumaiBangView view) {
        this.view = view;

    }
    @Override
    public final void onCallback(int key, Object... values) {
        DateUtils.pickDate((String) values[1], new GoumaiDateListener(this));
    }
}
