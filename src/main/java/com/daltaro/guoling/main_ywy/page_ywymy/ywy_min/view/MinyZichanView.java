/*
 * Panel built on BaseXViewGroup that uses the view_miny_zichan layout. It finds its assets row,
 * apply row and price text, then attaches a MinyZichanClickListener to each row. initListener
 * reads the fields that iniView sets, so it only works after iniView has run.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class MinyZichanView extends BaseXViewGroup {

    /**
     * These fields are set in iniView and stay null before it runs.
     */
    public LinearLayout assetsLayout;
    public LinearLayout applyLayout;
    public TextView priceView;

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
        // This layout must contain the zichan_lyout, zichan_shenqing and zichan_price ids, or the
        // lookups in iniView yield null.
        return R.layout.view_miny_zichan;
    }

    @Override
    public final void iniView() {
        super.iniView();

        assetsLayout = findViewById(R.id.zichan_lyout);
        applyLayout = findViewById(R.id.zichan_shenqing);
        priceView = findViewById(R.id.zichan_price);
    }


    @Override
    public final void initListener() {
        super.initListener();

        // Index 0 tags the assets row and index 1 the apply row. Each row gets its own listener
        // instance.
        assetsLayout.setOnClickListener(new MinyZichanClickListener(this, 0));

        applyLayout.setOnClickListener(new MinyZichanClickListener(this, 1));
    }
}
