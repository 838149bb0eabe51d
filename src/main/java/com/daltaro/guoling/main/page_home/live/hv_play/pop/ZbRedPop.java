/*
 * Red packet popup that is grabbed by a tap. Creation arguments supply the grab id and token.
 * initView opens on the start layout with the success and failure layouts hidden, and initListener
 * wires the grab, close and two result buttons. ZbRedClickListener swaps the layouts after the
 * grab response, and hide reports flag 114 to the popup's listener.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import animation.AnimationHelper;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

public class ZbRedPop extends BaseXPopup {
	public TextView okPrice;
	public FrameLayout startLayout, okLayout, noLayout;
    public ImageView   startOkImage, startNoImage, okImage, noImage;
	public String grabId, grabToken;
	/**
	 * Set only when the grab button is tapped, so it stays null until then.
	 */
	public ObjectAnimator animator;
	
	@Override public void hide() {
    	super.hide();
    	this.getListener().onCallback(114);
    }
	
	/**
	 * Expects two String arguments in order, grab id then token; fewer than two throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public void iniCreateData(Object... objects) {
		super.iniCreateData(objects);
		this.grabId   = (String   ) objects[0];
		this.grabToken= (String   ) objects[1];
	}

	@Override public void initCreate() {
		super.initCreate();
		setAutoHide(false);
	}

	@Override public int getLayoutId() {
		return R.layout.pop_zb_red;
	}

	@Override public void initView() {
		super.initView();
		this.startLayout = (FrameLayout) findViewById(R.id.pop_zb_redst);
		this.startOkImage= (ImageView  ) findViewById(R.id.pop_zb_redst_ok);
		this.startNoImage= (ImageView  ) findViewById(R.id.pop_zb_redst_no);
		this.okLayout    = (FrameLayout) findViewById(R.id.pop_zb_redok);
		this.okPrice     = (TextView)    findViewById(R.id.pop_zb_redok_price);
		this.okImage     = (ImageView   )findViewById(R.id.pop_zb_redok_ok);
		this.noLayout    = (FrameLayout) findViewById(R.id.pop_zb_redno);
		this.noImage     = (ImageView   )findViewById(R.id.pop_zb_redno_ok);
		
		this.okLayout.setVisibility(View.GONE);
		this.noLayout.setVisibility(View.GONE);
		this.startLayout.setVisibility(View.VISIBLE);
		AnimationHelper.fadeIn(this.startLayout);
	}

	@Override public void initListener() {
		super.initListener();
		this.startOkImage.setOnClickListener(new ZbRedClickListener (this, 0));
		this.startNoImage.setOnClickListener(new ZbRedCloseListener (this   ));
		// Both result images use non-zero indices, so a tap on either clicks startNoImage and
		// reuses the fade-and-hide close path.
		this.noImage     .setOnClickListener(new ZbRedClickListener (this, 1));
		this.okImage     .setOnClickListener(new ZbRedClickListener (this, 2));
	}
	
	public ZbRedPop(Context context, int type, Object[] objects) {
		super(context, type, objects);
	}
}
