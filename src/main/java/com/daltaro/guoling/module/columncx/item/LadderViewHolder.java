/*
 * Holds one tiered-price product row. ButterKnife binds the child views, and the constructor adds
 * five price-slot views to llPrice, which LadderFragment fills or hides on each bind. Tapping the
 * row opens goods detail for homeItem. The cart button copies homeItem's fields into a Goods
 * object and shows BuyLadderGoodsDialog with it. homeItem is set by LadderFragment on every bind,
 * so both paths act on the item currently displayed.
 */
package com.daltaro.guoling.module.columncx.item;

import android.annotation.SuppressLint;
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

public final class LadderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final LadderFragment fragment;
    /**
     * These bound views are package-private so LadderFragment can fill them directly when binding.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    public HomeItem homeItem;

    public LadderViewHolder(LadderFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        // Binding must run before the loop below, because the loop adds views to llPrice.
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
        // The five slots cap how many tiers a row can show.
        for (int i = 0; i < 5; i++) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.item_promotion_ladder_price, llPrice, false);
            llPrice.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // This uses the id of whichever item was last bound to this holder.
        GoodsDetailActivity.start(fragment.getContext(), homeItem.getId());
    }


    @OnClick(R.id.tv_btn_cart)
    public void onViewClicked() {
        // Any exception while copying fields or showing the dialog is caught and ignored, so the
        // tap then has no visible effect.
        try {
            Goods goods = new Goods();
            goods.setId(homeItem.getId());
            // The goods gets a one-image list whose thumbnail is the row's image.
            ArrayList<Goods.Img> imgs = new ArrayList<>();
            Goods.Img img  = new Goods.Img();
            img.setThumbnail(homeItem.getImg());
            imgs.add(img);
            goods.setList(imgs);
            goods.setManufacturerName(homeItem.getManufacturerName());
            goods.setSpecification(homeItem.getSpecification());
            goods.setCartBasketType(homeItem.getCartBasketType());
            goods.setSellingPrice(homeItem.getSellingPrice());
            goods.setTieredPricingList(homeItem.getTieredPricingList());
            goods.setMinimum(homeItem.getMinimum());
            goods.setMaximum(homeItem.getMaximum());
            goods.setQuantity(homeItem.getQuantity());
            goods.setPiece(homeItem.getPiece());
            goods.setPackages(homeItem.getPackages());
            // The dialog is built with the fragment's activity and the copied goods.
            BuyLadderGoodsDialog buyLadderGoodsDialog = new BuyLadderGoodsDialog(fragment.getActivity(), goods);
            buyLadderGoodsDialog.show();
        } catch (Exception ignored) {

        }

    }
}
