/*
 * A paged goods list for one promotion, built on BaseLitsViewGroup. It supplies the row adapter,
 * reports that it loads more, and fetches each page from the promotion-area API for the stored
 * promId. setData stores the ID before calling refreshLoading.
 */
package com.daltaro.guoling.main.page_home.prom.list;

import android.content.Context;
import android.util.AttributeSet;

import adapter.MultiTypeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.PageList;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

public class NewPromListView extends BaseLitsViewGroup {

    public NewPromListView(Context context) {
        super(context);
    }

    public NewPromListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPromListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean isLoadMore() {
        // Always true, reported to the base class for every instance.
        return true;
    }

    //促销ID
    public String promId;

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeAdapter(R.layout.re_goods_list, 19, new ArrayList<Goods>());
    }

    public void setData(String promId) {
        // Stored first because httpRequestData reads it when it builds each request.
        this.promId = promId;
        refreshLoading();
    }

    @Override
    public final void httpRequestData(int page) {
        // The page number comes from the base class; promId and the constant 9 are passed to
        // buildPromotionAreaApi1 as given.
        CommonApi.buildPromotionAreaApi1(page, promId, 9).submit(new RequestBack<ResponseData<PageList<Goods>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<PageList<Goods>> data) {
                if (data.getCode() == 200) {
                    // The page number and total page count passed on here come from the response,
                    // not from the requested page.
                    simpleRequestData(data.getContent().list, data.getContent().pageNumber, data.getContent().totalPage);
                } else {
                    // Any code other than 200 marks the whole list empty, and hideLoading runs
                    // after either branch.
                    setIsAllEmpty(true);
                }
                hideLoading();
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request also clears loading and marks the list empty, then shows the
                // error's message as a toast.
                hideLoading();
                setIsAllEmpty(true);
                CmToast.showLong(getContext(), err.msg);
            }
        });
    }
}
