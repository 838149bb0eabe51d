/*
 * Left-hand fragment that shows the episode list for one tab. initCreate reads the tab bean from
 * the arguments. initView binds the list view to that bean's StudyBean data and refreshes it.
 * initListener routes row taps and list-view events to this fragment's listener. initView relies
 * on tabBean having already been read.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.study_bean.StudyBean;
import com.daltaro.guoling.main.page_home.study_pay.view.StuXuanjiListView;

public class StudyLeftFragment extends BaseXFragment {
    public StuXuanjiListView xuanjiListView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_study_left;
    }

    /**
     * Stays null when no arguments were given; initView would then throw when reading its data.
     */
    public XXTabBean tabBean;
    @Override
    public final void initCreate(View parentView) {
        super.initCreate(parentView);

        Bundle arguments = getArguments();
        if (arguments != null) {
            tabBean = (XXTabBean) arguments.getSerializable("XXTabBean");
        }

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Row taps select an episode here, while list-view callbacks are only relayed.
        xuanjiListView.getAdapter().setOnItemClickListener(new StudyFenjiItemClickListener(this));
        xuanjiListView.setOnViewChangeListener(new StudyLeftChangeListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        xuanjiListView = (StuXuanjiListView) findViewById(R.id.stu_xj_view);
        xuanjiListView.studyBean = (StudyBean) tabBean.data;
        xuanjiListView.refresh();
    }

}
