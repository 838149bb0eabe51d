/*
 * Popup that shows a price and a QR code built from a content string, both taken from the
 * constructor args, with a share button and a confirm button. Whether it is hidden or dismissed,
 * the listener is called with code 100.
 */
package com.daltaro.guoling.module.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.CommonUtils;

public class EwmPop extends BaseXPopup {
    public String qrContent ;
    public String price;
    public ImageView qrImage ;
    public TextView priceText,shareButton,okButton ;

    public EwmPop(@NonNull Context context, int layoutId, Object[] args) {
        super(context, layoutId, args);
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // objects must hold the QR content at index 0 and the price at index 1, both strings;
        // initView reads these fields, so they have to be set first.
        qrContent = (String) objects[0];
        price = (String) objects[1];
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_ewm;
    }

    @Override
    public void initView() {
        super.initView();
        qrImage = findViewById(R.id.iv_qr);
        priceText = findViewById(R.id.tv_price);
        shareButton = findViewById(R.id.tv_btn_share);
        okButton = findViewById(R.id.tv_btn_ok);
        setOverlayMask(true);//设置遮罩层

        priceText.setText(price);

        //设置二维码图片
        Bitmap bitmap = CommonUtils.createQrCode(qrContent);
        // createQrCode may return null, and then the image view is left empty; the share listener
        // is still given the same bitmap value.
        if (bitmap != null)
            Glide.with(MyApp.instance)
                    .load(bitmap)
                    .dontAnimate()
                    .into(qrImage);

        shareButton.setOnClickListener(new ActionClickListener(this,9,bitmap));

        okButton.setOnClickListener(new ViewClickDispatcher(this, 14));
    }

    @Override
    public void hide() {
        super.hide();
        getListener().onCallback(100);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        getListener().onCallback(100);
    }
}
