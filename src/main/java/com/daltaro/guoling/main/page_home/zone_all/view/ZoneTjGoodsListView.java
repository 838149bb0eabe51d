/*
 * A refreshable, pageable goods list whose query comes from goodsWords. Until that field is set,
 * every request just hides the loading indicator. Pages are fetched with buildGetTjGoodsList and
 * returned to the base list group through simpleRequestData, using pageNumber and totalPage for
 * paging. A non-200 reply is shown as an empty page plus a toast of the server message. The goods
 * rows come from GoodsAdapter, headers and footers are transparent, and text uses C2.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;

import app.goods.GoodsAdapter;
import log.ToastUtils;

public class ZoneTjGoodsListView extends BaseLitsViewGroup {
    public GoodsWords goodsWords;

    public ZoneTjGoodsListView(Context context) {
        super(context);
    }

    public ZoneTjGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneTjGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new GoodsAdapter(new ArrayList<>());
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setHeander_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    @Override
    public final int setfooter_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    @Override
    public final void httpRequestData(int page) {
        // With no query set, a pull or load-more ends right away, so the loading indicator does
        // not hang.
        if (goodsWords == null) {
            hideLoading();
            return;
        }
        CommonApi.buildGetTjGoodsList(page, goodsWords).submit(new RequestBack<ResponseData<XPageList<Goods>>>() {
            @Override
            public void onFailed(ERR err) {
                // Network failure only stops the loading indicator, and the items already loaded
                // stay visible.
                hideLoading();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageList<Goods>> xPageListResponseData) {
                hideLoading();
                if (xPageListResponseData.getCode() == 200) {
                    simpleRequestData(xPageListResponseData.getContent().list, xPageListResponseData.getContent().pageNumber, xPageListResponseData.getContent().totalPage);

                } else {
                    simpleRequestData(new ArrayList<Goods>(), 0, 0);
                    ToastUtils.show(xPageListResponseData.getMessage());
                }
            }
        });
    }
}
