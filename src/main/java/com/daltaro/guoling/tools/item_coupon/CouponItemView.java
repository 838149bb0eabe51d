/*
 * Renders one coupon row. setData fills the text fields from a CouponItem. It then uses the state
 * field to choose a status badge, greying or a receive button, and shows or hides a countdown to
 * the coupon's receive window. setData reads state only when it runs, so setState must come first.
 * Each setData call clears the grey, badge and button before applying the new state, so a reused
 * view does not keep the previous coupon's look.
 */
package com.daltaro.guoling.tools.item_coupon;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.XXTimerView;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.view.RatioLayout;
import com.evil.rlayout.RoundTextView;

import coupon.ReceiveClickListener;

public class CouponItemView extends BaseXViewGroup {

    public TextView titleView;
    public TextView moneyView;
    public TextView thresholdView;
    public TextView dateView;
    public TextView descView;
    public TextView timeTipView;
    public LinearLayout timeLayout;
    public ImageView typeImage;
    public RoundTextView receiveButton;
    /**
     * "-1" and "1" mark finished coupons: greyed, with a badge and no countdown. "0" shows the
     * coupon plainly. Any other string makes the item's own receive fields decide.
     */
    public String state = "0";
    public XXTimerView timerView;

    public CouponItemView(Context context) {
        super(context);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Acts only when the view exists and res is non-zero. A zero res leaves the image as it was,
     * which setData has already hidden.
     */
    public final void setTypeImageRes(int res) {
        if (typeImage != null && res != 0) {
            typeImage.setVisibility(VISIBLE);
            typeImage.setImageResource(res);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_new;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ImageView iv_coupon_bg = findViewById(R.id.iv_coupon_bg);
        titleView = findViewById(R.id.tv_coupon_title);
        moneyView = findViewById(R.id.tv_coupon_money);
        thresholdView = findViewById(R.id.tv_coupon_threshold);
        dateView = findViewById(R.id.tv_coupon_date);
        RatioLayout rl_coupon_lyout = findViewById(R.id.rl_coupon_lyout);
        descView = findViewById(R.id.tv_coupon_desc);
        typeImage = findViewById(R.id.iv_coupon_type_img);
        receiveButton = findViewById(R.id.tv_coupon_receive);
        timeLayout = findViewById(R.id.tv_coupon_timelyt);
        timeTipView = findViewById(R.id.tv_coupon_time_tip);
        timerView = findViewById(R.id.view_xx_time);
        // The timer is optional in the layout, so every later use also checks it for null. Its
        // type is set once, here at creation.
        if (timerView != null) {
            timerView.setType(2);
        }
    }

    /**
     * A null item returns at once, so the view keeps whatever it showed before.
     */
    public void setData(CouponItem item) {
        if (item == null) {
            return;
        }
        titleView.setText(item.getName());
        // The denomination goes through the shared PriceFormatter.moneyFormat and then
        // CommonUtils.trimTrailingZeros before display.
        moneyView.setText(CommonUtils.trimTrailingZeros(PriceFormatter.moneyFormat.format(item.getDenomination())));
        thresholdView.setText(item.getTitle());
        // The threshold line is hidden when the title is null or empty.
        thresholdView.setVisibility(TextUtils.isEmpty(item.getTitle()) ? GONE : VISIBLE);
        descView.setText(item.getDescription());
        String startTime = item.getUseStartDate();
        String endTime = item.getUseEndDate();
        // A non-empty start equal to the end gets the single-day label. Every other case,
        // including an empty start, gets the start-to-end range label.
        if (!TextUtils.isEmpty(startTime) && startTime.equals(endTime)) {
            dateView.setText("使用时间：".concat(startTime));
        } else {
            dateView.setText("有效期：" + startTime + "至" + endTime);
        }
        //状态
        setWholeViewGray(false); //默认清除
        if (receiveButton != null) {
            receiveButton.setVisibility(GONE);
        }
        if (typeImage != null) {
            typeImage.setVisibility(GONE);
        }
        switch (state) {
            case "-1":
                setTypeImageRes(R.drawable.icon_means_coupon_status_out);
                setWholeViewGray(true);
                break;
            case "1":
                setTypeImageRes(R.drawable.icon_means_coupon_status_user);
                setWholeViewGray(true);
                break;
            case "0":
                break;
            // For other states, a received coupon (receive == 1) shows the received badge.
            // Otherwise receiveStatus 0 shows the receive button, -1 greys the row, and any other
            // value leaves it plain.
            default:
                if (item.getReceive() == 1) {
                    setTypeImageRes(R.drawable.icon_coupon_ylq);
                } else {
                    if (item.getReceiveStatus() == 0) {
                        setupReceiveButton(item);
                    } else if (item.getReceiveStatus() == -1) {
                        setWholeViewGray(true);
                    }
                }
                break;
        }
        //XTimerView 计时器
        if (timerView != null && timeLayout != null) {
            // Finished coupons hide the countdown and stop the timer so it no longer runs for this
            // row.
            if ("1".equals(state) || "-1".equals(state)) {
                timeLayout.setVisibility(GONE);
                timerView.stopTimer();
            } else {
                long newDate = System.currentTimeMillis();
                //优惠券领取开始结束时间
                String couponReceiveStartTime = item.getReceiveStartDate();
                String couponReceiveEndTime = item.getReceiveEndDate();
                // Without a receive end date there is nothing to count down to.
                if (TextUtils.isEmpty(couponReceiveEndTime)) {
                    timeLayout.setVisibility(GONE);
                } else {
                    // A date-only value of 10 characters or fewer is widened to cover the whole
                    // day: start at 00:00:00, end at 23:59:59. For example "2024-05-01" as end
                    // becomes "2024-05-01 23:59:59". A missing start while the end is set counts
                    // as already open.
                    if (!TextUtils.isEmpty(couponReceiveStartTime) && couponReceiveStartTime.length() <= "yyyy-MM-dd".length()) {
                        couponReceiveStartTime = couponReceiveStartTime + " 00:00:00";
                    }
                    if (couponReceiveEndTime.length() <= "yyyy-MM-dd".length()) {
                        couponReceiveEndTime = couponReceiveEndTime + " 23:59:59";
                    }
                    // An empty start becomes 0, so the "before start" test below is false and the
                    // countdown targets the end.
                    long receiveStartTime = TextUtils.isEmpty(couponReceiveStartTime) ? 0 : DateUtils.toTimeMillis(couponReceiveStartTime);
                    long receiveEndTime = DateUtils.toTimeMillis(couponReceiveEndTime);
                    // Example: if now is before the start, the tip reads "距离开始剩余" and counts to
                    // the start. Between start and end it reads "距离结束剩余" and counts to the end.
                    // After the end the countdown is hidden.
                    if (receiveEndTime < newDate) {//优惠券过期了
                        timeLayout.setVisibility(GONE);
                    } else {//没有到领取时间或者在可以领取时间段 显示倒计时
                        if (receiveStartTime > newDate) {
                            timeTipView.setText("距离开始剩余");
                            timerView.setEndTime(receiveStartTime);
                        } else {
                            timeTipView.setText("距离结束剩余");
                            timerView.setEndTime(receiveEndTime);
                        }
                        timeLayout.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Each call attaches a new ReceiveClickListener bound to this view and this item, replacing
     * any earlier one.
     */
    private void setupReceiveButton(final CouponItem item) {
        if (receiveButton != null) {
            receiveButton.setVisibility(VISIBLE);
            receiveButton.setText("立即领取");
            receiveButton.setOnClickListener(new ReceiveClickListener(this, item));
        }
    }

    /**
     * Only stores the value; nothing is redrawn until the next setData.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 设置整个View变灰
     *
     * @param isGrey 是否变灰
     */
    public void setWholeViewGray(boolean isGrey) {
        // Saturation 0 strips all colour. Setting the paint on a hardware layer applies the filter
        // to everything this view draws, children included, and alpha 0.8 fades it further. The
        // false branch removes the layer and restores full opacity.
        if (isGrey) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            Paint paint = new Paint();
            paint.setColorFilter(colorMatrixColorFilter);
            this.setLayerType(LAYER_TYPE_HARDWARE, paint);
            this.setAlpha(0.8f);
        } else {
            this.setLayerType(View.LAYER_TYPE_NONE, null);
            this.setAlpha(1f);
        }
    }

}
