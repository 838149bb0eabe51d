/*
 * Holds the views of one list row, bound through the project's bind tool, plus the RegularItem
 * that RegularListFragment assigns when the row is bound. Tapping v_btn_item opens the goods
 * detail page for that item. Tapping cl_content adds the item to the cart with a quantity of 1.0
 * and reports either the server reply or a network error.
 */
package com.daltaro.guoling.module.regular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.RegularItem;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

public final class RegularFragment$ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set in onBindRvViewHolder; both click handlers read its goods id, so it must be assigned
     * before any tap.
     */
    public RegularItem item;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    public final RegularListFragment fragment;

    public RegularFragment$ItemViewHolder(RegularListFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        ButterKnife.bind(this, view);
        // Registered directly, so taps on v_btn_item go to onClick below, while cl_content reaches
        // onViewClicked through its annotation.
        view.findViewById(R.id.v_btn_item).setOnClickListener(this);
    }

    @OnClick({R.id.cl_content})
    public void onViewClicked() {
        CommonApi.buildAddCartApi(this.item.getGoodsId(), 1.0d, 1).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> responseData) {
                // Only code 200 counts as success and shows the popup; any other code shows the
                // server's own message instead.
                if (responseData.getCode() == 200) {
                    new XXPopup(fragment.getContext(), "成功加入购物车").show();
                    return;
                }
                CmToast.showLong(fragment.getContext(), responseData.getMessage());
            }

            @Override
            public void onFailed(ERR err) {
                // Shown for transport failures, as opposed to non-200 replies, which onSuccess
                // handles.
                CmToast.showLong(fragment.getContext(), "购买失败,请检查网络是否通畅");
            }
        });
    }

    @Override
    public final void onClick(View view) {
        GoodsDetailActivity.start(this.fragment.getContext(), this.item.getGoodsId());
    }
}
