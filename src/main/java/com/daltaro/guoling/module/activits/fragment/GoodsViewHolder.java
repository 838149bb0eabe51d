/*
 * A row holder for goods in ExplosiveGoldFragment, whose views are filled by annotation through
 * the bind_tool ButterKnife. Taps on the item area or the add button both reach onViewClicked,
 * which either opens a buy dialog when stock is available or opens the goods detail screen.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.dialog.NewBuyGoodsDialog;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

public final class GoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_bpj)
    ImageView ivBpj;
    @BindView(R.id.tv_bpj_num)
    TextView tvBpjNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_cost)
    TextView tvPriceCost;
    @BindView(R.id.iv_btn_add)
    ImageView ivBtnAdd;
    @BindView(R.id.tv_tag_info)
    TextView tvTagInfo;
    @BindView(R.id.tv_stock_tag)
    TextView tvStockTag;
    @BindView(R.id.v_span)
    View vTopSpan;

    public final ExplosiveGoldFragment fragment;
    /**
     * Must be set before any click, because onViewClicked reads it without a null check.
     */
    public Goods goods;

    public GoodsViewHolder(ExplosiveGoldFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        // The annotated fields are null until this call, so the strike-through on the next line
        // must come after it.
        ButterKnife.bind(this, itemView);
        tvPriceCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Both ids route here through the bind tool's click binding.
     */
    @OnClick({R.id.v_btn_item, R.id.iv_btn_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        Fragment fragment = this.fragment;
        if (id == R.id.iv_btn_add) {
            // With zero or negative stock, a tap on the add button does nothing.
            if (goods.getStockNum() > 0) {
                Activity activity = fragment.getActivity();
                // Unlike the discount-list holder, this dialog is built without a callback.
                NewBuyGoodsDialog dialog = new NewBuyGoodsDialog(activity, goods);
                dialog.show();
            }
        }

        // A separate if, not an else. The two ids differ, so at most one branch runs for any tap.
        if (id == R.id.v_btn_item) {
            Context context = fragment.getContext();
            GoodsDetailActivity.start(context, goods.getId());
        }
    }
}
