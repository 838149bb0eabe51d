/*
 * Full-screen view that inflates the loading layout into itself and can either swallow taps or let
 * them through. All three constructors run init, so the layout is present however the view is
 * created. InterceptClick switches the click handling on or off.
 */
package com.daltaro.guoling.base.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.daltaro.guoling.R;

public class BaseLoadingView extends FrameLayout implements View.OnClickListener {

    public BaseLoadingView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.activity_loading_view, this);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Does nothing, but once InterceptClick registers it, the view consumes taps so the views
     * below get none.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 是否拦截
     */
    public void InterceptClick(boolean isIntercept) {
        if (isIntercept){
            setOnClickListener(this);
        } else {
            // Passing null leaves the view clickable, so it is made unclickable too and taps reach
            // the views underneath.
            setOnClickListener(null);
            setClickable(false);
        }
    }
}
