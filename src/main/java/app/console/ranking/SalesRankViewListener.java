/*
 * Reacts to view-change callbacks by parsing a date string and passing the result on to a
 * ZianXiaoshouDateListener bound to this listener.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConZianXiaoshouBangView;
import com.daltaro.guoling.tools.DateUtils;

public final class SalesRankViewListener implements OnAppListener.OnViewChangeListener {
    public final ConZianXiaoshouBangView view;

    public SalesRankViewListener(ConZianXiaoshouBangView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int code, Object... data1) {
        // Only data1[1] is read and must be a String; the code and data1[0] are ignored.
        DateUtils.parseDate((String) data1[1], new ZianXiaoshouDateListener(this));
    }
}
