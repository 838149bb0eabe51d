/*
 * A clickable text span that passes each click, with the clicked widget, to the
 * View.OnClickListener supplied when it was built.
 */
package com.daltaro.guoling.tools;

import android.view.View;

// 将点击事件转交给给定的监听器
public class ClickListenerWrapper extends NoUnderlineClickableSpan {
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    public final void onClick(View widget) {
        this.listener.onClick(widget);
    }
}
