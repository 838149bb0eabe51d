/*
 * Debounced click handler for a FanliHomeView, with the action chosen by the kind fixed at
 * construction. Kind 0 hides the view, and any other value opens FanliCoudanListActivity from the
 * view's context.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.daltaro.guoling.main.page_home.fanli_list.FanliCoudanListActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

import util.EditTextUtil;

public final class FanliHomeClickListener extends DebouncedClickListener
{
    public final int kind;
    public final FanliHomeView fanliView;

    public FanliHomeClickListener(FanliHomeView f, int kind)
    {
        this.kind=kind;
        this.fanliView = f;
    }

    @Override
    public final void onNoDoubleClick(View view)
    {
        switch (kind){
            case 0:
                // GONE also frees the space the view took in its parent layout.
                fanliView.setVisibility(View.GONE);
                break;
            default:
                EditTextUtil.openActivity(fanliView.getContext(), FanliCoudanListActivity.class);
            break;
        }
    }

}
