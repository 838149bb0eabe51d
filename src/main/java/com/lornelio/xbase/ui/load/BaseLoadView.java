/*
 * A RelativeLayout that switches among four state views (loading, load, empty and fail) plus a
 * data state where all four are hidden. Each show method first calls hideAll, sparing the target
 * view, then creates that view through the subclass factory on first use, adds it as a child and
 * makes it visible; views are kept and reused afterwards. For the load and loading views, start
 * hooks fire when they go from GONE to VISIBLE, and end hooks fire when hideAll hides a visible
 * one, so repeated show calls fire no duplicate hooks.
 */
package com.lornelio.xbase.ui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public abstract class BaseLoadView extends RelativeLayout implements ILoadView {

    /**
     * Each stays null until its show method first runs; once created it is never replaced.
     */
    protected View loadView;
    protected View loadingView;
    protected View emptyView;
    protected View failView;

    public abstract void onLoadActionStart();
    public abstract void onLoadActionEnd();

    public abstract void onLoadingActionStart();
    public abstract void onLoadingActionEnd();

    /**
     * Called once per view with this layout as parent; each must return a non-null view that has
     * no parent, since it is added here directly.
     */
    public abstract View createLoadingView(ViewGroup loadParent);
    public abstract View createLoadView(ViewGroup loadParent);
    public abstract View createEmptyView(ViewGroup loadParent);
    public abstract View createFaillView(ViewGroup loadParent);

    public abstract int getLoadLayoutId();
    public abstract int getLoadingLayoutId();
    public abstract int getEmptyLayoutId();
    public abstract int getFaillLayoutId();

    public BaseLoadView(Context context) {
        super(context);
    }

    public BaseLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showData() {
        hideAll(null);
    }

    @Override
    public void showEmpty() {
        hideAll(emptyView);
        if (emptyView == null) {
            if(emptyView == null){ //还不存在
                emptyView = createEmptyView(this);
            }
            this.addView(emptyView);
        }
        if(emptyView !=null) {
            emptyView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showFaill() {
        hideAll(failView);
        if (failView == null) {
            if(failView==null){//还不存在
                failView = createFaillView(this);
            }
            this.addView(failView);
        }
        if(failView!=null) {
            failView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showLoad() {
        hideAll(loadView);
        if (loadView == null) {
            if(loadView==null){//还不存在
                loadView = createLoadView(this);
                // Starting at GONE lets the check below treat the first show as a transition and
                // fire onLoadActionStart.
                loadView.setVisibility(GONE);
            }
            this.addView(loadView);
        }
        if(loadView!=null) {
            if(loadView.getVisibility()==GONE){
                onLoadActionStart();
            }
            loadView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        hideAll(loadingView);
        if (loadingView == null) {
            if(loadingView==null){//还不存在
                loadingView = createLoadingView(this);
                loadingView.setVisibility(GONE);
            }
            this.addView(loadingView);
        }
        if(loadingView!=null) {
            if(loadingView.getVisibility()==GONE){
                onLoadingActionStart();
            }
            loadingView.setVisibility(VISIBLE);
        }
    }

    private void hideAll(View exceptView) {
        if(loadView!=null) {
            // The end hook fires only if the view was showing and is not the one being shown:
            // showLoad then showEmpty fires onLoadActionEnd once, while calling showLoad twice
            // fires nothing.
            if(loadView.getVisibility()==VISIBLE&&exceptView!=loadView){
                onLoadActionEnd();
            }
            if(exceptView!=loadView){
                loadView.setVisibility(GONE);
            }
        }
        if(emptyView!=null) {
            emptyView.setVisibility(GONE);
        }
        if(failView!=null) {
            failView.setVisibility(GONE);
        }
        if(loadingView!=null) {
            if(loadingView.getVisibility()==VISIBLE&&exceptView!=loadingView){
                onLoadingActionEnd();
            }
            if(exceptView!=loadingView){
                loadingView.setVisibility(GONE);
            }
        }
    }
}
