/*
 * Supplies the library's default layouts for the four states and wires their refresh controls. The
 * fail screen's retry button and the empty screen's pull-to-refresh both switch the owning
 * LoadView back to the load state and then fire its refresh listener.
 */
package com.lornelio.xbase.xui.load;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xbase.R;

public class DefaultLoad extends BaseLoad {

    @Override
    public int getLoadLayoutId() {
        return R.layout.xbase_lv_default_load;
    }

    @Override
    public void onLoadShow(View view, boolean isFirst, Object obj) {

    }

    @Override
    public void onLoadHide(View view) {

    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.xbase_lv_default_loading;
    }

    @Override
    public void onLoadingShow(View view, boolean isFirst, Object obj) {

    }

    @Override
    public void onLoadingHide(View view) {

    }

    @Override
    public int getFailLayoutId() {
        return R.layout.xbase_lv_default_faill;
    }

    @Override
    public void onFailShow(View view, boolean isFirst, Object obj) {
        // isFirst is true only right after the view is inflated, so the listener is attached once
        // per view instance.
        if (isFirst) {
            View retryBtn = view.findViewById(R.id.load_btn_refresh);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(v -> retryLoad(v));
            }
        }
    }

    @Override
    public void onFailHide(View view) {

    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.xbase_lv_default_empty;
    }

    @Override
    public void onEmptyShow(View view, boolean isFirst, Object obj) {
        if (isFirst) {
            // The empty layout's refresh control must be a SwipeRefreshLayout; any other view type
            // or a missing id leaves pull-to-refresh unwired.
            View emptyBtn = view.findViewById(R.id.load_srl_refresh);
            if (emptyBtn != null && emptyBtn instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) emptyBtn).setOnRefreshListener(() -> refreshEmpty(emptyBtn));
            }
        }
    }

    @Override
    public void onEmptyHide(View view) {

    }

    /**
     * Retry click for a listener shared by many views that dispatches by number
     * (app.mapui.ClickDispatcher).
     */
    public static void onFailRetryClick(DefaultLoad load, View view) {
        // Forwards to the private retry path, so outside code triggers exactly what the retry
        // button does.
        load.retryLoad(view);
    }

    private void retryLoad(View view) {
        // Does nothing until setLoadView and a refresh listener are both set. showLoad runs first
        // so the load screen is already visible when the request starts.
        if (loadView != null && loadView.loadRefresh != null) {
            loadView.showLoad();
            loadView.loadRefresh.onRefresh();
        }
    }

    private void refreshEmpty(View view) {
        ((SwipeRefreshLayout) view).setRefreshing(false);
        // The pull gesture's own spinner has just been stopped, so only the load screen shows
        // progress during the retry.
        if (loadView != null && loadView.loadRefresh != null) {
            loadView.showLoad();
            loadView.loadRefresh.onRefresh();
        }
    }
}
