/*
 * Binds the cart list's multi-type rows. convert casts each item to BaseCartBean, switches on the
 * holder's view type (1 to 5) and reads the wrapped baseBean as CartGoods or CartItem. Goods rows
 * of types 1 and 4 share bindGoods, which first writes derived labels and activity messages back
 * onto the CartGoods bean, then fills corners, prices, quantity, limits, price tags, ladder prices
 * and gifts. Type 2 rebuilds the list of a nested CartListZhView, type 3 draws a colored header
 * and type 5 delegates to CartBaoView. Because holders are recycled, the toggles set both the
 * shown and the hidden state, and dynamic child rows are cleared before they are refilled.
 */
package app.cart.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.BaseBean;
import com.daltaro.guoling.bean.cart_bean.BaseCartBean;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.bean.cart_bean.GoodsLabelsBean;
import com.daltaro.guoling.bean.cart_bean.MultiPrice;
import com.daltaro.guoling.bean.goods.DiffPrice;
import com.daltaro.guoling.bean.goods.GoodsInfoMsg;
import com.daltaro.guoling.bean.goods.PlaceGoods;
import com.daltaro.guoling.main.page_cart.cart_view.CartBaoView;
import com.daltaro.guoling.main.page_cart.cart_view.CartListZhView;
import com.daltaro.guoling.tools.NumberFormatter;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsButNewView;
import com.daltaro.guoling.tools.item.GoodsStateImgView;
import com.daltaro.guoling.tools.item.GoodsTabsView;
import com.daltaro.guoling.views.SwipeLinearLayout;
import com.evil.rlayout.RoundLinearLayout;

