/*
 * Handles a tap on an episode row in the left fragment's list. It marks only that row as checked,
 * redraws the list, then reports the tapped bean to the fragment's listener with code 100.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.study_bean.StudyFenjiBean;

import java.util.List;

public final class StudyFenjiItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StudyLeftFragment leftFragment;

    public StudyFenjiItemClickListener(StudyLeftFragment leftFragment) {
        super();
        this.leftFragment = leftFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        StudyLeftFragment leftFragment = this.leftFragment;
        List data = leftFragment.xuanjiListView.getAdapter().getData();
        // Clearing every row's flag first keeps at most one episode checked after the tap.
        for (int i = 0; i < data.size(); i++) {
            StudyFenjiBean bean = (StudyFenjiBean) data.get(i);
            bean.isCheck = false;
        }

        StudyFenjiBean studyFenjiBean = (StudyFenjiBean) data.get(index);
        studyFenjiBean.isCheck = true;
        // The whole list is redrawn because the previously checked row must repaint too.
        leftFragment.xuanjiListView.getAdapter().notifyDataSetChanged();
        leftFragment.getListener().onCallback(100,data.get(index));
    }
}
