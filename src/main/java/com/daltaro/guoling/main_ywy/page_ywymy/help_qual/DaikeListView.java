/*
 * Paged list of qualification entries: it supplies the row adapter and, when asked for a page,
 * sends the current query with that page number through CommonApi. It then feeds the returned page
 * back to the base class. The query field must be set by the activity or a listener before a load
 * starts, because each request reads it.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;

import log.ToastUtils;

public class DaikeListView extends BaseLitsViewGroup {
    public DaikeQuery query;

    public DaikeListView(Context context) {
        super(context);
    }

    public DaikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DaikeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list; DaikeItemClickListener later reads its data as
        // DaikeItem rows.
        return new QualMultiItemAdapter(R.layout.re_daike_item, 11, new ArrayList());
    }

    @Override
    public final void httpRequestData(int nextPageNum) {
        CommonApi.buildQualUserList(query, nextPageNum).submit(new RequestBack<ResponseData<XPageData<DaikeItem>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<DaikeItem>> dataResponseData) {
                // Loading is hidden in both the success and the failure callback, so every
                // response ends the loading state that this view shows.
                hideLoading();
                if (dataResponseData.getCode() == 200) {
                    // Only code 200 counts as success; the page's items, current page number and
                    // last page number are passed on together.
                    simpleRequestData(dataResponseData.getContent().data, dataResponseData.getContent().current_page, dataResponseData.getContent().last_page);
                } else {
                    // Any other code shows the server's message, and this callback leaves the list
                    // data as it was.
                    ToastUtils.show(dataResponseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only hides loading and shows no message.
                hideLoading();
            }
        });
    }
}
