/*
 * Shows the empty cart: an app bar above a ViewPager that holds one CartBottomFragment for
 * recommendations. CartFragment drives it through setVis. Showing it rebuilds the pager through
 * the activity's support fragment manager, so the context must be a FragmentActivity. Hiding it
 * only changes visibility.
 */
package com.daltaro.guoling.main.page_cart.cart_emp;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import animation.ClickDispatcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.google.android.material.appbar.AppBarLayout;

import pager.HomeFragmentPagerAdapter;

import java.util.ArrayList;

import file.ListUtils;

public class CartEmpView extends BaseXViewGroup {
    /**
     * Filled by setVis with the single pager fragment. titles is only created empty here and
     * passed to the adapter as is.
     */
    public ArrayList fragments;
    public ArrayList titles;
    public AppBarLayout appBar;
    public ViewPager contentPager;
    public TextView okButton;

    public CartEmpView(Context context) {
        super(context);
    }

    public CartEmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartEmpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final void iniView() {
        super.iniView();
        this.appBar = (AppBarLayout)this.findViewById(R.id.cart_appbar);
        this.contentPager = (ViewPager)this.findViewById(R.id.cart_pager);
        this.okButton = (TextView)this.findViewById(R.id.tv_ok);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_empty_cart;
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.okButton.setOnClickListener(new ClickDispatcher(this, 5));
    }

    /**
     * Each show builds a new CartBottomFragment and a new adapter, so the recommendations start
     * again from page 1 whenever the empty view is shown.
     */
    public void setVis(boolean visible) {
        if (visible) {
            // The pager names its page by position, so the pane's earlier fragments (hidden by a tab
            // switch, or restored) leave the manager first; else the new adapter would show one again.
            FragmentManager manager = ((FragmentActivity)this.getContext()).getSupportFragmentManager();
            for (Fragment old : manager.getFragments()) {
                if (old instanceof CartBottomFragment) manager.beginTransaction().remove(old).commitNowAllowingStateLoss();
            }
            this.fragments.clear();
            Bundle bundle = new Bundle();
            Fragment fragment = new CartBottomFragment();
            fragment.setArguments(bundle);
            this.fragments.add(fragment);
            if (!ListUtils.isEmpty(this.fragments)) {
                HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(((FragmentActivity)this.getContext()).getSupportFragmentManager(), this.fragments, this.titles);
                this.contentPager.setAdapter(adapter);
            }

            // The casts need the app bar to sit in a CoordinatorLayout with an
            // AppBarLayout.Behavior, and they throw otherwise. The callback stops the bar from
            // being dragged by touch.
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams)this.appBar.getLayoutParams()).getBehavior();
            CartAppBarBehavior callback = new CartAppBarBehavior();
            behavior.setDragCallback(callback);
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }

    }
}
