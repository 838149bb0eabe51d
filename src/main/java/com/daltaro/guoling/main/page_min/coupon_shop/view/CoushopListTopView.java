/*
 * Header view that inflates the coupon shop top layout and shows a title passed in through
 * setTitle.
 */
package com.daltaro.guoling.main.page_min.coupon_shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class CoushopListTopView extends BaseXViewGroup {

    public TextView titleText;

    public CoushopListTopView(Context context) {
        super(context);
    }

    public CoushopListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoushopListTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cou_shop_top;
    }

    /**
     * Looks up the title text view that setTitle writes to.
     */
    @Override
    public void iniView() {
        super.iniView();
        ImageView timgImage = findViewById(R.id.cshop_timg);
        titleText = findViewById(R.id.cshop_ttitle);
    }

    /**
     * Relies on titleText having been found in iniView before this call; CoushopListView calls it
     * right after constructing the view.
     */
    public void setTitle(String str) {
        titleText.setText(str);
    }


}
