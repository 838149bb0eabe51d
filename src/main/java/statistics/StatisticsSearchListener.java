/*
 * Turns a search-bar callback into new filter values on the statistics page and reloads its list.
 */
package statistics;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.StatisticsActivity;

/**
 * Search of the salesman statistics (code 100 with the search bar's PostSearchBean): the name
 * keyword and the date range go into the page's bean, which the list then reloads with.
 */
public final class StatisticsSearchListener implements OnAppListener.OnViewChangeListener {
    public final StatisticsActivity activity;

    public StatisticsSearchListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... objs) {
        if (code != 100) return;
        // objs[0] must be a PostSearchBean, or the cast throws.
        PostSearchBean searchBean = (PostSearchBean) objs[0];
        // Copying field by field keeps the rest of the page's bean intact, including sortField and
        // sortOrder set by the sort bar.
        activity.searchBean.edt_string = searchBean.edt_string;
        activity.searchBean.start_time = searchBean.start_time;
        activity.searchBean.end_time = searchBean.end_time;
        // The list is pointed at the page's bean before reloading, so the reload uses the new
        // values.
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
