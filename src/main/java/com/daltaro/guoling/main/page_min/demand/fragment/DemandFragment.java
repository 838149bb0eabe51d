/*
 * Shows a paged, refreshable list of demand records. BaseListFragment asks for a page through
 * requestData, and the result goes back to it through setRequestData. It then creates
 * DemandViewHolder rows and binds them in onBindRvViewHolder. Each holder keeps this fragment as
 * its owner, so a row can reach the fragment's context and strings.
 */
package com.daltaro.guoling.main.page_min.demand.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.DemandData;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

public class DemandFragment extends BaseListFragment {
    @Override
    public final View createRefreshEmptyView(ViewGroup group) {
        // Inflated with attachToRoot false so the base list can place the empty view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, group, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Coming back from a screen opened with request code 22 reloads the list through
        // refreshData.
        if (requestCode == 22 && requestCode == 22) {
            refreshData();
        }
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DemandViewHolder demandHolder = (DemandViewHolder) viewHolder;
        DemandData data = (DemandData) getData(position);
        // The holder keeps the bound record so its click handler opens the detail screen for the
        // row tapped, even after recycling.
        demandHolder.demand = data;
        demandHolder.tvName.setText(data.getName());
        demandHolder.tvCompany.setText(data.getManufacturer());
        demandHolder.tvModel.setText(data.getSpecification());
        // Concatenating with an empty string makes the quantity text, since TextView.setText(int)
        // would treat a bare int as a string resource id.
        demandHolder.tvNum.setText("" + data.getQuantity());
        demandHolder.tvTime.setText(data.getExpirationTime());
        demandHolder.tvPrice.setText(PriceFormatter.format(data.getPrice()));
        if (!TextUtils.isEmpty(data.getReply())) {
            // The else branch is needed because recycled rows may still show an earlier reply.
            demandHolder.tvReply.setVisibility(View.VISIBLE);
            // The reply is prefixed with the app_name string and a full-width colon, so a reply
            // "ok" shows as that name, then "：ok".
            demandHolder.tvReply.setText(demandHolder.owner.getString(R.string.app_name) + "：" + data.getReply());
        } else {
            demandHolder.tvReply.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup group, int viewType) {
        return new DemandViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_demand_list, group, false));
    }

    @Override
    public final void requestData(int page) {
        // The page number goes straight to the demand list API, and each outcome below reports
        // back for that same page.
        CommonApi.buildDemandListApi(page).submit(new RequestBack<ResponseData<JpfPageResult<DemandData>>>() {
            @Override
            public void onFailed(ERR err) {
                // Passing null tells the base list that this page brought no data, so its refresh
                // or load-more state can end before the toast shows.
                DemandFragment.this.setRequestData(page, null);
                CmToast.showLong(DemandFragment.this.getContext(), "商品数据加载失败，请检查网络是否通畅");
            }

            @Override
            public void onSuccess(ResponseData<JpfPageResult<DemandData>> data) {
                // Any code other than 200 is handled like a failure and passes null, but with no
                // toast.
                if (data.getCode() == 200) {
                    DemandFragment.this.setRequestData(page, data.getContent().getData());
                } else {
                    DemandFragment.this.setRequestData(page, null);
                }
            }

            @Override
            public void onStart() {}
        });
    }

    @Override
    public final boolean canLoadmore() {
        // Both pull-to-refresh and load-more are on, so requestData is called for later pages as
        // well as the first.
        return true;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }
}
