/*
 * Shows the member points screen: a header with the current points and a right-hand button, then a
 * paged, refreshable list of point records. Unlike the other record screens, the header figure
 * comes from the locally stored user instead of a header request, so initData only formats that
 * value. List pages are requested for two fixed type codes and passed to PointsRequestCallback
 * with this fragment and the page. Rows are bound by the same rules as the other record lists.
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

import app.mapui.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.NewMeans;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.util.ArrayList;

public class MemberPointsListFragment extends BaseListFragment {

    /**
     * Set in onCreateTopView. initData writes into it, so the header must exist before initData
     * runs.
     */
    public TextView pointsView;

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
        // The four text views are looked up once per holder here rather than on every bind.
        MemberPointsRecordViewHolder holder = new MemberPointsRecordViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false));
        holder.titleView = holder.itemView.findViewById(R.id.tv_title);
        holder.infoView = holder.itemView.findViewById(R.id.tv_info);
        holder.priceView = holder.itemView.findViewById(R.id.tv_price);
        holder.timeView = holder.itemView.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberPointsRecordViewHolder viewHolder = (MemberPointsRecordViewHolder) holder;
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
        // An order number needs at least two characters to be shown; otherwise the fixed no-number
        // text appears.
        if (!orderEmpty && data.getOrderNumber().length() >= 2) {
            infoView.setText("\u8ba2\u5355\u7f16\u53f7\uff1a" + data.getOrderNumber());
        } else {
            infoView.setText("\u8ba2\u5355\u7f16\u53f7\uff1a\u65e0");
        }
        int type = data.getType();
        TextView priceView = viewHolder.priceView;
        // A type above 0 prints as "- value" in #fd333c; zero and negative types print as "+
        // value" in #1db807.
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);

        pointsView = view.findViewById(R.id.tv_num);
        ImageView icon = view.findViewById(R.id.iv_img);
        TextView title = view.findViewById(R.id.tv_title);

        icon.setImageResource(R.drawable.icon_means_top_img_3);
        title.setText("积分");
        // This screen uses the right-hand button instead of the left one, dispatched with code 11.
        TextView btn = view.findViewById(R.id.tv_btn_right);
        btn.setText("前往积分商城");
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new ClickDispatcher(this, 11));
        view.findViewById(R.id.tv_unit).setVisibility(View.GONE);
        return view;
    }

    @Override
    public final void initData() {
        super.initData();
        // The header shows the point balance from UserStore, formatted by PriceFormatter; no
        // network request is made for it.
        pointsView.setText(PriceFormatter.format(UserStore.getUser().assets.point));
    }


    @Override
    public final void requestData(int page) {
        // Each page request filters on the type codes 6 and -6 together.
        ArrayList<Integer> typeList = new ArrayList<>();
        typeList.add(6);
        typeList.add(-6);
        CommonApi.buildApiBut(page, typeList).submit(new PointsRequestCallback(this, page));
    }
}
