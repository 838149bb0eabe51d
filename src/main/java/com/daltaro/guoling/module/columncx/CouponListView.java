/*
 * A list view type that adds nothing to YygSuperListView. Its three constructors pass the context,
 * XML attributes and default style straight through, so it can be declared in layouts.
 */
package com.daltaro.guoling.module.columncx;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.base.new_list.YygSuperListView;

public class CouponListView extends YygSuperListView {


    public CouponListView(Context context) {
        super(context);
    }

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
