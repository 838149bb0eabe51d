/*
 * Inflates view_home_fanli as a panel that starts hidden, and no code here shows it. Its hide
 * image and coudan text forward clicks to FanliHomeClickListener instances told apart by index 0
 * or 1.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class FanliHomeView extends BaseXViewGroup {

    public ImageView hideImg;
    public TextView coudanText;

    public FanliHomeView(Context context) {
        super(context);
    }

    public FanliHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_fanli;
    }

    @Override
    public final void iniView() {
        super.iniView();

        hideImg = findViewById(R.id.view_fl_hide);
        TextView msgText = findViewById(R.id.view_fl_msg);

        coudanText = findViewById(R.id.view_fl_coudan);
        TextView cpriceText = findViewById(R.id.view_fl_cprice);
        TextView flpText = findViewById(R.id.view_fl_flp);

        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on iniView having already assigned hideImg and coudanText; otherwise these calls
        // throw NullPointerException.
        hideImg.setOnClickListener(new FanliHomeClickListener(this, 0));
        coudanText.setOnClickListener(new FanliHomeClickListener(this, 1));

    }

}
