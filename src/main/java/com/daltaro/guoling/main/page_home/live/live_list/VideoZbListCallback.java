/*
 * Handles the live-list response for one VideoZbFragment. Both outcomes hide the loading view and
 * end the refresh. On code 200, entries flagged as live go to topView and all others go to
 * centerView. An empty page, an error code or a failure leaves emptyView visible for tap-to-retry.
 */
package com.daltaro.guoling.main.page_home.live.live_list;

import android.view.View;

import com.daltaro.guoling.bean.home_bean.PageList;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.VideoListBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

class VideoZbListCallback extends RequestBack<ResponseData<PageList<VideoListBean>>> {

    final VideoZbFragment fragment;

    public VideoZbListCallback(VideoZbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(ERR err) {
        // Showing emptyView gives the user a tap target that resends the request through
        // ClickDispatcher.
        fragment.emptyView.setVisibility(View.VISIBLE);
        CmToast.showLong(fragment.getContext(), err.msg);
        fragment.refreshLayout.finishRefresh();
        fragment.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<PageList<VideoListBean>> data) {
        fragment.hideLoadingView();
        fragment.refreshLayout.finishRefresh();
        if(data.getCode() == 200){
            // The empty view is hidden first and is shown again below if the page turns out to
            // have no items.
            fragment.emptyView.setVisibility(View.GONE);
            PageList<VideoListBean> list = data.getContent();
            List<VideoListBean> items = list.getData();
            ArrayList<VideoListBean> zb = new ArrayList();
            ArrayList<VideoListBean> qt = new ArrayList();
            if(!ListUtils.isEmpty(items)){
                // live entries go to the top view, the rest to the center view
                for (int i = 0; i < items.size(); i++) {
                    // Only is_live equal to 1 counts as live, and any other value goes to the
                    // center list. For example, flags [1, 0, 1] give topView two items and
                    // centerView one.
                    if(items.get(i).is_live==1){
                        zb.add(items.get(i));
                    }else{
                        qt.add(items.get(i));
                    }
                }
                fragment.topView.setData(zb);
                fragment.centerView.setData(qt);
            }else {
                // On an empty page neither child view's setData is called here, so whatever they
                // held before is left as it was.
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        }else {
            // A code other than 200 shows the server message and the empty view.
            fragment.emptyView.setVisibility(View.VISIBLE);
            CmToast.showLong(fragment.getContext(), data.getMessage());
        }

    }
}
