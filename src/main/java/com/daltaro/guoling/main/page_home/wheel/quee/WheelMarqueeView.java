/*
 * Marquee bar on the wheel screen. It stays hidden until setData receives a non-empty list, then
 * builds a marquee factory from that list and starts flipping. It loads a fixed icon at setup and
 * stops flipping whenever it becomes not visible.
 */
package com.daltaro.guoling.main.page_home.wheel.quee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.map.ItemClickListener;
import com.bumptech.glide.Glide;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.wheel.WheelMqrqussList;
import com.daltaro.guoling.main.page_home.home.quee.QueeMarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import file.ListUtils;

import java.util.List;

/**
 * @Note 滚动信息
 */
public class WheelMarqueeView extends BaseXViewGroup {

    public MarqueeView marqueeView;
    public ImageView iconView;

    @Override
    public int getLayoutId() {
        return R.layout.view_wheel_marquee;
    }

    public WheelMarqueeView(Context context) {
        super(context);
    }

    @Override
    public final void iniView() {
        super.iniView();
        marqueeView = findViewById(R.id.simpleMarqueeView);
        iconView = findViewById(R.id.qree_img);
        // The icon is loaded through the application context, so the Glide request follows the
        // application's lifecycle rather than this view's activity.
        Glide.with(MyApp.application).
                load(R.drawable.icon_gg_xlb).into(iconView);
        // The bar starts hidden so that it does not show, empty, before data arrives.
        setVisibility(GONE);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Guards against calls made while marqueeView is still unassigned.
        if (marqueeView == null) {
            return;
        }
        // Flipping is only stopped here; only setData starts it again.
        if (visibility != View.VISIBLE) {
            marqueeView.stopFlipping();
        }
    }

    public void setData(List<WheelMqrqussList> list) {
        // An empty list hides the bar and leaves any earlier factory on the marquee untouched.
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        Context context = getContext();
        // A new factory is built on each call, so repeated setData calls replace the marquee
        // content rather than add to it.
        QueeMarqueeFactory factory = new QueeMarqueeFactory(2);
        factory.inflater = LayoutInflater.from(context);
        factory.setData(list);
        marqueeView.setOnItemClickListener(new ItemClickListener());
        marqueeView.b();
        marqueeView.setMarqueeFactory(factory);
        marqueeView.startFlipping();
    }

    public WheelMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
