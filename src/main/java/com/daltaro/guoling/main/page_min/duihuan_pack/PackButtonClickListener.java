/*
 * Handles debounced button taps on both red-packet screens, choosing its action by the type fixed
 * at construction. With REC_CLICK it claims the packet shown in RecPackActivity: it checks the
 * cached recData, calls hongbaoGet with its id and, on a 200 reply, calls hongbaoGetInfo and
 * repaints the title, three images, background colour and both lists as RecPackActivity.initData
 * does. Every other type opens MeansActivity from a ReadPackActivity.
 */
package com.daltaro.guoling.main.page_min.duihuan_pack;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.rec_bean.RecRoot;
import com.daltaro.guoling.bean.rec_bean.RecTxtBean;
import com.daltaro.guoling.module.means.MeansActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import android.graphics.Color;
import android.text.TextUtils;

import log.ToastUtils;

public final class PackButtonClickListener extends DebouncedClickListener {

    /**
     * ReadPackActivity uses this value; it reaches the default branch, since only REC_CLICK has
     * its own case.
     */
    static final int READ_CLICK = 1;
    static final int REC_CLICK = 0;

    public final int type;
    /**
     * This must be a ReadPackActivity when type is not REC_CLICK and a RecPackActivity when it is,
     * or the cast in onNoDoubleClick throws ClassCastException.
     */
    public final BaseXActivity activity;

    public PackButtonClickListener(BaseXActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            default:
                MeansActivity.launch((ReadPackActivity) activity, 2);
                break;
            case REC_CLICK:
                //领取红包
                final RecPackActivity recActivity = ((RecPackActivity) activity);
                // No request is sent while recData is null; RecPackActivity sets it to an empty
                // RecRoot at creation and replaces it on each successful fetch.
                if (recActivity.recData == null) {
                    return;
                }
                // An is_get of 1 in the cached data shows a popup instead of sending a request; a
                // successful claim refetches recData, so the next tap checks the new value.
                if (recActivity.recData.is_get == 1) {
                    new XXPopup(recActivity, "您已领取过该红包").show();
                } else {
                    String txt = "" + recActivity.recData.id;
                    recActivity.showLoadingView();
                    CommonApi.hongbaoGet(txt).submit(new RequestBack<ResponseData<String>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData<String> responseData) {

                            if (responseData.getCode() == 200) {
                                CommonApi.hongbaoGetInfo().submit(new RequestBack<ResponseData<RecRoot>>() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(ResponseData<RecRoot> responseData) {
                                        recActivity.hideLoadingView();
                                        if (responseData.getCode() == 200) {
                                            // recData is replaced before the views so that later
                                            // taps see the refreshed is_get and id.
                                            recActivity.recData = responseData.getContent();

                                            //文字
                                            recActivity.titleText.setText(responseData.getContent().name);

                                            //图片
                                            ImageLoader.loadImageIfPresent(recActivity.topImage, responseData.getContent().app_top_banner_img);
                                            ImageLoader.loadImageIfPresent(recActivity.centerImage, responseData.getContent().app_top_background_img);
                                            ImageLoader.loadImageIfPresent(recActivity.hongbaoImage, responseData.getContent().app_hongbao_img);

                                            //背景颜色
                                            String colorHex = TextUtils.isEmpty(responseData.getContent().app_bottom_background_img) ?
                                                    "#ffffff" : responseData.getContent().app_bottom_background_img;
                                            // An empty colour field falls back to "#ffffff"; any
                                            // other text goes to Color.parseColor, which accepts
                                            // forms like "#RRGGBB" and throws
                                            // IllegalArgumentException on text it cannot parse.
                                            recActivity.scrollView.setBackgroundColor(Color.parseColor(colorHex));


                                            //列表
                                            recActivity.descList = responseData.getContent().des;
                                            recActivity.descAdapter.setNewData(recActivity.descList);

                                            // The remark list is cleared and refilled with one
                                            // RecTxtBean built from the remark, so it holds
                                            // exactly one row after each load.
                                            recActivity.remarkList.clear();
                                            recActivity.remarkList.add(new RecTxtBean(responseData.getContent().remark));
                                            recActivity.remarkAdapter.setNewData(recActivity.remarkList);

                                        } else {
                                            ToastUtils.show(responseData.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailed(ERR err) {
                                        recActivity.hideLoadingView();
                                    }
                                });
                                // This toast shows right after the info refetch is submitted,
                                // before that refetch returns.
                                ToastUtils.show("领取成功!请前往我的资产查看红包");
                            } else {
                                recActivity.hideLoadingView();
                                ToastUtils.show(responseData.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            recActivity.hideLoadingView();
                        }
                    });
                }
                break;

        }

    }


}
