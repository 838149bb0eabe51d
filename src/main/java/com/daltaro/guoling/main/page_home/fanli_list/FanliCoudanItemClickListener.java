/*
 * Forwards item child clicks from the rebate top-up list to the shared GoodsItemActions handler.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class FanliCoudanItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FanliCoudanListActivity activity;
    public FanliCoudanItemClickListener(FanliCoudanListActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is ignored. The adapter is read back from the activity's listView,
        // which is the same adapter this listener is registered on.
        GoodsItemActions.onItemChildClick(activity,activity.listView.getAdapter(),view,position);
    }
}
