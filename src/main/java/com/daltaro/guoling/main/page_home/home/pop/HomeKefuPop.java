/*
 * Popup card showing the current user's manager contact: a name, a phone number and a QR code
 * image. All three are read from UserStore.getUser().manager_user when the view is built. The
 * card's layout is sized through setWidthSize with a 0.75 factor. Three views (phone confirm, OK
 * and clear) each get a KefuPopClickListener built with this popup.
 */
package com.daltaro.guoling.main.page_home.home.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.ImageLoader;

import app.homepop.KefuPopClickListener;

public class HomeKefuPop extends BaseXPopup {
    public ImageView clearView;
    public FrameLayout bitmapLayout;
    public TextView nameView;
    public TextView okView;
    public TextView phoneView;
    public ImageView phoneOkView;
    public ImageView qrCodeView;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_home_kefu;
    }

    public HomeKefuPop(Context context, int i) {
        super(context, i);
    }

    @Override
    public final void initView() {
        super.initView();
        this.okView = (TextView) findViewById(R.id.view_kf_ok);
        this.clearView = (ImageView) findViewById(R.id.view_kf_clear);
        this.bitmapLayout = (FrameLayout) findViewById(R.id.view_kf_bitmap);
        this.qrCodeView = (ImageView) findViewById(R.id.view_kf_code);
        this.nameView = (TextView) findViewById(R.id.view_kf_name);
        this.phoneView = (TextView) findViewById(R.id.view_kf_phone);
        this.phoneOkView = (ImageView) findViewById(R.id.view_kf_phone_ok);
        setWidthSize((RelativeLayout) findViewById(R.id.view_kf_lyout), 0.75d);
        // Each field is set only when it is non-empty, so blank data leaves the text the layout
        // provides.
        if (!TextUtils.isEmpty(UserStore.getUser().manager_user.username)) {
            this.nameView.setText(UserStore.getUser().manager_user.username);
        }
        // The phone falls back from mobile to telephone; when both are empty, phoneView keeps its
        // layout text.
        if (!TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)) {
            this.phoneView.setText(UserStore.getUser().manager_user.mobile);
        } else if (!TextUtils.isEmpty(UserStore.getUser().manager_user.telephone)) {
            this.phoneView.setText(UserStore.getUser().manager_user.telephone);
        }
        // The QR code is loaded only when a qr_code value is present; otherwise qrCodeView keeps
        // its layout image.
        if (!TextUtils.isEmpty(UserStore.getUser().manager_user.qr_code)) {
            ImageLoader.loadImageIfPresent(this.qrCodeView, UserStore.getUser().manager_user.qr_code);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each listener gets this popup and a different index, 0, 1 or 2.
        this.phoneOkView.setOnClickListener(new KefuPopClickListener(this, 0));
        this.okView.setOnClickListener(new KefuPopClickListener(this, 1));
        this.clearView.setOnClickListener(new KefuPopClickListener(this, 2));
    }
}
