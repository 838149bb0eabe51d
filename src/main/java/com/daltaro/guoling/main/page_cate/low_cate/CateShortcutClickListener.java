/*
 * One click listener type serves both shortcut areas at the top of NewCateFragment: action 0 opens
 * the message screen, and any other value opens HuntNewActivity. NewCateFragment passes 0 for the
 * message layout and 1 for the search layout.
 */
package com.daltaro.guoling.main.page_cate.low_cate;

import android.view.View;

import com.daltaro.guoling.main.page_min.msg.MsgActivity;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class CateShortcutClickListener extends DebouncedClickListener {
    public final int action;
    public final NewCateFragment fragment;

    public CateShortcutClickListener(NewCateFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (this.action) {
            case 0:
                MsgActivity.start(this.fragment.getContext());
                return;
            default:
                HuntNewActivity.start(this.fragment.getContext());
                return;
        }
    }
}
