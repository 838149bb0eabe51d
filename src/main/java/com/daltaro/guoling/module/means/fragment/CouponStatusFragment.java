/*
 * Shows a paged, refreshable list of coupons for one status value, with each coupon's amount,
 * usage threshold, name, validity period, description and a status-dependent look. newInstance
 * puts the status in the fragment arguments and onCreate reads it back. That status then drives
 * two things: the coupon API request for each page and the choice of backgrounds and badge while
 * binding rows. An empty list shows the shared empty layout on a fixed light background.
 */
package com.daltaro.guoling.module.means.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.CouponStatus;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponStatusFragment extends BaseListFragment {
    /**
     * Status code for this list. It stays 0 unless the "status" argument is present. 0 gives
     * active rows; 1 and every other value give the greyed "_un" backgrounds with a badge.
     */
    public int status;

    /**
     * The status goes into the fragment arguments rather than straight into the field because
     * Android restores arguments when it recreates a fragment; onCreate then copies the value back
     * into status.
     */
    public static CouponStatusFragment newInstance(int status) {
        Bundle args = new Bundle();
        CouponStatusFragment fragment = new CouponStatusFragment();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final int getBackgroundColor() {
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_means_coupon, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        CouponStatus data = (CouponStatus) getData(position);
        CouponItem couponInfo = data.getCouponInfo();
        viewHolder.coupon = couponInfo;
        // Prefixing an empty string turns the amount into its string form before display.
        viewHolder.tvMoney.setText("" + couponInfo.getDenomination());
        // A threshold below 0.01, including zero, leaves the condition line blank. Otherwise the
        // value, for example 50, is placed between two fixed label strings.
        if (couponInfo.getUseCondition() < 0.01) {
            viewHolder.tvCill.setText("");
        } else {
            viewHolder.tvCill.setText("\u6ee1" + couponInfo.getUseCondition() + "\u5143\u53ef\u7528");
        }
        viewHolder.tvName.setText(couponInfo.getName());
        // When the start and end strings are equal, only the start is shown, as is and without
        // parsing.
        if (couponInfo.getUseEndDate().equals(couponInfo.getUseStartDate())) {
            viewHolder.tvDate.setText("\u4f7f\u7528\u65f6\u95f4\uff1a" + couponInfo.getUseStartDate());
        } else {
            // Both dates are parsed as year-month-day and printed again as month-day, which drops
            // the year. If either string fails to parse, the catch shows the raw start and end
            // strings joined the same way.
            try {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat shortFormat = new SimpleDateFormat("MM-dd");
                Date startDate = format.parse(couponInfo.getUseStartDate());
                Date endDate = format.parse(couponInfo.getUseEndDate());
                viewHolder.tvDate.setText("\u4f7f\u7528\u65f6\u95f4\uff1a" + shortFormat.format(startDate) + "\u81f3"
                        + shortFormat.format(endDate));
            } catch (Exception e) {
                viewHolder.tvDate.setText("\u4f7f\u7528\u65f6\u95f4\uff1a" + couponInfo.getUseStartDate() + "\u81f3"
                        + couponInfo.getUseEndDate());
            }
        }
        viewHolder.tvInfo.setText("" + couponInfo.getDescription());
        CouponStatusFragment fragment = viewHolder.owner;
        // Status 0 uses the active backgrounds and hides the badge. Status 1 shows one badge image
        // and any other value shows the second, both over the greyed backgrounds. The status is
        // read from the fragment in the holder's owner field.
        if (fragment.status == 0) {
            viewHolder.ivLeft.setBackgroundResource(R.drawable.icon_menu_coupon_bg_left);
            viewHolder.ivRight.setBackgroundResource(R.drawable.icon_menu_coupon_bg_right);
            viewHolder.ivStatus.setVisibility(View.GONE);
        } else {
            viewHolder.ivLeft.setBackgroundResource(R.drawable.icon_menu_coupon_bg_left_un);
            viewHolder.ivRight.setBackgroundResource(R.drawable.icon_menu_coupon_bg_right_un);
            viewHolder.ivStatus.setVisibility(View.VISIBLE);
            if (fragment.status == 1) {
                viewHolder.ivStatus.setImageResource(R.drawable.icon_means_coupon_status_user);
            } else {
                viewHolder.ivStatus.setImageResource(R.drawable.icon_means_coupon_status_out);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The default of 0 is used when the arguments bundle lacks the "status" key.
            status = arguments.getInt("status", 0);
        }
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final void requestData(int page) {
        // The page number goes both into the request and into the callback, along with this
        // fragment.
        CommonApi.buildCouponsApi(status, page).submit(new CouponItemFragment$1(this, page));
    }
}
