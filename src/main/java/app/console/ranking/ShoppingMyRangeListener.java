/*
 * Opens a date picker for the personal record view through DateUtils.pickDate, passing values[1]
 * and a new ShoppingMyDateListener that holds this listener, so the chosen dates reach the
 * request; key and values[0] are not read.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConShoppingMyView;
import com.daltaro.guoling.tools.DateUtils;

public final class ShoppingMyRangeListener implements OnAppListener.OnViewChangeListener {
    public final ConShoppingMyView view;

    public ShoppingMyRangeListener(ConShoppingMyView view) {
        this.view = view;

    }

    @Override
    public final void onCallback(int key, Object... values) {
        DateUtils.pickDate((String) values[1], new ShoppingMyDateListener(this));
    }
}
