/*
 * Shows a popup with an image loaded from the string passed as the first creation argument, plus a
 * close button and a long-press handler on the image. iniCreateData stores that string, initView
 * finds both views and starts the image load with it, and initListener wires the handlers, so
 * initListener relies on initView having already set both fields.
 */
package com.daltaro.guoling.main.page_min.min.view;

import android.content.Context;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.tools.ImageLoader;

import minpage.QrLongClickListener;

public class KfuEwmPop extends BaseXPopup {

    public ImageView ewmImage;
    public ImageView clearButton; //清除按钮

    public String ewmContent; //二维码地址

    public KfuEwmPop(Context context, int type, Object[] list) {
        super(context, type, list);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_kfewm;
    }

    @Override
    public final void iniCreateData(Object... list) {
        super.iniCreateData(list);
        ewmContent = (String) list[0];
    }


    @Override
    public final void initListener() {
        super.initListener();
        clearButton.setOnClickListener(view -> dismiss());
        ewmImage.setOnLongClickListener(new QrLongClickListener(KfuEwmPop.this));

    }

    @Override
    public final void initView() {
        super.initView();
        ewmImage = findViewById(R.id.kfe_img);
        clearButton = findViewById(R.id.kfe_clear);
        ImageLoader.loadImageWithDefault(ewmImage, ewmContent);
    }

}
