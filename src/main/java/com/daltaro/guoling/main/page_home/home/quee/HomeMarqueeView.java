/*
 * Home-page strip that scrolls HomeBanner entries through a MarqueeView next to a fixed icon
 * image. For an empty list, setData hides the strip. Otherwise it shows the strip, builds a fresh
 * QueeMarqueeFactory for the banners, sets a click dispatcher and starts flipping.
 * onVisibilityChanged stops flipping once the view is no longer visible. Both rely on marqueeView,
 * which iniView looks up.
 */
package com.daltaro.guoling.main.page_home.home.quee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.gongwen.marqueen.MarqueeView;

import file.ListUtils;

import dispatch.ItemClickDispatcher;

import java.util.List;

public class HomeMarqueeView extends BaseXViewGroup {
    public MarqueeView marqueeView;
    public ImageView qrImageView;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_marquee;
    }

    public HomeMarqueeView(Context context) {
        super(context);
    }

    public HomeMarqueeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HomeMarqueeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void iniView() {
        super.iniView();
        this.marqueeView = (MarqueeView) findViewById(R.id.simpleMarqueeView);
        this.qrImageView = (ImageView) findViewById(R.id.qree_img);
        // The icon is a drawable resource loaded through Glide, with the application instance as
        // its context rather than this view's.
        Glide.with(MyApp.instance).load(Integer.valueOf((int) R.drawable.icon_gg_xlb)).into(this.qrImageView);
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        // marqueeView is set only in iniView, so this guards against visibility changes that
        // arrive before it is set.
        if (this.marqueeView == null) {
            return;
        }
        // Flipping is only stopped when hidden, and restarted only by setData.
        if (i == View.VISIBLE) {
            return;
        }
        this.marqueeView.stopFlipping();
    }

    public void setData(List<HomeBanner> list) {
        if (ListUtils.isEmpty(list)) {
            // An empty or null list takes no space.
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The Context constructor gives a type 0 factory, so rows use the banner layout; a new
        // factory is made on every call.
        QueeMarqueeFactory queeMarqueeFactory = new QueeMarqueeFactory(getContext());
        queeMarqueeFactory.setData(list);
        this.marqueeView.setOnItemClickListener(new ItemClickDispatcher(1));
        this.marqueeView.b();
        this.marqueeView.setMarqueeFactory(queeMarqueeFactory);
        this.marqueeView.startFlipping();
    }
}
