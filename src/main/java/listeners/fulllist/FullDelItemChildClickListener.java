/*
 * Forwards child-view clicks in the FullDelActivity list to GoodsItemActions, passing the
 * activity, the adapter read from its listView, the clicked view and the position.
 */
package listeners.fulllist;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.main.page_home.full_list.FullDelActivity;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class FullDelItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final FullDelActivity activity;

    public FullDelItemChildClickListener(FullDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {

        // The adapter handed to the callback is not used here; the adapter is read again from
        // activity.listView.
        GoodsItemActions.onItemChildClick(activity, activity.listView.getAdapter(), view, position);

    }
}
