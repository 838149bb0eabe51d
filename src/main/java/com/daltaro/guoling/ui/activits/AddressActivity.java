/*
 * Shows the current user's shipping address. On creation it binds the layout's views, shows a
 * loading state and requests the address through CommonApi. When the reply arrives it fills in
 * name, phone and address, or reports the failure. The request callback is the only place that
 * moves the loading view out of loading, to data or to fail. The back button closes the screen,
 * while the more button is bound but does nothing.
 */
package com.daltaro.guoling.ui.activits;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.load.YygLoad;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.place_bean.PlaceAddress;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.lornelio.xbase.xui.load.LoadView;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.v_laod)
    LoadView loadingView;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        // Fills the @BindView fields from the layout just set, so it has to follow setContentView
        // and precede every use of those fields below.
        ButterKnife.bind(this);
        tvTitleCenter.setText("收货地址");
        loadingView.setLoad(new YygLoad());
        loadingView.setLoadRefresh(new ProgressRefresher(this, 0));
        // Loading is shown before the request is submitted; the callback later replaces it with
        // showData or showFail.
        loadingView.showLoading();
        // load the user's address
        CommonApi.buildUserPostApi().submit(new RequestBack<ResponseData<PlaceAddress>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<PlaceAddress> responseData) {
                // Only code 200 counts as success. Any other code in a delivered response is
                // treated as a failure and the server's message is shown.
                if (responseData.getCode() == 200) {
                    loadingView.showData();
                    //set current user address
                    PlaceAddress address = responseData.getContent();
                    tvName.setText(address.getConsignee());
                    tvPhone.setText(address.getMobile());
                    // District and street are joined with one space, e.g. district "A" and address
                    // "B 12" give "A B 12".
                    tvAddress.setText(address.getDistrict() + " " + address.getAddress());
                } else {
                    // On a non-200 code the screen is closed and the server message toasted,
                    // whereas onFailed below keeps the screen open.
                    finish();
                    loadingView.showFail();
                    CmToast.showLong(AddressActivity.this, responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A request-level failure leaves the screen open on the fail view, and the toast
                // shows a fixed message asking the user to check the network instead of a server
                // message.
                loadingView.showFail();
                CmToast.showLong(AddressActivity.this, "提交失败,请检查网络是否通畅");
            }
        });
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                // The more button is bound but has no action.
                break;
        }
    }
}
