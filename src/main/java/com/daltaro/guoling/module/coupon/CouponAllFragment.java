/*
 * Shows the paged coupon list. Each page is fetched by requestData and delivered through
 * CouponPageCallback, which stores the items and updates the host's receive-all bar. Rows are
 * CouponViewHolder instances. Binding copies a CouponItem's amount, title, name, date range, scope
 * and receive state into the row, and keeps the item on the holder so the row's clicks act on the
 * current coupon.
 */
package com.daltaro.guoling.module.coupon;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 优惠券列表
 */
public class CouponAllFragment extends BaseListFragment {

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final void requestData(int pageNum) {
        // A new callback per request remembers pageNum, so the result is stored under the page
        // that asked for it.
        CommonApi.buildCouponsApi(pageNum).submit(new CouponPageCallback(this, pageNum));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_means_coupon_all, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder vh = (CouponViewHolder) holder;
        CouponItem couponItem = (CouponItem) getData(position);

        // Holders are recycled, so the item is reassigned on every bind for the click handlers to
        // use.
        vh.couponItem = (couponItem);
        //显示金额
        NumberFormat myformat3 = new DecimalFormat("######0.##");
        vh.tvMoney.setText("" + myformat3.format(couponItem.getDenomination()));

        // An empty or null title clears the text rather than leaving a recycled row's old value.
        if (TextUtils.isEmpty(couponItem.getTitle())) {
            vh.tvCill.setText("");
        } else {
            vh.tvCill.setText(couponItem.getTitle());
        }

        vh.tvName.setText(couponItem.getName());
        //设置时间
        if (couponItem.getUseEndDate().equals(couponItem.getUseStartDate())) {
            vh.tvDate.setText("使用时间：" + couponItem.getUseStartDate());
        } else {
            try {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat sdf2 = new SimpleDateFormat("MM-dd");
                Date date3 = sdf.parse(couponItem.getUseStartDate());
                Date date4 = sdf.parse(couponItem.getUseEndDate());
                vh.tvDate.setText("使用时间：" + sdf2.format(date3) + "至" + sdf2.format(date4));
            } catch (Exception e) {
                vh.tvDate.setText("使用时间：" + couponItem.getUseStartDate() + "至" + couponItem.getUseEndDate());
            }
        }
        //设置描述
        vh.tvInfo.setText("适用范围：" + couponItem.getDescription());
        //设置领取状态: a coupon taken shows the stamp in place of its receive button
        if (couponItem.getReceive() == 1) {
            vh.ivStatus.setVisibility(View.VISIBLE);
            vh.tvBtnReceive.setVisibility(View.GONE);
        } else {
            // Any receive value other than 1 is treated as not taken and shows the button.
            vh.ivStatus.setVisibility(View.GONE);
            vh.tvBtnReceive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }
}
