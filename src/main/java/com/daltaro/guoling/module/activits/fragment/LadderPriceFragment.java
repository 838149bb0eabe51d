/*
 * Shows a paged list of tiered-price goods, with refresh and load-more, and a header containing a
 * search box, a search button and a radio group. Either the search button or the keyboard's search
 * action triggers refreshAndLoading. requestData sends category, the trimmed search text and the
 * page number to the ladder API. Each row is a HomeItemViewHolder, whose preinflated tier views
 * are filled or hidden during binding.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.LadderPrice;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.main.page_min.qual.CheckedChangeListener;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

public class LadderPriceFragment extends BaseListFragment {

    /**
     * Read by requestData; its default is 0.
     */
    public int category;

    /**
     * Assigned in onCreateTopView. requestData dereferences it, so the top view must be created
     * before any request.
     */
    public EditText searchInput;

    @Override
    public final View createRefreshEmptyView(ViewGroup container) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.layout_base_empty, container, false);
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final View onCreateTopView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View topContainer = inflater.inflate(R.layout.layout_list_ladder_top, container, false);
        searchInput = topContainer.findViewById(R.id.et_in);
        RadioGroup rgTop = topContainer.findViewById(R.id.radio_group);
        rgTop.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        // The search button and the keyboard's search action both trigger the same reload.
        topContainer.findViewById(R.id.tv_btn_hunt).setOnClickListener(v -> refreshAndLoading());
        // Returns true only for IME_ACTION_SEARCH, which consumes it. Other actions return false
        // and keep their default handling.
        searchInput.setOnEditorActionListener((v, keyCode, event) -> {
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                refreshAndLoading();
                return true;
            } else {
                return false;
            }
        });
        return topContainer;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new HomeItemViewHolder(this, LayoutInflater.from(getContext())
                .inflate(R.layout.item_promotion_ladder_unit, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeItemViewHolder viewHolder = (HomeItemViewHolder) holder;
        HomeItem item = (HomeItem) getData(position);
        viewHolder.item = item;
        ImageLoader.loadImage(viewHolder.ivIcon, item.getImg());
        viewHolder.tvName.setText(item.getName());
        viewHolder.tvCompany.setText(item.getManufacturerName());
        viewHolder.tvModel.setText(item.getSpecification());
        viewHolder.tvTime.setText("效期" + item.getExpirationDate());
        viewHolder.tvPrice.setText("原价" + PriceFormatter.formatOriginalPrice(item.getSellingPrice()));

        // The child count is the five tier views inflated in the holder's constructor.
        int countView = viewHolder.llPrice.getChildCount(); // 默认5个
        List<LadderPrice> priceList = item.getTieredPricingList();
        // A null tier list is treated as empty, which hides every tier view.
        if (priceList == null) priceList = new ArrayList<>();

        // Shows one tier view per price tier and hides the rest. For example, 3 tiers fill
        // children 0 to 2 and hide children 3 and 4; tiers beyond the child count are not shown.
        for (int n = 0; n < countView; ++n) {
            View view = viewHolder.llPrice.getChildAt(n);
            if (priceList.size() > n) {
                view.setVisibility(View.VISIBLE);
                TextView num = view.findViewById(R.id.tv_num);
                TextView price = view.findViewById(R.id.tv_price);
                // Each tier shows its minimum quantity, as in "≥10", next to its formatted price.
                num.setText("≥" + priceList.get(n).getQuantity());
                price.setText(PriceFormatter.formatPrice(priceList.get(n).getPrice()));
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void requestData(int page) {
        // The text is trimmed, so a query of only spaces is sent as an empty string.
        String search = searchInput.getText().toString().trim();
        CommonApi.buildActivitsLadderApi(category, search, page)
                .submit(new ActivitsLadderFragment$2(this, page));
    }

}
