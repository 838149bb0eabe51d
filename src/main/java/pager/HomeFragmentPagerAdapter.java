/*
 * Serves fragments to a ViewPager from the caller's list by position, with titles from a second
 * list. Both lists are held by reference, not copied, so the caller's later changes show through.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments, with page titles from a parallel list (which may be
 * shorter or empty: a page without a title gets none). Both lists are read live, so callers fill
 * them before setting the adapter.
 */
public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {
    public final List fragments;
    public final List titles;

    public HomeFragmentPagerAdapter(FragmentManager fm, List fragments, List titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds check here; positions come from below getCount.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager instead of a crash.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title index past the end of the list, or a null entry, gives null, which means no
        // title.
        if (titles == null || position >= titles.size()) return null;
        Object title = titles.get(position);
        // toString lets a title be any object, a StringBuilder for example.
        return title == null ? null : title.toString();
    }
}
