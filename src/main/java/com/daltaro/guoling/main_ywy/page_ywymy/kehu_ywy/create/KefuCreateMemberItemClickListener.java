/*
 * Returns the tapped member to the caller: the adapter item is cast to YwyUserBean, put in the
 * result Intent under "member", and the activity finishes with RESULT_OK. KefuPriceCreateActivity
 * reads that key for request code 101. Any tap on the row counts, not only a child view.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.ywy.YwyUserBean;

//会员item点击事件
public final class KefuCreateMemberItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final KefuCreateMemberActivity activity;

    public KefuCreateMemberItemClickListener(KefuCreateMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        YwyUserBean member = (YwyUserBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("member", member);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
