/*
 * Debounced click handler for the icons of a HomeTopView. Kind 0 opens the message screen through
 * MsgActivity.start, and any other kind opens CommonWebActivity on a fixed page with a fixed
 * title.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.daltaro.guoling.main.page_min.msg.MsgActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.web.CommonWebActivity;

public final class HomeTopClickListener extends DebouncedClickListener
{
    public final int kind;
    public final HomeTopView topView;

    public HomeTopClickListener(HomeTopView v, int k)
    {
        kind = k;
        topView = v;
    }

    @Override
    public final void onNoDoubleClick(View view)
    {
        // Placing default before case 0 changes nothing: kind 0 still matches its own case, and
        // the kind 1 that HomeTopView passes lands in default.
        switch (kind)
        {
            default:
                String lj = "https://appweb.mall.example/#/mySign";
                CommonWebActivity.openUrlWithTitle(topView.getContext(), "签到", lj);

                break;
            case 0:
                MsgActivity.start(topView.getContext());
                break;
        }
    }

}
