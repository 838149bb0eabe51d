/*
 * Loads the next page of banner goods when the user pulls up in ButNewFragment. It reads the
 * banner id and pageNumber from the fragment and submits a request for pageNumber + 1. On success
 * it writes the server's page numbers back into the fragment, appends to its goodsList and
 * refreshes its adapter. Failures and empty pages show a toast or stop, and the empty state
 * appears only if nothing is listed yet, so goods already on screen stay visible.
 */
package com.daltaro.guoling.main.page_home.home.flgmt;

import android.view.View;

import androidx.annotation.NonNull;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.PageList;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import file.ListUtils;

public final class NewGoodsLoadMoreListener implements OnLoadMoreListener {

    public final ButNewFragment fragment;

    public NewGoodsLoadMoreListener(ButNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Captured once so that every callback works on the same fragment.
        final ButNewFragment current = fragment;

        String id = current.homeBanner.goods_package_id;
        // For example, after page 2 has loaded, pageNumber is 2 and this asks for page 3.
        int nextPage = current.pageNumber+1;

        CommonApi.newBuildIndexButApi(id,nextPage).submit(new RequestBack<ResponseData<PageList<Goods>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                // Stops the footer before deciding what else to show, so it is released on failure
                // as well.
                current.refreshLayout.finishLoadMore();
                if (ListUtils.isEmpty(current.goodsList)) {
                    ButNewFragment.showEmptyState(current);
                }
                CmToast.showLong(current.getContext(), "查询失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccess(ResponseData<PageList<Goods>> data) {
                // Released first so the early returns below never leave a spinning footer.
                current.refreshLayout.finishLoadMore();

                if (data.getCode() != 200) {
                    CmToast.showLong(current.getContext(), data.getMessage());
                    if (ListUtils.isEmpty(current.goodsList)) {
                        ButNewFragment.showEmptyState(current);
                    }
                    return;
                }

                // A failed or empty page shows the empty state only when nothing is listed yet.
                if (ListUtils.isEmpty(data.getContent().list)) {
                    if (ListUtils.isEmpty(current.goodsList)) {
                        ButNewFragment.showEmptyState(current);
                    }
                    return;
                }
                current.totalPage = data.getContent().totalPage;
                current.pageNumber = data.getContent().pageNumber;
                // Same rule as in ButNewFragment.initData: reaching totalPage turns load-more off,
                // and otherwise it stays on.
                if (current.pageNumber >= current.totalPage) {
                    current.refreshLayout.setEnableLoadMore(false);
                } else {
                    current.refreshLayout.setEnableLoadMore(true);
                }
                current.findViewById(R.id.but_empty).setVisibility(View.GONE);

                current.findViewById(R.id.but_loading).setVisibility(View.GONE);

                // Appends to the fragment's list. The adapter shares that list, so setNewData
                // redraws both the old and the new rows.
                current.goodsList.addAll(data.getContent().list);
                current.adapter.setNewData(current.goodsList);
            }
        });
    }
}
