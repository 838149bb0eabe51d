/*
 * Wraps the tip text of view_goods_tips and lets the caller choose whether it fills its row or
 * wraps its content.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;
import com.evil.rlayout.RoundTextView;

public class GoodsTipsView extends BaseXViewGroup {

    public RoundTextView tipText;

    @Override
    public final void iniView() {
        super.iniView();
        tipText = findViewById(R.id.regmn_tip_txt);
    }

    public GoodsTipsView(Context context) {
        super(context);
    }

    public GoodsTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Goods items) {
    }

    /**
     * 设置独占一行还是与其他视图并存
     * @param widthMatch true 单独占一行
     */
    public void setWidthMatch(boolean widthMatch) {
        // Needs iniView to have found tipText first. It edits the existing params in place, so the
        // new width applies only when the view is next laid out.
        tipText.getLayoutParams().width = widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_tips;
    }
}
