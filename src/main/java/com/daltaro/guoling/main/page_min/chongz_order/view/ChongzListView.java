/*
 * Paged list of recharge orders built on BaseLitsViewGroup. It supplies a type-21 adapter, and
 * httpRequestData fetches the page at the given index. A successful response's rows, current page
 * and last page are handed to simpleRequestData. Pull-to-refresh and load-more are both switched
 * on.
 */
package com.daltaro.guoling.main.page_min.chongz_order.view;

import adapter.MultiTypeAdapter;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.ChongzBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import log.ToastUtils;

import java.util.ArrayList;

/**
 * Paged list of recharge orders; rows are the adapter's recharge order type (21).
 */
public class ChongzListView extends BaseLitsViewGroup {

    public ChongzListView(Context context) {
        super(context);
    }

    public ChongzListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ChongzListView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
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
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_chongz_item layout and MultiTypeAdapter's type 21, and the list starts
        // out empty.
        return new MultiTypeAdapter(R.layout.re_chongz_item, 21, new ArrayList());
    }

    @Override
    public final void httpRequestData(int index) {
        // index goes unchanged to the API as the page to fetch.
        CommonApi.getRechargeOrderList(index).submit(new RequestBack<ResponseData<XPageData<ChongzBean>>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                // On failure only the loading state is cleared; no message is shown and no rows
                // are added.
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<ChongzBean>> data) {
                // Loading is hidden first so that it ends whether or not the response counts as a
                // success.
                hideLoading();
                // Only code 200 with non-null content counts as success; for example, code 200
                // with null content falls to the toast branch, which shows the server's message.
                if (data.getCode() == 200 && data.getContent() != null) {
                    simpleRequestData(data.getContent().data, data.getContent().current_page,
                            data.getContent().last_page);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }
        });
    }
}
