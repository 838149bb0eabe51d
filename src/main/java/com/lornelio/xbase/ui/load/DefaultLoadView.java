/*
 * Concrete BaseLoadView whose four state views come from layouts, from an optional LoadMutual, or
 * from subclass overrides. init reads the layout ids and an optional background color from XML
 * attributes; the factories then pick a view in a fixed order and, for empty and fail views, wire
 * refresh controls to an ILoadRefresh listener. The lifecycle hooks from BaseLoadView are
 * forwarded to LoadMutual when one is set. Since state views are built lazily and then reused,
 * setters affect only views created after they are called.
 */
package com.lornelio.xbase.ui.load;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xbase.R;

public class DefaultLoadView extends BaseLoadView {

    /**
     * Library defaults, replaced in init by any matching XML attribute; the one-argument
     * constructor skips init and keeps them.
     */
    private int loadLayoutId = R.layout.xbase_lv_default_load;
    private int emptyLayoutId = R.layout.xbase_lv_default_empty;
    private int faillLayoutId = R.layout.xbase_lv_default_faill;
    private int loadingLayoutId = R.layout.xbase_lv_default_loading;

    /**
     * Becomes 2 once a color comes from XML or setLoadBackgroundColor; only then is
     * backgroundColor applied to the load, empty and fail views.
     */
    private int backgroundColorType = 1; // 1 原来的 2 更改的
    private int backgroundColor = Color.parseColor("#ffffff");

    private ILoadRefresh loadRefresh;
    private LoadMutual loadMutual;

    public DefaultLoadView(Context context) {
        super(context);
    }

