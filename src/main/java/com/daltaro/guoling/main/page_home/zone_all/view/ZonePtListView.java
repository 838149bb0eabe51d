/*
 * A refreshable, pageable list of zone goods that loads each page from the server with the
 * category id and keyword in topListBean. The base list group calls httpRequestData with a page
 * number. The response is passed back through simpleRequestData, or an empty page plus a toast is
 * used when the server code is not 200. Before hand-off, each item's quantity is set to its
 * minimum. Headers, footers and the loading background are transparent with C7 text.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZPtListBean;
import com.daltaro.guoling.bean.home_bean.zone.ZPtTopListBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;

import app.adapter.CommonItemAdapter;
import log.ToastUtils;

public class ZonePtListView extends BaseLitsViewGroup {

    /**
     * Must be set before the first request, because httpRequestData reads its id and keyword with
     * no null check.
     */
    public ZPtTopListBean topListBean;

    public ZonePtListView(Context context) {
        super(context);
    }

    public ZonePtListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZonePtListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_zone_pt_item layout. The 16 is passed through to CommonItemAdapter.
        return new CommonItemAdapter(R.layout.re_zone_pt_item, 16, new ArrayList<>());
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
        return getContext().getColor(R.color.C7);
    }

    @Override
    public final int setfooter_txt_color() {
        return getContext().getColor(R.color.C7);
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final boolean isRefresh() {
        // Both pull-to-refresh and load-more are enabled, so the base class may call
        // httpRequestData for page 1 or for any later page.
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
        CommonApi.buildListGoodsNew(page, topListBean.id, topListBean.keyword).submit(new RequestBack<ResponseData<XPageData<ZPtListBean>>>() {
            @Override
            public void onFailed(ERR err) {
                // A failed request only hides the loading indicator and leaves the items already
                // shown in place.
                hideLoading();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<ZPtListBean>> xPageDataResponseData) {
                hideLoading();
                if (xPageDataResponseData.getCode() == 200) {
                    // Each item starts with its minimum purchase quantity
                    for (int i = 0; i < xPageDataResponseData.getContent().data.size(); i++) {
                        xPageDataResponseData.getContent().data.get(i).num = xPageDataResponseData.getContent().data.get(i).minimum;
                    }
                    // The server's current_page and last_page let the base class decide whether
                    // more pages can be loaded.
                    simpleRequestData(xPageDataResponseData.getContent().data, xPageDataResponseData.getContent().current_page, xPageDataResponseData.getContent().last_page);

                } else {
                    // A non-200 reply is shown as an empty page with page counts of 0, and the
                    // server's message is shown as a toast.
                    simpleRequestData(new ArrayList<ZPtListBean>(), 0, 0);
                    ToastUtils.show(xPageDataResponseData.getMessage());
                }
            }
        });
    }

    /**
     * Builds a transparent empty-state view. Tapping it runs ZoneReceiveClickListener with action
     * 1, which calls refreshLoading on this list.
     */
    private View getEmpView() {
        View emptyView = View.inflate(getContext(), R.layout.simple_empty_view, null);
        LinearLayout relativeLayout = emptyView.findViewById(R.id.simple_empty_lyout);
        relativeLayout.setBackgroundColor(getContext().getColor(R.color.transparent));
        emptyView.setOnClickListener(new ZoneReceiveClickListener(this, 1));
        return emptyView;
    }
}
