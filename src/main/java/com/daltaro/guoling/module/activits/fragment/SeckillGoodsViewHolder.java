/*
 * Holds one flash-sale row's views, filled by ButterKnife through the annotated fields, and
 * handles taps on the buy button. A tap checks the goods' cart-basket state, a 600 ms guard on the
 * last click and a legality status. It then either shows a toast or marks the goods pending and
 * submits an add-to-cart request answered through the owning SeckillFragment.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.qk.impi.NetApi;
import com.daltaro.guoling.bean.common.SeckillItem;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.lornelio.xbase.ui.other.CmToast;

public final class SeckillGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_model)
    TextView tvModel;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_price_0)
    TextView tvPrice0;

    @BindView(R.id.tv_price_lyout)
    LinearLayout tv_price_lyout;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_stock)
    TextView tvStock;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_btn_buy)
    TextView tvBtnBuy;
    public SeckillItem.Goods goods;
    public final SeckillFragment owner;

    public SeckillGoodsViewHolder(SeckillFragment owner, View convertView) {
        super(convertView);
        this.owner = owner;
        // Binding must run before tvPrice0 and tvBtnBuy are used below, because it is what fills
        // those fields.
        ButterKnife.bind(this, convertView);

        // setFlags replaces all of this paint's flags with the single value 16.
        this.tvPrice0.getPaint().setFlags(16);
        this.tvBtnBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cart-basket status 1 shows the already-bought toast and 0 allows a new attempt. Any
        // other value, such as the pending 2 set below, reaches the final else and shows the
        // in-progress toast.
        if (this.goods.getCartBasketStatus() == 1) {
            CmToast.showLong(this.owner.getContext(), "已抢购");
            return;
        }
        if (this.goods.getCartBasketStatus() == 0) {
            // Taps within 600 ms of the last recorded click, measured on server time, are
            // rejected. For example, a click at 10,000 and a tap at 10,400 differ by 400, which is
            // under 600.
            if (this.owner.currentServerTime() - this.goods.getClickTime() < 600L) {
                CmToast.showLong(this.owner.getContext(), "抢购中...");
                return;
            }
            // Only legality 1 proceeds. The click time is stamped, the status moves to 2 and the
            // list is redrawn before the request is sent, so repeat taps fall into the in-progress
            // branch. Values 2, 3 and 4 and any other value each show their own toast.
            if (this.goods.getLegalityStatus() == 1) {
                this.goods.setClickTime(this.owner.currentServerTime());
                SeckillItem.Goods goods = this.goods;
                goods.setCartBasketStatus(2);
                this.owner.notifyDataSetChanged();
                NetApi commonApi = CommonApi.buildAddCartSeckillApi(this.goods.getGoodsId(), this.goods
                        .getMaximum(), this.goods.getFlashSaleInfoId());
                commonApi.submit(new SeckillFragment$4(this.owner, this.goods));
            } else if (this.goods.getLegalityStatus() == 2) {
                CmToast.showLong(this.owner.getContext(), "仅限终端");
            } else if (this.goods.getLegalityStatus() == 3) {
                CmToast.showLong(this.owner.getContext(), "资质失效");
            } else if (this.goods.getLegalityStatus() == 4) {
                CmToast.showLong(this.owner.getContext(), "限购");
            } else {
                CmToast.showLong(this.owner.getContext(), "无资质");
            }
        } else {
            CmToast.showLong(this.owner.getContext(), "抢购中...");
        }
    }
}
