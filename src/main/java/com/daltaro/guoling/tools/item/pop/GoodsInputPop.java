/*
 * Shows a small popup for typing an amount for a PopAddBean, with minus, plus, clear and confirm
 * buttons. iniCreateData takes the bean and an optional starting amount, and initView displays
 * that amount. InputPopClickListener steps the amount through applyStep, and CartClickListener
 * returns the confirmed amount through the listener. parseNum and showNum are the shared read and
 * write path for numInput.
 */
package com.daltaro.guoling.tools.item.pop;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.CommonUtils;
import cart.CartNumberResult;

public class GoodsInputPop extends BaseXPopup {
    public LinearLayout itemsLayout;
    public TextView clearButton, cartButton;
    public ImageView minButton, addButton;
    public EditText numInput;

    public PopAddBean bean;
    /**
     * This is the optional second argument and stays 0 when only the bean is passed.
     */
    public double initialNum;

    public GoodsInputPop(Context context, int id, Object[] objs) {
        super(context, id, objs);
    }

    @Override
    public final void iniCreateData(Object... objs) {
        super.iniCreateData(objs);
        try {
            bean = (PopAddBean) objs[0];
            if (objs.length > 1) {
                // The cast needs a Double: an Integer or any other type throws, is caught below,
                // and hides the popup just as a null bean does.
                initialNum = (Double) objs[1];
            }
            if (bean == null) hide();
        } catch (Exception e) {
            hide();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        minButton.setOnClickListener(new InputPopClickListener(this, 0));
        addButton.setOnClickListener(new InputPopClickListener(this, 1));
        clearButton.setOnClickListener(new ViewClickDispatcher(this, 17));
        cartButton.setOnClickListener(new CartClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        itemsLayout = findViewById(R.id.adpp_lyout);
        minButton = findViewById(R.id.adpp_min);
        addButton = findViewById(R.id.adpp_add);
        numInput = findViewById(R.id.adpp_num);
        clearButton = findViewById(R.id.adpp_clear);
        cartButton = findViewById(R.id.adpp_cart);
        setWidthSize(itemsLayout, 0.8);
        setAutoShowKeyboard(numInput, true);
        // A value passed as the second argument appears as the starting amount; otherwise the
        // field shows the number 0.
        showNum(initialNum);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_goods_input;
    }

    /**
     * Reads the typed number, steps it up or down through MergedHelpers and shows the corrected amount; it
     * does nothing when there is no bean.
     */
    public static void applyStep(GoodsInputPop pop, boolean IsPlus) {
        if (pop.bean == null) return;

        double inputNum = pop.parseNum(pop.numInput.getText().toString());
        CartNumberResult result;

        if (IsPlus) result = MergedHelpers.h(pop.bean, inputNum);
        else result = MergedHelpers.i(pop.bean, inputNum);

        pop.showNum(result.number);
    }

    /**
     * Any text that does not parse, including an empty field, becomes the bean's minimum amount,
     * or 0 without a bean, so clearing the field and pressing plus steps from that minimum.
     */
    public final double parseNum(String numStr) {
        try {
            return Double.parseDouble(numStr);
        } catch (Exception e) {
            return bean != null ? bean.getMinNum() : 0D;
        }
    }

    public final void showNum(double value) {
        String formatted = CommonUtils.formatNumber(value);
        numInput.setText(formatted);
        // The cursor is placed after the last character so that further typing appends to the
        // shown amount.
        numInput.setSelection(formatted.length());
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        Activity activity = getContext();
        // Without an activity there is no window to hide the keyboard from, so the method stops
        // after the dismissal.
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        } else {
            //如果输入法在窗口上已经显示，则隐藏，反之则显示
            imm.toggleSoftInput(1, 0);
        }
    }
}
