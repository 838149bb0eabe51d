/*
 * Handles taps on child views inside memo list rows. A tap on the memo button opens the detail
 * screen for that row's customer.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.ywy.beiwl.BeiwlListInfo;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_del.BeiwlDelActivity;

public final class BeiwlItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final BeiwlActivity activity;

    public BeiwlItemChildClickListener(BeiwlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the row from the activity's list adapter by position rather than from the adapter
        // argument, and casts it to BeiwlListInfo.
        final BeiwlListInfo info = (BeiwlListInfo) activity.listView.getAdapter().getData().get(position);
        if (R.id.re_bw_btn == view.getId()) {
            int code = BeiwlDelActivity.DEFAULT_CODE;
            Intent intent = new Intent(activity, BeiwlDelActivity.class);
            // BeiwlDelActivity reads this row back with getSerializableExtra under the same "info"
            // key, so the two keys must stay identical.
            intent.putExtra("info", info);
            activity.startActivity(intent);
        }
    }
}
