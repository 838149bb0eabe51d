/*
 * Handles the pull-to-refresh gesture for the two list fragments by sending the same list requests
 * as ClickDispatcher. No loading view is shown here. The list callbacks end the gesture by calling
 * finishRefresh on the fragment's own refreshLayout.
 */
package com.daltaro.guoling.main.page_home.live.live_list;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshDispatcher implements OnRefreshListener {
    /**
     * Pairs with fragment the same way as in ClickDispatcher: type 0 needs a VideoHbFragment, any
     * other type needs a VideoZbFragment.
     */
    public final int type;
    public final BaseXFragment fragment;
    public RefreshDispatcher(BaseXFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    // type 0 reloads the replay list, any other type the live list
    @Override
    public final void onRefresh(final RefreshLayout refreshLayout) {
        switch (type) {
            case 0:
                VideoHbFragment hbFragment = (VideoHbFragment) fragment;
                // The refreshLayout argument is not touched. VideoHbListCallback finishes the
                // refresh through fragment.refreshLayout, which is the same layout this listener
                // is registered on.
                CommonApi.getreplaylist().submit(new VideoHbListCallback(hbFragment));
                break;
            default:
                VideoZbFragment zbFragment = (VideoZbFragment) fragment;
                CommonApi.getlivelist().submit(new VideoZbListCallback(zbFragment));
                break;
        }
    }
}
