/*
 * Shows the company bank-transfer image and lets the user save it. onCreateUI requests bank info,
 * stores the first entry's image_url in bankImageUrl and draws it into dgzz_img. An error, a
 * non-200 code, an empty list or an empty url each show a no-info toast and close the screen. The
 * save button only proceeds once bankImageUrl is set; it then asks for storage permissions and
 * leaves the rest to TransferCallbackListener.
 */
package com.daltaro.guoling.ui.activits;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.TransBean;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import java.util.List;

import log.ToastUtils;

public class TransferActivity extends BaseActivity {

    /** Request code read by the pay-type dialogs (ActionClickListener), which start this screen without waiting for a result. */
    public static final int defaultCode = 0;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.dgzz_img)
    ImageView dgzz_img;

    /**
     * Starts empty, so save clicks made before a successful load are ignored.
     */
    public String bankImageUrl = "";

    @Override
    public final void onCreateUI(Bundle bundle) {
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        tvTitleCenter.setText("对公转账");
        tvTitleRight.setText("保存相册");
        OKHttp.get("https://www.app-server.example//api/common/getBankInfo", new StringCallBack<HttpRoot<List<TransBean>>>(this) {
            @Override
            public void onError(Response<HttpRoot<List<TransBean>>> response) {
                super.onError(response);
                ToastUtils.show("暂无对公转账信息");
                finish();
            }

            @Override
            public void onSuccess(Response<HttpRoot<List<TransBean>>> response) {
                // The size check comes before get(0), so an empty list takes the no-info branch
                // instead of throwing.
                if (response.body().code == 200 && response.body().content.size() > 0) {
                    bankImageUrl = response.body().content.get(0).image_url;
                    if (TextUtils.isEmpty(bankImageUrl)) {
                        ToastUtils.show("暂无对公转账信息");
                        finish();
                        return;
                    }
                    // Loaded through the application instance rather than the activity, with
                    // memory and disk caching turned off, so each opening fetches the current
                    // image from the network.
                    Glide.with(MyApp.instance).asBitmap()
                            .load(bankImageUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .into(dgzz_img);

                } else {
                    ToastUtils.show("暂无对公转账信息");
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Example: if the user taps save while the request is still pending, bankImageUrl
                // is still "" and nothing happens.
                if (TextUtils.isEmpty(bankImageUrl)) {
                    return;
                }
                // Read and write storage permissions are requested together in a single call.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionTools.request(this, permissions, new TransferCallbackListener(this));
                break;
        }
    }
}
