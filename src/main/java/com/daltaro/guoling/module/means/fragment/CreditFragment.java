/*
 * Shows the credit screen: a header with two numbers and two action links, then a paged,
 * refreshable list of credit records. initData sends the header request once, and requestData
 * fetches each list page. Both hand their results to callbacks that receive this fragment. The
 * header views and debtList live in public fields so those callbacks and CreditTopClickListener
 * can reach them. The second link uses debtList to choose between a toast and the repayment
 * dialog.
 */
package com.daltaro.guoling.module.means.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.util.List;

/**
 * 信用额度
 */
public class CreditFragment extends BaseListFragment {
    /**
     * Header number views, captured in onCreateTopView; they are null until the header has been
     * inflated.
     */
    public TextView totalView, subView;

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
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
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // The four text views are looked up once per holder here, so binding does not call
        // findViewById again for each row.
        CreditRecordViewHolder holder = new CreditRecordViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false));
        holder.titleView = holder.itemView.findViewById(R.id.tv_title);
        holder.infoView = holder.itemView.findViewById(R.id.tv_info);
        holder.priceView = holder.itemView.findViewById(R.id.tv_price);
        holder.timeView = holder.itemView.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreditRecordViewHolder viewHolder = (CreditRecordViewHolder) holder;
        NewMeans data = (NewMeans) getData(position);
        boolean remarkEmpty = TextUtils.isEmpty(data.getRemark());
        TextView titleView = viewHolder.titleView;
        // A missing or empty remark falls back to a fixed title text.
        if (!remarkEmpty) {
            titleView.setText(data.getRemark());
        } else {
            titleView.setText("\u5176\u4ed6");
        }
        boolean orderEmpty = TextUtils.isEmpty(data.getOrderNumber());
        TextView infoView = viewHolder.infoView;
        // An order number must have at least two characters to be shown. For example, "7" falls
        // back to the fixed no-number text, while "72" is shown after the label.
        if (!orderEmpty && data.getOrderNumber().length() >= 2) {
            infoView.setText("\u8ba2\u5355\u7f16\u53f7\uff1a" + data.getOrderNumber());
        } else {
            infoView.setText("\u8ba2\u5355\u7f16\u53f7\uff1a\u65e0");
        }
        int type = data.getType();
        TextView priceView = viewHolder.priceView;
        // A positive type prints as a deduction: type 1 with value 20 gives "- 20" in #fd333c.
        // Zero and negative types print "+ 20" in #1db807.
        if (type > 0) {
            priceView.setText("- " + data.getNumerical_value());
            priceView.setTextColor(Color.parseColor("#fd333c"));
        } else {
            priceView.setTextColor(Color.parseColor("#1db807"));
            priceView.setText("+ " + data.getNumerical_value());
        }
        viewHolder.timeView.setText(data.getCreate_time());
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_credit, parent, false);
        totalView = view.findViewById(R.id.tv_num);
        subView = view.findViewById(R.id.tv_num_0);
        // Both links share one listener class, and the int selects the action: 0 opens the list
        // screen, 1 runs the repayment check.
        view.findViewById(R.id.tv_skip_1).setOnClickListener(new CreditTopClickListener(this, 0));
        view.findViewById(R.id.tv_skip_2).setOnClickListener(new CreditTopClickListener(this, 1));
        return view;
    }

    @Override
    public final void initData() {
        super.initData();
        // The header figures are requested once, after base initialisation; list pages arrive
        // separately through requestData.
        CommonApi.buildCreditMeansApiTop().submit(new CreditFragment$1(this));
    }

    @Override
    public final void requestData(int page) {
        CommonApi.buildCreditMeansApiBut(page).submit(new CreditFragment$2(this, page));
    }

    /**
     * Read by the second header link at click time. If it is null or empty, a toast appears
     * instead of the dialog. Nothing in this class assigns it.
     */
    public List debtList;
}
