/*
 * Tip view that inflates the same view_goods_tips layout as GoodsTipsView but fixes the tip text
 * to wrap its content as soon as the views are found.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;
import com.evil.rlayout.RoundTextView;

public class GoodsTipsImgView extends BaseXViewGroup {

    @Override
    public final void iniView() {
        super.iniView();
        RoundTextView tipText = findViewById(R.id.regmn_tip_txt);
        // Edits the existing layout params in place rather than setting new ones, so the width is
        // used on the next layout pass.
        tipText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public GoodsTipsImgView(Context context) {
        super(context);
    }

    public GoodsTipsImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTipsImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Goods items) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_tips;
    }
}
