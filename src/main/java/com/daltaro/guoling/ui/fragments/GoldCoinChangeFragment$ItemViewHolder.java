/*
 * Row holder for the gold-coin exchange list. It binds three TextViews through the annotation
 * binder and, when tv_btn is clicked, submits an exchange request for the row's goldCoin amount. A
 * 200 response code shows a success dialog, any other code shows the server message as a toast,
 * and a failed request shows a network-error toast.
 */
package com.daltaro.guoling.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoldCoinBg;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.dialog.DialogUI;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

public final class GoldCoinChangeFragment$ItemViewHolder extends RecyclerView.ViewHolder {

    public final GoldCoinChangeListFragment fragment;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Set by GoldCoinChangeListFragment.onBindRvViewHolder; it must be set before the button can
     * be clicked, because the click reads getGoldCoin from it.
     */
    public GoldCoinBg goldCoinBg;


    public GoldCoinChangeFragment$ItemViewHolder(GoldCoinChangeListFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        // Binding fills the @BindView fields and wires the @OnClick method, so those fields are
        // null before this call.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        CommonApi.buildExchangeGoldCoinsApi(goldCoinBg.getGoldCoin()).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> objects) {

                // Only code 200 counts as success; any other code, even on a delivered response,
                // shows getMessage as a short toast.
                if (objects.getCode() == 200) {
                    DialogUI.createHintOne(fragment.getActivity(), "兑换成功", "确定", new DismissDialogListener());
                } else {
                    CmToast.showShort(fragment.getContext(), objects.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                CmToast.showShort(fragment.getContext(), "加入购物车失败,请检查网络是否通畅");
            }
        });
    }
}
