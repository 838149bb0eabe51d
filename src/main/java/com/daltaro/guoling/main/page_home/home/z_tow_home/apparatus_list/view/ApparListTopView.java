/*
 * Defines the header view shown just above the list items. It only supplies its layout resource.
 * All three constructors defer to BaseXViewGroup, so inflating and setting up the layout are left
 * to that base class.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class ApparListTopView extends BaseXViewGroup {

    public ApparListTopView(Context context) {
        super(context);
    }

    public ApparListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparListTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appar_listtop_view;
    }
}
