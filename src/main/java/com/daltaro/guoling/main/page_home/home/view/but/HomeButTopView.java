/*
 * Inflates a fixed header layout for the recommended-goods section and adds no fields, listeners
 * or data binding. The three constructors pass through to the base view group, so the view can be
 * built from code or XML.
 */
package com.daltaro.guoling.main.page_home.home.view.but;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class HomeButTopView extends BaseXViewGroup{
    @Override
    public int getLayoutId() {
        return R.layout.view_home_tjbut_top;
    }

    public HomeButTopView(Context context) {
        super(context);
    }

    public HomeButTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
