/*
 * Binds cart goods rows for a PlaceGoodsFragment subclass and opens goods details when a row is
 * selected. For each PlaceGoods item, bindItem fills the shared goods item view and then builds a
 * fresh detail view with price, discounted price, order count and paid subtotal. It then adds
 * either one row per multi-price entry or a standard block, plus one row per gift. Finally it
 * swaps that detail view into the holder's custom container. Items that are not PlaceGoods are
 * ignored by all three overrides.
 */
package app.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.MultiPrice;
import com.daltaro.guoling.bean.goods.PlaceGoods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.NumberFormatter;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.ui.fragments.PlaceGoodsFragment;
import com.daltaro.guoling.ui.fragments.PlaceGoodsViewHolder;

import file.ListUtils;

/**
 * 商品列表
 */

public class CartGoodsAdapter extends PlaceGoodsFragment {
    /**
     * Selecting a PlaceGoods item starts GoodsDetailActivity with that item's id; any other object
     * does nothing.
     */
    @Override
    public final void onItemSelected(Object obj) {
        if (obj instanceof PlaceGoods) {
            PlaceGoods goods = (PlaceGoods) obj;
            // 处理选中事件
            GoodsDetailActivity.start(getContext(), goods.getId());
        }
    }

    @Override
    public final void bindItem(PlaceGoodsViewHolder holder, Object obj) {
        //绑定数据
        if (obj instanceof PlaceGoods) {
            PlaceGoods goodsBean = (PlaceGoods) obj;
            holder.goodsItemView.setData(goodsBean);
            // Inflated with no parent on every bind, so each call builds a new view tree that is
            // attached only at the end.
            View mCustomizedView = View.inflate(getContext(), R.layout.view_goods_del_zyd, null);
            LinearLayout llBc = mCustomizedView.findViewById(R.id.ll_bc);
            LinearLayout llZp = mCustomizedView.findViewById(R.id.ll_zp);
            LinearLayout llZc = mCustomizedView.findViewById(R.id.ll_zc);

            TextView tvXj = mCustomizedView.findViewById(R.id.tv_price_yj);
            TextView tvZhj = mCustomizedView.findViewById(R.id.tv_price_zhj);
            TextView tvSfXj = mCustomizedView.findViewById(R.id.tv_price_sfxj);
            TextView tvXds = mCustomizedView.findViewById(R.id.tv_price_xds);
            TextView tvFhs = mCustomizedView.findViewById(R.id.tv_price_fhs);
            // The top block uses formatAmount for prices and formatNumber for the cart count,
            // while the multi-price rows below use formatPrice.
            tvXj.setText("结算价: " + PriceFormatter.formatAmount(goodsBean.getPrice()));
            tvZhj.setText("折后价: " + PriceFormatter.formatAmount(goodsBean.getDiscountPrice()));
            tvXds.setText("下单数: " + NumberFormatter.formatNumber(goodsBean.getCartNumber()));
            tvSfXj.setText("实付小计: " + PriceFormatter.formatAmount(goodsBean.getDiscount_subtotal()));
            // This text is hidden on every bind, whatever the item holds.
            tvFhs.setVisibility(View.GONE);
            //添加多个多个自定义View

            if (ListUtils.isEmpty(goodsBean.getMultiPrice())) {
                llBc.setVisibility(View.GONE);
                llZc.setVisibility(View.VISIBLE);
                llBc.removeAllViews();
            } else {
                llBc.setVisibility(View.VISIBLE);
                llZc.setVisibility(View.GONE);
                llBc.removeAllViews();
                // Adds one inflated row per MultiPrice entry, in list order, showing title with
                // price, discounted price, subtotal and quantity.
                for (int i = 0; i < goodsBean.getMultiPrice().size(); i++) {
                    MultiPrice item = goodsBean.getMultiPrice().get(i);
                    View mPtjView = View.inflate(getContext(), R.layout.view_del_ptj, null);
                    TextView tvTj = mPtjView.findViewById(R.id.tv_tj);
                    TextView tvTjsl = mPtjView.findViewById(R.id.tv_tjsl);
                    TextView tvXj2 = mPtjView.findViewById(R.id.tv_xj);
                    TextView tvZhj2 = mPtjView.findViewById(R.id.tv_zhj);

                    tvTj.setText(item.getTitle() + ": " + PriceFormatter.formatPrice(item.getPrice()));
                    tvZhj2.setText("折后价: " + PriceFormatter.formatPrice(item.getDiscountPrice()));
                    tvXj2.setText("小计: " + PriceFormatter.formatPrice(item.getDiscount_subtotal()));
                    // Quantity is shown with an x prefix, so a number of 2 reads "x2".
                    tvTjsl.setText("x" + item.getNumber());
                    llBc.addView(mPtjView);
                }
            }

            // The gift section appears only when the list is non-null and non-empty and the first
            // gift's quantity is above zero. Once shown, every gift in the list gets a row,
            // including any later ones with quantity zero.
            if (goodsBean.getGiftGoodsViews() != null && goodsBean.getGiftGoodsViews().size()>0 && goodsBean.getGiftGoodsViews().get(0).getGiveawayQuantity() > 0) {
                llZp.setVisibility(View.VISIBLE);
                llZp.removeAllViews();
                for (int i = 0; i < goodsBean.getGiftGoodsViews().size(); i++) {
                    PlaceGoods.GiftGoods item = goodsBean.getGiftGoodsViews().get(i);
                    View mtjZpView = View.inflate(getContext(), R.layout.item_cart_goods_zp, null);
                    TextView tvZpName = mtjZpView.findViewById(R.id.tv_zp_name);
                    TextView tvZpNum = mtjZpView.findViewById(R.id.tv_zp_num);
                    TextView tvZpPrice = mtjZpView.findViewById(R.id.tv_zp_price);

                    tvZpName.setText(item.getName());
                    tvZpNum.setText("X"+item.getGiveawayQuantity());
                    // The gift total is quantity times unit gift price, so 3 gifts at 2 give 6
                    // before formatting.
                    tvZpPrice.setText(PriceFormatter.formatAmount(item.getGiveawayQuantity()*item.getGiftPrice()));

                    llZp.addView(mtjZpView);
                }
            } else {
                llZp.setVisibility(View.GONE);
            }
            // The holder is reused across items, so the previous detail view must be cleared
            // first; without this, recycled rows would stack one detail view per bind.
            holder.goodsItemView.mZdyImgView.removeAllViews();
            holder.goodsItemView.mZdyImgView.addView(mCustomizedView);
        }
    }

    /**
     * Loads the item's thumbnail into the row's image view.
     */
    @Override
    public final void bindImage(ImageView imageView, Object obj) {
        // 加载图片
        if (obj instanceof PlaceGoods) {
            PlaceGoods goodsBean = (PlaceGoods) obj;

            com.daltaro.guoling.tools.ImageLoader.loadImage(imageView, goodsBean.getThumbnail());
        }
    }

}
