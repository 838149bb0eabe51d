/*
 * Handles taps on views inside a list row. A tap on the row's re_dk_type_ok view opens
 * QualYwyAddActivity with that row's DaikeItem under the "DaikeInfo" extra, and taps on other
 * child views do nothing.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.QualYwyAddActivity;

public final class DaikeItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DaikeActivity activity;
    public DaikeItemClickListener(DaikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read by position from the activity's list adapter, not from the adapter
        // argument, and cast to DaikeItem, so that adapter's data must hold DaikeItem objects.
        DaikeItem jk = (DaikeItem)activity.listView.getAdapter().getData().get(position);
        switch (view.getId()){
            case R.id.re_dk_type_ok:
                Intent intentAdd = new Intent(activity, QualYwyAddActivity.class);
                intentAdd.putExtra("DaikeInfo", jk);
                activity.startActivity(intentAdd);
                break;
            default:
        }
    }
}
