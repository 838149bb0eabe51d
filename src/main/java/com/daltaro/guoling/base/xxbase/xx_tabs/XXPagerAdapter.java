/*
 * Feeds a ViewPager from a fragment list and a title list supplied by the caller. Each fragment's
 * hashCode serves as its item id, which FragmentPagerAdapter uses to tag and find fragments, so
 * new fragment objects get new tags. Returning POSITION_NONE makes notifyDataSetChanged
 * re-instantiate every page.
 */
package com.daltaro.guoling.base.xxbase.xx_tabs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class XXPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private List<String> titles;

    public XXPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        super(fm);
        // The caller's lists are kept, not copied, so getCount and getPageTitle follow later
        // changes to them; titles needs at least as many entries as fragments.
        this.mFragments = fragments;
        this.titles = titles;
        mFragmentManager = fm;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        //以fragment的hashCode作为item id
        return (mFragments == null || position >= mFragments.size()) ? super.getItemId(position) : mFragments.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    //缓存的Fragment与当前列表不一致时，销毁后重新创建
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container,
                position);
        // If the fragment found by tag is not the instance now at this position, it is destroyed
        // and the position is instantiated again.
        if (fragment == mFragments.get(position))
            return fragment;
        destroyItem(container, position, fragment);
        return super.instantiateItem(container, position);
    }

    //返回POSITION_NONE，刷新数据时重建所有item
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
