/*
 * Handles child-view clicks in customer price rows and opens the detail screen for the tapped
 * price entry.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.ywy.kefu_price.KefuPriceBean;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.del.KefuPriceDelActivity;

public final class KefuPriceItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final KefuPriceListActivity activity;
    public KefuPriceItemClickListener(KefuPriceListActivity activity2) {
        activity=activity2;

    }
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int idx) {
        // The adapter item at the clicked position is the KefuPriceBean shown in that row.
        KefuPriceBean bean = (KefuPriceBean) adapter.getItem(idx);
        switch (view.getId()){
            // Only the price button reacts; clicks on any other child view are ignored.
            case R.id.price_btn_view:
                goDetailActivity(activity,bean);
                break;
        }

    }

    private void goDetailActivity(KefuPriceListActivity activity, KefuPriceBean bean) {
        int code = KefuPriceDelActivity.DEFAULT_CODE;
        Intent intent = new Intent(activity, KefuPriceDelActivity.class);
        // The bean is passed as an extra under the key "bean", so KefuPriceBean must be
        // Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }
}
