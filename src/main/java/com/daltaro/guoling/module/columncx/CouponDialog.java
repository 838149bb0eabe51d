/*
 * A popup that shows a money text, a coupon list, and confirm and close buttons. initView looks up
 * the views, scales the money text to the screen width and attaches CouponAdapter. initListener
 * routes both buttons to CouponClickListener with actions 0 and 1.
 */
package com.daltaro.guoling.module.columncx;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.new_list.YygSuperListView;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import display.DensityUtils;


public class CouponDialog extends BaseXPopup {

    public YygSuperListView couponList;
    public TextView moneyText;

    /**
     * Shared with CouponClickListener to block duplicate claim requests; it starts false.
     */
    public boolean isRequesting;

    protected CouponDialog() {
        super(null);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_btn_sure).setOnClickListener(new CouponClickListener(this, 0));
        findViewById(R.id.iv_btn_close).setOnClickListener(new CouponClickListener(this, 1));
    }

    @Override
    public final void initView() {
        moneyText = findViewById(R.id.tv_money);
        couponList = findViewById(R.id.listview);

        // Both the margin and the text size scale the screen width minus 40dp against 325 units.
        // For example, on a 1080px screen at density 3, 1080 − 120 = 960, which gives a top margin
        // of 79px and a text size of about 112px.
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The layout params of the money text must be margin params, or this cast throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) moneyText.getLayoutParams();
        lp.topMargin = (int) ((screenWidth - DensityUtils.dp2px(context, 40f)) * 27f / 325f);
        moneyText.setLayoutParams(lp);
        moneyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth - DensityUtils.dp2px(context, 40f)) * 38f / 325f);

        // The adapter reads couponList from this dialog, so the list must be assigned first, as it
        // is above.
        couponList.setEachInter(new CouponAdapter(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_promotion_coupon;
    }

}
