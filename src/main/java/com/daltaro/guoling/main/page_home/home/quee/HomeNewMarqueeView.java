/*
 * Variant of the home marquee that also remembers the banners it shows and reacts to taps on its
 * whole layout. iniView finds the views and hides the strip, so it stays gone until setData
 * receives a non-empty list. setData then stores the list, builds a type 0 QueeMarqueeFactory,
 * wires item clicks and starts flipping. onVisibilityChanged stops flipping when the view is no
 * longer visible, and does nothing until iniView has set marqueeView.
 */
package com.daltaro.guoling.main.page_home.home.quee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.gongwen.marqueen.MarqueeView;

import app.map.TypedHolder;

import file.ListUtils;

import java.util.List;

public class HomeNewMarqueeView extends BaseXViewGroup {
    /**
     * Holds the last non-empty list given to setData; an empty call hides the view but leaves this
     * field unchanged.
     */
    public List banners;
    public LinearLayout layout;
    public MarqueeView marqueeView;

    @Override
    public int getLayoutId() {
        return R.layout.view_new_home_marquee;
    }

    public HomeNewMarqueeView(Context context) {
        super(context);
    }

    public HomeNewMarqueeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HomeNewMarqueeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void iniView() {
        super.iniView();
        this.marqueeView = (MarqueeView) findViewById(R.id.simpleMarqueeView);
        ImageView imageView = (ImageView) findViewById(R.id.qree_img);
        this.layout = (LinearLayout) findViewById(R.id.qree_lyout);
        // The strip starts hidden, so no empty strip shows before data arrives.
        setVisibility(View.GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Taps anywhere on the layout go to a listener built with this view and index 14.
        this.layout.setOnClickListener(new animation.ClickDispatcher(this, 14));
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        if (this.marqueeView == null) {
            return;
        }
        if (i == View.VISIBLE) {
            return;
        }
        this.marqueeView.stopFlipping();
    }

    public void setData(List<HomeBanner> list) {
        if (ListUtils.isEmpty(list)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.banners = list;
        QueeMarqueeFactory queeMarqueeFactory = new QueeMarqueeFactory(getContext());
        queeMarqueeFactory.setData(list);
        // The item click listener receives this view, so it can reach the banners stored just
        // above.
        this.marqueeView.setOnItemClickListener(new TypedHolder(this, 5));
        this.marqueeView.b();
        this.marqueeView.setMarqueeFactory(queeMarqueeFactory);
        this.marqueeView.startFlipping();
    }
}
