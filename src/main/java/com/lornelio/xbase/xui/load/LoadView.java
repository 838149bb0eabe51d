/*
 * Overlays a content view with one of four state screens (load, loading, fail, empty) supplied by
 * a BaseLoad, inflating each screen on first use and later only toggling its visibility. Each of
 * the four show methods first makes sure a load exists (DefaultLoad if none), then hides the other
 * visible screens with their hide callbacks. It then inflates or reveals its own screen and calls
 * the matching show callback, saying whether the screen was just inflated. showData hides every
 * screen to uncover the content, and loadRefresh is the hook the screens use to start a reload.
 */
package com.lornelio.xbase.xui.load;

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

public final class LoadView extends RelativeLayout {

    /**
     * Null until setLoad runs or the first show method creates a DefaultLoad.
     */
    private BaseLoad load;
    /**
     * Each screen is null until its show method inflates it, and setLoad resets it to null.
     */
    protected View loadView;
    protected View loadingView;
    protected View failView;
    protected View emptyView;

    /**
     * Null means the screens keep their layout's own background; it is set from the bgColor
     * attribute or from setBackgroundColor.
     */
    private Integer backgroundColor;
    public ILoadRefresh loadRefresh;

    /**
     * Reads no attributes, so backgroundColor stays null until setBackgroundColor; build uses this
     * constructor.
     */
    public LoadView(Context context) {
        super(context);
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Wraps view in a new FrameLayout that takes the view's place, index and layout params in its
     * parent. It then stacks the view and a match-parent LoadView inside, so the LoadView covers
     * exactly the content's area.
     */
    public static LoadView build(View view) {
        FrameLayout frameLayout = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            frameLayout.setLayoutParams(lp);
        }

        if (view.getParent() != null) {
            ViewGroup viewParent = (ViewGroup) view.getParent();
            int index = viewParent.indexOfChild(view);
            viewParent.removeView(view);
            viewParent.addView(frameLayout, index);
        }

        RelativeLayout.LayoutParams rlp0 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(view, rlp0);

        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LoadView loadView = new LoadView(view.getContext());
        loadView.setLayoutParams(rlp1);
        frameLayout.addView(loadView);
        return loadView;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadView);
        if (a != null) {
            if (a.hasValue(R.styleable.LoadView_bgColor)) {
                // Only set when the attribute is present, so null keeps meaning "leave backgrounds
                // alone".
                backgroundColor = a.getColor(R.styleable.LoadView_bgColor, Color.parseColor("#ffffff"));
            }
        }
    }

    private void initDefaultLoad() {
        if (load == null) {
            load = new DefaultLoad();
            load.setLoadView(this);
        }
    }

    private void setViewBackgroundColor(View view) {
        if (view != null && backgroundColor != null) {
            view.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Stores the colour for screens inflated later and recolours the load, fail and empty screens
     * already inflated. The loading screen and this view's own background are not touched, because
     * super is not called.
     */
    @Override
    public void setBackgroundColor(int rgb) {
        backgroundColor = rgb;
        setViewBackgroundColor(loadView);
        setViewBackgroundColor(failView);
        setViewBackgroundColor(emptyView);
    }

    /**
     * load must be non-null. Removing the inflated screens forces the next show call to inflate
     * from the new load's layouts.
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
        this.load.setLoadView(this);
    }

    /**
     * Hides each inflated screen other than but, calling its hide callback only if the screen was
     * visible, so a hide callback fires once per transition. Passing null hides them all.
     */
    private void hideAll(View but) {
        if (loadView != null && loadView != but && loadView.getVisibility() == VISIBLE) {
            load.onLoadHide(loadView);
            loadView.setVisibility(GONE);
        }
        if (loadingView != null && loadingView != but && loadingView.getVisibility() == VISIBLE) {
            load.onLoadingHide(loadingView);
            loadingView.setVisibility(GONE);
        }
        if (failView != null && failView != but && failView.getVisibility() == VISIBLE) {
            load.onFailHide(failView);
            failView.setVisibility(GONE);
        }
        if (emptyView != null && emptyView != but && emptyView.getVisibility() == VISIBLE) {
            load.onEmptyHide(emptyView);
            emptyView.setVisibility(GONE);
        }
    }

    private View createView(int resId) {
        // attachToRoot is false, so the layout gets this view's layout params without being added;
        // the caller adds it itself.
        return LayoutInflater.from(getContext()).inflate(resId, this, false);
    }

    public void showLoad() {
        showLoad(null);
    }

    public synchronized void showLoad(Object obj) {
        initDefaultLoad();
        hideAll(loadView);
        if (loadView == null) {
            loadView = createView(load.getLoadLayoutId());
            if (loadView != null) {
                addView(loadView);
                setViewBackgroundColor(loadView);
                loadView.setVisibility(VISIBLE);
                load.onLoadShow(loadView, true, obj);
            }
        } else {
            // The callback fires again only if the screen had been hidden, so calling showLoad
            // while the screen is visible gives no callback. Example: showLoad, showFail, showLoad
            // calls onLoadShow first with true, then with false.
            if (loadView.getVisibility() == GONE) {
                load.onLoadShow(loadView, false, obj);
            }
            loadView.setVisibility(VISIBLE);
        }
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * Same flow as showLoad, but backgroundColor is not applied to the loading screen.
     */
    public synchronized void showLoading(Object obj) {
        initDefaultLoad();
        hideAll(loadingView);
        if (loadingView == null) {
            loadingView = createView(load.getLoadingLayoutId());
            if (loadingView != null) {
                addView(loadingView);
                loadingView.setVisibility(VISIBLE);
                load.onLoadingShow(loadingView, true, obj);
            }
        } else {
            if (loadingView.getVisibility() == GONE) {
                load.onLoadingShow(loadingView, false, obj);
            }
            loadingView.setVisibility(VISIBLE);
        }
    }

    public void showFail() {
        showFail(null);
    }

    public synchronized void showFail(Object obj) {
        initDefaultLoad();
        hideAll(failView);
        if (failView == null) {
            failView = createView(load.getFailLayoutId());
            if (failView != null) {
                addView(failView);
                setViewBackgroundColor(failView);
                failView.setVisibility(VISIBLE);
                load.onFailShow(failView, true, obj);
            }
        } else {
            if (failView.getVisibility() == GONE) {
                load.onFailShow(failView, false, obj);
            }
            failView.setVisibility(VISIBLE);
        }
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public synchronized void showEmpty(Object obj) {
        initDefaultLoad();
        hideAll(emptyView);
        if (emptyView == null) {
            emptyView = createView(load.getEmptyLayoutId());
            if (emptyView != null) {
                addView(emptyView);
                setViewBackgroundColor(emptyView);
                emptyView.setVisibility(VISIBLE);
                load.onEmptyShow(emptyView, true, obj);
            }
        }
        // This block also runs right after first inflation, but the view was just made visible, so
        // the GONE check skips a second callback.
        if (emptyView != null) {
            if (emptyView.getVisibility() == GONE) {
                load.onEmptyShow(emptyView, false, obj);
            }
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides all screens without creating a load, uncovering the content beneath.
     */
    public void showData() {
        hideAll(null);
    }

    public void setLoadRefresh(ILoadRefresh loadRefresh) {
        this.loadRefresh = loadRefresh;
    }
}
