/*
 * Inflates view_miny_zichan and sends taps on its two layouts, zichanLayout and applyLayout, to
 * MinyZichanWithdrawClick with modes 0 and 1.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class MinyZichanView extends BaseXViewGroup {

    public LinearLayout zichanLayout;
    public LinearLayout applyLayout;

    public MinyZichanView(Context context) {
        super(context);
    }

    public MinyZichanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyZichanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_zichan;
    }

    /**
     * The layouts must be found here before initListener attaches their click handlers.
     */
    @Override
    public final void iniView() {
        super.iniView();

        zichanLayout = findViewById(R.id.zichan_lyout);
        applyLayout = findViewById(R.id.zichan_shenqing);
        TextView priceText = findViewById(R.id.zichan_price);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both rows share one click class, and the mode argument, 0 or 1, tells it which row was
        // tapped.
        zichanLayout.setOnClickListener(new MinyZichanWithdrawClick(this,0));
        applyLayout.setOnClickListener(new MinyZichanWithdrawClick(this,1));
    }
}
