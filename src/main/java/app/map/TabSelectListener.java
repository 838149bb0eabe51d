/*
 * Only remembers the last selected position in selected; reselecting does nothing.
 */
package app.map;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** Tab listener of pages whose tabs only switch the pager; the kind names the page. */
public final class TabSelectListener implements OnTabSelectListener {
    public final int kind;
    /**
     * Starts at 0 before any selection.
     */
    public int selected;

    public TabSelectListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTabSelect(int position) {
        selected = position;
    }

    @Override
    public void onTabReselect(int position) {
    }
}
