/*
 * Optional hooks with no-op defaults: a subclass overrides only the views, layout ids or animation
 * callbacks it needs.
 */
package com.lornelio.xbase.ui.load;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lets a caller of DefaultLoadView supply its own state views and follow the load animations.
 * Every method has a default: a null view or a layout id of -1 leaves DefaultLoadView's own.
 */
public abstract class LoadMutual {

    public View createLoadView(ViewGroup parent) {
        return null;
    }

    public View createLoadingView(ViewGroup parent) {
        return null;
    }

    public View createEmptyView(ViewGroup parent) {
        return null;
    }

    public View createFaillView(ViewGroup parent) {
        return null;
    }

    public int getLoadLayoutId() {
        return -1;
    }

    public int getLoadingLayoutId() {
        return -1;
    }

    public int getEmptyLayoutId() {
        return -1;
    }

    public int getFaillLayoutId() {
        return -1;
    }

    /**
     * Paired start and end callbacks for the load and loading animations; each is empty by
     * default, so overriding one of a pair is enough.
     */
    public void onLoadActionStart() {
    }

    public void onLoadActionEnd() {
    }

    public void onLoadingActionStart() {
    }

    public void onLoadingActionEnd() {
    }
}
