/*
 * A custom view group with two tappable text views, each handed a KfuClickListener built from this
 * view and a flag: 0 for the tel view and 1 for the other. iniView looks the views up and
 * initListener attaches the handlers, so initListener depends on iniView having run first.
 */
package com.daltaro.guoling.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import minpage.KfuClickListener;

public class MinKfuView extends BaseXViewGroup {

    public TextView telView;
    public TextView ewmView;

    public MinKfuView(Context context) {
        super(context);
    }

    public MinKfuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinKfuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_kf;
    }

    @Override
    public final void iniView() {
        super.iniView();
        telView = findViewById(R.id.min_kf_tel);
        ewmView = findViewById(R.id.min_kf_ewm);
        TextView kfPhone = findViewById(R.id.min_kf_phone);
        TextView kfName = findViewById(R.id.min_kf_name);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The flag is the only thing that tells the two listeners apart, so the 0 and 1 values
        // must match what KfuClickListener expects.
        telView.setOnClickListener(new KfuClickListener(this, 0));
        ewmView.setOnClickListener(new KfuClickListener(this, 1));
    }

}
