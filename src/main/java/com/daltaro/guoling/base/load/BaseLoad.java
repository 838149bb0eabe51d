/*
 * Defines the strategy a LoadView uses for its four state pages (load, loading, fail, empty). Each
 * subclass gives a layout id per page and receives show and hide callbacks for it. LoadView calls
 * setLoadView when it adopts the strategy. The show callbacks get firStart true only when that
 * page has just been inflated, and the entry object is passed through from LoadView's show
 * methods.
 */
package com.daltaro.guoling.base.load;

import android.view.View;

public abstract class BaseLoad {
    /**
     * Back-reference set by setLoadView, and null until a LoadView adopts this instance.
     * Subclasses use it to switch state and to reach loadRefresh.
     */
    protected LoadView loadView;

    public abstract int getEmptyLayoutId();

    public abstract int getFailLayoutId();

    public abstract int getLoadLayoutId();

    public abstract int getLoadingLayoutId();

    public abstract void onEmptyHide(View view);

    public abstract void onEmptyShow(View view, boolean firStart, Object entry);

    public abstract void onFailHide(View view);

    public abstract void onFailShow(View view, boolean firStart, Object entry);

    public abstract void onLoadHide(View view);

    public abstract void onLoadShow(View view, boolean firStart, Object entry);

    public abstract void onLoadingHide(View view);

    public abstract void onLoadingShow(View view, boolean firStart, Object entry);

    public void setLoadView(LoadView loadView) {
        this.loadView = loadView;
    }
}
