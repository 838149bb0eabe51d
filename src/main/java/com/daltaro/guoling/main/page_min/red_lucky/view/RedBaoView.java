/*
 * Wraps a clickable red packet layout and holds the bean it stands for. iniView finds the layout,
 * and initListener attaches a click listener built with this view. setData stores the bean in the
 * public data field, which the listener can reach through the view it was given.
 */
package com.daltaro.guoling.main.page_min.red_lucky.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.redyu_bean.RedyuBean;

import elnetra.RedBaoClickListener;

/**
 *   红包点击
 */

public class RedBaoView extends BaseXViewGroup {
    // data

    public RedyuBean data;

    /* view */
    public RelativeLayout redBaoLayout;


    //-------------------------------------------------------------------------------------------------- 生命周期
    public RedBaoView(Context context) {
        super(context);
    }

    public RedBaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lucky_red_bao;
    }

    //-------------------------------------------------------------------------------------------------- init
    @Override
    public final void iniView() {
        super.iniView();
        redBaoLayout = findViewById(R.id.red_bao_lyout);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Depends on iniView having assigned redBaoLayout first; if it has not, this line throws a
        // NullPointerException.
        redBaoLayout.setOnClickListener(new RedBaoClickListener(this));
    }

    //-------------------------------------------------------------------------------------------------- public fun

    public void setData(RedyuBean b) {
        // Only stores the bean, so nothing on screen changes. data stays null until this is
        // called.
        this.data = b;

    }
}
