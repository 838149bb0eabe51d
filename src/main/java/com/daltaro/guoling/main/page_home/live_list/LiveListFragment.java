/*
 * Loads the live list and shows it in a LiveXListView, or shows an empty-state view when there is
 * nothing to display. initView looks up the list view and the empty view, and both the request
 * callbacks and setEmptyViewVisible depend on them. initData and initEvery each show the loading
 * view and submit the same list request; its callback hides the loading view and then either
 * passes the items to the list or shows the empty view. onDestroy stops the list's player.
 */
package com.daltaro.guoling.main.page_home.live_list;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.LiveListBean;
import com.daltaro.guoling.main.page_home.live_list.view.LiveXListView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.gardevan.live.view.replay.ExoVideoView;

import file.ListUtils;

import log.ToastUtils;

import java.util.List;

public class LiveListFragment extends BaseXFragment {

    public LiveXListView listView;
    /**
     * Set from the latest response with code 200, even when that response holds no items.
     */
    public List liveList;

    public View emptyView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public final void initData() {
        super.initData();

        showLoadingView();

        CommonApi.buildLiveListApi().submit(new RequestBack<ResponseData<XPageData<LiveListBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                // A failed request shows the empty view without any message.
                hideLoadingView();
                setEmptyViewVisible(LiveListFragment.this, true);
            }

            @Override
            public void onSuccess(ResponseData<XPageData<LiveListBean>> data) {
                hideLoadingView();
                // Only code 200 counts as success. Any other code shows the empty view and toasts
                // the response message; a 500 reply, for example, leaves the list untouched and
                // shows its text.
                if (data.getCode() == 200) {
                    liveList = data.getContent().data;
                    // The list view is updated only when there are items, so an empty reply leaves
                    // its old items behind the empty view.
                    if (ListUtils.isEmpty(liveList)) {
                        setEmptyViewVisible(LiveListFragment.this, true);
                    }else {
                        setEmptyViewVisible(LiveListFragment.this, false);
                        listView.setLiveList(liveList);
                        LogUtils.e(liveList);
                    }
                }else {
                    setEmptyViewVisible(LiveListFragment.this, true);
                    ToastUtils.showToast(data.getMessage());
                }
            }
        });
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        upStatusBarTextDark(false);
        // Repeats the list request on each initEvery call, so the list is reloaded every time this
        // runs and not only on first load.
        showLoadingView();

        CommonApi.buildLiveListApi().submit(new RequestBack<ResponseData<XPageData<LiveListBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                setEmptyViewVisible(LiveListFragment.this, true);
            }

            @Override
            public void onSuccess(ResponseData<XPageData<LiveListBean>> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    liveList = data.getContent().data;
                    if (ListUtils.isEmpty(liveList)) {
                        setEmptyViewVisible(LiveListFragment.this, true);
                    }else {
                        setEmptyViewVisible(LiveListFragment.this, false);
                        listView.setLiveList(liveList);
                        LogUtils.e(liveList);
                    }
                }else {
                    setEmptyViewVisible(LiveListFragment.this, true);
                    ToastUtils.showToast(data.getMessage());
                }
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Depends on initView having already set listView; if this ran first, listView would be
        // null here.
        listView.getAdapter().setOnItemChildClickListener(new LiveListItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = (LiveXListView) findViewById(R.id.live_list_view);

        emptyView = findViewById(R.id.live_nodata);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (listView != null) {
            // stop and release the list's player
            try {
                ExoVideoView videoView = listView.player;
                if (videoView != null) {
                    videoView.clearPlay();
                    // Set to null after clearPlay so the same player is not cleared a second time.
                    listView.player = null;
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Switches emptyView between VISIBLE and GONE; initView must already have found the fragment's
     * emptyView.
     */
    public static void setEmptyViewVisible(LiveListFragment fragment, boolean flag) {
        if (flag) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
