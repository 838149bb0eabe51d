/*
 * Single-method callback: implementations receive the index of the page that left the window and
 * the direction of the move.
 */
package app.live.pager;

/**
 * Page events of ViewPagerLayoutManager: a page that scrolled out of the window (isNext true when
 * the pager moved on to the following page).
 */
public interface PageSelectedListener {
    void onPageDetached(int position, boolean isNext);
}
