/*
 * Shows one image, given as a URL string in the first creation item, in a zoomable PhotoView with
 * the overlay mask turned on. Taps on the back area and taps on the photo are each routed to a
 * shared dispatcher class with its own code.
 */
package com.daltaro.guoling.module.goods.pop;

import android.content.Context;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.ImageLoader;
import com.luck.picture.lib.photoview.PhotoView;

import app.map.TypedHolder;

/**
 * 放大图片
 */
public class ImageFdPop extends BaseXPopup {

    public ImageFdPop(Context context, int maxWidth, Object... dataItems) {
        super(context, maxWidth, dataItems);
    }

    public LinearLayout backLayout;
    public PhotoView photoView;
    public String imageUrl;

    @Override
    public final void iniCreateData(Object... dataItems) {
        super.iniCreateData(dataItems);
        // The first item must be a String, or the cast throws. A null value is passed on to the
        // image loader unchanged.
        imageUrl = (String) dataItems[0];
        setOverlayMask(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_image_fd;
    }

    @Override
    public final void initView() {
        super.initView();
        backLayout=findViewById(R.id.fd_back);
        photoView = findViewById(R.id.fd_img);
        ImageLoader.loadImageWithDefault(photoView, imageUrl);
        backLayout.setOnClickListener(new ViewClickDispatcher(this, 25));
        photoView.setOnPhotoTapListener(new TypedHolder(this, 12));
    }


}
