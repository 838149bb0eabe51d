/*
 * Popup for entering a quantity, with minus and plus buttons, a text field, a hide button and a
 * confirm button. The starting value and step come from the constructor arguments through
 * iniCreateData. initView fills the field and attaches a NumberTextWatcher that is given the
 * field, the step, a Handler and a delayed task. The watcher is also kept in a field. dismiss
 * closes the soft keyboard along with the popup.
 */
package com.daltaro.guoling.main.page_home.zone_all.pop;

import android.content.Context;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.tools.CommonUtils;

import keyboard.KeyboardUtils;

import animation.ActionTask;
import app.clickactions.ClickAction;
import app.home.numinput.ConfirmClickListener;
import app.home.numinput.NumStepClickListener;
import app.home.numinput.NumberTextWatcher;

public class XInputNumPop extends BaseXPopup {

    public EditText numInput;
    public ImageView minusBtn;
    public ImageView addBtn;
    public TextView hideBtn;
    public TextView okBtn;

    public double value;
    public double step;

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard that numInput may have opened, after the base dismiss has run.
        KeyboardUtils.hideSoftInput(context, numInput);
    }

    @Override
    public void iniCreateData(Object... args) {
        super.iniCreateData(args);
        // Casting an Object to double unboxes a Double; an Integer or other boxed type throws
        // ClassCastException, so callers must pass doubles, as ZPtItemChildClickListener does.
        value = (double) args[0];
        step = (double) args[1];
    }

    @Override
    public void initView() {
        super.initView();
        numInput = (EditText) findViewById(R.id.in_num);
        minusBtn = (ImageView) findViewById(R.id.iv_btn_mius);
        addBtn = (ImageView) findViewById(R.id.iv_btn_add);
        hideBtn = (TextView) findViewById(R.id.c_hide);
        okBtn = (TextView) findViewById(R.id.c_ok);

        // Shows the starting value through CommonUtils.formatNumber rather than the raw double
        // text.
        numInput.setText(CommonUtils.formatNumber(value));
        NumberTextWatcher numberTextWatcher = new NumberTextWatcher();
        numberTextWatcher.editText = numInput;
        numberTextWatcher.step = step;
        // new Handler() binds to the Looper of the thread running initView, so the delayed task is
        // posted back to that thread.
        numberTextWatcher.handler = new Handler();
        numberTextWatcher.delayedTask = new ActionTask(numberTextWatcher, 21);
        numInput.addTextChangedListener(numberTextWatcher);
        // setText ran before the watcher was attached and so did not trigger it; this call applies
        // the watcher to the starting text once.
        numberTextWatcher.applyText(numInput.getText().toString());
        watcher = numberTextWatcher;
    }

    @Override
    public void initListener() {
        super.initListener();
        // NumStepClickListener gets mode 0 for the plus button and mode 1 for the minus button.
        addBtn.setOnClickListener(new NumStepClickListener(this, 0));
        minusBtn.setOnClickListener(new NumStepClickListener(this, 1));
        hideBtn.setOnClickListener(new ClickAction(this, 5));
        okBtn.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_num_input;
    }

    public XInputNumPop(Context context, int i, Object[] objects) {
        super(context, i, objects);
    }

    public NumberTextWatcher watcher;
}
