/*
 * Callback for one page of the collection list. It carries the page number so the result is handed
 * to setRequestData for that same page. A 200 response passes the page data and then syncs the
 * select-all box and the bottom bar.
 */
package com.daltaro.guoling.module.collection;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.CollectionGoods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

class CollectionFragment$3 extends RequestBack<ResponseData<JpfPageResult<CollectionGoods>>> {
	final CollectionFragment fragment;

	final int page;

	public CollectionFragment$3(CollectionFragment collectionFragment, int i) {
		super();
		this.fragment = collectionFragment;
		this.page = i;
	}

	@Override
    public void onStart() {
	}

	@Override
    public void onFailed(ERR err) {
        fragment.setRequestData(page,null);
	}

	@Override
    public void onSuccess(ResponseData<JpfPageResult<CollectionGoods>> t) {
		if (t.getCode() == 200){
		    fragment.setRequestData(page,t.getContent().getData());
            fragment.updateSelectionState();
        } else if (t.getCode() == 200948){
            fragment.setRequestData(page,new ArrayList());
        } else {
            // null is passed here, as on network failure, and the server message is shown as well.
            fragment.setRequestData(page,null);
            CmToast.showLong(fragment.getContext(), t.getMessage());
        }
	}
}
