/*
 * Shows a single rounded banner image from view_home_about, hidden until setData receives a banner
 * with an image. Clicks on the image go to HomeSectionClickListener with index 0.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.tools.ImageLoader;

public class HomeAboutView extends BaseXViewGroup {
    public ImageView aboutImg;
    public HomeBanner banner;

    public HomeAboutView(Context context) {
        super(context);
    }

    public HomeAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAboutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_about;
    }

    @Override
    public final void iniView() {
        super.iniView();

        aboutImg = findViewById(R.id.about_img);

        setVisibility(GONE);

    }

    @Override
    public final void initListener() {
        super.initListener();

        aboutImg.setOnClickListener(new HomeSectionClickListener(this, 0));

    }

    /**
     * A null banner or an empty img hides the view and leaves the banner field at its previous
     * value. Otherwise the view is shown, the banner stored, and its image loaded with rounded
     * corners through ImageLoader.
     */
    public void setData(HomeBanner banner) {
        if (banner == null || TextUtils.isEmpty(banner.img)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        this.banner = banner;
        ImageLoader.loadRoundedBanner(aboutImg, banner.img);
    }

}
