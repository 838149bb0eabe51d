/*
 * Base FrameLayout that inflates its subclass layout into itself during construction, then runs
 * the iniCreate, iniView, initListener and iniData hooks. It adopts the context as view-change
 * listener when the context implements that interface. While attached, it registers for events if
 * isRegisterEventBus opts in. setEnableScale lets it shrink to fit the available width: onMeasure
 * then measures at natural width and scales down around the right edge.
 */
package com.daltaro.guoling.base.xxbase;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.base.xxbase.event.MyEvent;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseXViewGroup extends FrameLayout implements View.OnClickListener {

    public OnAppListener.OnViewChangeListener viewChangeListener;
    protected float mScale;
    protected boolean isEnableScale;

    /**
     * Each constructor sets the scale fields before init.
     */
    public BaseXViewGroup(Context context) {
        super(context);
        this.isEnableScale = false;
        this.mScale = 1.0f;
        this.init(context);
    }

    /**
     * This runs from the constructor, so subclass overrides execute before the subclass's own
     * field initialisers, and values they store in initialised fields are overwritten afterwards.
     */
    private void init(Context context) {
        if (context instanceof OnAppListener.OnViewChangeListener) {
            viewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        this.buildContentView();
        this.iniCreate(context);
        this.iniView();
        this.initListener();
        this.iniData();

    }

    public View buildContentView() {
        if (this.getLayoutId() != -1) {
            // Inflating with this as root attaches the layout and returns this view group, not the
            // layout's root view.
            return LayoutInflater.from(this.getContext()).inflate(this.getLayoutId(), (ViewGroup) this);
        }
        throw new NullPointerException("没有找到内容层");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touches already arrive in unscaled coordinates, because the parent maps them through this
        // view's scale and pivot before dispatching.
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Returns a new no-op listener when none is set, so callers need no null check.
     */
    public OnAppListener.OnViewChangeListener getListener() {
        return viewChangeListener == null ? new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... objects) {

            }
        } : viewChangeListener;
    }

    public abstract int getLayoutId();

    public void iniCreate(Context context) {
    }

    public void iniData() {
    }

    public void iniView() {
    }

    public void initListener() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * No View callback calls this; it runs only when a host forwards results to it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onClick(View v) {
    }

    /*************
     * eventBus *********************************************************************************
     ************/
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the two paired across repeated
        // attach cycles.
        if (this.isRegisterEventBus()) {
            MyEvent.register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //解除eventbus注册
        if (this.isRegisterEventBus()) {
            MyEvent.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent msgEvent) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!this.isEnableScale) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Mode 0 is UNSPECIFIED, so children report their natural width regardless of the parent's
        // limit.
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, 0), heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The scale only ever shrinks. Example: natural width 500 with 400 available gives 0.8,
        // while 0 available or a natural width of 300 keeps 1.0.
        if (availableWidth > 0 && measuredWidth > availableWidth) {
            this.mScale = (float) availableWidth / (float) measuredWidth;
        } else {
            this.mScale = 1.0f;
        }
        // With the pivot at the right edge and vertical centre, the scaled content stays pinned
        // right and centred vertically.
        this.setPivotX((float) measuredWidth);
        this.setPivotY((float) measuredHeight / 2.0f);
        this.setScaleX(this.mScale);
        this.setScaleY(this.mScale);
        // Reports the unscaled natural size, so the shrink is visual only.
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setEnableScale(boolean enable) {
        this.isEnableScale = enable;
        // Disabling restores full size at once, and requestLayout reruns onMeasure under the new
        // mode.
        if (!this.isEnableScale) {
            this.mScale = 1.0f;
            this.setScaleX(1.0f);
            this.setScaleY(1.0f);
        }
        this.requestLayout();
    }

    /**
     * The search covers this view's children; missing ids are skipped.
     */
    public void setOnClick(int... ids) {
        for (int id : ids) {
            View view = this.findViewById(id);
            if (view == null) continue;
            view.setOnClickListener(this);
        }
    }

    public void setOnClick(View... arrview) {
        for (View view : arrview) {
            if (view == null) continue;
            view.setOnClickListener(this);
        }
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    public BaseXViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isEnableScale = false;
        this.mScale = 1.0f;
        this.init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.isEnableScale = false;
        this.mScale = 1.0f;
        this.init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.isEnableScale = false;
        this.mScale = 1.0f;
        this.init(context);
    }

}
