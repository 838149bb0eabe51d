/*
 * Shows a paged, single-column list of discounted goods, with refresh and load-more turned on and
 * a header holding two radio groups. Each header group gets a RadioCheckListener, which writes
 * typeIndex or zqIndex on this fragment and then calls refreshAndLoading. requestData reads both
 * fields, together with the page number, to build the discount API call. Each row is an
 * ActivitGoodsViewHolder that keeps a reference back to this fragment, which it uses to fetch its
 * goods while binding and to reach the context when a row is tapped.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.goods.ActivitGoods;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivitDiscountFragment extends BaseListFragment {

    // 由 rg_type 选择的值
    public int typeIndex = 0;

    // 由 rg_zq 选择的值
    public int zqIndex = 0;

    /**
     * The empty view is inflated with attachToRoot false, so the container only supplies layout
     * parameters and is not given the view as a child here.
     */
    @Override
    public final View createRefreshEmptyView(ViewGroup container) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.layout_base_empty, container, false);
    }

    /**
     * Both groups share one listener class, and the index passed in decides which field it writes:
     * 0 writes typeIndex and 1 writes zqIndex.
     */
    @Override
    public final View onCreateTopView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View topContainer = inflater.inflate(R.layout.layout_activit_discount_top, container, false);
        RadioGroup rgType = topContainer.findViewById(R.id.rg_type);
        RadioGroup rgZq = topContainer.findViewById(R.id.rg_zq);
        rgType.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
        rgZq.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
        return topContainer;
    }

    @Override
    public final int getBackgroundColor() {
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final int getColumn() {
        // A single column, so every row spans the full width.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // The holder gets this fragment along with the inflated row, which lets it read data and
        // open screens when clicked.
        return new ActivitGoodsViewHolder(this, LayoutInflater.from(getContext())
                .inflate(R.layout.item_list_goods_activit_discount, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivitGoodsViewHolder viewHolder = (ActivitGoodsViewHolder) holder;
        View s = viewHolder.spanView;
        // Only the row at position 0 shows the span view. Holders are recycled, so every other
        // position must hide it explicitly, or a reused first-row holder would keep it visible.
        if (position == 0) {
            s.setVisibility(View.VISIBLE);
        } else {
            s.setVisibility(View.GONE);
        }

        // The goods is stored on the holder so that its click handler acts on the row currently
        // bound, not on whatever the recycled holder showed before.
        ActivitGoods goods = (ActivitGoods) viewHolder.fragment.getData(position);
        viewHolder.goods = goods;
        ImageLoader.loadImage(viewHolder.icon, goods.getImg());

        viewHolder.videoTag.setVisibility(View.GONE);

        viewHolder.name.setText(viewHolder.goods.getName());
        viewHolder.company.setText(viewHolder.goods.getManufacturerName());
        String strType = "规格：" + viewHolder.goods.getSpecification();
        viewHolder.model.setText(strType);

        // Only the exact value 1 shows the in-cart marker; 0 and any other value hide it.
        if (viewHolder.goods.getIsInCart() == 1) {
            viewHolder.cartStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cartStatus.setVisibility(View.GONE);
        }

        // A null or empty expiry date hides the time row, so no label appears without a value.
        if (TextUtils.isEmpty(viewHolder.goods.getExpirationDate())) {
            viewHolder.time.setVisibility(View.GONE);
        } else {
            viewHolder.time.setVisibility(View.VISIBLE);
            String strTime = "效期：" + viewHolder.goods.getExpirationDate();
            viewHolder.time.setText(strTime);
        }

        // Stock of zero or below shows the stock tag and swaps in the greyed add icon. The
        // holder's click handler repeats the same stock > 0 test before opening the buy dialog.
        if (viewHolder.goods.getStockNum() > 0) {
            viewHolder.stockTag.setVisibility(View.GONE);
            viewHolder.addButton.setImageResource(R.drawable.icon_list_goods_add);
        } else {
            viewHolder.stockTag.setVisibility(View.VISIBLE);
            viewHolder.addButton.setImageResource(R.drawable.icon_list_goods_add_un);
        }

        //标签
        List<String> tags = new ArrayList<>();

        //标签
        viewHolder.tag1.setVisibility(tags.contains("1") ? View.VISIBLE : View.GONE);
        // Each tag view N is shown only when the string "N" is in tags. There is no tag15 view, so
        // a "15" entry would show nothing.
        viewHolder.tag2.setVisibility(tags.contains("2") ? View.VISIBLE : View.GONE);
        viewHolder.tag3.setVisibility(tags.contains("3") ? View.VISIBLE : View.GONE);
        viewHolder.tag4.setVisibility(tags.contains("4") ? View.VISIBLE : View.GONE);
        viewHolder.tag5.setVisibility(tags.contains("5") ? View.VISIBLE : View.GONE);
        viewHolder.tag6.setVisibility(tags.contains("6") ? View.VISIBLE : View.GONE);
        viewHolder.tag7.setVisibility(tags.contains("7") ? View.VISIBLE : View.GONE);
        viewHolder.tag8.setVisibility(tags.contains("8") ? View.VISIBLE : View.GONE);
        viewHolder.tag9.setVisibility(tags.contains("9") ? View.VISIBLE : View.GONE);
        viewHolder.tag10.setVisibility(tags.contains("10") ? View.VISIBLE : View.GONE);
        viewHolder.tag11.setVisibility(tags.contains("11") ? View.VISIBLE : View.GONE);
        viewHolder.tag12.setVisibility(tags.contains("12") ? View.VISIBLE : View.GONE);
        viewHolder.tag13.setVisibility(tags.contains("13") ? View.VISIBLE : View.GONE);
        viewHolder.tag14.setVisibility(tags.contains("14") ? View.VISIBLE : View.GONE);
        viewHolder.tag16.setVisibility(tags.contains("16") ? View.VISIBLE : View.GONE);
        viewHolder.tag17.setVisibility(tags.contains("17") ? View.VISIBLE : View.GONE);
        viewHolder.tag18.setVisibility(tags.contains("18") ? View.VISIBLE : View.GONE);

        //优惠券
        viewHolder.couponLayout.setVisibility(View.GONE);

        // 数据价格
        double price = viewHolder.goods.getSellingPrice();
        // The selling price is formatted with the shared priceFormat and shown in the main price
        // view.
        String priceStr = PriceFormatter.priceFormat.format(price);
        viewHolder.price.setText(priceStr);

        // 优惠比例
        double price_119 = viewHolder.goods.getPreferentialPercent();
        // The preferential percent is formatted with percentFormat and shown in price119.
        String priceStr_119 = PriceFormatter.percentFormat.format(price_119);
        viewHolder.price119.setText(priceStr_119);

        // 折扣
        viewHolder.tag10.setVisibility(View.VISIBLE);
        // This runs after the tag visibility pass, so tag10 always ends up visible with the "折扣"
        // text, whatever tags holds.
        viewHolder.tag10.setText("折扣");

        // 原价
        double costPrice = viewHolder.goods.getRetailPrice();
        double sellingPrice = viewHolder.goods.getSellingPrice();
        // The struck-through original price appears only when retail is strictly greater than
        // selling. For example, retail 12.5 with selling 10 shows 12.5, while retail 10 with
        // selling 10 hides it.
        if (costPrice > sellingPrice) {
            viewHolder.costPrice.setVisibility(View.VISIBLE);
            viewHolder.costPrice.setText(PriceFormatter.formatPrice(viewHolder.goods.getRetailPrice()));
        } else {
            viewHolder.costPrice.setVisibility(View.GONE);
        }

        // This check overrides the GONE set earlier in this method: the coupon block shows only
        // when the after-coupon price is positive. A value of 0 or below keeps it hidden.
        if (viewHolder.goods.getCouponAfterPrice() > 0) {
            viewHolder.couponLayout.setVisibility(View.VISIBLE);
            String priceTagStr_coupon = PriceFormatter.formatPrice(viewHolder.goods.getCouponAfterPrice());
            viewHolder.couponPrice.setText(priceTagStr_coupon);
        } else {
            viewHolder.couponLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void requestData(int page) {
        // The current typeIndex and zqIndex are read at request time, so a radio change followed
        // by a reload fetches with the new filters. The callback receives this fragment and the
        // requested page.
        CommonApi.buildActivitsDiscountApi(page, typeIndex, zqIndex)
                .submit(new DiscountFragment$3(this, page));
    }
}
