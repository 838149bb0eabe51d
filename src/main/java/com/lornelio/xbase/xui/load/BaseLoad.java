/*
 * Defines one set of screens for the load, loading, fail and empty states. For each state it gives
 * a layout resource to inflate, plus show and hide callbacks that LoadView calls as it switches
 * between states.
 */
package com.lornelio.xbase.xui.load;

import android.view.View;

public abstract class BaseLoad {

    /**
     * Back-reference set by LoadView, so subclasses can reach its show methods and its refresh
     * listener.
     */
    protected LoadView loadView;

    public void setLoadView(LoadView loadView) {
        this.loadView = loadView;
    }

    public abstract int getLoadLayoutId();

    public abstract void onLoadShow(View view, boolean isFirst, Object obj);

    public abstract void onLoadHide(View view);

    public abstract int getLoadingLayoutId();

    public abstract void onLoadingShow(View view, boolean isFirst, Object obj);

    public abstract void onLoadingHide(View view);

    public abstract int getFailLayoutId();

    public abstract void onFailShow(View view, boolean isFirst, Object obj);

    public abstract void onFailHide(View view);

    public abstract int getEmptyLayoutId();

    public abstract void onEmptyShow(View view, boolean isFirst, Object obj);

    public abstract void onEmptyHide(View view);
}
