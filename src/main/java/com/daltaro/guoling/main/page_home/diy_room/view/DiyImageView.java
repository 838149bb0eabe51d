/*
 * Single large image that starts hidden and appears only after setData receives a non-empty URL. A
 * null or empty URL hides it again, so the header image disappears when the server sends none.
 */
package com.daltaro.guoling.main.page_home.diy_room.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.tools.ImageLoader;

public class DiyImageView extends BaseXViewGroup {
    public ImageView imageView;

    public DiyImageView(Context context) {
        super(context);
    }

    public DiyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_diy_img;
    }

    @Override
    public final void iniView() {
        super.iniView();
        imageView = findViewById(R.id.diy_timg);
        setVisibility(GONE);
    }

    public void setData(String url) {
        // TextUtils.isEmpty treats null and the empty string alike, so both hide the view.
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }
        ImageLoader.loadLargeImageOrClear(imageView, url);
        setVisibility(VISIBLE);
    }
}
