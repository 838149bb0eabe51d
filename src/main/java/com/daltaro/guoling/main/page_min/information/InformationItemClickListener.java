/*
 * Handles a tap on an InfoListView row in InformationActivity. It reads the tapped record's
 * serial_number, shows the loading view and requests the download list for that record. A
 * non-empty reply opens InfoPop with the list as its first parent argument, and an empty reply
 * shows a toast. The loading view is hidden in onFinish.
 */
package com.daltaro.guoling.main.page_min.information;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.InfoBean;
import com.daltaro.guoling.bean.min_bean.InfoPopBean;
import com.lzy.okgo.model.Response;

import file.ListUtils;
import log.ToastUtils;

import java.util.HashMap;
import java.util.List;

public final class InformationItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final InformationActivity activity;

    public InformationItemClickListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InformationActivity current = this.activity;
        current.hideSoftKeyboard(current);

        // The position indexes the adapter's own data list, which holds the InfoBean rows loaded
        // by InfoListView.
        String serial_number = ((InfoBean)current.infoListView.getAdapter().getData().get(position)).serial_number;
        current.showLoadingView();
        HashMap<String,Object> paramsJs = new HashMap<>();
        paramsJs.put("serial_number",serial_number);
        OKHttp.get(paramsJs, "https://www.shopapp.example//api/user/transaction/getBatch", new StringCallBack<HttpRoot<List<InfoPopBean>>>(this.activity) {
            @Override
            public void onFinish() {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<InfoPopBean>>> response) {
                // The list is checked before the popup is built, because InfoPop casts parent[0]
                // to a List and shows one row for each entry.
                if(!ListUtils.isEmpty(response.body().content)){
                    activity.hideSoftKeyboard(activity);
                    new InfoPop(activity,1,new Object[]{response.body().content}).show();
                }else {
                    ToastUtils.show("暂无资料可下载");
                }
            }
        });
    }
}
