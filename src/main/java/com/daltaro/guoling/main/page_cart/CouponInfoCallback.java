/*
 * Updates the cart fragment's coupon area from a coupon-info response and hides the loading view
 * in every case. The reminder row is shown only when reminder text is present, and its text is
 * rendered from HTML. The amount row and the detail link are shown only for a positive
 * denomination. A non-200 code or a failed request hides all three views.
 */
package com.daltaro.guoling.main.page_cart;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.cart_bean.CouponBean;
import com.daltaro.guoling.tools.CommonUtils;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

/**
 * 优惠券信息
 */
class CouponInfoCallback extends RequestBack<ResponseData<CouponBean>> {

	final CartFragment fragment;

	public CouponInfoCallback(CartFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(ResponseData<CouponBean> data) {
		fragment.hideLoadingView();
		if (data.getCode() == 200) {
			// A null or empty reminder hides the reminder row.
			if (TextUtils.isEmpty(data.getContent().reminder)) {
				fragment.yhLayout.setVisibility(View.GONE);
			} else {
				fragment.yhLayout.setVisibility(View.VISIBLE);
				fragment.yhText.setText(Html.fromHtml(data.getContent().reminder));
			}
			// A denomination of zero or below hides both the amount and its detail link; for
			// example, 0 shows neither, while 5 shows the formatted amount 5.
			if (data.getContent().denomination > 0) {
				fragment.yhPriceLayout.setVisibility(View.VISIBLE);
				fragment.yhDetailText.setVisibility(View.VISIBLE);
				fragment.yhPriceText.setText(CommonUtils.formatNumber(data.getContent().denomination));
			} else {
				fragment.yhPriceLayout.setVisibility(View.GONE);
				fragment.yhDetailText.setVisibility(View.GONE);
			}
		} else {
			fragment.yhLayout.setVisibility(View.GONE);
			fragment.yhPriceLayout.setVisibility(View.GONE);
			fragment.yhDetailText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailed(ERR err) {
		fragment.hideLoadingView();
		fragment.yhLayout.setVisibility(View.GONE);
		fragment.yhPriceLayout.setVisibility(View.GONE);
		fragment.yhDetailText.setVisibility(View.GONE);
	}

}
