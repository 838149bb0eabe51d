/*
 * Opens the detail screen for one list row. When the child view with id re_fl_go is clicked, it
 * takes the FullListBean at that position from the FullListActivity list adapter's data and starts
 * FullDelActivity with the bean as the "FullListBean" extra.
 */
package listeners.fulllist;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.FullListBean;
import com.daltaro.guoling.main.page_home.full_list.FullDelActivity;
import com.daltaro.guoling.main.page_home.full_list.FullListActivity;

public final class FullListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final FullListActivity activity;

    public FullListItemClickListener(FullListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        FullListActivity activity = this.activity;

        // Clicks on any other child view of the row do nothing.
        if (view.getId() == R.id.re_fl_go) {
            // The cast assumes the adapter data holds FullListBean items, and get throws if
            // position is outside the data list.
            FullListBean item = (FullListBean) activity.listView.getAdapter().getData().get(position);
            Intent intent = new Intent(activity, FullDelActivity.class);
            intent.putExtra("FullListBean", item);
            activity.startActivity(intent);
        }

    }
}
