/*
 * Opens StudyPayActivity for a tapped course: the adapter position picks the StudyBean from the
 * list view's adapter data, and that bean is passed under the extra key "StudyBean".
 */
package com.daltaro.guoling.main.page_home.study_pay;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.study_bean.StudyBean;

public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final StudyActivity activity;

    public ItemClickListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The position indexes the adapter's current data, so it must come from the same adapter
        // the list view holds.
        StudyBean studyBean = (StudyBean) this.activity.listView.getAdapter().getData().get(i);
        Intent intent = new Intent(this.activity, StudyPayActivity.class);
        intent.putExtra("StudyBean", studyBean);
        this.activity.startActivity(intent);
    }
}
