/*
 * Handles debounced clicks for the two list fragments. On a click it shows the fragment's loading
 * view and sends the matching list request again. The list callback that the request is given
 * later hides the loading view and fills or empties the list.
 */
package com.daltaro.guoling.main.page_home.live.live_list;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class ClickDispatcher extends DebouncedClickListener {
    public final int type;
    /**
     * This must be a VideoHbFragment when type is 0 and a VideoZbFragment for any other type, or
     * the cast in onNoDoubleClick throws.
     */
    public final BaseXFragment fragment;

    public ClickDispatcher(BaseXFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // type 0 reloads the replay list, any other type the live list
    @Override
    public final void onNoDoubleClick(final View v) {
        switch (type) {
            case 0:
                VideoHbFragment hbFragment = (VideoHbFragment) fragment;
                // The list callbacks hide this loading view on both success and failure, so every
                // path that shows it is closed.
                hbFragment.showLoadingView();
                CommonApi.getreplaylist().submit(new VideoHbListCallback(hbFragment));
                break;
            default:
                VideoZbFragment zbFragment = (VideoZbFragment) fragment;
                zbFragment.showLoadingView();
                CommonApi.getlivelist().submit(new VideoZbListCallback(zbFragment));
                break;
        }
    }
}
