/*
 * Shows a popup with a QR code built from the current user's ywy_user_info, along with that user's
 * name and group name. initView finds the views and builds a share string from user_code and
 * user_name. It turns that string into a bitmap with CommonUtils.createQrCode and loads the bitmap
 * into the image through Glide. If any step throws, for example because the user or ywy_user_info
 * is missing, the popup hides instead of showing half-filled.
 */
package com.daltaro.guoling.main.page_min.min_new.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.user_bean.YwyUserInfoBean;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.CommonUtils;

import app.clickactions.ClickAction;

/**
 * @describe: 二维码弹窗
 */

public class TitleEwmPop extends BaseXPopup {
    /*
    View
     */
    public RelativeLayout layout;
    public TextView nameText, groupText;
    public ImageView qrImage, clearButton;

    /*
    Logic
     */

    @Override
    public final int getLayoutId() {
        return (R.layout.pop_title_ewm);
    }

    public TitleEwmPop(Context context, int theme) {
        super(context, theme);
    }


    @Override
    public final void initView() {
        super.initView();
        layout = (RelativeLayout) findViewById(R.id.ewmt_lyout);
        nameText = (TextView) findViewById(R.id.ewmt_name);
        groupText = (TextView) findViewById(R.id.ewmt_zu);
        qrImage = (ImageView) findViewById(R.id.ewmt_img);
        clearButton = (ImageView) findViewById(R.id.ewmt_clear);
        // All steps after the view lookups share one try block, so a failure at any step leaves
        // the rest unset and hides the popup.
        try {
            // 设置数据
            YwyUserInfoBean m = UserStore.getUser().ywy_user_info;
            String codeStr = "https://appweb.mall.example/#shareYwyReg?tcode=" + m.user_code
                    + "&showName=" + m.user_name;
            Bitmap bitmap = CommonUtils.createQrCode(codeStr);
            Glide.with(MyApp.instance).load(bitmap).into(qrImage);
            nameText.setText(m.user_name);
            groupText.setText(m.group_name);
            setWidthSize(layout, 0.7);
        } catch (Exception e) {
            hide();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The clear button's click is handled by ClickAction with code 25.
        clearButton.setOnClickListener(new ClickAction(this, 25));
    }

}
