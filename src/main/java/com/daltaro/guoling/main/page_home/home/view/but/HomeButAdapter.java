/*
 * Binds rows of a multi-type home-page list. The mode fixed in the constructor decides which bean
 * type every row is cast to and how it is drawn. The public convert entry dispatches on mode to
 * one overload, and each overload then switches on the holder's item view type: type 1 binds a
 * title or banner row, type 2 binds a content row, and any other type binds nothing. Mode 0 shows
 * a looping banner or a goods card, modes 1 and 2 show history goods in two styles, mode 3
 * highlights a search keyword, and any other mode draws a rank entry.
 */
package com.daltaro.guoling.main.page_home.home.view.but;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.GdelLsjl;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.HomeButListBase;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;
import com.daltaro.guoling.bean.ywy.BangRankBean;
import com.daltaro.guoling.bean.ywy.YwyHomeBangBean;
import com.daltaro.guoling.main.page_home.brand.RoundOutlineProvider;
import com.daltaro.guoling.tools.item.GoodsItemErectedView;
import com.daltaro.guoling.tools.item.GoodsItemView;
import com.daltaro.guoling.tools.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import display.DensityUtils;
import app.home.media.BannerClickListener;
import banner.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class HomeButAdapter extends BaseMultiItemQuickAdapter {
    // Selects which kind of item this adapter binds
    public final int mode;

    /**
     * Mode 0 constructor, and the only one here that registers view types: type 1 gets the
     * banner-image layout and type 2 gets the goods layout.
     */
    public HomeButAdapter(ArrayList list) {
        super(list);
        mode = 0;
        addItemType(1, R.layout.item_view_home_bt_goods_img);
        addItemType(2, R.layout.item_view_home_bt_goods_rx);
    }

    /**
     * Keeps the given mode and, unlike the list constructor, registers no item types itself.
     */
    public HomeButAdapter(List list, int mode) {
        super(list);
        this.mode = mode;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        // Each item is cast to the bean type of the mode, so a list holding another type fails
        // with a ClassCastException at bind time. The default branch takes every mode other than 0
        // to 3.
        switch (mode) {
            case 0:
                convert(holder, (HomeButListBase) obj);
                break;
            case 1:
                convertGoodsItem(holder, (GdelLsjl) obj);
                break;
            case 2:
                convert(holder, (GdelLsjl) obj);
                break;
            case 3:
                convert(holder, (HuntHintData) obj);
                break;
            default:
                convert(holder, (YwyHomeBangBean) obj);
                break;
        }
    }

    public void convert(BaseViewHolder holder, YwyHomeBangBean multipleItem) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.re_hbang_title, multipleItem.title);
                break;
            case 2:
                // Rank rows read everything from the nested rank_data, and the avatar uses a
                // default head icon as its placeholder.
                BangRankBean rank_data = multipleItem.item.rank_data;
                ImageView view = (ImageView) holder.getView(R.id.re_hbang_img);
                ImageLoader.loadWithPlaceholder(view, rank_data.head, R.drawable.icon_head_ywy_tx);
                ImageView view2 = (ImageView) holder.getView(R.id.re_hbang_level);
                ImageLoader.load(view2, rank_data.icon_url);
                holder.setText(R.id.re_hbang_name, rank_data.name);
                holder.setText(R.id.re_hbang_dj, rank_data.rank);
                break;
        }
    }

    /**
     * Mode 1 variant: title rows match mode 2, but goods rows are handed to a reusable
     * GoodsItemView instead of filling separate fields.
     */
    public void convertGoodsItem(BaseViewHolder holder, GdelLsjl multipleItem) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.re_ls_title, multipleItem.title);
                break;
            case 2:
                Goods dataItem = multipleItem.dataItem;
                GoodsItemView goodsItemView = (GoodsItemView) holder.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(dataItem, holder);
                goodsItemView.setShowMode(2);
                break;
        }
    }

    public void convert(BaseViewHolder holder, GdelLsjl multipleItem) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.re_ls_title, multipleItem.title);
                break;
            case 2:
                Goods dataItem = multipleItem.dataItem;
                ImageView view = (ImageView) holder.getView(R.id.re_ls_img);
                // The default goods icon serves as both placeholder and error image, so a missing
                // picture still fills the slot.
                ImageLoader.loadWithPlaceholderAndError(view, dataItem.getImg(), R.drawable.icon_default_goods, R.drawable.icon_default_goods);
                holder.setText(R.id.re_ls_name, dataItem.getName());
                holder.setText(R.id.re_ls_gg, dataItem.getSpecification());
                holder.setText(R.id.re_ls_cj, dataItem.getManufacturerName());
                break;
        }
    }

    public void convert(BaseViewHolder holder, HomeButListBase multipleItem) {
        switch (holder.getItemViewType()) {
            case 1:
                convertHappyList(holder, multipleItem.recommendPic);
                break;
            case 2:
                convertGoodsList(holder, multipleItem.goodsList);
                break;
        }
    }

    private void convertGoodsList(BaseViewHolder holder, Goods model) {
        GoodsItemErectedView goodsItemErectedView = (GoodsItemErectedView) holder.getView(R.id.goods_item_erected_view);
        goodsItemErectedView.bind(model, holder);
    }

    public void convert(BaseViewHolder holder, HuntHintData multipleItem) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_name, multipleItem.getTitle());
                break;
            case 2:
                SpannableStringBuilder spannableString;
                String key = multipleItem.getHuntKey();
                // An empty key is turned into null because the loop below advances by
                // key.length(). With length 0, start would never move and the search would repeat
                // forever.
                if (key == null || key.length() == 0) {
                    key = null;
                }

                spannableString = new SpannableStringBuilder(multipleItem.getHuntMsg().getName());
                int start = 0;
                // Colours each non-overlapping occurrence, resuming after the previous match. For
                // name "abab" and key "ab": index 0 spans 0 to 2 and start becomes 2, then index 2
                // spans 2 to 4 and start becomes 4, then indexOf returns -1 and the loop ends.
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                while (key != null) {
                    int index = multipleItem.getHuntMsg().getName().indexOf(multipleItem.getHuntKey(), start);
                    if (index < 0) {
                        break;
                    }

                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E5626C")), index, index + key.length(), 33);
                    start = index + key.length();
                }
                holder.setText(R.id.tv_content, spannableString);
                // The company line is cleared when it is not shown, because a recycled holder
                // would otherwise keep the previous row's manufacturer. Type 1 results never show
                // it.
                if (multipleItem.getType() != 1 && !TextUtils.isEmpty(multipleItem.getHuntMsg().getFirstManufacturer())) {
                    holder.setText(R.id.tv_company, multipleItem.getHuntMsg().getFirstManufacturer());
                    break;
                }
                holder.setText(R.id.tv_company, "");
                break;
        }
    }

    /**
     * Configures the banner on every bind. Images are taken in order from each HomeBanner's img,
     * the slide changes every 5000 ms, the outline is rounded and clipped, and clicks go to a
     * BannerClickListener that receives the full HomeBanner list.
     */
    private void convertHappyList(BaseViewHolder holder, List<HomeBanner> dataList) {
        ArrayList dts = new ArrayList();
        holder.addOnClickListener(R.id.home_but_img);
        Banner imgAd = holder.getView(R.id.home_but_img);
        imgAd.setIndicator(new CircleIndicator(getContext()));
        imgAd.setLoopTime(5000L);
        imgAd.setOutlineProvider(new RoundOutlineProvider(this, 3));
        imgAd.setClipToOutline(true);
        for (int i = 0; i < dataList.size(); i++) {
            dts.add(dataList.get(i).img);
        }
        // Casting getContext() to LifecycleOwner assumes the adapter's context is a lifecycle
        // owner such as an activity; any other context throws ClassCastException here.
        imgAd.setAdapter(new BannerAdapter(dts, 3)).addBannerLifecycleObserver((LifecycleOwner) getContext());
        imgAd.setOnBannerListener(new BannerClickListener(this, dataList, 3));
        // Indicator sizes are converted from dp to pixels: 8 dp for normal dots and 10 dp for the
        // selected one.
        imgAd.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8.0f), DensityUtils.dp2px(getContext(), 10.0f));
        imgAd.setIndicatorSelectedColor(mContext.getResources().getColor(R.color.C1));
        imgAd.addBannerLifecycleObserver((LifecycleOwner) getContext());
        imgAd.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6.0f));
    }
}
