package com.lornelio.xbase.sort;

import android.widget.TextView;

import com.lornelio.xbase.sort.model.TabMenu;

/**
 * Clicks on the tabs of a SortScreenMenu.
 */
public interface MenuOnClickListener {
    /**
     * Called first for every tab click; true consumes it, so the menu changes no order.
     */
    boolean onMenuClick(TextView view, int position, TabMenu tabMenu);

    /**
     * Called after a click changed the active sort: position is the tab, isUp true for ascending.
     */
    void onOrderChange(TextView view, int position, boolean isUp);
}
