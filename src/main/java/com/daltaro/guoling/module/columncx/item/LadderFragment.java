/*
 * A refreshable, pageable list of tiered-price products with a search header. onCreateTopView
 * builds the header and stores the search field that requestData reads, so the header must exist
 * before a request. requestData sends the trimmed search text and pageNum, then hands the content,
 * or null on error, to setRequestData. Each row is a LadderViewHolder whose prebuilt price slots
 * are filled from the item's tier list.
 */
package com.daltaro.guoling.module.columncx.item;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.LadderPrice;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.main.page_min.qual.CheckedChangeListener;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

import app.mapui.ClickDispatcher;
import util.EditTextUtil;

public class LadderFragment extends BaseListFragment {
    public EditText searchInput;

    /**
     * Sent with each request; requestData reads it but never changes it.
     */
    public int pageNum;

    @Override
    public View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        LadderViewHolder viewHolder = (LadderViewHolder) holder;

        HomeItem homeItem = (HomeItem) getData(position);
        // The holder keeps the bound item, so its row and cart clicks act on the item currently
        // shown.
        viewHolder.homeItem = homeItem;
        ImageLoader.loadImage(viewHolder.ivIcon, homeItem.getImg());
        viewHolder.tvName.setText(homeItem.getName());
        viewHolder.tvCompany.setText(homeItem.getManufacturerName());
        viewHolder.tvModel.setText(homeItem.getSpecification());
        viewHolder.tvTime.setText("效期：" + homeItem.getExpirationDate());
        viewHolder.tvPrice.setText("原价：" + PriceFormatter.formatPrice(homeItem.getSellingPrice()));

        //阶梯信息填充
        int size = viewHolder.llPrice.getChildCount();
        List<LadderPrice> ladderPrices = homeItem.getTieredPricingList();
        // A missing tier list is treated as empty, which hides every slot.
        if (ladderPrices == null) ladderPrices = new ArrayList<>();

        // The loop walks the holder's slot views, not the tiers, so tiers beyond the slot count
        // are not shown. For example, with 5 slots and 2 tiers, slots 0–1 show ≥quantity and price
        // and slots 2–4 are hidden.
        for (int i = 0; i < size; i++) {
            View v = viewHolder.llPrice.getChildAt(i);
            if (ladderPrices.size() > i) {
                v.setVisibility(View.VISIBLE);

                TextView tvNum = v.findViewById(R.id.tv_num);
                TextView tvPrice = v.findViewById(R.id.tv_price);

                tvNum.setText("≥" + ladderPrices.get(i).getQuantity());
                tvPrice.setText(PriceFormatter.formatAmount(ladderPrices.get(i).getPrice()));
            } else {
                // Hiding is needed because recycled holders may still show tiers from an earlier
                // item.
                v.setVisibility(View.GONE);
            }
        }

    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_promotion_ladder_unit, parent, false);
        return new LadderViewHolder(this, view);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_ladder_top, parent, false);

        // Kept as a field because requestData reads its trimmed text for every query.
        searchInput = view.findViewById(R.id.et_in);

        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        // The radio group's changes go to a listener that holds this fragment and the code 4.
        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));

        //搜索查询
        view.findViewById(R.id.tv_btn_hunt).setOnClickListener(new ClickDispatcher(this, 10));
        searchInput.setOnEditorActionListener(new SearchActionRouter(this, 15));

        return view;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public boolean canLoadmore() {
        return true;
    }

    @Override
    public void requestData(int pageDire) {
        CommonApi.buildPromotionLadderApi(EditTextUtil.getTrimmedText(searchInput), pageNum)
                .submit(new RequestBack<ResponseData<List<HomeItem>>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseData<List<HomeItem>> res) {
                        // Only code 200 delivers content; the first argument to setRequestData is
                        // 0 on every path.
                        if (res.getCode() == 200) {
                            setRequestData(0, res.getContent());
                        } else {
                            // On a non-200 code, null is passed instead of content, and the
                            // server's message is shown.
                            setRequestData(0, null);
                            CmToast.showLong(getContext(), res.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        // A network failure also passes null and shows a fixed hint about
                        // connectivity.
                        setRequestData(0, null);
                        CmToast.showLong(getContext(), "查询失败,请检查网络是否通畅");
                    }
                });
    }
}
