/*
 * Hooks into BaseLitsViewGroup.adapterListener, which iniView calls after the adapter is bound, to
 * attach the subclass's header. Extra headers from addTopView are tracked in topViews only so they
 * can be counted.
 */
package com.daltaro.guoling.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A list view with header views above its rows: getHanderView gives the first one (none by
 * default), addTopView adds more, which getHanderCount counts.
 */
public abstract class BaseLitsMultipleView extends BaseLitsViewGroup {
    private final List<View> topViews = new ArrayList<>();

    public BaseLitsMultipleView(Context context) {
        super(context);
    }

    public BaseLitsMultipleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLitsMultipleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getHanderView() {
        return null;
    }

    @Override
    public void adapterListener() {
        super.adapterListener();
        View header = getHanderView();
        if (header != null) {
            getAdapter().addHeaderView(header);
        }
    }

    /**
     * Counts only views added through addTopView; the header from getHanderView is not included.
     */
    public int getHanderCount() {
        return topViews.size();
    }

    /**
     * getAdapter is null until iniView has run, so this must be called after setup. The contains
     * check keeps the count free of repeats, but addHeaderView is still called each time.
     */
    public void addTopView(View view) {
        if (!topViews.contains(view)) {
            topViews.add(view);
        }
        getAdapter().addHeaderView(view);
    }
}
