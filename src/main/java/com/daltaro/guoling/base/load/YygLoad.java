/*
 * Page strategy built on the library's DefaultLoad. It uses this app's loading layout for both
 * load pages and the goods-list empty layout. Pull-to-refresh on the empty page and the retry
 * button on the fail page both show the load page and call loadRefresh. A String entry becomes the
 * fail page's hint text. It works through the inherited loadView reference, so a retry does
 * nothing until that reference and its loadRefresh are set.
 */
package com.daltaro.guoling.base.load;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltaro.guoling.R;

public class YygLoad extends com.lornelio.xbase.xui.load.DefaultLoad {
    private ObjectAnimator loadAnim;
    @Override
    public void onEmptyShow(View view, boolean firStart, Object entry) {
      // The refresh listener is attached only on the first show, since later shows reuse the same
      // inflated view.
      if (firStart) {
            View refreshView = view.findViewById(R.id.load_srl_refresh);
            if (refreshView != null && refreshView instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) refreshView).setOnRefreshListener(() -> emptyRefresh(refreshView));
            }
        }
    }

    @Override
    public void onFailShow(View view, boolean firStart, Object entry) {
        if (firStart) {
            View retryView = view.findViewById(R.id.load_btn_refresh);
            if (retryView != null) {
                // The load page is shown before onRefresh so the fail page is hidden while
                // reloading.
                retryView.setOnClickListener(v -> {
                    if (loadView != null && loadView.loadRefresh != null) {
                        loadView.showLoad();
                        loadView.loadRefresh.onRefresh();
                    }
                });
            }

        }
        // Unlike the listeners, the hint is updated on every show that passes a String; a null or
        // non-String entry leaves the text as it was. The fail layout must then hold tv_hint as a
        // TextView.
        if(entry!=null&&entry instanceof String){
            TextView textView=(TextView)view.findViewById (R.id.tv_hint);
            textView.setText ((String)entry);
        }
    }

    /** Fail view retry click (ClickDispatcher kind 2): same as the retry button's own listener. */
    public static void runFailRetry(YygLoad load, View view) {
        // Runs the same steps for callers that hold the instance; the view argument plays no part.
        if (load.loadView != null && load.loadView.loadRefresh != null) {
            load.loadView.showLoad();
            load.loadView.loadRefresh.onRefresh();
        }
    }

    /**
     * Stops the swipe spinner first, since the load page shown next takes its place.
     */
    private void emptyRefresh(View view) {
        ((SwipeRefreshLayout) view).setRefreshing (false);
        if (loadView != null && loadView.loadRefresh != null) {
            loadView.showLoad();
            loadView.loadRefresh.onRefresh();
        }

    }

    @Override
    public int getFailLayoutId() {
        return R.layout.xbase_lv_default_faill;
    }

    @Override
    public int getLoadLayoutId() {
        // The load and loading pages share one layout, so both states look the same.
        return R.layout.activity_loading_view;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.activity_loading_view;
    }

    @Override
    public int getEmptyLayoutId() {
        // The same empty layout that CustomLoadMutual inflates.
        return R.layout.layout_goods_list_empty;
    }

    @Override
    public void onLoadShow(View view, boolean firStart, Object entry) {
    }

    @Override
    public void onLoadHide(View view) {
        if(loadAnim !=null ){
            loadAnim.cancel();
        }
    }

    @Override
    public void onEmptyHide(View view) {
    }

    @Override
    public void onFailHide(View view) {
    }

    @Override
    public void onLoadingHide(View view) {
    }

    @Override
    public void onLoadingShow(View view, boolean firStart, Object entry) {
    }
}
