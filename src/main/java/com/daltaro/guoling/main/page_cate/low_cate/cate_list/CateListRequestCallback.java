/*
 * Builds the pages of CateListActivity from the child-category reply. With no children it hides
 * the tabs and adds a single CateListFragment. Otherwise it shows the tabs, adds one fragment and
 * one title per child in reply order, binds the tab strip to the pager and selects the first tab.
 * Each fragment gets a GoodsWords with the parent id as newCategoryLabelId and a cateName, passed
 * as a Serializable argument under "GoodsWords". A failed request finishes the activity.
 */
package com.daltaro.guoling.main.page_cate.low_cate.cate_list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.bean.CateBean;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.tools.FragmentListAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

class CateListRequestCallback extends RequestBack<ResponseData<List<CateBean>>> {

    final CateListActivity activity;

    public CateListRequestCallback(CateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseData<List<CateBean>> res) {
        // Any other code leaves the pager without an adapter.
        if (200 == res.getCode()) {
            List<CateBean> list = res.getContent();

            if (list.size() == 0) {
                activity.tabLayout.setVisibility(View.GONE);

                GoodsWords words = new GoodsWords();
                words.newCategoryLabelId = activity.words.cateParentId;
                // The single page uses "0" as its cateName in place of a child name.
                words.cateName = "0";
                Bundle bundle = new Bundle();
                bundle.putSerializable("GoodsWords", words);
                Fragment fragment = new CateListFragment();
                fragment.setArguments(bundle);
                // fragments and titles are appended to, never cleared, so this relies on them
                // still being the empty lists from initCreate.
                activity.fragments.add(fragment);

                activity.pagerAdapter = new FragmentListAdapter(activity, activity.fragments);
                activity.viewPager.setAdapter(activity.pagerAdapter);
            } else {
                activity.tabLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < list.size(); i++) {
                    activity.titles.add(list.get(i).name);


                    GoodsWords words = new GoodsWords();
                    // Every page shares the parent id; only cateName differs, taken from the
                    // child's name.
                    words.newCategoryLabelId = activity.words.cateParentId;
                    words.cateName = list.get(i).name;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GoodsWords", words);
                    Fragment fragment = new CateListFragment();
                    fragment.setArguments(bundle);
                    activity.fragments.add(fragment);
                }

                activity.pagerAdapter = new FragmentListAdapter(activity, activity.fragments);
                activity.viewPager.setAdapter(activity.pagerAdapter);
                // titles and fragments are filled in the same loop, so tab i lines up with page i.
                activity.tabLayout.setViewPager2(activity.viewPager, activity.titles);
                activity.tabLayout.setCurrentTab(0);

            }
        }
    }

    @Override
    public void onFailed(ERR err) {
        activity.finish();
    }

    @Override
    public void onStart() {

    }
}
