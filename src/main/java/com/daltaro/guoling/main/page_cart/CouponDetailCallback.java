/*
 * Handles the coupon-amount response. The loading view is hidden on every outcome. Code 200 opens
 * a CartConpenPop with the content, any other code shows the server's message, and a failed
 * request shows a fixed no-details message.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.cart_bean.CouponDelBean;
import com.daltaro.guoling.main.page_cart.pop.CartConpenPop;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import log.ToastUtils;

/**
 * 优惠券详细信息
 */
class CouponDetailCallback extends RequestBack<ResponseData<CouponDelBean>> {

	final CartFragment fragment;

	public CouponDetailCallback(CartFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(ResponseData<CouponDelBean> data) {
		fragment.hideLoadingView();
		if (data.getCode() == 200) {
			// The content is passed as the only element of the popup's argument array, with mode
			// 1.
			new CartConpenPop(fragment.getContext(), 1, new Object[]{data.getContent()}).show();
		} else {
			ToastUtils.show(data.getMessage());
		}
	}

	@Override
	public void onFailed(ERR err) {
		fragment.hideLoadingView();
		ToastUtils.show("暂无优惠券详细信息");
	}

}
