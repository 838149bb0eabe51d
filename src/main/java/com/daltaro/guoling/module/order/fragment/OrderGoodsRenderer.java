/*
 * Draws order goods inside the shared place-goods list. Each OrderGoods item gets its picture, its
 * base item data, and an extra inflated panel with prices, quantities and any gifts. A tap opens
 * the goods detail screen. Every method skips data that is not OrderGoods.
 */
package com.daltaro.guoling.module.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.OrderGoods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsItemView;
import com.daltaro.guoling.ui.fragments.PlaceGoodsFragment;
import com.daltaro.guoling.ui.fragments.PlaceGoodsViewHolder;

public class OrderGoodsRenderer extends PlaceGoodsFragment {
    @Override
    public final void bindImage(ImageView imageView, Object data) {
        if (data instanceof OrderGoods) {
            OrderGoods goodsItem = (OrderGoods) data;
            ImageLoader.loadImage(imageView, goodsItem.getPicture());
        }
    }

    @Override
    public final void bindItem(PlaceGoodsViewHolder holder, Object data) {
        if (data instanceof OrderGoods) {
            OrderGoods goodsItem = (OrderGoods) data;
            holder.goodsItemView.setData(goodsItem);

            // A fresh panel is inflated on each bind and later swapped into mZdyImgView.
            View view = View.inflate(getContext(), R.layout.view_goods_del_zyd, null);
            LinearLayout llBc = view.findViewById(R.id.ll_bc);
            LinearLayout llZp = view.findViewById(R.id.ll_zp);
            LinearLayout llzc = view.findViewById(R.id.ll_zc);
            TextView tvPriceYj = view.findViewById(R.id.tv_price_yj);
            TextView tvPriceZhj = view.findViewById(R.id.tv_price_zhj);
            TextView tvPriceSfxj = view.findViewById(R.id.tv_price_sfxj);
            TextView tvPriceXds = view.findViewById(R.id.tv_price_xds);
            TextView tvPriceFhs = view.findViewById(R.id.tv_price_fhs);
            // The labels read settlement price, discounted price, paid subtotal, ordered quantity
            // and shipped quantity.
            tvPriceYj.setText("结算价: " + PriceFormatter.format(goodsItem.getSellingPrice()));
            tvPriceZhj.setText("折后价: " + PriceFormatter.format(goodsItem.getDiscountPrice2()));
            tvPriceSfxj.setText("实付小计: " + PriceFormatter.format(goodsItem.getSubtotal2()));
            tvPriceXds.setText("下单数: " + CommonUtils.formatNumber(goodsItem.getQuantity()));
            tvPriceFhs.setText("发货数: " + CommonUtils.formatNumber(goodsItem.getDeliveryQuantity()));

            // 订单类型>=4时显示发货数
            tvPriceFhs.setVisibility((goodsItem.getOrderType() >= 4) ? View.VISIBLE : View.GONE);

//处理赠品
            boolean zp = goodsItem.getGiveaways() != null && goodsItem.getGiveaways().size() > 0 && ((OrderGoods.GiveView) goodsItem.getGiveaways().get(0)).getGiftNumber() > 0;
            // Gifts are shown only when the list exists, is non-empty and its first entry has a
            // positive count. When shown, every gift entry is listed, including entries whose
            // count is 0.
            if (zp) {
                llZp.setVisibility(View.VISIBLE);
                llZp.removeAllViews();
                for (int ii = 0; ii < goodsItem.getGiveaways().size(); ii++) {
                    OrderGoods.GiveView zpgood = (OrderGoods.GiveView) goodsItem.getGiveaways().get(ii);
                    View viewz = View.inflate(getContext(), R.layout.item_cart_goods_zp, null);
                    TextView tvZpName = viewz.findViewById(R.id.tv_zp_name);
                    TextView tvZpNum = viewz.findViewById(R.id.tv_zp_num);
                    TextView tvZpPrice = viewz.findViewById(R.id.tv_zp_price);
                    tvZpName.setText(zpgood.getGiftName());
                    tvZpNum.setText("X" + zpgood.getGiftNumber());
                    // The gift subtotal is unit price times count; for example, price 2.5 with
                    // count 4 shows 10.
                    tvZpPrice.setText(PriceFormatter.format(zpgood.getGiftPrice() * zpgood.getGiftNumber()));//小计
                    llZp.addView(viewz);
                }
            } else {
                llZp.setVisibility(View.GONE);
            }

            /*数据赋值*/
            GoodsItemView giv = holder.goodsItemView;
            // Holders are reused across rows, so the previous panel is removed before this one is
            // added; otherwise panels would stack up.
            giv.mZdyImgView.removeAllViews();
            giv.mZdyImgView.addView(view);

        }
    }

    @Override
    public final void onItemSelected(Object data) {
        if (data instanceof OrderGoods) {
            OrderGoods bean = (OrderGoods) data;
            // Opens the detail screen by the goods id.
            GoodsDetailActivity.start(getContext(), bean.getId());
        }
    }
}
