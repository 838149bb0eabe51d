/*
 * Handles the two buttons on the collection list's bottom bar: type 0 deletes the checked goods
 * and any other type buys them. Both paths collect ids from CollectionFragment.getCheckedIds, stop
 * with a toast when nothing is checked, and submit a CommonApi request whose callback reports the
 * result.
 */
package com.daltaro.guoling.module.collection;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

public final class CollectionClickListener implements View.OnClickListener {

    public final int type;

    public final CollectionFragment fragment;

    public CollectionClickListener(CollectionFragment collectionFragment, int type) {
        this.type = type;
        fragment = collectionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CollectionFragment fragment = this.fragment;

                final ArrayList choices = fragment.getCheckedIds();

                // An empty selection never reaches the server.
                if (choices.size() < 1){
                    CmToast.showLong(fragment.getContext(), "请选择要删除的商品");
                    return;
                }

                // The chosen ids are also given to the callback, so on success it removes exactly
                // those goods from the list.
                CommonApi.buildCollectDellApi(choices).submit(new CollectionFragment$1(fragment, choices));

                break;
            }
            default: {
                CollectionFragment fragment = this.fragment;

                final ArrayList choices = fragment.getCheckedIds();

                if (choices.size() < 1){
                    CmToast.showLong(fragment.getContext(), "请选择要删除的商品");
                    return;
                }

                CommonApi.buildCollectBuyApi(choices).submit(new CollectionFragment$2(fragment));

                break;
            }
        }
    }
}
