/*
 * On flag 100 from the search bar, replaces the list's search filter and reloads the list.
 */
package fanli;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_min.fanli_del.FanliBynoActivity;

/**
 * Search bar of the rebate screen: flag 100 carries the new filter, which the list reloads with.
 */
public final class BynoSearchListener implements OnAppListener.OnViewChangeListener {
    public final FanliBynoActivity activity;

    public BynoSearchListener(FanliBynoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int flag, Object... values) {
        if (flag == 100) {
            // The filter is stored before refreshLoading so that the reload uses it; other flags
            // change nothing.
            activity.listView.searchBean = (PostSearchBean) values[0];
            activity.listView.refreshLoading();
        }
    }
}
