/*
 * Pages through the goods of a single promotion. setIds stores the promotion id and starts a
 * refresh. httpRequestData then asks the server for the given page of that promotion's goods and
 * passes the rows and paging numbers back to the base list group. Both refresh and load-more flags
 * return true.
 */
package com.daltaro.guoling.main.page_home.full_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.FullListBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

public class FullDelListView extends BaseLitsViewGroup {

    /**
     * Zero until setIds runs, so a request made before that asks for promotion 0.
     */
    public int activityId;

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        // On failure only the loading state is cleared. On success loading is cleared first; then
        // a code of 200 passes the page's data, current_page and last_page to simpleRequestData,
        // and any other code shows the server message as a long toast.
        CommonApi.buildFullCombinationInfo(activityId, page).submit(new RequestBack<ResponseData<XPageData<Goods>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<Goods>> data) {
                hideLoading();
                if (data.getCode() == 200) {
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Each row uses the re_full_goods_add layout, and the adapter starts with an empty list.
        return new QualMultiItemAdapter(R.layout.re_full_goods_add, 20, new ArrayList<>());
    }


    public void setIds(FullListBean bean) {
        this.activityId = bean.id;
        refreshLoading();
    }

    public FullDelListView(Context context) {
        super(context);
    }

    public FullDelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullDelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
