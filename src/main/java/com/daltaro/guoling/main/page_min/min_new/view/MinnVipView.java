/*
 * Holds three VIP entries, each a button layout with a title text, found in iniView. The group
 * hides itself at the end of iniView, and nothing here shows it again. Any code that fills the
 * titles must therefore also make the group visible.
 */
package com.daltaro.guoling.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

/**
 * @class: MinnVipView
 * @describe: 我的页-VIP视图
 */

public class MinnVipView extends BaseXViewGroup {
    /*
   View
   */
    public RelativeLayout firstButton, secondButton, thirdButton;
    public TextView firstTitle, secondTitle, thirdTitle;


    public MinnVipView(Context context) {
        super(context);
    }

    public MinnVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinnVipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.view_min_new_vip);
    }

    @Override
    public final void iniView() {
        super.iniView();
        firstButton = (RelativeLayout) findViewById(R.id.min_vip_left_ly);
        secondButton = (RelativeLayout) findViewById(R.id.min_vip_center_ly);
        thirdButton = (RelativeLayout) findViewById(R.id.min_vip_right_ly);
        firstTitle = (TextView) findViewById(R.id.min_vip_left);
        secondTitle = (TextView) findViewById(R.id.min_vip_center);
        thirdTitle = (TextView) findViewById(R.id.min_vip_right);
        // Hidden from the start; if no caller changes its visibility, the section stays off
        // screen.
        setVisibility(GONE);
    }


}
