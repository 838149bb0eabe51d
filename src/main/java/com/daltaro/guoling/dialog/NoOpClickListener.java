/*
 * An empty handler; setting it makes the view clickable, so touches stop there.
 */
package com.daltaro.guoling.dialog;

import android.view.View;

/**
 * 吞掉菜单遮罩上的点击
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {

    }
}
