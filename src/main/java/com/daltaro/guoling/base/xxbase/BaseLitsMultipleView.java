package com.daltaro.guoling.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A list view with header views above its rows: getHanderView gives the first one (none by
 * default), addTopView adds more.
 */
public abstract class BaseLitsMultipleView extends BaseLitsViewGroup {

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
            addTopView(header);
        }
    }

    public int getHanderCount() {
        return getAdapter().getHeaderLayoutCount();
    }

    public void addTopView(View view) {
        getAdapter().addHeaderView(view);
    }
}
