/*
 * Routes a click to one of two actions chosen by the code given at construction: 0 opens
 * HuntNewActivity, and any other code reloads the owning fragment's category menu.
 */
package com.daltaro.guoling.main.page_cate.new_cate;

import android.view.View;

import com.daltaro.guoling.module.hunt_list.HuntNewActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class CateActionClickListener extends DebouncedClickListener {
    public final int action;
    public final NCateFragment fragment;

    public CateActionClickListener(NCateFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (action) {
            case 0:
                HuntNewActivity.start(fragment.getContext());
                break;
            // NCateFragment passes 1 for its empty layout, so this branch acts as a retry.
            default:
                fragment.loadMenu();
                break;
        }
    }
}
