/*
 * Coupon row holder that binds its views through BindView annotations and opens coupon details on
 * tap. At click time it reads the owning CouponStatusFragment's status. Only status 0 opens
 * CouponDetailsActivity with this row's coupon, and any other status shows an expired toast. The
 * coupon field must be set before a tap, because it is what goes into the intent.
 */
package com.daltaro.guoling.module.means.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.module.coupon.CouponDetailsActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.lornelio.xbase.ui.other.CmToast;

public final class CouponViewHolder extends RecyclerView.ViewHolder
  implements View.OnClickListener
{
  /**
   * This row's item, sent as the "CouponItem" extra on click; null until assigned.
   */
  public CouponItem coupon;
  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.iv_status)
  ImageView ivStatus;
  @BindView(R.id.means_coupon_lyout)
  ConstraintLayout meansCouponLyout;
  public final CouponStatusFragment owner;
  @BindView(R.id.tv_cill)
  TextView tvCill;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_info)
  TextView tvInfo;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.tv_name)
  TextView tvName;
  
  public CouponViewHolder(CouponStatusFragment fragment, View view)
  {
    super(view);
    this.owner = fragment;
    // The BindView fields are filled here, so the click listener can only be attached after this
    // call.
    ButterKnife.bind(this, view);
    this.meansCouponLyout.setOnClickListener(this);
  }
  
  public final void onClick(View view)
  {
    if (view.getId() == R.id.means_coupon_lyout)
    {
      CouponStatusFragment fragment = this.owner;
      // Any non-zero status, such as 1 or -1, shows the expired toast and opens nothing.
      if (fragment.status != 0)
      {
        CmToast.showLong(fragment.getContext(), "该优惠券已过期");
        return;
      }
      Context context = fragment.getContext();
      CouponItem item = this.coupon;
      int i = CouponDetailsActivity.DEFAULT_VALUE;
      Intent intent = new Intent(context, CouponDetailsActivity.class);
      // The coupon is sent under the "CouponItem" key.
      intent.putExtra("CouponItem", item);
      context.startActivity(intent);
    }
  }
}
