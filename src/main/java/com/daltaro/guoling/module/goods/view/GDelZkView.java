/*
 * Shows a discount figure from a GoodsZkBean, formatted by CommonUtils.formatNumber. The view
 * stays hidden unless a positive discount is given.
 */
package com.daltaro.guoling.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.GoodsZkBean;
import com.daltaro.guoling.tools.CommonUtils;

public class GDelZkView extends BaseXViewGroup {

    public TextView discountText;

    public GDelZkView(Context context) {
        super(context);
    }

    public GDelZkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelZkView(Context context, AttributeSet attrs, int index) {
        super(context, attrs, index);
    }

    @Override
    public final void iniView() {
        super.iniView();
        discountText = findViewById(R.id.view_dzk_txt);
        // Hidden by default, so nothing shows before setData runs.
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gdel_zk;
    }

    public void setData(GoodsZkBean zkBean) {
        if (zkBean == null) {
            setVisibility(GONE);
        } else {
            double discount = zkBean.discount;
            // A null bean or a discount of zero or below hides the view. For example, 0 hides it,
            // while 8.5 shows its formatted text.
            if (discount <= 0) {
                setVisibility(GONE);
            } else {
                discountText.setText(CommonUtils.formatNumber(discount));
                setVisibility(VISIBLE);

            }
        }
    }
}
