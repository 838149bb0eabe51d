/*
 * Paged, refreshable list of brand tiles built on BaseListFragment. requestData fetches one page
 * for the current keyword. It hands the list, or null on any failure, back through setRequestData.
 * The view holder methods then fill one tile per item. The activity's search and cancel handlers
 * set keyword from outside and then call refreshAndLoading.
 */
package com.daltaro.guoling.module.columnbrand;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.bean.common.NewBrandBean;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

public class BrandAreaListFragment extends BaseListFragment {
    /**
     * Set by the search button, the keyboard search action and the cancel button; cancel resets it
     * to an empty string.
     */
    public String keyword = "";

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final int getBackgroundColor() {
        return getResources().getColor(R.color.bg_color_2);
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandAreaViewHolder viewHolder = (BrandAreaViewHolder) holder;
        // The cast assumes every item stored by setRequestData is a HomeUnit.
        HomeUnit unit = (HomeUnit) getData(position);
        // Stored on the holder so its click handler opens the brand currently bound to this
        // recycled view.
        viewHolder.unit = unit;
        String imgUrl = unit.getImg();
        ImageLoader.loadImageWithDefault(viewHolder.icon, imgUrl);
        // Concatenation turns whatever getTitle returns into text for the label.
        String num = unit.getTitle() + "";
        viewHolder.numberText.setText(num);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_bind, parent, false);
        return new BrandAreaViewHolder(this, view);
    }

    @Override
    public final void requestData(final int page) {
        // The current keyword goes with every page request, so a change in keyword needs
        // refreshAndLoading to start again from the first page.
        // the brand area's answer (NewBrandBean, as the brand page reads it): its brands are in list
        CommonApi.buildBrandAreaApi(keyword, page).submit(new RequestBack<ResponseData<NewBrandBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<NewBrandBean> data) {
                // Only code 200 counts as success. Any other code passes null for this page and
                // shows the server's message.
                if (data.getCode() == 200) {
                    setRequestData(page, data.getContent().list);
                } else {
                    setRequestData(page, null);
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A transport failure takes the same null path but shows a fixed message instead.
                setRequestData(page, null);
                CmToast.showLong(getContext(), "查询失败,请检查网络是否通畅");
            }
        });
    }
}
