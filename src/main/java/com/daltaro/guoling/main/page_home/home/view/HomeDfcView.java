/*
 * Shows one banner image with a close button, and starts hidden. setImg keeps the banner and loads
 * its image but does not make the view visible. The close button sends code 0 and the image sends
 * code 1 to HomeDfcClickListener, which receives this view and can read banner.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.tools.ImageLoader;

public class HomeDfcView extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_dfc;
    }

    public ImageView image, clearButton;
    /**
     * Holds the banner most recently passed to setImg; it is null before the first call.
     */
    public HomeBanner banner;

    @Override
    public final void iniView() {
        super.iniView();
        image = findViewById(R.id.home_dfc_img);
        clearButton = findViewById(R.id.home_dfc_clear);
        setVisibility(GONE);
        clearButton.setOnClickListener(new HomeDfcClickListener(this, 0));
        image.setOnClickListener(new HomeDfcClickListener(this, 1));
    }

    public void setImg(HomeBanner banner) {
        this.banner = banner;
        // banner must not be null, because its img is read here.
        ImageLoader.loadMediumImageOrClear(image, banner.img);
    }
    public HomeDfcView(Context context) {
        super(context);
    }

    public HomeDfcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDfcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
