/*
 * Red-rain popup that grabs without a tap. initView shows the start layout with the rain count,
 * spins the start image and posts PlayRedGrabTask after one second. The task's response swaps in
 * the success or failure layout and starts the countdown timer stored here. hide cancels that
 * timer and reports flag 114 to the popup's listener.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import animation.AnimationHelper;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.gardevan.live.bean.RedYuData;

public class PlayRedPop extends BaseXPopup {
	public RedYuData  redData;	
	public String     grabId;
	
	public PayCountDownTimer timer;
	public  FrameLayout startLayout, okLayout, noLayout;
    public  TextView    okPrice, startNum;
    public  TextView    redOkButton, redNoButton;
    public  ImageView   startOkImage, startNoImage;
    public  ObjectAnimator animator;
    
    @Override public void hide() {
    	super.hide();
    	// The null check covers hiding before any grab response has created the timer; clearing
    	// the field lets a later response create a fresh one.
    	if (this.timer != null) {
    		this.timer.cancel();
    		this.timer = null;
    	}
    	this.getListener().onCallback(114);
    }
    
	/**
	 * Expects at least two arguments, a RedYuData then a String grab id; fewer throws
	 * ArrayIndexOutOfBoundsException, and other types throw ClassCastException.
	 */
	@Override public void iniCreateData(Object... objects) {
		super.iniCreateData(objects);
		this.redData  = (RedYuData) objects[0];
		this.grabId   = (String   ) objects[1];
	}

	@Override public void initCreate() {
		super.initCreate();
		setAutoHide(false);
	}

	@Override public int getLayoutId() {
		return R.layout.pop_play_red;
	}

	@Override public void initView() {
		super.initView();
		this.startLayout = (FrameLayout) findViewById(R.id.pop_play_redst);
		this.startOkImage= (ImageView  ) findViewById(R.id.pop_play_redst_ok);
		this.startNoImage= (ImageView  ) findViewById(R.id.pop_play_redst_no);
		this.startNum    = (TextView   ) findViewById(R.id.pop_play_redst_num);
		
		this.okLayout    = (FrameLayout) findViewById(R.id.pop_play_redok);
		this.okPrice     = (TextView)    findViewById(R.id.pop_play_redok_price);
		this.redOkButton = (TextView   ) findViewById(R.id.pop_play_redok_ok);
		
		this.noLayout    = (FrameLayout) findViewById(R.id.pop_play_redno);
		this.redNoButton = (TextView   ) findViewById(R.id.pop_play_redno_ok);
		
		// The string concatenation turns the count into text, so setText receives a CharSequence
		// rather than an int resource id.
		this.startNum.setText("" + this.redData.redRain.count);
		this.okLayout.setVisibility(View.GONE);
		this.noLayout.setVisibility(View.GONE);
		this.startLayout.setVisibility(View.VISIBLE);
		AnimationHelper.fadeIn(this.startLayout);
		// The animator is stored before the grab task is posted, so it is non-null when the
		// response handlers pause it.
		this.animator = AnimationHelper.startSpinAnimation(this.startOkImage);
		// grab the red packet automatically after a short delay
		new Handler().postDelayed(new PlayRedGrabTask(this), 1000);
	}

	@Override public void initListener() {
		super.initListener();
		// The close image owns the fade-and-hide path, and both result buttons reuse it by
		// clicking this image.
		this.startNoImage.setOnClickListener(new PlayRedCloseListener(this));
		this.redNoButton .setOnClickListener(new PopButtonClickListener(this, 0));
		this.redOkButton .setOnClickListener(new PopButtonClickListener(this, 1));
	}
	
	public PlayRedPop(Context context, int type, Object[] objects) {
		super(context, type, objects);
	}
}
