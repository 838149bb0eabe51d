/*
 * Drives an order list's paging from a refresh layout: both gestures set the fragment's page
 * number and then ask it to load.
 */
package refresh;

import com.daltaro.guoling.module.order.fragment.OrderGroupFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull to refresh and load more for a paged list; kind 9 is the order list (OrderGroupFragment):
 * refresh reloads page 0, load more asks for the next page (its callback steps back on failure).
 */
public final class RefreshLoadMoreHandler implements OnRefreshLoadMoreListener {

    public final Object target;
    public final int kind;

    public RefreshLoadMoreHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The target must be an OrderGroupFragment, or this cast throws ClassCastException.
        OrderGroupFragment fragment = (OrderGroupFragment) target;
        // Reset before loadOrders so that the reload starts from the first page.
        fragment.page = 0;
        fragment.loadOrders();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        OrderGroupFragment fragment = (OrderGroupFragment) target;
        // Raised before loading, so a list on page 2 asks for page 3.
        fragment.page++;
        fragment.loadOrders();
    }
}
