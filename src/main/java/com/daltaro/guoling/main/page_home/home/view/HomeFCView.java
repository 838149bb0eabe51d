/*
 * Two-button view: the clear image reports code 0 and the OK image reports code 1 to
 * HomeFcClickListener, which receives this view. The view holds no data, and its listeners are
 * attached directly in iniView.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class HomeFCView extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_fc;
    }

    public ImageView clearView, okView;
    @Override
    public final void iniView() {
        super.iniView();
        clearView = findViewById(R.id.home_fc_clear);
        okView = findViewById(R.id.home_fc_ok);
        clearView.setOnClickListener(new HomeFcClickListener(this, 0));
        okView.setOnClickListener(new HomeFcClickListener(this, 1));
    }

    public HomeFCView(Context context) {
        super(context);
    }

    public HomeFCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFCView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
