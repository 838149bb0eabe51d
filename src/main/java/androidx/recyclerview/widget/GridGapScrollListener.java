/*
 * One listener class that dispatches on kind in onScrolled. Only kind 2 does anything: on every
 * scroll event it reads the staggered grid's first completely visible position in each span and
 * may redo the span assignments. target is stored at construction but onScrolled never reads it.
 */
package androidx.recyclerview.widget;

import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view.ApparListView;

/**
 * Scroll listener serving several lists by kind.
 * 2: ApparListView's two-column staggered grid (gap handling off): when the list scrolls back to
 * its first row, the span assignments are redone so no gap stays above the first items.
 */
public final class GridGapScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public GridGapScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 2: {
                // On a list whose layout manager is not a StaggeredGridLayoutManager, the
                // instanceof test fails and the event is ignored.
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) manager;
                    // Passing null makes the grid allocate an array with one entry per span. A
                    // span that has no completely visible item reports RecyclerView.NO_POSITION
                    // (-1), which never matches below.
                    int[] first = grid.findFirstCompletelyVisibleItemPositions(null);
                    for (int position : first) {
                        // Positions 0 and 1 head the two columns, so either one being fully
                        // visible means the top row is on screen. One invalidation covers all
                        // spans, hence the break.
                        if (position == 0 || position == 1) {
                            grid.invalidateSpanAssignments();
                            break;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
