/*
 * Holds one coupon row's views, bound by id through ButterKnife, and turns taps on the row into
 * actions. CouponAllFragment sets couponItem on every bind. A tap on the card opens
 * CouponDetailsActivity with that item. A tap on the receive button sends a receive request, and
 * CouponReceiveCallback applies the reply to the same item and to the host's receive-all bar.
 */
package com.daltaro.guoling.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;

/**
 * 优惠券列表项
 */
public final class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cill)
    TextView tvCill;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_btn_receive)
    TextView tvBtnReceive;
    @BindView(R.id.tv_btn_user)
    TextView tvBtnUser;
    @BindView(R.id.coupon_lyout)
    ConstraintLayout couponLyout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Set by onBindRvViewHolder before the row can be tapped; both click actions read it.
     */
    public CouponItem couponItem;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    /**
     * Supplies the context for starting the details screen, and is handed to
     * CouponReceiveCallback.
     */
    public final CouponAllFragment fragment;

    public CouponViewHolder(CouponAllFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        // Binding must come first, because the listener lines below use the bound views.
        ButterKnife.bind(this, itemView);
        tvBtnReceive.setOnClickListener(this);
        tvBtnUser.setOnClickListener(this);
        couponLyout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_lyout:
                Context context = fragment.getContext();
                Intent intent = new Intent(context, CouponDetailsActivity.class);
                // Passed under the key CouponDetailsActivity reads; it goes through the
                // Serializable overload, matching getSerializableExtra on the other side.
                intent.putExtra("CouponItem", couponItem);
                context.startActivity(intent);
                break;
            case R.id.tv_btn_receive:
                // The id is sent as a string built by concatenation, and the reply is handled
                // against this holder's current item.
                CommonApi.buildCouponreceiveApi("" + couponItem.getId()).submit(new CouponReceiveCallback(fragment, couponItem));
                break;
        }
    }
}
