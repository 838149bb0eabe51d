/*
 * Keeps the fragment's couponHint in step with the latest response: code 200926 stores the server
 * message and any other code sets it to an empty string. A failed request leaves the previous hint
 * in place, and this callback never touches the loading view.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

/**
 * 返回码为200926时保存提示信息，否则清空
 */
class CouponRemarkCallback extends RequestBack<ResponseData<Boolean>> {

	final CartFragment fragment;

	public CouponRemarkCallback(CartFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(ResponseData<Boolean> data) {
		if (data.getCode() == 200926) {
			fragment.couponHint = data.getMessage();
		} else {
			fragment.couponHint = "";
		}
	}

	@Override
	public void onFailed(ERR err) {
	}

}
