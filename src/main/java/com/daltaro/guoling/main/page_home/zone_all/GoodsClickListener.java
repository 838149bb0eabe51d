/*
 * Opens FullDelActivity when the go button inside a row of ZoneFullFragment's list is tapped,
 * passing that row's FullListBean as an extra.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.FullListBean;
import com.daltaro.guoling.main.page_home.full_list.FullDelActivity;

import java.util.List;

public final class GoodsClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ZoneFullFragment zoneFragment;

    public GoodsClickListener(ZoneFullFragment fullFragment) {
        this.zoneFragment = fullFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.re_fl_go) {
            // The row is read from the fragment's list view adapter, not from the adapter
            // argument, so position must index that same data list.
            List datas = zoneFragment.fullListView.getAdapter().getData();
            FullListBean item = (FullListBean) datas.get(position);
            Context context = zoneFragment.getContext();
            Intent intent = new Intent(context, FullDelActivity.class);
            // The receiving activity must read the same "FullListBean" key; putExtra only accepts
            // the bean because it is Serializable or Parcelable.
            intent.putExtra("FullListBean", item);
            context.startActivity(intent);
        }
    }
}
