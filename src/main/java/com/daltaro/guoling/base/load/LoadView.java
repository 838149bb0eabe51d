/*
 * Overlays a content view with one of four state pages (load, loading, fail, empty) and hides them
 * again to reveal the data. build wraps an existing view in a FrameLayout and stacks a LoadView on
 * top. Each showX call then hides whichever other page is visible, inflates its own page lazily
 * from the current BaseLoad's layout id, and reports show and hide transitions back to that
 * BaseLoad. setLoad discards every inflated page so the next show uses the new strategy's layouts,
 * while loadRefresh is the listener the strategy calls to reload.
 */
package com.daltaro.guoling.base.load;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lornelio.xbase.R;
import com.lornelio.xbase.xui.listener.ILoadRefresh;

public final  class LoadView extends RelativeLayout {
    /**
     * Current page strategy; every constructor sets it to a DefaultLoad before any show call can
     * run.
     */
    private BaseLoad load;
    protected View emptyView;
    /**
     * The load page, distinct from loadingView; each page field stays null until that page is
     * first shown.
     */
    protected View loadView;
    protected View loadingView;
    protected View failView;

    /**
     * Public so BaseLoad subclasses can call it after switching to the load page.
     */
    public ILoadRefresh loadRefresh;

    public LoadView(Context context) {
        super(context);
        // No attribute set is read here, so backgroundColor stays null and pages keep their
        // layouts' own backgrounds.
        initDefaultLoad ();
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initDefaultLoad ();
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initDefaultLoad ();
    }

