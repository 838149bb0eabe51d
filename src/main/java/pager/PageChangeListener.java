package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page change listener (scroll, selection, scroll state).
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
