/*
 * Routes HTTP callbacks to the sales-ranking view by result code. Code 24 delivers a list that
 * replaces the adapter's data. Code 25 only hides the view's loading indicator.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConZianXiaoshouBangView;

import java.util.List;

public final class SalesRankHttpListener implements OnAppListener.OnHttpListener {
    public final ConZianXiaoshouBangView view;

    public SalesRankHttpListener(ConZianXiaoshouBangView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int code, Object... params) {
        ConZianXiaoshouBangView view = this.view;
        // Any code other than 24 or 25 is ignored. Only code 24 reads params[0], which must be a
        // List.
        if (code != 24) {
            if (code == 25) {
                view.hideViewLoading();
            }
        } else {
            List list = (List) params[0];
            view.adapter.setNewData(list);
        }
    }
}
