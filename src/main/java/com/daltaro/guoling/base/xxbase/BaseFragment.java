/*
 * Fragment base that wraps any content layout in a shared frame and lays a loading overlay over
 * it. The show, hide and intercept methods do nothing until setView or buildLoadingView has run.
 * getListener hands callers a listener that is never null.
 */
package com.daltaro.guoling.base.xxbase;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.loading.BaseLoadingView;

public abstract class BaseFragment extends Fragment {
    public OnAppListener.OnViewChangeListener l;

    private View mRootView;
    private BaseLoadingView mBaseLoadingView;

    /** 是否拦截 */
    public void InterceptClick(boolean isIntercept) {
        if (mBaseLoadingView!=null) {
            mBaseLoadingView.InterceptClick(isIntercept);
        }
    }

    /**
     * Starts the overlay in click-blocking mode but hidden, so the first showLoadingView() blocks
     * taps to the content.
     */
    public BaseLoadingView buildLoadingView() {
        mBaseLoadingView =new BaseLoadingView(getContext());
        InterceptClick(true);
        hideLoadingView();
        return mBaseLoadingView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public OnAppListener.OnViewChangeListener getListener(){
        if (l== null) {
            // With no listener set, each call returns a new no-op listener, so callers need no
            // null check.
            return new OnAppListener.OnViewChangeListener() {
                @Override
                public void onCallback(int type, Object... result) {
                }
            };
        }
        return l;
    }

    /**
     * Both children are added at MATCH_PARENT (-1) size, and the overlay goes in second so it is
     * drawn above the content. Inflating with a null parent drops the content root's own layout
     * params.
     */
    public View setView(int layoutId){
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.simple_base_fragment,null);
        FrameLayout frameLayout = (FrameLayout) mRootView.findViewById(R.id.base_fragment_content);
        frameLayout.addView(LayoutInflater.from(getContext()).inflate(layoutId,null),new FrameLayout.LayoutParams(-1,-1));
        frameLayout.addView(buildLoadingView(),new FrameLayout.LayoutParams(-1,-1));
        return mRootView;
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener l){
        this.l = l;
    }

    public void showLoadingView() {
        if (mBaseLoadingView==null) {
            return;
        }
        if (mBaseLoadingView.getVisibility() != View.VISIBLE) {
            mBaseLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadingView(boolean isIntercept) {
        if (mBaseLoadingView==null) {
            return;
        }
        // The intercept mode only changes when the overlay was hidden; if it is already showing,
        // the argument is ignored.
        if (mBaseLoadingView.getVisibility() != View.VISIBLE) {
            InterceptClick(isIntercept);
            mBaseLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        if (mBaseLoadingView==null) {
            return;
        }
        if (mBaseLoadingView.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the overlay's place in the layout and stops it from receiving taps.
            mBaseLoadingView.setVisibility(View.INVISIBLE);
        }
    }
}
