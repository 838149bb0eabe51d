/*
 * Page for one top-list entry. initCreate reads the ZPtTopListBean that ZonePtFragment$3 stored
 * under "titleList". initView passes that bean to listView and starts loading, reports the page
 * stay when isAct is 1, and puts a preset keyword into the search view. initListener sends item
 * child clicks to ZPtItemChildClickListener and search changes to ZonePtKeywordListener. topBean
 * must be non-null before initView, which dereferences it.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.home_bean.zone.ZPtListBean;
import com.daltaro.guoling.bean.home_bean.zone.ZPtTopListBean;
import com.daltaro.guoling.main.page_home.zone_all.view.ZonePtListView;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneSearchView;
import com.daltaro.guoling.main.page_min.signIn.SignInView;

import log.ToastUtils;

public class ZonePtItemFragment extends BaseXFragment {
    public ZoneSearchView searchView;
    public ZonePtListView listView;
    public SignInView signInView;
    /**
     * Shared with listView and changed in place by ZonePtKeywordListener, so the list and the
     * listener always refer to the same bean.
     */
    public ZPtTopListBean topBean;

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle bundleArguments = getArguments();
        if (bundleArguments != null) {
            this.topBean = (ZPtTopListBean) bundleArguments.getSerializable("titleList");
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.listView.getAdapter().setOnItemChildClickListener(new ZPtItemChildClickListener(this));
        this.searchView.setOnViewChangeListener(new ZonePtKeywordListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        this.searchView = (ZoneSearchView) findViewById(R.id.view_zone_search);
        this.signInView = (SignInView) findViewById(R.id.view_zpt_sign);
        this.listView = (ZonePtListView) findViewById(R.id.view_zpt_list);
        // Assigned before refreshLoading so the first load uses this entry's bean.
        this.listView.topListBean = this.topBean;
        this.listView.refreshLoading();
        // isAct == 1 reports the stay on this page (type 2) to the sign-in view; other values report nothing.
        if (this.topBean.isAct == 1) {
            this.signInView.reportPageStay(2);
        }
        if (!TextUtils.isEmpty(this.topBean.keyword)) {
            this.searchView.setKeyword(this.topBean.keyword);
        }
    }

    // Clamps the chosen quantity into [minimum, maximum] and tells the user when it was adjusted.
    public static void checkBuyNum(ZPtListBean zPtListBean) {
        // With minimum 2 and maximum 10, num 15 becomes 10 and num 0 becomes 2. If minimum exceeds
        // maximum, the second check wins: with maximum 10 and minimum 12, num 15 becomes 10, then
        // 12, and two toasts are shown.
        if (zPtListBean.num > zPtListBean.maximum) {
            zPtListBean.num = zPtListBean.maximum;
            ToastUtils.show("最多购买" + zPtListBean.maximum);
        }
        if (zPtListBean.num < zPtListBean.minimum) {
            zPtListBean.num = zPtListBean.minimum;
            ToastUtils.show("至少需要购买" + zPtListBean.minimum);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_pt_item;
    }
}
