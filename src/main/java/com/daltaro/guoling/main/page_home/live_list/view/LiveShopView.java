package com.daltaro.guoling.main.page_home.live_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

/**
 * Wraps the layout view_live_shop; shopLayout stays null until iniView has run.
 */
public class LiveShopView extends BaseXViewGroup {

    public LinearLayout shopLayout;

    public LiveShopView(Context context) {
        super(context);
    }

    public LiveShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_shop;
    }

    @Override
    public final void iniView() {
        super.iniView();
        // Must follow super.iniView(), which is where the layout is expected to be inflated.
        shopLayout = findViewById(R.id.live_shop_lyout);
    }
}
