/*
 * Shows a paged customer list with pull-to-refresh and load-more. For each page the base group
 * requests, httpRequestData builds query parameters from the current PostSearchBean filters and
 * issues a GET. On success it hands the page's rows, current page and last page to
 * simpleRequestData, which the base group uses to show results and decide whether more pages
 * remain. The loading indicator is hidden in onFinish.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.bean.ywy.beiwl.BeiwlListInfo;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import log.ToastUtils;

public class BeiwlListView extends BaseLitsViewGroup {

    /**
     * BeiwlActivity.refreshData assigns this before every reload. It is created empty on demand if
     * a request starts while it is still null.
     */
    public PostSearchBean postBean;

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    public BeiwlListView(Context context) {
        super(context);
    }

    @Override
    public void httpRequestData(int page) {
        if (postBean == null) {
            postBean = new PostSearchBean();
        }
        HashMap<String, Object> params = new HashMap<>();
        // The requested page is also stored in the bean, so the shared bean always reflects the
        // last page fetched.
        postBean.page = page;
        params.put("page", page);
        params.put("page_size", postBean.page_size);
        params.put("business_name", postBean.edt_string);
        // Province, city and district ids come from the address picker through
        // BeiwlAddressListener and are sent exactly as stored.
        params.put("province_id", postBean.address_province);
        params.put("city_id", postBean.address_city);
        params.put("district_id", postBean.address_area);
        OKHttp.get(params, "https://www.backend.example//api/salesman/sign/customer_list", new StringCallBack<HttpRoot<XPageData<BeiwlListInfo>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                BeiwlListView.this.hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<BeiwlListInfo>>> response) {
                // A missing body or missing content skips simpleRequestData entirely, so the list
                // is left unchanged.
                if (response.body() != null && response.body().content != null) {
                    simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<BeiwlListInfo>>> response) {
                // Shows the server's message when the response is not the fully successful case.
                ToastUtils.show(response.body().message);
            }
        });
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Uses the shared multi-item adapter with the memo row layout and type 5, starting from an
        // empty list.
        return new QualMultiItemAdapter(R.layout.re_beiwl_item, 5, new ArrayList<>());
    }

    public BeiwlListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeiwlListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
