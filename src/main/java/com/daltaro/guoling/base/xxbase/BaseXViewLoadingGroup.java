/*
 * Builds a FrameLayout whose four constructors all inflate a shared shell layout into it, place
 * the subclass layout from getLayoutId() inside the shell's content frame, and then run the hooks
 * iniCreate, iniView, initListener and iniData in that order. Because these hooks run inside the
 * super constructor, a subclass's own field initializers have not yet run when they execute. The
 * shell's loading overlay is shown and hidden on demand. Callbacks go to a listener taken from the
 * Context when it implements OnViewChangeListener, or set later; getListener() never returns null.
 */
package com.daltaro.guoling.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;

/**
 * 描    述: 自定义View
 */
public abstract  class  BaseXViewLoadingGroup extends FrameLayout    implements View.OnClickListener {
    /**
     * Null unless the Context implements the listener interface or setOnViewChangeListener was
     * called; callers should read it through getListener().
     */
    public OnAppListener.OnViewChangeListener listener;


    public BaseXViewLoadingGroup(@NonNull Context context) {
        super(context);
        init(context);
    }

    private RelativeLayout simple_bview_loading;
    private FrameLayout simple_bview_lyout;

    /**
     * A getLayoutId() of zero or less leaves the content frame empty. The layout is inflated with
     * no parent, so its root's layout_ attributes are not applied when it is added.
     */
    private void iniRootView() {
        simple_bview_lyout = findViewById(R.id.simple_bview_lyout);
        simple_bview_loading = findViewById(R.id.simple_bview_loading);
        if (getLayoutId() > 0) {
            simple_bview_lyout.addView(View.inflate(getContext(), getLayoutId(), null));
        }
    }

    /**
     * The shell must be inflated before iniRootView, whose findViewById calls need it, and the
     * hooks run afterwards so subclasses can already find their own views.
     */
    private void init(Context mContext) {
        if (mContext instanceof OnAppListener.OnViewChangeListener) {
            listener = (OnAppListener.OnViewChangeListener) mContext;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.simple_base_view, this);
        iniRootView();
        iniCreate(mContext);
        iniView();
        initListener();
        iniData();
    }


    public void iniCreate(Context mContext) {

    }

    public void iniView() {

    }

    public void initListener() {

    }

    public void iniData() {

    }

    /**
     * Loads the view's data again (pull-to-refresh of the page holding it): the data hook runs once
     * more. Views that load elsewhere override this or refresh().
     */
    public void reload() {
        iniData();
    }

    public void refresh() {
        reload();
    }

    /**
     * 在 Activity 和 fragment中设置了 onViewChangeListener 、才有效果。
     */
    public OnAppListener.OnViewChangeListener getListener() {
        // When no listener is set, a new no-op listener is returned on each call, so callers can
        // invoke onCallback without a null check.
        return listener == null ? new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int viewId, Object... objects) {

            }
        } : listener;
    }

    public abstract int getLayoutId();

    public void hideViewLoading() {
        if (null != simple_bview_loading) {
            simple_bview_loading.setVisibility(GONE);
        }
    }

    public void showViewLoading() {
        if (null != simple_bview_loading) {
            simple_bview_loading.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnClick(View... view) {
        for (View view1 : view) {
            view1.setOnClickListener(this);
        }
    }

    /**
     * Each id must exist under this view: findViewById returns null otherwise, and the
     * setOnClickListener call then throws NullPointerException.
     */
    public void setOnClick(int... view) {
        for (int view1 : view) {
            findViewById(view1).setOnClickListener(this);
        }
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }


    public BaseXViewLoadingGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseXViewLoadingGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseXViewLoadingGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
