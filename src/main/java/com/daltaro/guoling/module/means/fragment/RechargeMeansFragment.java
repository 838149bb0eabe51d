/*
 * Shows a paged list of recharge records under a header that shows the current recharge balance.
 * BaseListFragment drives the list: requestData fetches one page and returns its rows through
 * setRequestData, and the base class then renders them through onCreateRvViewHolder and
 * onBindRvViewHolder. initData sends a separate request for the header total and writes the result
 * into topNumView. That field is assigned in onCreateTopView, so the header callback depends on
 * the top view having been built first.
 */
package com.daltaro.guoling.module.means.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewMeans;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

public class RechargeMeansFragment extends BaseListFragment {

    /**
     * Assigned in onCreateTopView and written by the header request's success callback in
     * initData.
     */
    public TextView topNumView;

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // Each of the four view fields is looked up once here, so onBindRvViewHolder can set text
        // without repeating findViewById for every bound row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false);
        RechargeRecordViewHolder vh = new RechargeRecordViewHolder(view);
        vh.titleView = view.findViewById(R.id.tv_title);
        vh.infoView = view.findViewById(R.id.tv_info);
        vh.priceView = view.findViewById(R.id.tv_price);
        vh.timeView = view.findViewById(R.id.tv_time);
        return vh;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeRecordViewHolder vh = (RechargeRecordViewHolder) holder;
        // The cast depends on requestData being the only source of rows, and it only supplies
        // NewMeans lists.
        NewMeans means = (NewMeans) getData(position);
        // A blank or null remark falls back to a generic title, so the title never shows empty
        // text.
        if (!TextUtils.isEmpty(means.getRemark())) {
            vh.titleView.setText(means.getRemark());
        } else {
            vh.titleView.setText("其他");
        }
        // Order numbers shorter than two characters count as missing. For example, "7" is shown as
        // none, while "42" is shown in full.
        if (!TextUtils.isEmpty(means.getOrderNumber()) && means.getOrderNumber().length() >= 2) {
            vh.infoView.setText("订单编号：" + means.getOrderNumber());
        } else {
            vh.infoView.setText("订单编号：无");
        }
        // A positive type is an outgoing amount
        if (means.getType() > 0) {
            vh.priceView.setText("- " + means.getNumerical_value());
            vh.priceView.setTextColor(Color.parseColor("#fd333c"));
        } else {
            // A type of zero or below is shown as an incoming amount. For example, type 0 with
            // value 5 shows a green "+ 5".
            vh.priceView.setTextColor(Color.parseColor("#1db807"));
            vh.priceView.setText("+ " + means.getNumerical_value());
        }
        vh.timeView.setText(means.getCreate_time());
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View top = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);
        topNumView = top.findViewById(R.id.tv_num);
        ImageView itemImg = top.findViewById(R.id.iv_img);
        TextView itemTitle = top.findViewById(R.id.tv_title);
        itemImg.setImageResource(R.drawable.icon_means_top_img_6);
        itemTitle.setText("当前充值余额");
        return top;
    }

    @Override
    public final void requestData(final int page) {
        // Every outcome calls setRequestData with the same captured page, so the base list always
        // gets an answer for the page it asked for. A null list marks a page with no usable data.
        CommonApi.buildRechargeMeansApiBut(page).submit(new RequestBack<ResponseData<JpfPageResult<NewMeans>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<JpfPageResult<NewMeans>> data) {
                // Only code 200 counts as success. Any other code hands an empty result to the
                // list and shows the server's message as a toast.
                if (data.getCode() == 200) {
                    setRequestData(page, data.getContent().getData());
                } else {
                    setRequestData(page, null);
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR error) {
                setRequestData(page, null);
                CmToast.showLong(getContext(), "网络错误,请检查网络是否通畅");
            }
        });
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
    public final void initData() {
        // The header total is requested separately from list paging. It does not depend on which
        // page is loaded.
        super.initData();
        CommonApi.buildRechargeMeansApiTop().submit(new RequestBack<ResponseData<NewMeans>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<NewMeans> data) {
                if (data.getCode() == 200) {
                    NewMeans means = data.getContent();
                    // The header figure comes from the nested getMobileContent().getAmount() and
                    // is formatted by PriceFormatter.formatAmount.
                    topNumView.setText(PriceFormatter.formatAmount(means.getMobileContent().getAmount()));
                } else {
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR error) {
                CmToast.showLong(getContext(), "网络错误,请检查网络是否通畅");
            }
        });
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        // The shared empty layout is used as is. Its hint text is not changed here.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
        return v;
    }
}
