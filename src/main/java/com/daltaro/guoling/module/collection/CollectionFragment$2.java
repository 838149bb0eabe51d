/*
 * Callback for a buy request that only shows a toast: success for code 200, the server message for
 * other codes, and a network hint on failure. The list itself is left unchanged.
 */
package com.daltaro.guoling.module.collection;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class CollectionFragment$2 extends RequestBack<ResponseData<String>> {
	final CollectionFragment fragment;

	public CollectionFragment$2(CollectionFragment collectionFragment) {
		super();
		this.fragment = collectionFragment;
	}

	@Override
    public void onStart() {
	}

	@Override
    public void onFailed(ERR err) {
	    CmToast.showLong(fragment.getContext(), "购买失败，请检查网络是否通畅");
	}

	@Override
    public void onSuccess(ResponseData<String> t) {
	    if (t.getCode() == 200){
	        CmToast.showLong(fragment.getContext(), "购买成功");
        } else {
            CmToast.showLong(fragment.getContext(), t.getMessage());
        }
	}
}