    /**
     * 建立
     *
     * @param view
     * @return 覆盖在view上的加载视图
     */
    public static LoadView build(View view) {
        // The wrapper takes over the view's layout params and its slot in the parent, so siblings
        // keep their order; e.g. a view at index 2 leaves a FrameLayout at index 2. A view with no
        // parent is only wrapped, and the caller must attach the wrapper, the returned view's
        // parent, itself.
        FrameLayout frameLayout = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            frameLayout.setLayoutParams(layoutParams);
        }
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(frameLayout, index);
        }
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(view, layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the content view, so the LoadView is drawn above it and fills the same area.
        LoadView loadView = new LoadView(view.getContext());
        loadView.setLayoutParams(layoutParams2);
        frameLayout.addView(loadView);
        return loadView;
    }

    /**
     * Inflated against this view so layout params resolve, but not attached; the show methods add
     * it themselves.
     */
    private View createView(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /**
     * 隐藏所有除了当前的所有view
     *
     * @param view 当前view
     */
    private void hideAll(View view) {
        // A page gets its hide callback only if it exists, is not the one being shown and is
        // currently VISIBLE, so a page already GONE is never reported hidden twice. Passing null
        // hides every page.
        if (loadView != null && loadView != view && loadView.getVisibility() == VISIBLE) {
            load.onLoadHide(loadView);
            loadView.setVisibility(GONE);
        }
        if (loadingView != null && loadingView != view && loadingView.getVisibility() == VISIBLE) {
            load.onLoadingHide(loadingView);
            loadingView.setVisibility(GONE);
        }
        if (failView != null && failView != view && failView.getVisibility() == VISIBLE) {
            load.onFailHide(failView);
            failView.setVisibility(GONE);
        }
        if (emptyView != null && emptyView != view && emptyView.getVisibility() == VISIBLE) {
            load.onEmptyHide(emptyView);
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * 初始化配置
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // The colour is taken only when the first LoadView attribute is set; otherwise
        // backgroundColor stays null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadView);
        if (typedArray != null && typedArray.hasValue(0)) {
            backgroundColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        }
    }

    private void initDefaultLoad() {
        load = new DefaultLoad();
        load.setLoadView(this);
    }

    private void setViewBackgroundColor(View view) {
        if (view != null && backgroundColor != null) {
            view.setBackgroundColor(backgroundColor);
        }

    }

    /**
     * Null means no override colour; otherwise the colour is applied to the load, fail and empty
     * pages as they are created.
     */
    private Integer backgroundColor;

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        setViewBackgroundColor(loadView);
        setViewBackgroundColor(failView);
        setViewBackgroundColor(emptyView);
    }


    /**
     * Removing and nulling every page forces the next show call to inflate from the new strategy.
     * The colour override is cleared too, so setBackgroundColor must be called again after
     * setLoad.
     */
    public synchronized void setLoad(BaseLoad load) {
        if (loadView != null) {
            removeView(loadView);
            loadView = null;
        }
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        if (failView != null) {
            removeView(failView);
            failView = null;
        }
        this.load = load;
        // The new strategy gets its back-reference so its callbacks can reach this view and
        // loadRefresh.
        load.setLoadView(this);
        this.backgroundColor = null;
    }

    public void setLoadRefresh(ILoadRefresh loadRefresh) {
        this.loadRefresh = loadRefresh;
    }

    /**
     * 隐藏所有加载状态页面，显示数据
     */
    public void showData() {
        // With null as the page to keep, every visible page is hidden and the wrapped content
        // shows through.
        hideAll(null);

    }

    /**
     * 加载空页面
     */
    public void showEmpty() {
        showEmpty(null);
    }

    /**
     * 加载失败页面
     */
    public void showFail() {
       showFail(null);
    }

    public void showLoad() {
        showLoad(null);
    }

    public void showLoading() {
        showLoading(null);
    }

    public synchronized void showEmpty(Object entry) {
        // Other pages are hidden first, so at most one page is visible when this returns.
        hideAll(emptyView);
        if (emptyView == null) {
            emptyView = createView(load.getEmptyLayoutId());
            if (emptyView != null) {
                addView(emptyView);
                setViewBackgroundColor(emptyView);
                emptyView.setVisibility(VISIBLE);
                // firStart true is reported once per inflated view. The view is already VISIBLE,
                // so the check below does not report it again.
                load.onEmptyShow(emptyView, true, entry);
            }
        }
        if (emptyView != null) {
            // Only a change from GONE calls back with firStart false. For example, showEmpty,
            // showData, showEmpty gives onEmptyShow(true), onEmptyHide, onEmptyShow(false), while
            // two showEmpty calls in a row call back only once.
            if ( emptyView.getVisibility() == GONE) {
                load.onEmptyShow(emptyView, false, entry);
            }
            emptyView.setVisibility(VISIBLE);
        }
    }

    public synchronized void showFail(Object entry) {
        hideAll(failView);
        if (failView == null) {
            failView = createView(load.getFailLayoutId());
            if (failView != null) {
                addView(failView);
                setViewBackgroundColor(failView);
                failView.setVisibility(VISIBLE);
                load.onFailShow(failView, true, entry);
            }
        } else {
            // Same GONE check as showEmpty, so repeat showFail calls while the page is visible do
            // not call onFailShow again, and their entry is not passed on.
            if (failView.getVisibility() == GONE) {
                load.onFailShow(failView, false, entry);
            }
            failView.setVisibility(VISIBLE);
        }
    }

    public synchronized void showLoad(Object entry) {
        hideAll(loadView);
        if (loadView == null) {
            loadView = createView(load.getLoadLayoutId());
            if (loadView != null) {
                addView(loadView);
                setViewBackgroundColor(loadView);
                loadView.setVisibility(VISIBLE);
                load.onLoadShow(loadView, true, entry);
            }
        } else {
            if (loadView.getVisibility() == GONE) {
                load.onLoadShow(loadView, false, entry);
            }
            loadView.setVisibility(VISIBLE);
        }
    }

    public synchronized void showLoading(Object entry) {
        hideAll(loadingView);
        if (loadingView == null) {
            // Unlike the other pages, the loading page does not receive the background colour
            // override.
            loadingView = createView(load.getLoadingLayoutId());
            if (loadingView != null) {
                addView(loadingView);
                loadingView.setVisibility(VISIBLE);
                load.onLoadingShow(loadingView, true, entry);
            }
        } else {
            if (loadingView.getVisibility() == GONE) {

                load.onLoadingShow(loadingView, false, entry);
            }
            loadingView.setVisibility(VISIBLE);
        }
    }
}
