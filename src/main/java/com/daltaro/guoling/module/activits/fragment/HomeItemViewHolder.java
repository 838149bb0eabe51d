/*
 * A row holder for the ladder-price list. The constructor inflates five tier views into llPrice up
 * front, and LadderPriceFragment's binding shows or hides them according to the length of each
 * item's tier list. A tap anywhere on the row opens the goods detail screen for the bound item.
 * The add button copies fields from the HomeItem into a new Goods and opens a BuyLadderGoodsDialog
 * with it.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.dialog.BuyLadderGoodsDialog;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

import java.util.ArrayList;

public final class HomeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    public final LadderPriceFragment fragment;

    /**
     * Written on each bind and read by both click handlers.
     */
    public HomeItem item;

    public HomeItemViewHolder(LadderPriceFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        // llPrice is null until bind runs, so the inflation loop below depends on this order.
        ButterKnife.bind(this, itemView);
        // A tap on the whole row is handled by onClick.
        itemView.setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        // The tier views are created once per holder, not once per bind. Binding only toggles
        // visibility, so at most five tiers can ever be shown.
        for (int n = 0; n < 5; ++n) {
            View view = inflater.inflate(R.layout.item_promotion_ladder_price, llPrice, false);
            llPrice.addView(view);
        }
    }

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        GoodsDetailActivity.start(context, item.getId());
    }

    /**
     * Builds a Goods from the HomeItem because the ladder dialog takes a Goods.
     */
    @OnClick(R.id.iv_btn_add)
    public void onViewClicked() {
        Goods goods = new Goods();
        goods.setId(item.getId());
        // The single image becomes a one-element list whose only entry holds the item image as its
        // thumbnail.
        ArrayList<Goods.Img> list = new ArrayList<>();
        Goods.Img img = new Goods.Img();
        img.setThumbnail(item.getImg());
        list.add(img);
        goods.setList(list);
        goods.setManufacturerName(item.getManufacturerName());
        goods.setSpecification(item.getSpecification());
        goods.setCartBasketType(item.getCartBasketType());
        goods.setSellingPrice(item.getSellingPrice());
        goods.setTieredPricingList(item.getTieredPricingList());
        goods.setMinimum(item.getMinimum());
        goods.setMaximum(item.getMaximum());
        goods.setQuantity(item.getQuantity());
        goods.setPiece(item.getPiece());
        goods.setPackages(item.getPackages());
        BuyLadderGoodsDialog dialog = new BuyLadderGoodsDialog(fragment.getActivity(), goods);
        dialog.show();
    }
}
