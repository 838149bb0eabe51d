/*
 * Callback for a delete request. On a 200 response it removes every listed goods whose id is among
 * the submitted ids, then refreshes the select-all box and the bottom bar. Other responses and
 * failures only show a toast.
 */
package com.daltaro.guoling.module.collection;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.CollectionGoods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.List;

class CollectionFragment$1 extends RequestBack<ResponseData<String>> {
	final CollectionFragment fragment;

	final List choices;

	public CollectionFragment$1(CollectionFragment collectionFragment, List list) {
		super();
		this.fragment = collectionFragment;
		this.choices = list;
	}

	@Override
    public void onStart() {
	}

	@Override
    public void onFailed(ERR err) {
	    CmToast.showLong(fragment.getContext(), "删除失败，请检查网络是否通畅");
	}

	@Override
    public void onSuccess(ResponseData<String> t) {
	    if (t.getCode() == 200){
	        CmToast.showLong(fragment.getContext(), "删除成功");
	        List allData = fragment.getAllData();
            for (int i = 0; i < allData.size(); i++){
                CollectionGoods goods = (CollectionGoods)allData.get(i);
                if (choices.contains(goods.getId())){
                    fragment.removeData(goods);
                    // Stepping i back rechecks the same index after a removal. If removeData
                    // shortens the list that allData refers to, the next element has shifted into
                    // that slot; for example, ids at indices 1 and 2 are then both removed.
                    i--;
                }
            }
            fragment.updateSelectionState();
        } else {
            CmToast.showLong(fragment.getContext(), t.getMessage());
        }
	}
}
