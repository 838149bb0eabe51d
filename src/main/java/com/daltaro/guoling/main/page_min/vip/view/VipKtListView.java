/*
 * Shows a paged list of records fetched from CommonApi.buildVipRecord, with refresh and load-more
 * both enabled. httpRequestData loads one page and hands its items, current page and last page to
 * simpleRequestData. Rows are drawn by a MultiItemAdapter with the re_kaitong_item layout.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.vip_bean.VipktingBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import adapter3.MultiItemAdapter;

import java.util.ArrayList;

public class VipKtListView extends BaseLitsViewGroup {

public VipKtListView(Context context) {
        super(context);
    }

public VipKtListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        }

public VipKtListView(Context context, @Nullable AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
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
    public final void httpRequestData(int page) {
        // The loading indicator is hidden on both failure and success, so it never stays up after
        // a reply.
        CommonApi.buildVipRecord(page).submit(new RequestBack<ResponseData<XPageData<VipktingBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<VipktingBean>> data) {
                hideLoading();
                // Only a 200 code delivers rows. Any other code hides the loading indicator and
                // leaves the list as it was.
                if (data.getCode() == 200) {
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);

                }
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_kaitong_item, 11, new ArrayList());
    }

}
