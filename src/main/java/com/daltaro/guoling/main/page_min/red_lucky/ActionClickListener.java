/*
 * Routes clicks from three controls on ElneTraActivity by the type fixed at construction: type 1
 * opens RedyGuizePop with luckyData.rule_ins, type 0 requests my_award for the current
 * luckyData.id and shows RedyjiangpinPop with the returned page data, and any other type calls
 * onBackPressed. Both popup branches read activity.luckyData at click time, so until the
 * activity's first request succeeds these clicks do nothing.
 */
package com.daltaro.guoling.main.page_min.red_lucky;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.redyu_bean.RedyJpBean;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedyGuizePop;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedyjiangpinPop;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import file.ListUtils;
import log.ToastUtils;

public final class ActionClickListener extends DebouncedClickListener {

    /**
     * Picks the branch in onNoDoubleClick; initListener passes 1 for ruleText, 0 for prizeText and
     * 2 for backLayout.
     */
    public final int type;
    public final ElneTraActivity activity;

    public ActionClickListener(ElneTraActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 1:
                // luckyData stays null until buildHongBaoRain succeeds, so early clicks are
                // ignored here.
                if (activity.luckyData != null) {
                    if (!ListUtils.isEmpty(activity.luckyData.rule_ins))
                        new RedyGuizePop(activity, 1, new Object[]{activity.luckyData.rule_ins}).show();
                }
                break;
            case 0:
                if (activity.luckyData != null) {
                    // An id equal to STATE_NONE (0) is treated as no record, so no request is sent
                    // for it.
                    if (activity.luckyData.id != ElneTraActivity.STATE_NONE) {
                        // The loading view is hidden in both onFailed and onSuccess, so it cannot
                        // stay up after the request ends.
                        activity.showLoadingView();
                        CommonApi.my_award(activity.luckyData.id).submit(new RequestBack<ResponseData<XPageData<RedyJpBean>>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFailed(ERR e) {
                                activity.hideLoadingView();
                            }

                            @Override
                            public void onSuccess(ResponseData<XPageData<RedyJpBean>> data) {
                                activity.hideLoadingView();
                                // Only code 200 counts as success; the content's data list goes to
                                // the popup as the single element of its Object array.
                                if (data.getCode() == 200) {
                                    new RedyjiangpinPop(activity, 1, new Object[]{data.getContent().data}).show();
                                } else {
                                    ToastUtils.show(data.getMessage());
                                }

                            }
                        });
                    }
                }
                break;
            // Covers type 2 and any other value, so an unexpected type acts as back.
            default:
                activity.onBackPressed();
        }
    }
}
