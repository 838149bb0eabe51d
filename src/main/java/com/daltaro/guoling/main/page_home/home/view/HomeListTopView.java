/*
 * A plain header view whose only job is to supply the re_hbut_top layout to BaseXViewGroup; it has
 * no fields, data binding or listeners.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class HomeListTopView extends BaseXViewGroup{

    public HomeListTopView(Context context){
        super(context);
    }

    public HomeListTopView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HomeListTopView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(){
        return R.layout.re_hbut_top;
    }
}
