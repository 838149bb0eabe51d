/*
 * Shows a scrolling marquee of items beside a fixed icon, and stays hidden until it has data.
 * iniView finds the marquee and the icon, loads the icon image and hides the group. setData either
 * keeps the group hidden for an empty list, or shows it, builds a fresh factory over the items and
 * starts flipping. Leaving the visible state stops flipping, and only setData starts it again.
 */
package com.daltaro.guoling.main.page_min.red_lucky.quee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.main.page_home.home.quee.QueeMarqueeFactory;
import com.gongwen.marqueen.MarqueeView;

import file.ListUtils;

import java.util.List;

import click.HomeButTitleClickListener;

public class RedyMarqueeView extends BaseXViewGroup {
    /* view */
    public MarqueeView marqueeView;
    public ImageView iconImage;


    //-------------------------------------------------------------------------------------------------- 生命周期


    public RedyMarqueeView(Context context) {
        super(context);
    }

    public RedyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedyMarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_redy_marquee;
    }
    //-------------------------------------------------------------------------------------------------- init
    @Override
    public final void iniView() {
        super.iniView();
        marqueeView = findViewById(R.id.simpleMarqueeView);
        iconImage = findViewById(R.id.qree_img);
        // The image is loaded with the application-wide instance rather than this view's context,
        // so the request is not tied to the screen hosting this view.
        Glide.with(MyApp.instance).load(R.drawable.icon_redy_xlb).into(iconImage);
        // Starts hidden; setData is the only place here that makes the group visible.
        setVisibility(GONE);
    }

    //-------------------------------------------------------------------------------------------------- system call back
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged can arrive before iniView has found the marquee, so a null field
        // means there is nothing to stop yet.
        if (marqueeView == null) return;
        if (visibility != View.VISIBLE) {//  可见 - 请手动调用s tartFlipping()方法
            marqueeView.stopFlipping();
        }
    }
    //-------------------------------------------------------------------------------------------------- public fun
    public void setData(List<Object> list) {
        // An empty list hides the group and returns early, leaving the marquee's current factory
        // and listener untouched.
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // 组装数据
        Context context = getContext();
        // A new factory is built on every call from this view's context, so no items are carried
        // over from an earlier call.
        QueeMarqueeFactory sadf = new QueeMarqueeFactory(1);
        sadf.inflater = LayoutInflater.from(context);
        sadf.setItems(list);

        marqueeView.setOnItemClickListener(new HomeButTitleClickListener(6));
        marqueeView.b();

        // The factory is attached before startFlipping, so flipping runs over the new items.
        marqueeView.setMarqueeFactory(sadf);
        marqueeView.startFlipping();
    }
}
