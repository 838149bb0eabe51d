/*
 * Handles the order-preview response for the chosen goods. On code 200, the goods list is attached
 * to the returned data, and both are passed to OrderSureActivity, with the goods also sent as
 * JSON. Any other code reloads the cart list and shows the server message, while a failed request
 * shows a network-failure message. The loading view is hidden first on every outcome.
 */
package com.daltaro.guoling.main.page_cart;

import android.content.Context;
import android.content.Intent;

import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.place_bean.PlaceSureData;
import com.daltaro.guoling.module.place.OrderSureActivity;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.List;

/**
 * 订单预览
 */
class PreviewOrderCallback extends RequestBack<ResponseData<PlaceSureData>> {

	final CartFragment fragment;

	/**
	 * Goods the preview was requested for; they are forwarded unchanged to the confirmation
	 * screen.
	 */
	final List choiceGoods;

	public PreviewOrderCallback(CartFragment fragment, List choiceGoods) {
		super();
		this.fragment = fragment;
		this.choiceGoods = choiceGoods;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponseData<PlaceSureData> data) {
		fragment.hideLoadingView();
		if (data.getCode() == 200) {
			// The goods are set on the content before it is put into the intent.
			data.getContent().setChoiceGoods(choiceGoods);
			Context context = fragment.getContext();
			PlaceSureData content = data.getContent();
			// The same goods also travel separately as a JSON string under "choiceGoods".
			String goodsJson = JSONTools.toJSON(choiceGoods);
			Intent intent = new Intent(context, OrderSureActivity.class);
			intent.putExtra("placeData", content);
			intent.putExtra("choiceGoods", goodsJson);
			context.startActivity(intent);
		} else {
			// The cart list is reloaded before the server's rejection message is shown.
			fragment.listView.refreshLoading();
			CmToast.showLong(fragment.getContext(), data.getMessage());
		}
	}

	@Override
	public void onFailed(ERR err) {
		fragment.hideLoadingView();
		CmToast.showLong(fragment.getContext(), "提交失败,请检查网络是否通畅");
	}

}
