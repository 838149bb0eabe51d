/*
 * Pages through a ready-made list of views, adding a view to the pager when its page is shown and
 * removing it when the page is dropped. views must be set before the adapter is attached, and each
 * view also serves as its own page key.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class ViewListPagerAdapter extends PagerAdapter {

    public ArrayList views;

    @Override
    public final int getCount() {
        return views.isEmpty()?0:views.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity check is enough because instantiateItem returns the view itself.
        return view==o;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        View vies = (View) views.get(position);
        container.addView(vies);
        return views.get(position);
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View vies = (View) views.get(position);
        // The view stays in the list, so showing the page again reuses the same view.
        container.removeView(vies);
    }
}
