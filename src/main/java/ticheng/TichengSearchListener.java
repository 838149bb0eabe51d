/*
 * Turns a search callback into a new goods name on the commission page's bean and reloads its
 * list.
 */
package ticheng;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_ywymy.ticheng_ywy.TichengActivity;

/**
 * Goods name search of the commission page (code 100 with the typed text): the name goes into the
 * page's bean and the list reloads.
 */
public final class TichengSearchListener implements OnAppListener.OnViewChangeListener {
    public final TichengActivity activity;

    public TichengSearchListener(TichengActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... objs) {
        if (code != 100) return;
        // Only goods_name changes, so sort fields set by the sort bar stay in force; objs[0] must
        // be a String or null.
        activity.searchBean.goods_name = (String) objs[0];
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
