/*
 * Shows one image full screen under a fixed title. The address comes from the intent extra "url",
 * and Glide draws it into a zoomable PhotoView.
 */
package com.daltaro.guoling.ui.activits;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.luck.picture.lib.photoview.PhotoView;

public class PicturePreviewActivity extends BaseActivity {

    public String url;

    @BindView(R.id.photo_view)
    PhotoView photoView;


    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;


    @Override
    public final void onCreateUI(Bundle bundle) {
        setContentView(R.layout.activity_picture);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");

        photoView = (PhotoView)findViewById(R.id.photo_view);
        // Loaded as a bitmap with DiskCacheStrategy.ALL, so reopening the same url can be served
        // from disk. The same default icon is the placeholder while loading and the error image,
        // which also covers a missing url.
        Glide.with((Context) this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_img_default)
                .error(R.drawable.icon_img_default)
                .load(url)
        .into(photoView);


        tvTitleCenter.setText("浏览");
    }


    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            // The right title view is bound, but clicking it does nothing.
            case R.id.tv_title_right:
                break;
        }
    }
}
