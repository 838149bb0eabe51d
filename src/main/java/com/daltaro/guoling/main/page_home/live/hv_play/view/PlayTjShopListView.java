/*
 * Shows recommended goods for the live room in ids. setIds stores the id and calls refreshLoading.
 * httpRequestData sends ids to the recommend API and passes the returned goods to
 * simpleRequestData with 0, 0. A failed request changes nothing, so the earlier list stays on
 * screen. Unlike PlayShopListView, it keeps no cache and runs no polling.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import app.goods.adapter.HomeMultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

//直播间推荐商品
public class PlayTjShopListView extends BaseLitsViewGroup {

    /**
     * Room id for the recommend request, null until setIds is called.
     */
    public String ids;

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The value 0 is passed to HomeMultiTypeAdapter as it stands.
        return new HomeMultiTypeAdapter(R.layout.re_play_tj_shop_list, 0, new ArrayList());
    }

    public void setIds(String ids) {
        this.ids = ids;
        refreshLoading();
    }

    @Override
    public final void httpRequestData(int page) {
        // The page argument is not used, so every call asks for the same full list.
        CommonApi.getRecommendApi(ids).submit(new RequestBack<ResponseData<List<Goods>>>() {
            @Override
            public void onSuccess(ResponseData<List<Goods>> response) {
                simpleRequestData(response.getContent(), 0, 0);
            }

            @Override
            public void onFailed(ERR err) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    public PlayTjShopListView(Context context) {
        super(context);
    }

    public PlayTjShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayTjShopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
