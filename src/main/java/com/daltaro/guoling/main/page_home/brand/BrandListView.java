/*
 * Refreshable three-column brand grid filled from the brand area API, filtered by keyword.
 * httpRequestData sends keyword and 0 and does not pass on its page argument. On a 200 response it
 * hands the banner list to bannerView and the brand list to simpleRequestData; any other code
 * shows the server message as a toast. bannerView must be set through setBannerView before a
 * success arrives, as the success path calls it directly.
 */
package com.daltaro.guoling.main.page_home.brand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewBrandBean;

import adapter.MultiTypeAdapter;

import java.util.ArrayList;

public class BrandListView extends BaseLitsViewGroup {

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeAdapter(R.layout.item_list_bind2, 9, new ArrayList<>());
    }

    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public final void httpRequestData(int page) {

        CommonApi.buildBrandAreaApi(keyword,0).submit(new RequestBack<ResponseData<NewBrandBean>>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseData<NewBrandBean> data) {
                hideLoadingView();
                // Only code 200 fills the banner and list; other codes leave both as they were.
                if (data.getCode() == 200) {
                    bannerView.setAdvDatas(data.getContent().banner);
                    simpleRequestData(data.getContent().list, 0, 0);
                } else {
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only hides the loading view, with no message and no change to
                // the data.
                hideLoadingView();
            }

        });
    }


    public BrandBannerView bannerView;
    /**
     * NewBrandActivity and SearchChangeListener set this before each refreshLoading; it is sent
     * as-is with the next request.
     */
    public String keyword = "";

    public void setBannerView(BrandBannerView bannerView) {
        this.bannerView = bannerView;
    }


    public BrandListView(Context context) {
        super(context);
    }


    public BrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public BrandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
