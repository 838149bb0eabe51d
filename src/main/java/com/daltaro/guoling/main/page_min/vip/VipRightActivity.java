/*
 * Shows the super-VIP benefits page. initView binds an action image and a content image, and
 * initListener sends clicks on the action image through ClickDispatcher with code 26. initData
 * requests the welfare config and loads its images. The loading view is hidden on both failure and
 * success, and imageInfo stays null until a response that carries a cover arrives.
 */
package com.daltaro.guoling.main.page_min.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import animation.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.vip_bean.VipImageInfo;
import com.daltaro.guoling.bean.vip_bean.WelfConfig;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import log.ToastUtils;

/**
 * @des 超级会员权益
 */
public class VipRightActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;
    public ImageView okView, imageView;
    public VipImageInfo imageInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_right;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("超级会员权益专区");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        okView = findViewById(R.id.vipr_ok);
        imageView = findViewById(R.id.vipr_img);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okView.setOnClickListener(new ClickDispatcher(this, 26));
    }

    @Override
    public final void initData() {
        super.initData();
        // Shown before the request so that either callback can hide it; onStart does nothing.
        showLoadingView();
        CommonApi.buildWelConfig().submit(new RequestBack<ResponseData<WelfConfig>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<WelfConfig> result) {
                hideLoadingView();
                // Only code 200 is treated as success. Any other code shows the server message as
                // a toast and loads no image.
                if (result.getCode() == 200) {
                    // The content image is skipped when equity is null or empty. imageInfo is
                    // replaced, and the action image loaded, only when equity_cover is present, so
                    // an earlier value survives a response without one.
                    if (!TextUtils.isEmpty(result.getContent().equity)) {
                        ImageLoader.loadImageIfPresent(imageView, result.getContent().equity);
                    }
                    if (result.getContent().equity_cover != null) {
                        imageInfo = result.getContent().equity_cover;
                        ImageLoader.loadImageIfPresent(okView, imageInfo.image);
                    }
                } else {
                    ToastUtils.showToast(result.getMessage());
                }
            }
        });
    }
}
