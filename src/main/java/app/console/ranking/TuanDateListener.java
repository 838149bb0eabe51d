/*
 * After a date range is picked, shows the loading indicator and calls getTuanduiJilu on the
 * PublicHttp instance with values[0] as start and values[1] as end. The reply goes to a new
 * TuanDataListener, which hides the indicator again, so these two calls pair up.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConShoppingTuanView;

public final class TuanDateListener implements OnAppListener.OnViewChangeListener {

    public final TuanRangeListener owner;

    public TuanDateListener(TuanRangeListener owner) {
        this.owner = owner;

    }


    @Override
    public final void onCallback(int key, Object... values) {
        String start = (String) values[0];
        String end = (String) values[1];
        this.owner.view.showViewLoading();
        PublicHttp companion = PublicHttp.getInstance();
        ConShoppingTuanView view = this.owner.view;
        companion.getTuanduiJilu(start, end, new TuanDataListener(view));
    }
}
