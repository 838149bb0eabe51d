/*
 * Debounced handler shared by PlayRedPop and PlayAddPop buttons. For indices 0 and 1 it casts the
 * popup to PlayRedPop and clicks its close image, reusing that image's fade-and-hide listener.
 * Other indices validate the PlayAddPop quantity, let a helper adjust it, and submit an
 * add-to-cart request. On success the handler marks the bean, reports flag 102 and hides the
 * popup.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.View;

import cart.CartNumberResult;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.VideoPShopBean;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import log.ToastUtils;
import util.EditTextUtil;

public final class PopButtonClickListener extends DebouncedClickListener {
	// 0 and 1: buttons of PlayRedPop, otherwise the confirm button of PlayAddPop
	public final int index;
	public final BaseXPopup popup;
	
	@Override public void onNoDoubleClick(View view) {
		switch (index) {
		case 0:
			((PlayRedPop)this.popup).startNoImage.performClick();
			break;
		case 1:
			((PlayRedPop)this.popup).startNoImage.performClick();
			break;	
		default:
			PlayAddPop pop = (PlayAddPop)this.popup;
			final VideoPShopBean shopBean = pop.shopBean;
			// A maximum of 0 shows a toast and stops before parsing, so no request is sent.
			if (shopBean.maximum == 0) {
				CmToast.showLong(pop.getContext(), "该商品可购买数量已达上限");
				return;
			}
			double value = 0;
			// Unlike the count buttons, a blank or non-numeric field here shows an error toast and
			// aborts instead of defaulting to 0.
			try {
				value = Double.parseDouble(pop.numberField.getText().toString().trim());
			}
			catch(Exception ex) {
				CmToast.showLong(pop.getContext(), "请输入正确的购买数量");
				return;
			}
			// quantityHelper is set at the end of PlayAddPop.initView; until then the tap does
			// nothing.
			if (pop.quantityHelper == null) return;
			pop.getContext();
			CartNumberResult result = android.support.v4.media.session.MergedHelpers.j(shopBean, value);
			// If the helper returns a different number, the field shows it, e.g. typed 15 and a
			// result of 10 rewrites the field to the formatted 10.
			if (result.number != value) {
				pop.numberField.setText(CommonUtils.formatNumber(result.number));
				EditTextUtil.moveCursorToEnd(pop.numberField);
			}
			// This test uses the parsed value, so typing 0 shows the zero-quantity toast and sends
			// nothing.
			if (value <= 0) {
				CmToast.showLong(pop.getContext(), "购买数量不能为0");
				return;
			}
			// The request sends the helper's result number, formatted, rather than the typed
			// value.
			CommonApi.getliveaddCart(shopBean.id, shopBean.liveRoomId, shopBean.quantity, shopBean.goodsId, CommonUtils.formatNumber(result.number)).submit(new RequestBack<ResponseData<Boolean>>() { 
				@Override public void onStart() {}
				@Override public void onFailed(ERR err) {
					ToastUtils.show("抢购失败");
				}
				@Override public void onSuccess(ResponseData<Boolean> data) {
					// A non-200 code or false content shows the server message and leaves the
					// popup open.
					if (data.getCode() != 200) {
						ToastUtils.show(data.getMessage());
						return;
					}
					if (!data.getContent()) {
						ToastUtils.show(data.getMessage());
						return;
					}
					// Only when both checks pass is the bean marked with cartBasketStatus 1 and
					// the owner told through flag 102.
					shopBean.cartBasketStatus = 1;
					pop.getListener().onCallback(102);
					ToastUtils.show("抢购成功");
					pop.hide();
				}
			});
			break;
		}
	}
	
	public PopButtonClickListener(BaseXPopup popup, int index) {
		this.index = index;
		this.popup = popup;
	}
}
