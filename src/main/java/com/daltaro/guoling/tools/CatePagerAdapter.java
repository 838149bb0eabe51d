/*
 * Serves fragments and tab titles to a ViewPager by position. Both come from the list and array
 * the caller passes in.
 */
package com.daltaro.guoling.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of fragments for a ViewPager with a tab bar: the fragments and their titles by position.
 * The list is kept, so fragments added to it later show after notifyDataSetChanged.
 */
public class CatePagerAdapter extends FragmentPagerAdapter {
    public final List fragments;
    public String[] titles;

    public CatePagerAdapter(FragmentManager fm, List fragments, String[] titles) {
        // With this behavior only the current fragment reaches resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is raw, so every element must be a Fragment or this cast throws.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title array, or one shorter than the fragment list, gives an empty title instead
        // of an exception.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
