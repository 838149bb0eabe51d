/*
 * Shows the explosive-gold balance screen: a header built from the shared recharge top layout,
 * then a paged, refreshable list of records. The header gets its own image, title and a visible
 * left button routed with code 14, and numView keeps the number view for the balance figure.
 * initData sends the header request once and requestData fetches list pages; each passes its
 * result to a callback that receives this fragment. Rows are bound by the same rules as the other
 * record lists in this package.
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
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.ui.old.BaseListFragment;

public class ExplosiveGoldListFragment extends BaseListFragment {
    /**
     * Header number view, captured in onCreateTopView; it is null before the header has been
     * inflated.
     */
    public TextView numView;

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
        // The row layout is shared with the other record lists. Its four text views are looked up
        // once here so that binding avoids repeated findViewById calls.
        ExplosiveRecordViewHolder holder = new ExplosiveRecordViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false));
        holder.titleView = holder.itemView.findViewById(R.id.tv_title);
        holder.infoView = holder.itemView.findViewById(R.id.tv_info);
        holder.priceView = holder.itemView.findViewById(R.id.tv_price);
        holder.timeView = holder.itemView.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExplosiveRecordViewHolder viewHolder = (ExplosiveRecordViewHolder) holder;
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
        // An order number shorter than two characters, such as "9", shows the fixed no-number text
        // instead.
        if (!orderEmpty && data.getOrderNumber().length() >= 2) {
            infoView.setText("\u8ba2\u5355\u7f16\u53f7\uff1a" + data.getOrderNumber());
        } else {
            infoView.setText("\u8ba2\u5355\u7f16\u53f7\uff1a\u65e0");
        }
        int type = data.getType();
        TextView priceView = viewHolder.priceView;
        // A type above 0 shows as "- value" in #fd333c; a type of 0 or below shows as "+ value" in
        // #1db807.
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
        numView = view.findViewById(R.id.tv_num);
        ImageView iv = view.findViewById(R.id.iv_img);
        TextView tv0 = view.findViewById(R.id.tv_title);
        TextView tv1 = view.findViewById(R.id.tv_btn_left);
        // On this screen, only the image, title, button text and click code differ from the other
        // screens built on this layout.
        iv.setImageResource(R.drawable.icon_means_top_img_7);
        // The unit label is hidden.
        view.findViewById(R.id.tv_unit).setVisibility(View.GONE);
        tv0.setText("可用爆品金");
        tv1.setText("前往动销爆品商城");
        tv1.setVisibility(View.VISIBLE);
        // GoldCoinListFragment uses the same router class with code 15 for its button.
        tv1.setOnClickListener(new androidx.appcompat.app.ViewClickRouter(this, 14));
        return view;
    }

    @Override
    public final void initData() {
        super.initData();
        // The header request is sent once, after base initialisation; list pages come through
        // requestData.
        CommonApi.buildExplosiveApiTop().submit(new ExplosiveGoldFragment$2(this));
    }

    @Override
    public final void requestData(int page) {
        // The page number is handed to the callback together with this fragment.
        CommonApi.buildExplosiveApiBut(page).submit(new ExplosiveGoldFragment$3(this, page));
    }
}
