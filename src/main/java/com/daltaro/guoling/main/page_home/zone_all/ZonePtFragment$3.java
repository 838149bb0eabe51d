/*
 * Reply handler for GroupZoneFragment's top-list request. On code 200 it rebuilds the pager: each
 * top item gets a ZonePtItemFragment carrying that item under "titleList" and a title at the same
 * index. A new HomeFragmentPagerAdapter is then installed, and topAdapter receives the same list.
 * Failure and onStart do nothing, and no loading view is touched.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZPtTopListBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

import pager.HomeFragmentPagerAdapter;
import file.ListUtils;

class ZonePtFragment$3 extends RequestBack<ResponseData<List<ZPtTopListBean>>> {
    final GroupZoneFragment this$0;

    public ZonePtFragment$3(GroupZoneFragment groupZoneFragment) {
        this.this$0 = groupZoneFragment;
    }

    @Override
    public void onSuccess(ResponseData<List<ZPtTopListBean>> responseData) {
        if (responseData.getCode() == 200) {
            this.this$0.topList = responseData.getContent();
            if (!ListUtils.isEmpty(this.this$0.topList)) {
                ((ZPtTopListBean) this.this$0.topList.get(0)).isClick = true;
            }
            // Clearing both lists keeps fragments and titles parallel index for index, and stops a
            // repeated reply from adding duplicate pages.
            this.this$0.fragments.clear();
            this.this$0.titles.clear();
            // topList is used here even when empty; a null content is treated as empty, and an
            // empty list yields an adapter with no pages.
            for (int i = 0; this.this$0.topList != null && i < this.this$0.topList.size(); i++) {
                this.this$0.titles.add(((ZPtTopListBean) this.this$0.topList.get(i)).title);
                // Only the first page receives titleBean's keyword, which
                // ZonePtItemFragment.initView puts into its search view; titleBean must be
                // non-null whenever topList has items.
                if (i == 0 && !TextUtils.isEmpty(this.this$0.titleBean.keyword)) {
                    ((ZPtTopListBean) this.this$0.topList.get(i)).keyword = this.this$0.titleBean.keyword;
                }
                ZPtTopListBean bean = (ZPtTopListBean) this.this$0.topList.get(i);
                Bundle bundle = new Bundle();
                // The key "titleList" must match the key that ZonePtItemFragment.initCreate reads.
                bundle.putSerializable("titleList", bean);
                Fragment fragment = new ZonePtItemFragment();
                fragment.setArguments(bundle);
                this.this$0.fragments.add(fragment);
            }
            // A new adapter is created on each reply, so the pager drops the pages from any
            // previous reply.
            this.this$0.pagerAdapter = new HomeFragmentPagerAdapter(this.this$0.getChildFragmentManager(), this.this$0.fragments, this.this$0.titles);
            this.this$0.pager.setAdapter(this.this$0.pagerAdapter);
            this.this$0.topAdapter.setNewData(this.this$0.topList);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
    }
}
