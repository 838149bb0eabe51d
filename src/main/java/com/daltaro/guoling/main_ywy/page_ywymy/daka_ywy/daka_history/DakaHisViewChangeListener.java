/*
 * Applies a new history search: it takes the PostSearchBean delivered as the first callback
 * argument and stores it on both the activity and its list view, so the two keep sharing one
 * object. It then restarts the list load. CallType is ignored. data[0] must be a PostSearchBean,
 * or the cast throws ClassCastException.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_history;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class DakaHisViewChangeListener implements OnAppListener.OnViewChangeListener {
    /*==========================================变量声明==========================================*/
    public final DakaHisActivity activity;

    /*==========================================构造函数==========================================*/
    public DakaHisViewChangeListener(DakaHisActivity activity) {
        this.activity = activity;
    }

    /*==========================================回调==========================================*/
    @Override
    public void onCallback(int CallType, Object... data) {
        /**视图回调**/
        PostSearchBean searchBean = (PostSearchBean) data[0];
        activity.searchBean = searchBean;
        // Setting the list view's reference too matters, because httpRequestData reads its own
        // searchBean field, not the activity's.
        activity.listView.searchBean = searchBean;
        activity.listView.refreshLoading();
    }
}
