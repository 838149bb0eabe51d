/*
 * Shows a paged, searchable list of product qualification records on a transparent loading
 * background. The base list group gets its adapter from setAdapter and calls httpRequestData with
 * a page index. Each request sends the current keyword, that page number and a fixed page size of
 * 30. A successful reply passes the page's records, current page and total to simpleRequestData.
 * The loading indicator is hidden in onFinish.
 */
package com.daltaro.guoling.main.page_min.information;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.MultiTypeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.InfoBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoListView extends BaseLitsViewGroup {

    /**
     * Sent as keyWords on every page request, so callers set it before calling refreshLoading.
     * InformationActivity uses an empty string for the unfiltered list.
     */
    public String keyword;

    public InfoListView(@NonNull Context context) {
        super(context);
    }

    public InfoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Starts with an empty list, and simpleRequestData fills in rows as pages arrive.
        return new MultiTypeAdapter(R.layout.re_info_item, 25, new ArrayList<>());
    }

    @Override
    public void httpRequestData(int pageIndex) {
        HashMap<String,Object> paramsJs = new HashMap<>();
        paramsJs.put("keyWords",keyword);
        paramsJs.put("pageNumber",pageIndex);
        // The page size stays 30 for every pageIndex, so when pages count from 1, page 3 asks for
        // records 61 to 90.
        paramsJs.put("pageSize",30);
        OKHttp.get(paramsJs, "https://www.shopapp.example//api/goods/goodsQualification", new StringCallBack<HttpRoot<XPageData<InfoBean>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<InfoBean>>> response) {
                // Reads the record list, current page and total from the content wrapper and hands
                // them to the base class, which owns the paging state.
                simpleRequestData(response.body().content.data,response.body().content.current_page,response.body().content.total);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
