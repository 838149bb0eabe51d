/*
 * Handles debounced taps on the two title-bar buttons of the goods detail screen, and the kind
 * fixed at construction picks the branch. Kind DEFAULT_TYPE (0) fetches the view-history records
 * for the host's goodsId, shows the host's loading view while waiting, and on success opens a
 * GoodsLsPop with the returned list. Any other kind opens a GdelSearchPop built from the goods
 * detail already loaded into the host's GoodFragment.
 */
package com.daltaro.guoling.module.goods;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.GdelLsjl;
import com.daltaro.guoling.module.goods.fragment.GoodFragment;
import com.daltaro.guoling.module.goods.pop.GdelSearchPop;
import com.daltaro.guoling.module.goods.pop.GoodsLsPop;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

public final class GoodsButtonListener extends DebouncedClickListener{

    public final int kind;
    public final GoodsDetailActivity activity;

    public GoodsButtonListener(GoodsDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        GoodsDetailActivity host = activity;
        switch (kind) {
            case GoodsDetailActivity.DEFAULT_TYPE:
                host.showLoadingView();
                CommonApi.buildViewDetailLogApi(host.goodsId).submit(new RequestBack<ResponseData<List<GdelLsjl>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(ERR err) {
                        // On failure the loading view is hidden and nothing else happens, so no
                        // popup and no message appear.
                        host.hideLoadingView();
                    }

                    @Override
                    public void onSuccess(ResponseData<List<GdelLsjl>> responseData) {
                       host.hideLoadingView();
                       new GoodsLsPop(host,4,responseData.getContent()).show();
                    }
                });
                break;
            default:
                GoodFragment fragment = host.goodFragment;
                // The popup needs the loaded detail, so the tap is ignored until the fragment
                // exists and has received its goodsDetail.
                if(null==fragment || null ==fragment.goodsDetail){
                    return;
                }
                new GdelSearchPop(activity,2,fragment.goodsDetail,activity.goodsId).show();
                break;
        }
    }
}
