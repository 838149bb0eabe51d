/*
 * Shows a paged, pull-to-refresh list of balance records on a light grey background, built on
 * BaseListFragment. requestData asks CommonApi for one page with a fixed list of two type codes
 * and passes the reply to RechargeRecordCallback along with the page index. onCreateRvViewHolder
 * inflates a row and caches its four text views in a RecordViewHolder, and onBindRvViewHolder
 * fills them from the NewMeans item at that position. An empty result shows the shared empty
 * layout with a no-records hint.
 */
package com.daltaro.guoling.module.means.other;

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

import java.util.ArrayList;

import util.EditTextUtil;

public class RechargeRecordFragment extends BaseListFragment {


    @Override
    public View createRefreshEmptyView(ViewGroup container) {
        // Inflates against the container without attaching to it, so the base list decides where
        // the empty view goes; only the hint text is customised.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, container, false);
        TextView tv_hint = emptyView.findViewById(R.id.tv_hint);
        tv_hint.setText("暂无相关记录~");
        return emptyView;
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
    public void initView() {
        super.initView();
        setDataViewBackgroundColor(Color.parseColor("#f1f2f6"));
    }

    @Override
    public void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        NewMeans data = (NewMeans) getData(position);

        // The title is the remark up to its first colon, so "充值:100" gives "充值". With no colon, or
        // a colon at index 0, the whole remark is shown, and an empty or null remark falls back to
        // "其他".
        if (!TextUtils.isEmpty(data.remark)){
            int order = data.remark.indexOf(":");
            if (order>0){
                viewHolder.titleView.setText(data.remark.substring(0,order));
            }else {
                viewHolder.titleView.setText(data.remark);
            }
        }else {
            viewHolder.titleView.setText("其他");
        }
        // Order numbers shorter than two characters are treated as missing and shown as 无.
        if (!TextUtils.isEmpty(data.orderNumber) && data.orderNumber.length() >= 2) {
            EditTextUtil.appendAndSetText(new StringBuilder("订单编号："), data.orderNumber, viewHolder.infoView);
        } else {
            viewHolder.infoView.setText("订单编号：无");
        }
        // A positive type is shown as an outgoing amount in red with a minus sign; a zero or
        // negative type shows a plus sign in green.
        if (data.getType() > 0) {
            viewHolder.priceView.setText("- " + data.getNumerical_value());
            viewHolder.priceView.setTextColor(Color.parseColor("#fd333c"));
        } else {
            viewHolder.priceView.setTextColor(Color.parseColor("#1db807"));
            viewHolder.priceView.setText("+ " + data.getNumerical_value());
        }
        viewHolder.timeView.setText(data.create_time);
    }

    @Override
    public RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false);
        RecordViewHolder viewHolder = new RecordViewHolder(itemView);
        viewHolder.titleView = (TextView) itemView.findViewById(R.id.tv_title);
        viewHolder.infoView = (TextView) itemView.findViewById(R.id.tv_info);
        viewHolder.priceView = (TextView) itemView.findViewById(R.id.tv_price);
        viewHolder.timeView = (TextView) itemView.findViewById(R.id.tv_time);
        return viewHolder;
    }

    @Override
    public void requestData(int pageIndex) {
        // The codes 3 and -3 are sent with every page, and the callback also receives the page
        // index that was requested.
        ArrayList<Integer> numberList = new ArrayList<>();
        numberList.add(3);
        numberList.add(-3);
        CommonApi.buildApiBut(pageIndex, numberList).submit(new RechargeRecordCallback(this, pageIndex));
    }

}
