/*
 * Paged list view that loads combination packages from the server and shows them with
 * ComCardAdapter. The base view calls httpRequestData with a page number. On each successful page,
 * every package's quantity is reset to its minimum. The list is then handed, with its current and
 * last page numbers, to simpleRequestData.
 */
package com.daltaro.guoling.main.page_home.combination;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.ComBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

public class ComListView extends BaseLitsViewGroup {
    public ComListView(Context context) {
        super(context);
    }

    public ComListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public @Override final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list; its rows come from the responses handled in
        // httpRequestData.
        return new ComCardAdapter(R.layout.re_com, new ArrayList<>());
    }

    public @Override final boolean isRefresh() {
        return true;
    }

    public @Override final boolean isLoadMore() {
        return true;
    }

    public @Override final void httpRequestData(int page) {
        CommonApi.buildPackList(page)
                .submit(new RequestBack<ResponseData<XPageList<ComBean>>>() {
                    public @Override void onStart() {}

                    public @Override void onFailed(ERR err) {
                        // Loading is hidden on failure too, so the indicator does not stay up
                        // after a network error.
                        hideLoading();
                        CmToast.showLong(getContext(), "获取失败,请检查网络");
                    }

                    public @Override void onSuccess(ResponseData<XPageList<ComBean>> result) {
                        hideLoading();
                        // Only code 200 counts as success; any other code shows the server's
                        // message and does not call simpleRequestData.
                        if (result.getCode() == 200) {
                            // new items start at their minimum purchase quantity
                            for (int i = 0; i < result.getContent().list.size(); i++) {
                                ComBean comBean = result.getContent().list.get(i);
                                // For example, a package with minimum 2 arrives with num 2, so the
                                // add popup opens at 2; this overwrites any num the server sent.
                                comBean.num = comBean.minimum;
                            }
                            simpleRequestData(result.getContent().list, result.getContent().current_page, result.getContent().last_page);
                        } else {
                            CmToast.showLong(getContext(), result.getMessage());
                        }
                    }
                });
    }


}
