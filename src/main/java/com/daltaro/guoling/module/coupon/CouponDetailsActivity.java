/*
 * Shows one coupon's details from the CouponItem that CouponViewHolder serializes into the
 * "CouponItem" extra. initCreate reads that extra, initView looks up the six text views, and
 * initData fills them, so initData relies on the base class having run both of the others first.
 * initListener wires the OK button to a ViewClickDispatcher. Unlike the list rows, dates here keep
 * the full year-month-day form, and the price goes through PriceFormatter.
 */
package com.daltaro.guoling.module.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.PriceFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponDetailsActivity extends BaseXActivity {

    public TextView titleView;
    public TextView subtitleView;
    public TextView msgView;
    public TextView priceView;
    public TextView timeView;
    public TextView okButton;

    public CouponItem couponItem;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void initCreate(final Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("优惠券说明");
        // The key must match the one CouponViewHolder uses when it starts this screen.
        couponItem = (CouponItem) getIntent().getSerializableExtra("CouponItem");
    }

    @Override
    public final void initData() {
        super.initData();

        titleView.setText(couponItem.getName());
        // The subtitle is prefixed with a slash so it reads as a suffix to the title; an empty or
        // null title leaves it blank.
        if (TextUtils.isEmpty(couponItem.getTitle())) {
            subtitleView.setText("");
        } else {
            subtitleView.setText("/" + couponItem.getTitle());
        }

        priceView.setText(PriceFormatter.format(couponItem.getDenomination()));

        msgView.setText("适用范围：" + couponItem.getDescription());

        //设置时间
        if (couponItem.getUseEndDate().equals(couponItem.getUseStartDate())) {
            timeView.setText("使用时间：" + couponItem.getUseStartDate());
        } else {
            try {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                Date date3 = sdf.parse(couponItem.getUseStartDate());
                Date date4 = sdf.parse(couponItem.getUseEndDate());
                timeView.setText("使用时间：" + sdf2.format(date3) + "至" + sdf2.format(date4));
            } catch (Exception e) {
                timeView.setText("使用时间：" + couponItem.getUseStartDate() + "至" + couponItem.getUseEndDate());
            }
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The dispatcher is given this activity and the code 10; what the tap does is decided
        // inside it.
        okButton.setOnClickListener(new ViewClickDispatcher(this, 10));
    }

    @Override
    public final void initView() {
        super.initView();
        // Each cast assumes the id names a TextView in activity_coupon_details.
        titleView = (TextView) findViewById(R.id.coup_title);
        priceView = (TextView) findViewById(R.id.coup_price);
        msgView = (TextView) findViewById(R.id.coup_msg);
        timeView = (TextView) findViewById(R.id.coup_time);
        subtitleView = (TextView) findViewById(R.id.coup_text);
        okButton = (TextView) findViewById(R.id.coup_ok);
    }
}
