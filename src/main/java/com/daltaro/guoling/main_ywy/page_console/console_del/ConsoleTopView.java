/*
 * Console header block that only inflates view_cons_top. This is the same layout the detail list
 * views inflate as the top view they pass to their reply listeners.
 */
package com.daltaro.guoling.main_ywy.page_console.console_del;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

/**
 * 控制台，顶部视图
 */
public class ConsoleTopView extends BaseXViewGroup {

    public ConsoleTopView(Context context) {
        super(context);
    }

    public ConsoleTopView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsoleTopView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cons_top;
    }
}
