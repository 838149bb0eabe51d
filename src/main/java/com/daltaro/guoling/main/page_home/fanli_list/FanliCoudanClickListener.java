/*
 * Debounced click handler for FanliCoudanListActivity in which the constructor's clickType picks
 * the action: search with the current text, or go back.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class FanliCoudanClickListener extends DebouncedClickListener {

    public final int clickType;
    public final FanliCoudanListActivity activity;

    public FanliCoudanClickListener(FanliCoudanListActivity activity, int clickType){
        this.clickType=clickType;
        this.activity=activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The activity registers 0 (ZERO) on the OK button and 1 on the back layout. Any value
        // other than 0 falls to onBackPressed.
        switch (clickType){
            case 0:
                FanliCoudanListActivity.searchGoods(this.activity);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
