/*
 * Static header from re_ch_top_item that starts hidden. ChRootListView shows it only when the
 * response has a non-empty new-goods list and hides it otherwise, so it serves as the heading of
 * the list body.
 */
package com.daltaro.guoling.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class ChRootTopView extends BaseXViewGroup {
    public ChRootTopView(Context context) {
        super(context);
    }

    public ChRootTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRootTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.re_ch_top_item;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        setVisibility(GONE);
    }
}
