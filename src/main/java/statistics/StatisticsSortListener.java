/*
 * Turns a sort-bar callback into a sort field and order on the statistics page's bean, then
 * reloads the list.
 */
package statistics;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.StatisticsActivity;

/**
 * Sort bar of the salesman statistics: objs[0] is the title, objs[2] the order (2 descending, 1
 * ascending). "购买人数" sorts by buyerCount, "销售额" by sumMoney (the row fields the server
 * sends); then the list reloads.
 */
public final class StatisticsSortListener implements OnAppListener.OnViewChangeListener {
    public final StatisticsActivity activity;

    public StatisticsSortListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... objs) {
        // The code is not checked; objs must hold at least three values, a String first and an int
        // third, and a null title makes the switch throw.
        String title = (String) objs[0];
        int order = (int) objs[2];
        switch (title) {
            case "购买人数":
                activity.searchBean.sortField = "buyerCount";
                break;
            case "销售额":
                activity.searchBean.sortField = "sumMoney";
                break;
        }
        if (order == 2) activity.searchBean.sortOrder = "desc";
        if (order == 1) activity.searchBean.sortOrder = "asc";
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
