/*
 * A Runnable that, when run, shows a one-button hint dialog saying the goods is off the shelf. The
 * dialog is created on the fragment's activity, and BackDialogListener uses this object's context
 * to leave the page.
 */
package com.daltaro.guoling.module.goods.fragment;

import android.content.Context;

import com.lornelio.xbase.dialog.DialogUI;

/**
 * 下架商品的提示
 */

public final class OffShelfHint implements Runnable {

    public final GoodFragment fragment;
    public final Context context;

    public OffShelfHint(GoodFragment goodFragment, Context context) {
        this.fragment = goodFragment;
        this.context = context;
    }

    @Override
    public final void run() {
        DialogUI.createHintOne(fragment.getActivity(), "很遗憾，商品已经下架了", "返回", new BackDialogListener(this));
    }
}
