// Stand-in for the marquee library (com.gongwen.marqueen, not served): a ViewFlipper that shows the
// item views of its MarqueeFactory one after another (slide up, every 3 s) and reports clicks on them.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    private static final int ANIM_DURATION = 500;
    private static final int FLIP_INTERVAL = 3000;

    private MarqueeFactory factory;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_DURATION);
        return a;
    }

    public void setMarqueeFactory(MarqueeFactory factory) {
        this.factory = factory;
        factory.attach(this);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Stops flipping and drops the current item views, before a new factory is set. */
    public void b() {
        stopFlipping();
        removeAllViews();
    }

    void refresh() {
        removeAllViews();
        if (factory == null) return;
        List<View> views = factory.getMarqueeViews();
        List<Object> data = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            View item = views.get(i);
            if (item == null) continue;
            final Object datum = i < data.size() ? data.get(i) : null;
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, datum);
            });
            if (item.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) item.getParent()).removeView(item);
            }
            addView(item);
        }
    }
}
