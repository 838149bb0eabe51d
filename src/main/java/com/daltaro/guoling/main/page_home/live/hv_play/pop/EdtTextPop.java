/*
 * Single-field text entry popup. initView binds the edit field and OK button and turns on
 * automatic keyboard display. initListener then attaches the OK handler and a keyboard listener,
 * which realigns the popup or hides it when the keyboard goes away.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.animation.Animation;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.tools.LastInputEditText;
import keyboard.KeyboardUtils;

public class EdtTextPop extends BaseXPopup {
	public LastInputEditText editText;
	public TextView 		 okButton;
	
	/**
	 * The base dismiss runs first, and then the soft keyboard for the edit field is hidden, so
	 * closing the popup does not leave the keyboard open.
	 */
	@Override public void dismiss() {
		super.dismiss();
		KeyboardUtils.hideKeyboard(this.context, this.editText);
	}
	
	@Override
	public int     getLayoutId() {
		return R.layout.view_edt_pop;
	}

	@Override
	public Animation onCreateShowAnimation() {
		return null;
	}

	@Override
	public Animation onCreateDismissAnimation() {
		return null;
	}

	@Override
	public void  initView() {
		super.initView();
		this.editText = (LastInputEditText) findViewById(R.id.view_pop_edt);
		this.okButton = (TextView) 			findViewById(R.id.view_pop_ok);
		setKeyBoard();
		setAutoShowKeyboard(true);
	}
	
	@Override
	public void initListener() {
		super.initListener();
		this.okButton.setOnClickListener(new EdtTextOkListener(this));
		setOnKeyboardChangeListener(new EdtKeyboardListener(this));
	}

	protected EdtTextPop() {
		super(null);
	}
}
