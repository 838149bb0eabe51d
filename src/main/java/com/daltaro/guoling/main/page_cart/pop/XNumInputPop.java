/*
 * Number-entry popup that edits a cart bundle's pack quantity. The constructor passes the starting
 * value as the only data item, and iniCreateData stores it in numValue. initView writes that
 * value, formatted, into the input with all its text selected, and wires the four buttons to
 * onClick. Plus and minus step the typed number by one, and minus never goes below 1. Confirm
 * parses the text, checks it against the item's minimum and quantity, then stores it on the item
 * and sends an update through CartUtils. The item comes from cartRef, which the caller sets;
 * without it confirm only hides the popup.
 */
package com.daltaro.guoling.main.page_cart.pop;

import app.tagged.TaggedWrapper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.main.page_cart.CartUtils;
import com.daltaro.guoling.main.page_cart.cart_view.CartBaoClickListener;
import com.daltaro.guoling.main.page_cart.cart_view.CartBaoView;
import com.daltaro.guoling.tools.NumberFormatter;
import com.lornelio.xbase.ui.other.CmToast;

import keyboard.KeyboardUtils;
import log.ToastUtils;
import util.EditTextUtil;

public class XNumInputPop extends BaseXPopup implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance. Each initView overwrites it, and dismiss hides
     * the keyboard for whichever field was stored last.
     */
    public static EditText numInput;

    public double numValue;
    /**
     * Its target must be a CartBaoClickListener; confirm casts it and edits the item of that
     * listener's view.
     */
    public TaggedWrapper cartRef;

    public XNumInputPop(Context context, int defaultStyle, double numValue) {
        super(context, defaultStyle, new Object[]{numValue});
    }

    @Override
    public final void iniCreateData(Object... objects) {
        // Runs in the superclass constructor before initView, which presets the field from it.
        numValue = (double) objects[0];
    }

    @Override
    public final void dismiss() {
        super.dismiss();

        // The keyboard is hidden after the popup's own dismissal has run.
        KeyboardUtils.hideSoftInput(context, numInput);
    }

    @Override
    public final void initView() {
        numInput = (EditText) findViewById(R.id.in_num);
        numInput.setText("" + NumberFormatter.format(numValue));
        // Selecting the whole value means the first typed digit replaces it instead of being
        // appended.
        numInput.setSelection(0, numInput.getText().toString().length());

        findViewById(R.id.c_negativeButton).setOnClickListener(this);
        findViewById(R.id.c_positiveButton).setOnClickListener(this);
        findViewById(R.id.iv_btn_add).setOnClickListener(this);
        findViewById(R.id.iv_btn_mius).setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_num_input;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.c_negativeButton: {
                hide();
                break;
            }
            case R.id.c_positiveButton: {
                String s1 = numInput.getText().toString();
                // Empty or unparseable text returns before hide(), so the popup stays open with
                // the toast.
                if (TextUtils.isEmpty(s1)) {
                    CmToast.showShort(context, "请输入购买数量");
                    return;
                }
                double num = 0;
                try {
                    num = Double.parseDouble(s1);
                } catch (Exception e) {
                    CmToast.showShort(context, "请输入购买数量");
                    return;
                }
                if (cartRef != null) {
                    CartBaoView baoView = ((CartBaoClickListener) cartRef.target).view;
                    // Example: with minimum 2 and quantity 10, entering 1 gives the minimum toast
                    // and 12 gives the maximum toast. Entering 5 sets the pack number to 5 and
                    // sends the update. The popup hides in all three cases.
                    if (num < baoView.item.getMinimum()) {
                        ToastUtils.show("最少购买" + baoView.item.getMinimum() + "份");
                    } else if (num > baoView.item.getQuantity()) {
                        ToastUtils.show("最多购买" + baoView.item.getQuantity() + "份");
                    } else {
                        baoView.item.setPackNum(num);
                        // The update carries an empty full combination id, the item's basket type,
                        // its pack id as the goods id, and the new pack number as the temporary
                        // cart number.
                        CartGoods goods = new CartGoods();
                        goods.setFullCombinationId("");
                        goods.setBasketType(baoView.item.getBasketType());
                        goods.setId(baoView.item.getPackId());
                        goods.setCartTempNumber(baoView.item.getPackNum());
                        CartUtils.updateGoodsNum(goods);
                    }
                }
                hide();
                break;
            }
            case R.id.iv_btn_add: {
                String s1 = numInput.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    //设置整数文本
                    numInput.setText("1");
                } else {
                    // Unparseable text counts as 0, so plus then gives 1. For example, "4" parses
                    // to 4.0, becomes 5.0, and "5.0" is passed to trimTrailingZeros.
                    double num = 0;
                    try {
                        num = Double.parseDouble(s1);
                    } catch (Exception e) {
                    }
                    num++;
                    String s2 = "" + num;
                    //设置整数文本，去掉末尾的.0
                    numInput.setText(NumberFormatter.trimTrailingZeros(s2));
                }

                // Moving the cursor to the end lets further typing append to the new value.
                EditTextUtil.moveCursorToEnd(numInput);

                break;
            }
            case R.id.iv_btn_mius: {
                String s1 = numInput.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    //设置整数文本
                    numInput.setText("1");
                } else {
                    // Unparseable text counts as 1. Any value below 2, such as 1.5 or 0, resets
                    // the field to "1", so minus never produces a number below 1. For example, "3"
                    // becomes 2.0.
                    double num = 1;
                    try {
                        num = Double.parseDouble(s1);
                    } catch (Exception e) {
                    }
                    if (num < 2) {
                        numInput.setText("1");
                    } else {
                        num--;
                        String s2 = "" + num;
                        //设置整数文本，去掉末尾的.0
                        numInput.setText(NumberFormatter.trimTrailingZeros(s2));
                    }
                }

                EditTextUtil.moveCursorToEnd(numInput);

                break;
            }
        }
    }
}
