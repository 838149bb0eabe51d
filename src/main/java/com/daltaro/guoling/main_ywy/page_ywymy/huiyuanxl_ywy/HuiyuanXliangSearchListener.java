/*
 * Applies a submitted search from the search view to the activity's shared bean and reloads the
 * list.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class HuiyuanXliangSearchListener implements OnAppListener.OnViewChangeListener {
    public final HuiyuanXliangActivity activity;
    public HuiyuanXliangSearchListener(HuiyuanXliangActivity activity2) {
        activity=activity2;
    }

    @Override
    public final void onCallback(int status, Object... objects) {
        PostSearchBean bean = (PostSearchBean) objects[0];
        //设置查询
        PostSearchBean searchBean=activity.searchBean;
        // Fields are copied one by one into the activity's bean instead of replacing it, so
        // sortField, sortOrder and page_size set elsewhere survive a new search.
        searchBean.start_time = bean.start_time;
        searchBean.end_time = bean.end_time;
        searchBean.address_province = bean.address_province;
        searchBean.address_area = bean.address_area;
        searchBean.address_city = bean.address_city;
        searchBean.address_type = bean.address_type;
        searchBean.edt_string = bean.edt_string;
        HuiyuanXliangLitsView listView=activity.listView;
        // Re-assigning keeps the list pointing at the activity's bean before refreshLoading
        // queries again.
        listView.searchBean=searchBean;
        listView.refreshLoading();
    }
}
