/*
 * Shows a paged, refreshable list of goods for one activity, fetched through CommonApi with the
 * activity id from the fragment arguments plus the current sort and keyword values. requestData
 * hands each page's goods list to the base list, onBindViewHolder fills one row per item, and the
 * two listener classes registered after base setup handle row taps and the add button. applySort
 * changes the shared sort fields and then reloads, so the next request uses them; a successful
 * response also pushes combination-sale info to a RelationDetailActivity host.
 */
package com.daltaro.guoling.module.relation.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.new_list.YygBaseListFragment;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.RelationDetail;
import com.daltaro.guoling.module.relation.RelationDetailActivity;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.lornelio.xbase.xui.adapter.BaseRvViewHolder;

/**
 * <p>
 * 商品 Fragment
 */
public class RelationGoodsFragment extends YygBaseListFragment {

    /**
     * Request parameters read by requestData on every call; keyword and the sort field start empty
     * and sortOrder starts as desc.
     */
    public String activityId = "";
    public String sortField = "";
    public String sortOrder = "desc";
    public String keyword = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // Bundle.getString returns null when the key is missing, which replaces the empty
            // default with null.
            activityId = b.getString("activitId");
        }
    }


    /**
     * 这个Fragment另外加个排序功能
     */
    public final void applySort(final int position, final int order) {
        // Positions 0, 1 and 2 map to default, sales-volume and price sorting; any other position
        // keeps the previous field. Order 2 means descending and every other value ascending, so
        // applySort(2, 1) sets SELLING_PRICE asc.
        if (position == 0) {
            sortField = "";//默认的排序字段
        } else if (position == 1) {
            sortField = "SALES_VOLUME";//销量
        } else if (position == 2) {
            sortField = "SELLING_PRICE";//价格
        }

        if (order == 2) {
            sortOrder = "desc";
        } else {
            sortOrder = "asc";
        }
        // The reload is what applies the new values, because requestData reads the fields when it
        // builds the request.
        refreshAndLoading();
    }


    @Override
    public final void onInitBaseComplete() {
        super.onInitBaseComplete();

        // Registered after the base setup has run; both listeners read rows back through this
        // fragment's getData.
        getAdapter().setOnItemChildClickListener(new RelationItemChildClickListener(this));
        getAdapter().setOnItemClickListener(new RelationItemClickListener(this));
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_goods_relation;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadMore() {
        return true;
    }

    @Override
    public final void onBindViewHolder(BaseRvViewHolder holder, int position) {
        // The spacer shows only above the first row; both branches set visibility because
        // RecyclerView reuses row views.
        if (position == 0) {
            holder.findViewById(R.id.v_span).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(R.id.v_span).setVisibility(View.GONE);
        }

        RelationDetail.GoodsListBean shopInfo = (RelationDetail.GoodsListBean) getData(position);

        // Only the first thumbnail is shown; with a null or empty list the image view is cleared.
        if (shopInfo.getList() != null && shopInfo.getList().size() > 0) {
            ImageLoader.loadImage((ImageView) holder.findViewById(R.id.iv_icon), shopInfo.getList().get(0).getThumbnail());
        } else {
            ImageLoader.loadOrClearImage((ImageView) holder.findViewById(R.id.iv_icon), null);
        }

        // Zero or negative stock shows the out-of-stock tag and the greyed add icon, matching the
        // child-click listener, which opens the buy dialog only when stock is above zero.
        if (shopInfo.getStockNum() > 0) {
            holder.findViewById(R.id.tv_stock_tag).setVisibility(View.GONE);
            ImageView imageView = (ImageView) holder.findViewById(R.id.iv_btn_add);
            imageView.setImageResource(R.drawable.icon_list_goods_add);
        } else {
            holder.findViewById(R.id.tv_stock_tag).setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) holder.findViewById(R.id.iv_btn_add);
            imageView.setImageResource(R.drawable.icon_list_goods_add_un);
        }

        holder.setText(R.id.tv_name, shopInfo.getName());

        // Falls back to the manufacturer name when the holder is null or empty.
        if (TextUtils.isEmpty(shopInfo.getMarketingAuthorizationHolder())) {
            holder.setText(R.id.tv_company, shopInfo.getManufacturerName());
        } else {
            holder.setText(R.id.tv_company, shopInfo.getMarketingAuthorizationHolder());
        }

        holder.setText(R.id.tv_model, "规格：" + shopInfo.getSpecification());

        if (TextUtils.isEmpty(shopInfo.getExpirationDate())) {
            holder.findViewById(R.id.tv_time).setVisibility(View.GONE);
        } else {
            holder.findViewById(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, "效期：" + shopInfo.getExpirationDate());
        }



        holder.setText(R.id.tv_price, PriceFormatter.formatSellingPrice(shopInfo.getSellingPrice()));


        // Stays 0 when the selling price is null or not a number, because the parse exception is
        // swallowed.
        double sellPrie = 0;
        try {
            sellPrie = Double.parseDouble(shopInfo.getSellingPrice());
        } catch (Exception e) {
        }

        //如果零售价比销售价高的时候才显示
        if (shopInfo.getRetailPrice() > 0.009 && (shopInfo.getRetailPrice() > sellPrie)) {
            // Retail price appears struck through only when above 0.009 and above the parsed
            // selling price: retail 12.5 with selling "10.00" shows it, retail 9 with selling
            // "10.00" hides it, and an unparsable selling price counts as 0 so any retail above
            // 0.009 shows.
            holder.setText(R.id.tv_price_cost, PriceFormatter.formatRetailPrice(shopInfo.getRetailPrice()));
            holder.findViewById(R.id.tv_price_cost).setVisibility(View.VISIBLE);
            TextView textView = (TextView) holder.findViewById(R.id.tv_price_cost);
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.findViewById(R.id.tv_price_cost).setVisibility(View.GONE);
        }


        // Registers the add button for child clicks, the view id that
        // RelationItemChildClickListener handles.
        holder.setOnClick(R.id.iv_btn_add);

    }

    @Override
    public final void requestData(final int page) {
        // page is captured by the callbacks so each result is stored for the page that was
        // requested.
        CommonApi.buildRelationDetailApi(activityId, sortField, sortOrder, keyword,  page).submit(new RequestBack<ResponseData<RelationDetail>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<RelationDetail> bean) {
                // Only code 200 counts as success; other codes pass null for this page and show
                // the server message.
                if (bean.getCode() == 200) {
                    setRequestData(page, bean.getContent().getGoodsList());

                    FragmentActivity ff = getActivity();
                    // The sale info goes only to a RelationDetailActivity host; any other host, or
                    // a null activity when the fragment is detached, skips it.
                    if (ff instanceof RelationDetailActivity) {
                        RelationDetailActivity weakRefA = (RelationDetailActivity) ff;
                        weakRefA.showSaleInfo(bean.getContent().getCombinationSaleInfo());
                    }
                } else {
                    setRequestData(page, null);
                    CmToast.showShort(getContext(), bean.getMessage());
                }

            }

            @Override
            public void onFailed(ERR e) {
                // A failed request also passes null for this page, without the toast shown for
                // non-200 codes.
                setRequestData(page, null);
            }
        });
    }


}