    public DefaultLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DefaultLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context,AttributeSet attrs) {
        // getResourceId returns the given default layout when an attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadView);
        loadLayoutId = ta.getResourceId(R.styleable.LoadView_load, R.layout.xbase_lv_default_load);
        emptyLayoutId = ta.getResourceId(R.styleable.LoadView_empty, R.layout.xbase_lv_default_empty);
        faillLayoutId = ta.getResourceId(R.styleable.LoadView_faill, R.layout.xbase_lv_default_faill);
        loadingLayoutId = ta.getResourceId(R.styleable.LoadView_loading, R.layout.xbase_lv_default_loading);
        // hasValue is checked so that a missing bgColor leaves type 1 and no background is forced
        // onto inflated views.
        if(ta.hasValue(R.styleable.LoadView_bgColor)){
            backgroundColor = ta.getColor(R.styleable.LoadView_bgColor,Color.parseColor("#ffffff"));
            backgroundColorType = 2;
        }
    }

    /**
     * Both controls are optional: a layout without these ids gets no listener, and the swipe id is
     * wired only if it really is a SwipeRefreshLayout.
     */
    private void setDefaultBtnRefreshListener(View view){
        // 设置刷新按钮
        View btn_refresh = view.findViewById(R.id.load_btn_refresh);
        if (btn_refresh != null) {
            btn_refresh.setOnClickListener(v -> onButtonRefresh(v));
        }
        // 设置下拉刷新
        View srl_refresh = view.findViewById(R.id.load_srl_refresh);
        if(srl_refresh!=null){
            if(srl_refresh instanceof SwipeRefreshLayout){
                SwipeRefreshLayout s = ((SwipeRefreshLayout)srl_refresh);
                s.setOnRefreshListener(() -> onSwipeRefresh(srl_refresh));
            }
        }
    }


    /**
     * Refresh-button click for a listener shared by many views that dispatches by number
     * (app.mapui.ClickDispatcher).
     */
    public static void dispatchButtonRefresh(DefaultLoadView loadView, View view) {
        // Runs the same path as the refresh button; the view is not used, and nothing happens
        // while no ILoadRefresh is set.
        loadView.onButtonRefresh(view);
    }

    private void onButtonRefresh(View view){
        if(loadRefresh!=null){
            loadRefresh.onRefresh();
        }
    }

    /**
     * Only reached from the listener set in setDefaultBtnRefreshListener, so the cast holds; the
     * spinner is stopped at once, before the listener runs, rather than when the refresh finishes.
     */
    private void onSwipeRefresh(View view){
        ((SwipeRefreshLayout)view).setRefreshing(false);
        if(loadRefresh!=null){
            loadRefresh.onRefresh();
        }
    }

    /**
     * 设置加载界面背景颜色
     */
    public void setLoadBackgroundColor(@ColorInt int backgroundColor) {
        // Affects only views created after this call; views already built keep their color.
        this.backgroundColor = backgroundColor;
        this.backgroundColorType = 2;
    }

    /**
     * 设置加载刷新监听器
     */
    public void setLoadRefresh(ILoadRefresh loadRefresh){
        this.loadRefresh = loadRefresh;
    }

    /**
     * 设置加载界面
     */
    public void setLoadMutual(LoadMutual loadMutual){
        // Hooks go to the new LoadMutual at once, but its factories apply only to state views not
        // yet created.
        this.loadMutual = loadMutual;
    }

    @Override
    public void onLoadActionStart() {
        if(loadMutual!=null){
            loadMutual.onLoadActionStart();
        }
    }

    @Override
    public void onLoadActionEnd() {
        if(loadMutual!=null){
            loadMutual.onLoadActionEnd();
        }
    }

    @Override
    public void onLoadingActionStart() {
        if(loadMutual!=null){
            loadMutual.onLoadingActionStart();
        }
    }

    @Override
    public void onLoadingActionEnd() {
        if(loadMutual!=null){
            loadMutual.onLoadingActionEnd();
        }
    }

    @Override
    public View createLoadingView(ViewGroup loadParent) {
        // Lookup order: a view from LoadMutual, then a positive LoadMutual layout id, then a
        // positive getLoadingLayoutId from a subclass, then the field id. A LoadMutual view is
        // returned as it is, and the loading view never gets the custom background.
        if(loadMutual!=null){
            View loadingView = loadMutual.createLoadingView(loadParent);
            if(loadingView!=null){
                return loadingView;
            }
            int loadingLayoutId2 = this.loadMutual.getLoadingLayoutId();
            if (loadingLayoutId2 > 0) {
                // BaseLoadView adds the returned view itself, so it is inflated unattached, with
                // loadParent used only for its layout params.
                return LayoutInflater.from(getContext()).inflate(loadingLayoutId2, loadParent, false);
            }
        }
        int loadingLayoutId = getLoadingLayoutId();
        if(loadingLayoutId>0){
            return LayoutInflater.from(getContext()).inflate(loadingLayoutId, loadParent, false);
        }
        return LayoutInflater.from(getContext()).inflate(this.loadingLayoutId, loadParent, false);
    }

    @Override
    public View createLoadView(ViewGroup loadParent) {
        if(loadMutual!=null){
            View loadView = loadMutual.createLoadView(loadParent);
            if(loadView!=null){
                return loadView;
            }
            int loadLayoutId2 = this.loadMutual.getLoadLayoutId();
            if (loadLayoutId2 > 0) {
                return LayoutInflater.from(getContext()).inflate(loadLayoutId2, loadParent, false);
            }
        }
        int loadLayoutId = getLoadLayoutId();
        View view = null;
        if(loadLayoutId>0){
            view = LayoutInflater.from(getContext()).inflate(loadLayoutId, loadParent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(this.loadLayoutId, loadParent, false);
        }
        // Own layouts get the custom color only when backgroundColorType is 2; views and layouts
        // from LoadMutual are left as they are.
        if(backgroundColorType ==2){ view.setBackgroundColor(backgroundColor); }
        return view;
    }

    @Override
    public View createEmptyView(ViewGroup loadParent) {
        if(loadMutual!=null){
            View emptyView = loadMutual.createEmptyView(loadParent);
            if(emptyView!=null){
                return emptyView;
            }
            int emptyLayoutId2 = this.loadMutual.getEmptyLayoutId();
            if (emptyLayoutId2 > 0) {
                View view = LayoutInflater.from(getContext()).inflate(emptyLayoutId2, loadParent, false);
                // A LoadMutual layout id still gets the refresh wiring, unlike a view returned by
                // createEmptyView, which is used untouched.
                setDefaultBtnRefreshListener(view);
                return view;
            }
        }
        int emptyLayoutId = getEmptyLayoutId();
        View view = null;
        if(emptyLayoutId>0){
            view = LayoutInflater.from(getContext()).inflate(emptyLayoutId, loadParent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(this.emptyLayoutId, loadParent, false);
        }
        if(backgroundColorType ==2){ view.setBackgroundColor(backgroundColor); }
        setDefaultBtnRefreshListener(view);
        return view;
    }

    @Override
    public View createFaillView(ViewGroup loadParent) {
        if(loadMutual!=null){
            View faillView = loadMutual.createFaillView(loadParent);
            if(faillView!=null){
                return faillView;
            }
            int faillLayoutId2 = this.loadMutual.getFaillLayoutId();
            if (faillLayoutId2 > 0) {
                View view = LayoutInflater.from(getContext()).inflate(faillLayoutId2, loadParent, false);
                setDefaultBtnRefreshListener(view);
                return view;
            }
        }
        int faillLayoutId = getFaillLayoutId();
        View view = null;
        if(faillLayoutId>0){
            view = LayoutInflater.from(getContext()).inflate(faillLayoutId, loadParent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(this.faillLayoutId, loadParent, false);
        }
        if(backgroundColorType ==2){ view.setBackgroundColor(backgroundColor); }
        setDefaultBtnRefreshListener(view);
        return view;
    }

    /**
     * -1 means no override, so the factories fall back to the field ids; a subclass returns a
     * positive id to take over.
     */
    @Override
    public int getLoadLayoutId() { return -1; }
    @Override
    public int getLoadingLayoutId() { return -1; }
    @Override
    public int getEmptyLayoutId() { return -1; }
    @Override
    public int getFaillLayoutId() { return -1; }
}