import log.ToastUtils;
import file.ListUtils;
import recycler.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CartAdapter extends BaseMultiItemQuickAdapter {
    public CartAdapter(List list) {
        super(list);
    }
    public final void bindGoods(BaseViewHolder baseViewHolder, CartGoods cartGoods) {
        // Label types are stored as strings and rebuilt from scratch on each bind, so rebinding
        // does not pile up duplicates; the string form is why the discount check further down
        // compares against "10".
        ArrayList<String> arrayList = new ArrayList<>();
        if(cartGoods.getGoodsLabels()!=null && cartGoods.getGoodsLabels().size()>0){
            for (GoodsLabelsBean goodsLabelsBean : cartGoods.getGoodsLabels()) {
                arrayList.add(""+goodsLabelsBean.getType());
            }
        }
        cartGoods.setLabel(arrayList);
        ArrayList<GoodsInfoMsg> msgs = new ArrayList<>();
        // At most one activity message is produced, from the full combination's name; with none,
        // an empty list replaces whatever the bean held.
        if(cartGoods.getFull_combination()!=null){
            GoodsInfoMsg goodsInfoMsg = new GoodsInfoMsg();
            goodsInfoMsg.detail = cartGoods.getFull_combination().name;
            msgs.add(goodsInfoMsg);
        }
        cartGoods.setActivity_combination_info(msgs);
        RoundLinearLayout roundLinearLayout = baseViewHolder.getView(R.id.ll_item);
        SwipeLinearLayout llSwipe = baseViewHolder.getView(R.id.ll_swipe);
        //圆角
        if(cartGoods.getWeizhi()==1){
            roundLinearLayout.setTopLeftRadius(display.DensityUtils.dp(0f));
            roundLinearLayout.setTopRightRadius(display.DensityUtils.dp(0f));
            roundLinearLayout.setBottomLeftRadius(display.DensityUtils.dp(0f));
            roundLinearLayout.setBottomRightRadius(display.DensityUtils.dp(0f));
            // The margin goes on the swipe container, not the rounded card, and is re-applied
            // through setLayoutParams so the view requests a new layout.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llSwipe.getLayoutParams();
            layoutParams.topMargin = 0;
            llSwipe.setLayoutParams(layoutParams);
        }else if(cartGoods.getWeizhi()==3){
            roundLinearLayout.setTopLeftRadius(display.DensityUtils.dp(10f));
            roundLinearLayout.setTopRightRadius(display.DensityUtils.dp(10f));
            roundLinearLayout.setBottomLeftRadius(display.DensityUtils.dp(0f));
            roundLinearLayout.setBottomRightRadius(display.DensityUtils.dp(0f));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llSwipe.getLayoutParams();
            layoutParams.topMargin = display.DensityUtils.dp(10f);
            llSwipe.setLayoutParams(layoutParams);
        }else if(cartGoods.getWeizhi()==4){
            roundLinearLayout.setTopLeftRadius(display.DensityUtils.dp(10f));
            roundLinearLayout.setTopRightRadius(display.DensityUtils.dp(10f));
            roundLinearLayout.setBottomLeftRadius(display.DensityUtils.dp(10f));
            roundLinearLayout.setBottomRightRadius(display.DensityUtils.dp(10f));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llSwipe.getLayoutParams();
            layoutParams.topMargin = display.DensityUtils.dp(10f);
            llSwipe.setLayoutParams(layoutParams);
        }else {
            roundLinearLayout.setTopLeftRadius(display.DensityUtils.dp(0f));
            roundLinearLayout.setTopRightRadius(display.DensityUtils.dp(0f));
            roundLinearLayout.setBottomLeftRadius(display.DensityUtils.dp(10f));
            roundLinearLayout.setBottomRightRadius(display.DensityUtils.dp(10f));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llSwipe.getLayoutParams();
            layoutParams.topMargin = 0;
            llSwipe.setLayoutParams(layoutParams);
        }

        GoodsTabsView tabsView = baseViewHolder.getView(R.id.cart_tabs);
        tabsView.setTabs(cartGoods);
        GoodsStateImgView imgView = baseViewHolder.getView(R.id.cart_img_view);
        imgView.setData(cartGoods);
        // These overlays are hidden after setData has run, so whatever setData shows there does
        // not appear in cart rows.
        imgView.buyGiftLayout.setVisibility(View.GONE);
        imgView.exchangeLayout.setVisibility(View.GONE);
        baseViewHolder.setText(R.id.tv_name, cartGoods.getName());
        baseViewHolder.setText(R.id.tv_company, cartGoods.getManufacturerName() + "");
        baseViewHolder.setText(R.id.tv_model, cartGoods.getSpecification() + "");
        // Shows the package count trimmed when it is positive; zero or a negative count falls back
        // to 1. Both branches are turned into text by the trailing + "".
        baseViewHolder.setText(R.id.tv_zbz,
                (((cartGoods.getPackages() > 0) ? com.daltaro.guoling.tools.NumberFormatter.trimTrailingZeros(cartGoods.getPackages()+"") : 1) + "")
        );
        baseViewHolder.setText(R.id.tv_date, TextUtils.isEmpty(cartGoods.getExpirationDate()) ? "" : cartGoods.getExpirationDate() + "");
        // The unit price is looked up for the current temporary quantity, so it can differ as that
        // quantity changes.
        baseViewHolder.setText(R.id.tv_price, PriceFormatter.formatWithUnit(cartGoods.getNumPrice(cartGoods.getCartTempNumber()), "", cartGoods.getUnit(), cartGoods.isShowUnit()));

        baseViewHolder.setText(R.id.et_num_in, com.daltaro.guoling.tools.NumberFormatter.trimTrailingZeros(cartGoods.getCartTempNumber() + ""));
        // With this holder, setGone(id, true) makes a view visible and false removes it, so the
        // coupon mark disappears when coupons are disabled.
        baseViewHolder.setGone(R.id.is_yhj, !cartGoods.isCouponEnabled());
        //限购数量
        if(cartGoods.getRestrictBuyNumber()>0 && cartGoods.getRestrictBuyNumber()!=cartGoods.getStockNum()) {
            baseViewHolder.setGone(R.id.tv_xg, true);
            baseViewHolder.setText(R.id.tv_xg, cartGoods.getRestrictBuyNumber() + "");
        }else{
            baseViewHolder.setGone(R.id.tv_xg, false);
        }

        // Only isUpdateNumber 1 gets the active minus and plus icons; any other value uses the
        // alternate pair.
        if(cartGoods.getIsUpdateNumber()==1) {
            baseViewHolder.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_cut);
            baseViewHolder.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_add);
        }else{
            baseViewHolder.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_uncut);
            baseViewHolder.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_unadd);
        }

        GoodsButNewView goodsButNewView = baseViewHolder.getView(R.id.goods_but_view);
        goodsButNewView.setData(cartGoods);

        // Needs label type 10 and a positive total discount; for example labels [3, 10] with a
        // discount of 5 show the block, while [3] with any discount hides it.
        if(cartGoods.getLabel().contains("10")&&cartGoods.getAll_discount()>0){
            baseViewHolder.setGone(R.id.cart_xyh_lyout, true);
            baseViewHolder.setText(R.id.cart_xyh_price, "" + NumberFormatter.formatNumber(cartGoods.getAll_discount()));
        }else{
            baseViewHolder.setGone(R.id.cart_xyh_lyout, false);
        }

        // The discounted price and its companion view both depend on a positive discount price; 0
        // or below hides both.
        if (cartGoods.getDiscountPrice() > 0) {
            baseViewHolder.setGone(R.id.tv_price_h, true);
            baseViewHolder.setGone(R.id.tv_price_dsj, true);
            baseViewHolder.setText(R.id.tv_price_dsj, "" + PriceFormatter.formatPrice(cartGoods.getDiscountPrice()));
        } else {
            baseViewHolder.setGone(R.id.tv_price_dsj, false);
            baseViewHolder.setGone(R.id.tv_price_h, false);
        }
        //价格标签
        LinearLayout llBc = baseViewHolder.getView(R.id.ll_bc);
        // Cleared first because holders are recycled: without it, tag rows from a previously bound
        // item would remain and new ones would stack below them.
        llBc.removeAllViews();
        if (ListUtils.isEmpty(cartGoods.getMultiPrice())) {
            llBc.setVisibility(View.GONE);
        } else {
            llBc.setVisibility(View.VISIBLE);
            for (int i = 0; i < cartGoods.getMultiPrice().size(); i++) {
                MultiPrice multiPrice = cartGoods.getMultiPrice().get(i);
                // One row is inflated per MultiPrice entry, so 3 entries give 3 rows. With no
                // parent, the layout's root parameters are dropped and addView applies the
                // LinearLayout defaults.
                View view = View.inflate(mContext, R.layout.view_cart_ptj, null);
                TextView tvTag = view.findViewById(R.id.tv_tjmc);
                TextView tvPrice = view.findViewById(R.id.tv_tj);
                TextView tvSl = view.findViewById(R.id.tv_tjsl);
                tvTag.setText(multiPrice.getTitle());//名称
                tvPrice.setText(PriceFormatter.formatPlainPrice(multiPrice.getPrice()));//价格
                tvSl.setText(multiPrice.getNumber() + "");//数量
                llBc.addView(view);
            }
        }


        //阶梯价
        RecyclerView rvJt = baseViewHolder.getView(R.id.ll_jt_re);
        LinearLayout llJt = baseViewHolder.getView(R.id.ll_jt);
        // Ladder prices show only when promotion info exists with price type 1 and a non-empty
        // differential price list; all other cases hide the block.
        if (null != cartGoods.getPromotionInfo() && cartGoods.getPromotionInfo().getPrice_type() == 1) {
            if (!ListUtils.isEmpty(cartGoods.getPromotionInfo().getDifferential_price())) {
                for (int i = 0; i < cartGoods.getPromotionInfo().getDifferential_price().size(); i++) {
                    // Writes the goods unit into each tier entry before the list is handed to the
                    // tier adapter.
                    cartGoods.getPromotionInfo().getDifferential_price().get(i).setUnit(cartGoods.getUnit());
                }
                List<DiffPrice> differential_price = cartGoods.getPromotionInfo().getDifferential_price();
                // A new adapter and a 3-column grid manager are created on each bind; nested
                // scrolling is off so the grid moves with the outer list.
                rvJt.setAdapter(new MultiTypeAdapter(differential_price, 11));
                rvJt.setLayoutManager(new GridLayoutManager(getContext(), 3));
                rvJt.setNestedScrollingEnabled(false);
                llJt.setVisibility(View.VISIBLE);
            } else {
                llJt.setVisibility(View.GONE);
            }
        } else {
            llJt.setVisibility(View.GONE);
        }

        //赠品相关
        if(cartGoods.getGiftGoodsViews()!=null && cartGoods.getGiftGoodsViews().size()>0){
            baseViewHolder.setGone(R.id.ll_zp_lyout,true);
            PlaceGoods.GiftGoods giftGoods = cartGoods.getGiftGoodsViews().get(0);
            LinearLayout llZpLyout = baseViewHolder.getView(R.id.ll_zp_lyout);
            llZpLyout.removeAllViews();
            if(giftGoods.getGiveawayQuantity()>0){
                for (int i = 0; i < cartGoods.getGiftGoodsViews().size(); i++) {
                    PlaceGoods.GiftGoods info = cartGoods.getGiftGoodsViews().get(i);
                    View zpView = View.inflate(mContext, R.layout.item_cart_goods_zp, null);
                    TextView tvName = zpView.findViewById(R.id.tv_zp_name);
                    TextView tvNum = zpView.findViewById(R.id.tv_zp_num);
                    TextView tvPrice = zpView.findViewById(R.id.tv_zp_price);
                    tvName.setText(info.getName());
                    tvNum.setText(info.getGiveawayQuantity()+"");
                    double v = info.getGiveawayQuantity();
                    // The line total is the unit gift price times the quantity, for example 2.5 ×
                    // 4 = 10.0 before formatting.
                    tvPrice.setText(PriceFormatter.formatPrice(info.getGiftPrice() * v));
                    llZpLyout.addView(zpView);
                }
            }
        } else {
            baseViewHolder.setGone(R.id.ll_zp_lyout,false);
        }
    }

    /**
     * Dispatches on the holder's view type; any type other than 1 to 5 binds nothing.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be BaseCartBean whose baseBean class matches the view type, or the casts
        // below throw ClassCastException.
        BaseCartBean baseCartBean = (BaseCartBean) o;
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                // Registering these ids routes taps on the checkbox, quantity controls, row and
                // delete button to the adapter's child-click listener.
                baseViewHolder.addOnClickListener(
                        R.id.check_0, R.id.iv_btn_cut,
                        R.id.et_num_in, R.id.iv_btn_add,
                        R.id.ll_item, R.id.tv_delete);
                CartGoods goods = (CartGoods) baseCartBean.baseBean;
                // Only selection 1 shows the checked icon; any other value shows it unchecked.
                baseViewHolder.setImageResource(R.id.check_0, goods.getSelection() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                baseViewHolder.setBackgroundColor(R.id.ll_item, getContext().getColor(R.color.C7));
                bindGoods(baseViewHolder, goods);
                break;
            case 2:
                //视图控件
                CartListZhView cartListZhView = baseViewHolder.getView(R.id.cart_list_zhview);
                CartItem item2 = (CartItem) baseCartBean.baseBean;
                // The group view keeps both the item and this row's layout position.
                int layoutPosition = baseViewHolder.getLayoutPosition();
                cartListZhView.cartItem = item2;
                cartListZhView.position = layoutPosition;
                cartListZhView.tvTag.setText(item2.getTag());
                cartListZhView.tvMsg.setText(item2.getMsg());
                double selectedTotal = 0.0;
                for (int i = 0; i < item2.getList().size(); i++) {
                    if (((CartGoods) item2.getList().get(i)).getSelection() == 1) {
                        selectedTotal = ToastUtils.add(selectedTotal,
                                ToastUtils.multiply(((CartGoods) item2.getList().get(i)).getPrice(),
                                ((CartGoods) item2.getList().get(i)).getCartTempNumber()));
                    }
                }
                cartListZhView.tvLimitTip.setVisibility(View.VISIBLE);
                cartListZhView.tvLimitTip.setText(item2.getLimitTip());
                // dataList is cleared and rebuilt on each bind. Each goods in the group becomes a
                // type 21 entry, followed by at most one 23 entry (discount type 3 with a
                // non-empty gift list) or one 24 entry (discount type 4 with a gift pool). For
                // example, 2 goods with discount type 3 and gifts give [21, 21, 23].
                cartListZhView.dataList.clear();
                for (int i = 0; i < cartListZhView.cartItem.getList().size(); i++) {
                    BaseCartBean goodsBean = new BaseCartBean(21);
                    // Every element of the group list must be a BaseBean, or this cast throws.
                    goodsBean.baseBean = (BaseBean) cartListZhView.cartItem.getList().get(i);
                    cartListZhView.dataList.add(goodsBean);
                }
                if (cartListZhView.cartItem.getGiftList() != null && !ListUtils.isEmpty(cartListZhView.cartItem.getGiftList()) && cartListZhView.cartItem.getDiscountType() == 3) {
                    BaseCartBean giftBean = new BaseCartBean(23);
                    giftBean.baseBean = cartListZhView.cartItem;
                    cartListZhView.dataList.add(giftBean);
                }
                if (cartListZhView.cartItem.getGiftPool() != null && cartListZhView.cartItem.getDiscountType() == 4) {
                    BaseCartBean poolBean = new BaseCartBean(24);
                    poolBean.baseBean = cartListZhView.cartItem;
                    cartListZhView.dataList.add(poolBean);
                }
                // setNewData hands the rebuilt list to the nested adapter and refreshes it.
                cartListZhView.adapter.setNewData(cartListZhView.dataList);
                break;
            case 3:
                baseViewHolder.addOnClickListener(R.id.tv_btn_clear);
                CartItem cartItem = (CartItem) baseCartBean.baseBean;
                baseViewHolder.setText(R.id.tv_tag, cartItem.getTag());
                baseViewHolder.setText(R.id.tv_info, cartItem.getMsg());
                // Only an empty tag passes true to setGone for the clear button; a null tag does
                // not equal "" and takes the other branch.
                if("".equals(cartItem.getTag())){
                    baseViewHolder.setGone(R.id.tv_btn_clear, true);
                }else {
                    baseViewHolder.setGone(R.id.tv_btn_clear, false);
                }
                TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
                TextView tvInfo = baseViewHolder.getView(R.id.tv_info);
                // mutate() gives this view its own drawable state, so the recolor does not spread
                // to other views built from the same background resource.
                GradientDrawable drawable = (GradientDrawable) tvTag.getBackground().mutate();
                // A null or unparsable color string throws inside parseColor; the catch lets the
                // bind finish with the colors already on the views.
                try {
                    drawable.setColor(Color.parseColor(cartItem.getColor()));
                    tvInfo.setTextColor(Color.parseColor(cartItem.getColor()));
                }catch (Exception e){

                }
                break;

            case 4:
                //内容
                CartGoods cartGoods = (CartGoods) baseCartBean.baseBean;
                // Type 4 rows are set unselected in the model itself, not only in the icon, and
                // their quantity controls are removed.
                cartGoods.setSelection(0);
                baseViewHolder.setImageResource(R.id.check_0, R.drawable.icon_checkbox_cart_un);
                baseViewHolder.setGone(R.id.ll_num, false);
                // Type 4 rows use background C6, while type 1 rows use C7.
                baseViewHolder.setBackgroundColor(R.id.ll_item, getContext().getColor(R.color.C6));
                bindGoods(baseViewHolder, cartGoods);
                break;
            case 5:
                CartItem item = (CartItem) baseCartBean.baseBean;
                CartBaoView cartBaoView = baseViewHolder.getView(R.id.cart_bao_view);
                // All binding for type 5 is done by CartBaoView.setData.
                cartBaoView.setData(item);
                break;

        }
    }

}
