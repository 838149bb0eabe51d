/*
 * Handles the replay-list response for one VideoHbFragment. Both success and failure hide the
 * loading view and finish the pull-to-refresh. A failure, an error code or an empty page leaves
 * emptyView visible, and tapping emptyView retries the request.
 */
package com.daltaro.guoling.main.page_home.live.live_list;

import android.view.View;

import com.daltaro.guoling.bean.home_bean.PageList;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

class VideoHbListCallback extends RequestBack<ResponseData<PageList<VideoListHBBean>>> {
    
    final VideoHbFragment fragment;
    
    public VideoHbListCallback(VideoHbFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onStart() {

    }
    
    @Override
    public void onFailed(ERR err) {
        // Showing emptyView here gives the user the tap-to-retry target that ClickDispatcher
        // listens on.
        fragment.emptyView.setVisibility(View.VISIBLE);
        CmToast.showLong(fragment.getContext(), err.msg);
        fragment.refreshLayout.finishRefresh();
        fragment.hideLoadingView();
    }
    
    @Override
    public void onSuccess(ResponseData<PageList<VideoListHBBean>> data) {
        fragment.hideLoadingView();
        fragment.refreshLayout.finishRefresh();
        // Only code 200 counts as success. Any other code shows the server message and the empty
        // view.
        if(data.getCode() == 200){
            // On code 200 the content must be non-null, or the next line throws.
            PageList<VideoListHBBean> list = data.getContent();
            List<VideoListHBBean> items = list.getData();
            // When the page has no items, butView is given a new empty list rather than the
            // response's list.
            if(ListUtils.isEmpty(items)){
                fragment.emptyView.setVisibility(View.VISIBLE);
                ArrayList<VideoListHBBean> temps = new ArrayList();
                fragment.butView.setData(temps);
            }else{
                fragment.emptyView.setVisibility(View.GONE);
                fragment.butView.setData(items);
            }
        }else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            CmToast.showLong(fragment.getContext(), data.getMessage());
        }

    }
}
