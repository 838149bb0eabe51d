/*
 * Bottom dialog that lists payment methods as tappable rows in one of three layouts, chosen by
 * mode. initWidget binds the row container, the close button and, outside mode 0, the price text.
 * initData then fills the container from payStates, so initWidget must run first. Each row shows a
 * PayStateBean's name, gets a background and icon from its type code, and gets an
 * ActionClickListener carrying this dialog, an action number (0, 4 or 6 by mode) and the bean.
 * Only the six-argument constructor fills the data fields.
 */
package com.daltaro.guoling.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.pay_bean.PayStateBean;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.dialog.BaseDialog;

import java.util.List;

public final class PayTypeDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Fixed at construction: 0, 1, or any other value, which picks the layout, the widget setup
     * and the row builder together.
     */
    public final int mode;

    public LinearLayout  payListContainer;
    public List<PayStateBean> payStates;
    public Activity           activity;
    public int                sourceType;
    public String             orderNo;
    public String             payTitle;
    public double             price;

    /**
     * Leaves activity, payStates, price and the other data fields unset. Callers must assign the
     * public fields before the widgets and data are initialised: payStates always, and price for
     * modes other than 0.
     */
    public PayTypeDialog(Activity ctx, int dialog_Circle, int mode) {
        super(ctx, dialog_Circle);
        this.mode = mode;
    }


    /**
     * Always mode 0 with the bottom style, so price is stored but never shown by initWidget.
     */
    public PayTypeDialog(Activity ctx, int sourceType, String orderNo, String payTitle, double price, List<PayStateBean> payStates) {
        super(ctx, R.style.dialog_common_down);
        this.mode = 0;
        this.activity = ctx;
        this.sourceType = sourceType;
        this.orderNo = orderNo;
        this.payTitle = payTitle;
        this.price = price;
        this.payStates = payStates;
    }

    @Override
    public final int getLayoutId() {
        // E.g. mode 1 maps to the coupon layout, while 2 or -1 both fall to the rec layout.
        switch (mode) {
            case 0:
                return R.layout.dialog_layout_paytype_choice;
            case 1:
                return R.layout.dialog_paytype_coupon;
            default:
                return R.layout.dialog_paytype_rec;
        }
    }

    @Override
    public final void initData() {
        switch (mode) {
            case 0: {
                // Clearing first means a repeated initData rebuilds the rows instead of appending
                // duplicates.
                payListContainer.removeAllViews();
                for (int index = 0; index < payStates.size(); index++) {
                    // 测试账号不显示类型3的支付方式
                    if (!payStates.get(index).type.equals("3") || !UserStore.getUser().user_info.username.equals("测试账号")) {
                        // Because of short-circuit ||, the user lookup only happens for type "3"
                        // beans. E.g. type "3" for the test account is skipped, while type "1" for
                        // the same account is still added.
                        addPayStateView(payListContainer, payStates.get(index));
                    }
                }
                break;
            }
            case 1: {
                payListContainer.removeAllViews();
                for (int index = 0; index < payStates.size(); index++) {
                    // Unlike mode 0, there is no test-account filter here or in the default
                    // branch.
                    addPayCouponStateView(payListContainer, payStates.get(index));
                }
                break;
            }
            default: {
                payListContainer.removeAllViews();
                for (int index = 0; index < payStates.size(); index++) {
                    addPayRecStateView(payListContainer, payStates.get(index));
                }
            }
        }
    }

    @Override
    public final void initWidget() {
        // Each mode binds dpay_lyout and the close button. Modes other than 0 also need a
        // dpay_price view and a price set beforehand, since the formatted price is written once,
        // here.
        switch (mode) {
            case 0: {
                payListContainer = findViewById(R.id.dpay_lyout);
                findViewById(R.id.iv_btn_close).setOnClickListener(this);
                return;
            }
            case 1: {
                payListContainer = findViewById(R.id.dpay_lyout);
                ((TextView) findViewById(R.id.dpay_price)).setText(PriceFormatter.formatPrice(price));
                findViewById(R.id.iv_btn_close).setOnClickListener(this);
                return;
            }
            default: {
                payListContainer = findViewById(R.id.dpay_lyout);
                ((TextView) findViewById(R.id.dpay_price)).setText(PriceFormatter.formatPrice(price));
                findViewById(R.id.iv_btn_close).setOnClickListener(this);
                return;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the close button is handled in every mode. Clicks with any other id return without
        // effect.
        switch (mode) {
            case 0: {
                if (v.getId() == R.id.iv_btn_close) {
                    dismiss();
                    return;
                }
                return;
            }
            case 1: {
                if (v.getId() == R.id.iv_btn_close) {
                    dismiss();
                    return;
                }
                return;
            }
            default: {
                if (v.getId() == R.id.iv_btn_close) {
                    dismiss();
                    return;
                }
            }
        }
    }

    /**
     * Inflates a detached row and styles it by the type string. E.g. "14" gets the first
     * background with the wx icon, and "30" gets the fourth.
     */
    private void addPayStateView(ViewGroup rootView, PayStateBean payState) {
        View tempView = View.inflate(getContext(), R.layout.view_dpay_item, null);
        LinearLayout tempLyout  = tempView.findViewById(R.id.dpay_lyout);
        ImageView    imageView  = tempView.findViewById(R.id.dpay_img);
        TextView  tempTextView   = tempView.findViewById(R.id.dpay_name);
        tempTextView.setText(payState.name);

        // A string switch calls hashCode, so a null type throws NullPointerException here.
        switch (payState.type) {
            case "1":
            case "4":
            case "6":
            case "14":
            case "23": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_1);
                imageView.setImageResource(R.drawable.icon_pay_type_wx);
                break;
            }
            case "2":
            case "5":
            case "7":
            case "12":
            case "24": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_2);
                imageView.setImageResource(R.drawable.icon_pay_type_zfb);
                break;
            }
            case "3": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_3);
                imageView.setImageResource(R.drawable.icon_pay_type_atm);
                break;
            }
            case "20":
            case "30": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_4);
                imageView.setImageResource(R.drawable.icon_pay_type_dfk);
                break;
            }
            default:
                // Unknown types are hidden with GONE, yet the row is still added and still gets a
                // click listener below.
                tempView.setVisibility(View.GONE);
        }
        // Action number 0 tags rows from mode 0; the coupon and rec builders pass 4 and 6 instead.
        tempLyout.setOnClickListener(new ActionClickListener(this, 0, payState));
        rootView.addView(tempView);
    }

    /**
     * Recognises fewer type codes than addPayStateView, only 1, 23, 2, 24, 3 and 20. E.g. type "4"
     * is shown in mode 0 but hidden here.
     */
    private void addPayCouponStateView(ViewGroup rootView, PayStateBean payState) {
        View tempView = View.inflate(getContext(), R.layout.view_dpay_item, null);
        LinearLayout tempLyout = tempView.findViewById(R.id.dpay_lyout);
        ImageView    imageView = tempView.findViewById(R.id.dpay_img);
        TextView tempTextView = tempView.findViewById(R.id.dpay_name);
        tempTextView.setText(payState.name);
        switch (payState.type) {
            case "1":
            case "23": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_1);
                imageView.setImageResource(R.drawable.icon_pay_type_wx);
                break;
            }
            case "2":
            case "24": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_2);
                imageView.setImageResource(R.drawable.icon_pay_type_zfb);
                break;
            }
            case "3": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_3);
                imageView.setImageResource(R.drawable.icon_pay_type_atm);
                break;
            }
            case "20": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_4);
                imageView.setImageResource(R.drawable.icon_pay_type_dfk);
                break;
            }
            default:
                tempView.setVisibility(View.GONE);
                break;
        }
        // Action number 4 tags rows built for mode 1.
        tempLyout.setOnClickListener(new ActionClickListener(this, 4, payState));
        rootView.addView(tempView);
    }

    /**
     * Same type mapping as the coupon builder; the only difference is action number 6 on the click
     * listener.
     */
    private void addPayRecStateView(ViewGroup rootView, PayStateBean payState) {
        View         tempView      = View.inflate(getContext(), R.layout.view_dpay_item, null);
        LinearLayout tempLyout     = tempView.findViewById(R.id.dpay_lyout);
        ImageView    imageView     = tempView.findViewById(R.id.dpay_img);
        TextView     tempTextView  = tempView.findViewById(R.id.dpay_name);
        tempTextView.setText(payState.name);
        switch (payState.type) {
            case "1":
            case "23": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_1);
                imageView.setImageResource(R.drawable.icon_pay_type_wx);
                break;
            }
            case "2":
            case "24": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_2);
                imageView.setImageResource(R.drawable.icon_pay_type_zfb);
                break;
            }
            case "3": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_3);
                imageView.setImageResource(R.drawable.icon_pay_type_atm);
                break;
            }
            case "20": {
                tempLyout.setBackgroundResource(R.drawable.bg_pay_type_4);
                imageView.setImageResource(R.drawable.icon_pay_type_dfk);
                break;
            }
            default:
                tempView.setVisibility(View.GONE);
                break;
        }
        tempLyout.setOnClickListener(new ActionClickListener(this, 6, payState));
        rootView.addView(tempView);
    }
}
