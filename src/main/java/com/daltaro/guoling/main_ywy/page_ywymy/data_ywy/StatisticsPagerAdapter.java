/*
 * Supplies the statistics activity's pager with a single page: the fragment held in the activity's
 * fragment field, which must be set before the pager asks for it.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class StatisticsPagerAdapter extends FragmentPagerAdapter {
    public final DataStatisticsActivity activity;

    public StatisticsPagerAdapter(DataStatisticsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Fragment getItem(int position) {
        // Position is ignored because getCount allows only position 0.
        return activity.fragment;
    }
}
