package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.y0_2;

public final class StatisticsPagerAdapter extends c1_2 {
    public final DataStatisticsActivity activity;

    public StatisticsPagerAdapter(DataStatisticsActivity activity, y0_2 fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * The pager always holds exactly one page, and getItem returns the same fragment for every
     * position.
     */
    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Fragment getItem(int position) {
        return activity.fragment;
    }
}
