/*
 * Opens a date picker for the team record view through DateUtils.pickDate, passing values[1] and a
 * new TuanDateListener that holds this listener, so the chosen dates reach the request; key and
 * values[0] are not read.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConShoppingTuanView;
import com.daltaro.guoling.tools.DateUtils;

public final class TuanRangeListener implements OnAppListener.OnViewChangeListener {

    public final ConShoppingTuanView view;

    public TuanRangeListener(ConShoppingTuanView view) {
        this.view = view;

    }

    @Override
    public final void onCallback(int key, Object... values) {
        DateUtils.pickDate((String) values[1], new TuanDateListener(this));
    }


}
