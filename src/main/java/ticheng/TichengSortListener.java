/*
 * Turns a sort-bar callback into one sort column on the commission page's bean, then reloads the
 * list.
 */
package ticheng;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_ywymy.ticheng_ywy.TichengActivity;

/**
 * Sort bar of the commission page: objs[0] is the title, objs[2] the order (2 descending, 1
 * ascending). "商品比例提成" sorts by total_sort, "商品数量提成" by number_sort; the other sort is
 * cleared, then the list reloads.
 */
public final class TichengSortListener implements OnAppListener.OnViewChangeListener {
    public final TichengActivity activity;

    public TichengSortListener(TichengActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... objs) {
        String title = (String) objs[0];
        int order = (int) objs[2];
        // Any order other than 2 or 1 becomes an empty sort; order 0, for example, clears the
        // chosen column.
        String sort = order == 2 ? "desc" : order == 1 ? "asc" : "";
        switch (title) {
            case "商品比例提成":
                activity.searchBean.total_sort = sort;
                // Clearing the other column keeps at most one sort active.
                activity.searchBean.number_sort = "";
                break;
            case "商品数量提成":
                activity.searchBean.number_sort = sort;
                activity.searchBean.total_sort = "";
                break;
        }
        // Runs for any title: an unknown title leaves the bean as it was but still reloads, and
        // the code argument is never checked.
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
