/*
 * Exchanges points for one red-packet entry and then reloads the whole exchange page. A click
 * sends the entry's id to personExchange. Only a 200 reply starts a personHongbao refetch, whose
 * result overwrites the activity's point total, packList, ruleList and both adapters. The loading
 * view shown at the start is hidden on every ending path: after the refetch, after a non-200
 * exchange reply, or on a request failure.
 */
package com.daltaro.guoling.main.page_min.duihuan_pack;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.redp_bean.ReadPckBean;
import com.daltaro.guoling.bean.redp_bean.ReadRoot;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.google.android.exoplayer2.StringConcat;

import log.ToastUtils;

public final class ExchangeClickListener implements View.OnClickListener {

    /**
     * The item listener that created this one; its ReadPackActivity is read through owner.activity
     * when the click runs.
     */
    public final PackItemClickListener owner;
    /**
     * The entry picked in the grid; only its id is sent to the server.
     */
    public final ReadPckBean bean;

    public ExchangeClickListener(PackItemClickListener owner, ReadPckBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        final ReadPackActivity activity = owner.activity;
        //执行兑换 重新拿数据
        String txt = StringConcat.p(new StringBuilder(), bean.id, "");
        activity.showLoadingView();
        CommonApi.personExchange(txt).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> responseData) {
                // A non-200 reply skips the refetch, so the page keeps its old data and only the
                // server message is toasted.
                if (responseData.getCode() == 200) {
                    CommonApi.personHongbao().submit(new RequestBack<ResponseData<ReadRoot>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData<ReadRoot> responseData) {
                            activity.hideLoadingView();

                            if (responseData.getCode() == 200) {
                                //更新页面
                                activity.priceText.setText(responseData.getContent().point + "");
                                // packList is reassigned along with the adapter so that position
                                // lookups in PackItemClickListener use the same list the grid
                                // shows.
                                activity.packList = responseData.getContent().packet;
                                activity.ruleList = responseData.getContent().rule;
                                activity.packAdapter.setNewData(activity.packList);
                                activity.ruleAdapter.setNewData(activity.ruleList);

                            } else {
                                ToastUtils.show(responseData.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            activity.hideLoadingView();
                        }
                    });

                    // This toast shows as soon as the refetch is submitted, before its reply
                    // arrives; the loading view stays up until that refetch ends.
                    ToastUtils.show("兑换成功");
                } else {
                    activity.hideLoadingView();
                    ToastUtils.show(responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
               activity.hideLoadingView();
            }
        });
    }
}
