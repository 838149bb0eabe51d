/*
 * Shows a paged list of full-list items on top of BaseLitsViewGroup. setAdapter supplies a
 * FullListAdapter that starts empty. httpRequestData fetches one page through CommonApi and passes
 * the rows, the current page and the last page back through the inherited simpleRequestData.
 * Header and footer text use color C2 on transparent header, footer and loading backgrounds, and
 * both load-more and refresh return true.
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
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.FullListBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import com.daltaro.guoling.main.page_home.full_list.view.FullListAdapter;

import java.util.ArrayList;

public class ZoneFullListView extends BaseLitsViewGroup {
    @Override
    public final BaseQuickAdapter setAdapter() {
        FullListAdapter comboAdapter = new FullListAdapter(new ArrayList());
        return comboAdapter;

    }

    public ZoneFullListView(@NonNull Context context) {
        super(context);
    }

    public ZoneFullListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneFullListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildFullCombinationList(page).submit(new RequestBack<ResponseData<XPageData<FullListBean>>>() {
            @Override
            public void onStart() {

            }


            @Override
            public void onFailed(ERR err) {

                // A failed request only hides loading. No toast is shown and nothing reaches
                // simpleRequestData.
                hideLoading();

            }

            @Override
            public void onSuccess(ResponseData<XPageData<FullListBean>> data) {

                // Loading is hidden before the code check, so it clears on every response.
                hideLoading();
                if (data.getCode() == 200) {
                    // The rows come from the data field of XPageData, not the list field the
                    // XPageList-based views read. Paging uses current_page and last_page.
                    simpleRequestData(data.getContent().data, data.getContent().current_page,
                            data.getContent().last_page);
                } else {
                    // A non-200 code shows the server message as a toast but does not pass an
                    // empty page on, so simpleRequestData is not called for this request.
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }


        });

    }

    /**
     * Text colors are resolved through the Context each time they are asked for.
     */
    @Override
    public final int setHeander_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    @Override
    public final int setfooter_txt_color() {
        return getContext().getColor(R.color.C2);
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
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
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
