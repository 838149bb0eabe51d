/*
 * A banner that pages through text or views in a full-size ViewFlipper. The constructor reads
 * styled attributes into the interval, text style, gravity and animation fields, adds the flipper,
 * and posts flipRunnable after flipInterval. onAttachedToWindow and onDetachedFromWindow restart
 * and cancel that post, and the flipping flag keeps at most one pending. setDatas builds a styled
 * TextView for each string, while setDataViews inserts views made by the caller.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.daltaro.guoling.R;
import com.lornelio.xbase.tools.DensityUtil;

import liveplay.ActivityRunnable;

import app.marquee.OnItemClickListener;

import java.util.List;

/**
 * 消息自动滚动视图
 */
public class TextBannerView extends RelativeLayout {

    public final ViewFlipper flipper;

    /**
     * Milliseconds before flipRunnable runs; attribute index 3 overrides the 3000 default.
     */
    public int flipInterval = 3000;

    public final ActivityRunnable flipRunnable;

    /**
     * True while flipRunnable is posted; it is checked before every postDelayed so the runnable is
     * never queued twice.
     */
    public boolean flipping;

    public boolean detached;

    public boolean singleLine = false;

    public int textColor = Color.BLACK;

    /**
     * Later given to TextView.setTextSize, whose one-argument form reads sp; an attribute value
     * arrives in pixels from getDimension and is converted with DensityUtil.px2sp.
     */
    public int textSize = 16;

    //gravity 0左 1中 2右
    public int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

    //动画效果 0下  1上  2左  3右
    public int animationType = 2;

    public int inAnim = R.anim.anim_right_in;

    public int outAnim = R.anim.anim_left_out;

    public int animDuration = 1500;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Created first because the posting below and the attach/detach callbacks all use this
        // same instance.
        this.flipRunnable = new ActivityRunnable(this,2);

        // Indexes refer to positions in R.styleable.TextBannerView: 0 duration, 1 animation type,
        // 2 gravity, 3 interval, 4 single line, 5 color, 6 text size.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextBannerView, 0, 0);
        flipInterval = ta.getInteger(3,flipInterval);
        singleLine = ta.getBoolean(4,false);
        textColor = ta.getColor(5,textColor);
        if (ta.hasValue(6)){
            textSize = (int) ta.getDimension(6,textSize);

            textSize = (int) DensityUtil.px2sp(context,textSize);
        }

        // Values outside 0-2 keep the left-aligned default.
        int type = ta.getInt(2, 0);
        switch(type){
            case 0:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }

        animDuration = ta.getInt(0,animDuration);//动画时间 单位毫秒
        animationType = ta.getInt(1,animationType);//动画效果 0下 1上 2左 3右

        // Values outside 0-3 keep the right-in/left-out pair set in the field initializers.
        switch(animationType){
            case 0:
                inAnim = R.anim.anim_bottom_in;
                outAnim = R.anim.anim_top_out;
                break;
            case 1:
                inAnim = R.anim.anim_top_in;
                outAnim = R.anim.anim_bottom_out;
                break;
            case 2:
                inAnim = R.anim.anim_right_in;
                outAnim = R.anim.anim_left_out;
                break;
            case 3:
                inAnim = R.anim.anim_left_in;
                outAnim = R.anim.anim_right_out;
                break;
        }

        flipper = new ViewFlipper(getContext());
        flipper.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // __ 宽
                ViewGroup.LayoutParams.MATCH_PARENT// __ 高
        ));

        addView(flipper);

        // Both flags are still false here, so the first post is always made; a later
        // onAttachedToWindow then sees flipping true and skips posting.
        if (!flipping && !detached) {
            flipping = true;
            postDelayed(flipRunnable, flipInterval);
        }

        flipper.setOnClickListener(new androidx.appcompat.app.ViewClickRouter(this, 24));

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        detached = false;

        if (!flipping) {
            flipping = true;
            postDelayed(flipRunnable, flipInterval);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // removeCallbacks needs the same runnable instance; clearing flipping lets the next attach
        // post again, starting a full interval over.
        if (flipping) {
            removeCallbacks(flipRunnable);
            flipping = false;
        }
    }

    public void setDataViews(List<View> viewList) {
        flipper.removeAllViews();

        // A null list just leaves the flipper empty; a view that already has a parent makes
        // addView throw IllegalStateException.
        if (viewList != null) {
            for (int i = 0; i < viewList.size(); i++) {
                flipper.addView(viewList.get(i), i);
            }
        }
    }

    public void setDatas(List<String> textList) {

        flipper.removeAllViews();

        if (textList != null) {

            for (int i = 0; i < textList.size(); i++) {
                // Style comes from the fields at call time, so fields changed after construction
                // affect only later calls.
                TextView textView = new TextView(getContext());
                textView.setText(textList.get(i));
                textView.setSingleLine(singleLine);
                textView.setTextColor(textColor);
                textView.setTextSize(textSize);
                textView.setGravity(gravity);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                flipper.addView(textView,i);
            }
        }
    }

    public void setItemOnClickListener(OnItemClickListener onItemClickListener) {
    }
}
