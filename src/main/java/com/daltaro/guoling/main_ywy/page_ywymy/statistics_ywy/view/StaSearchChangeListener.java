/*
 * Turns a keyword change in StaSearchView into a new search: it stores the keyword, builds a new
 * PostSearchBean from the keyword and the view's time range, and passes it on to the view's own
 * listener with type 100. Exceptions raised while building or forwarding are logged, not thrown.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.view;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class StaSearchChangeListener implements OnAppListener.OnViewChangeListener {
    public final StaSearchView searchView;

    public StaSearchChangeListener(StaSearchView searchView) {
        this.searchView=searchView;
    }

    @Override
    public final void onCallback(int type, Object... msg) {
        // Null or empty text becomes "", so the stored keyword is never null.
        searchView.keyword=TextUtils.isEmpty((String)msg[0])?"":(String)msg[0];
        final StaSearchView searchView = this.searchView;
        try{
            // A new bean each time, so only keyword and times are set; other fields keep
            // PostSearchBean defaults.
            searchView.searchBean=new PostSearchBean();
            searchView.searchBean.edt_string=searchView.keyword;
            searchView.searchBean.start_time=searchView.timeView.getSTimeString();
            searchView.searchBean.end_time=searchView.timeView.getETimeString();
            // Type 100 marks a search result for whoever listens to the search view.
            searchView.getListener().onCallback(100,searchView.searchBean);
        }catch (Exception e){
            LogUtils.e(e);
        }
    }
}
