/*
 * Shows a five-column grid of fixed top entries from INIData.getHomeTop and switches fragments
 * inside the state_fragment_lyout container of a host HomeTabsFragment. showFragment works in one
 * transaction: it hides the host's child fragments, then either adds the requested fragment under
 * its tag or shows the one already registered under that tag. The caller must assign homeFragment
 * before showFragment runs. Otherwise the call fails inside the try, and the failure is only
 * logged.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommonItemAdapter;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.min_bean.INIData;
import com.daltaro.guoling.main.page_home.home.z_tow_home.HomeTabsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeStateTopView extends BaseXViewGroup {

    public RecyclerView recycler;
    public List items;
    public CommonItemAdapter adapter;
    public HomeTabsFragment homeFragment;
    public ArrayList fragments;


    public HomeStateTopView(Context context) {
        super(context);

    }

    public final void showFragment(Fragment fragment, String tag) {
        try {
            FragmentManager fm = homeFragment.getChildFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> allFragments = fm.getFragments();
            for (Fragment f_ : allFragments) {
                // The loop stops at the first null entry, so any fragments listed after it stay
                // visible.
                if (f_ == null) break;
                ft.hide(f_);
            }

            if (!fragment.isAdded() && fm.findFragmentByTag(tag) == null) {
                // operation 1 adds the fragment to the container
                ft.add(R.id.state_fragment_lyout, fragment, tag);
            } else {
                Fragment existing = fm.findFragmentByTag(tag);
                // If the fragment counts as added but no fragment carries this tag, this throws.
                // The catch then logs it and nothing is committed.
                Objects.requireNonNull(existing);
                ft.show(existing);
            }
            // commit schedules the transaction to run later rather than applying it at once.
            ft.commit();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }




    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The top entries are read from INIData once, at creation.
        items = INIData.getHomeTop();
        adapter = new CommonItemAdapter( items, 8);
        fragments = new ArrayList();
    }

    @Override
    public final void iniView() {
        super.iniView();
        recycler = findViewById(R.id.state_htop_re);
        recycler.setAdapter(adapter);
        // Five columns, so for example ten entries fill two rows.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 5));

    }

    public HomeStateTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeStateTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_state_img;
    }


}
