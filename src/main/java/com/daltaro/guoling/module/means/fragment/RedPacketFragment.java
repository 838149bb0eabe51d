/*
 * Lists the user's red packets under a header showing the usable red packet total and a button to
 * view usage records. Paging follows the BaseListFragment flow: requestData fetches a page and
 * hands its rows to setRequestData, and each row is filled by RedPacketViewHolder.setData. The
 * holder receives this fragment so it can reach a Context for colours. initData fetches the header
 * total on its own and writes it into topNumView, which onCreateTopView assigns.
 */
package com.daltaro.guoling.module.means.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mapui.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.mod_bean.RedPacketBean;
import com.daltaro.guoling.bean.mod_bean.RedPacketTop;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

public class RedPacketFragment extends BaseListFragment {

    /**
     * Assigned in onCreateTopView and updated when the header request in initData succeeds.
     */
    public TextView topNumView;

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_meas_hong_bao, parent, false);
        // Passing the fragment lets setData look up colour resources through the fragment's
        // Context.
        RedPacketViewHolder vh = new RedPacketViewHolder(this, view);
        return vh;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        RedPacketViewHolder vh = (RedPacketViewHolder) holder;
        // The cast depends on requestData only supplying RedPacketBean lists.
        RedPacketBean means = (RedPacketBean) getData(position);
        vh.setData(means);
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        // Reuses the recharge header layout and changes only its icon and title.
        View top = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);
        topNumView = top.findViewById(R.id.tv_num);
        ImageView itemImg = top.findViewById(R.id.iv_img);
        TextView itemTitle = top.findViewById(R.id.tv_title);
        itemImg.setImageResource(R.drawable.icon_means_top_img_5);
        itemTitle.setText("可使用红包");

        TextView rightBtn = top.findViewById(R.id.tv_btn_right);
        // The right-hand button is made visible explicitly and then labelled. The same layout is
        // also used for the recharge header without this button.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("查看使用记录");
        // Clicks go through ClickDispatcher, which receives this fragment and the value 12.
        rightBtn.setOnClickListener(new ClickDispatcher(this, 12));

        return top;
    }

    @Override
    public final void requestData(final int page) {
        CommonApi.buildRedPacketBut(page).submit(new RequestBack<ResponseData<JpfPageResult<RedPacketBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<JpfPageResult<RedPacketBean>> data) {
                if (data.getCode() == 200) {
                    // Only code 200 passes the page's rows on. Other codes and network failures
                    // pass null for that page and show a toast.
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
        super.initData();
        CommonApi.buildRedPacketTop().submit(new RequestBack<ResponseData<RedPacketTop>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<RedPacketTop> data) {
                if (data.getCode() == 200) {
                    RedPacketTop means = data.getContent();
                    // The header total comes from RedPacketTop.getMoney and is formatted by
                    // PriceFormatter.formatAmount.
                    topNumView.setText(PriceFormatter.formatAmount(means.getMoney()));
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
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
        // Replaces the empty layout's default hint with text specific to this list.
        TextView tv  = v.findViewById(R.id.tv_hint);
        tv.setText("暂无相关记录~");
        return v;
    }
}
