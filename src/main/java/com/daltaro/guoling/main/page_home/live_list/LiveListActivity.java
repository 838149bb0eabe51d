/*
 * Hosts the live list screen. It hides the base title and top bars, places a LiveListFragment with
 * an empty argument Bundle into the live_framelayout container, and wires the back button to a
 * ClickDispatcher.
 */
package com.daltaro.guoling.main.page_home.live_list;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import animation.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class LiveListActivity extends BaseXActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(false);
        isTopVisible(false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Bundle bundle = new Bundle();
        Fragment myFragment= new LiveListFragment();
        // The Bundle is empty; it only gives the fragment a non-null arguments object.
        myFragment.setArguments(bundle);
        // replace removes any fragment already in the container, so afterward the container holds
        // only this one.
        transaction.replace(R.id.live_framelayout, myFragment);
        transaction.commit();
    }

    @Override
    public final void initView() {
        super.initView();
        LinearLayout backLL = findViewById(R.id.live_back);
        backLL.setOnClickListener(new ClickDispatcher(this, 18));
    }
}
