/*
 * Shows a paged goods list filtered by a GoodsWords object that the owner sets on the public
 * goodsWords field. httpRequestData sends the page number and that filter to CommonApi. It passes
 * the rows, pageNumber and totalPage back through the inherited simpleRequestData. A non-200 code
 * is passed on as an empty page with a toast of the server message. The style overrides use C2 for
 * text, transparent backgrounds, and true for load-more and refresh.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import app.goods.GoodsAdapter;
import log.ToastUtils;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class ZoneGoodsListView extends BaseLitsViewGroup {

    /**
     * This must be set before a request is made. While it is null, httpRequestData only hides
     * loading and sends nothing.
     */
    public GoodsWords goodsWords;

    public ZoneGoodsListView(@NonNull Context context) {
        super(context);
    }

    public ZoneGoodsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneGoodsListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts empty, and rows reach it only through simpleRequestData.
        GoodsAdapter baseQuickAdapter = new GoodsAdapter(new ArrayList());
        return baseQuickAdapter;
    }

    @Override
    public final void httpRequestData(int page) {

        // The null check comes before the request is built, so CommonApi never receives a null
        // filter from this view.
        if (goodsWords == null) {
            hideLoading();
            return;
        }

        CommonApi.buildGetGoodsList(page, goodsWords).submit(new RequestBack<ResponseData<XPageList<Goods>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<XPageList<Goods>> data) {

                // Loading is hidden first, so it clears on both the 200 and the non-200 path.
                hideLoading();
                if (data.getCode() == 200) {
                    // Paging uses pageNumber and totalPage from XPageList.
                    simpleRequestData(data.getContent().list, data.getContent().pageNumber, data.getContent().totalPage);
                } else {
                    // The empty list goes with page 0 of 0, so simpleRequestData still runs once
                    // for this request.
                    simpleRequestData(new ArrayList<>(), 0, 0);
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {

                // A failure only clears loading. It shows no toast and passes no data on.
                hideLoading();

            }
        });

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
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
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
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final boolean isRefresh(){
        return true;
    }
}
