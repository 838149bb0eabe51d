/*
 * Forwards child-view clicks in the exchange list to the shared goods-item handler. It passes the
 * activity and the adapter currently set on the activity's goods list view, not the adapter the
 * callback receives.
 */
package app.exchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.main.page_home.exchange.ExcListActivity;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class ExcListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ExcListActivity exchangeActivity;

    public ExcListItemClickListener(ExcListActivity exchangeActivity) {
        this.exchangeActivity = exchangeActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(this.exchangeActivity, this.exchangeActivity.goodsListView.getAdapter(), view, position);
    }
}
