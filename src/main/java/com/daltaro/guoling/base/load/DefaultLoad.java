/*
 * Default page strategy that LoadView installs on construction, naming the library's xbase_lv
 * default layouts. The first time the empty or fail page is shown, it wires the swipe-to-refresh
 * and the retry button to restart loading. Both paths switch the owning LoadView to its load page
 * and then call its loadRefresh listener. Every hide callback and the load and loading show
 * callbacks do nothing.
 */
package com.daltaro.guoling.base.load;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltaro.guoling.R;

public class DefaultLoad extends BaseLoad {
    @Override
    public void onEmptyShow(View view, boolean firStart, Object entry) {
        // Listeners are attached only when the page has just been inflated; later shows reuse the
        // same view and keep its listener.
        if (firStart) {
            View refreshView = view.findViewById(R.id.load_srl_refresh);
            // If the id is absent from the layout or belongs to another view type, the empty page
            // gets no pull-to-refresh.
            if (refreshView != null && refreshView instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) refreshView).setOnRefreshListener(
                        () -> emptyRefresh(refreshView));
            }
        }
    }

    @Override
    public void onFailShow(View view, boolean firStart, Object entry) {
        if (firStart) {
            View retryView = view.findViewById(R.id.load_btn_refresh);
            if (retryView != null) {
                retryView.setOnClickListener(v -> failRetry(v));
            }
        }
    }

    /** Fail view retry click (ClickDispatcher kind 1). */
    public static void runFailRetry(DefaultLoad load, View view) {
        // Lets code outside the instance trigger the private retry with the same effect as tapping
        // the button.
        load.failRetry(view);
    }

    /**
     * Shows the load page before calling onRefresh so the fail page is hidden while reloading.
     * With no LoadView or no refresh listener, a retry only does nothing.
     */
    private void failRetry(View view){
        if(loadView != null && loadView.loadRefresh != null){
            loadView.showLoad();
            loadView.loadRefresh.onRefresh();
        }
    }

    /**
     * The swipe spinner is stopped at once because the LoadView's own load page is shown next.
     */
    private void emptyRefresh(View view){
        ((SwipeRefreshLayout) view).setRefreshing (false);
        if(loadView != null && loadView.loadRefresh != null){
            loadView.showLoad();
            loadView.loadRefresh.onRefresh();
        }
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.xbase_lv_default_empty;
    }

    @Override
    public int getFailLayoutId() {
        return R.layout.xbase_lv_default_faill;
    }

    @Override
    public int getLoadLayoutId() {
        return R.layout.xbase_lv_default_load;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.xbase_lv_default_loading;
    }

    @Override
    public void onEmptyHide(View view) {
    }

    @Override
    public void onFailHide(View view) {
    }

    @Override
    public void onLoadHide(View view) {

    }

    @Override
    public void onLoadShow(View view, boolean firStart, Object entry) {

    }

    @Override
    public void onLoadingHide(View view) {
    }

    @Override
    public void onLoadingShow(View view, boolean firStart, Object entry) {

    }
}
