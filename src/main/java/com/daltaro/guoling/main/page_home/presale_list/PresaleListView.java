/*
 * Fetches one page of presale goods over HTTP, filtered by the keywords field, and passes items
 * plus paging data to the base list view. setUpData stores new keywords and restarts loading from
 * a refresh. Every request reads keywords, which is an empty string until setUpData is called.
 */
package com.daltaro.guoling.main.page_home.presale_list;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import adapter.MultiTypeAdapter;

import log.ToastUtils;

import util.EditTextUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PresaleListView extends BaseLitsViewGroup {

    public PresaleListView(Context context) {
        super(context);
    }

    public PresaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PresaleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        return new MultiTypeAdapter(R.layout.re_presale_goods, 17, new ArrayList());
    }

    /**
     * Sent with every request, including load-more pages, so changing it through setUpData affects
     * every later page.
     */
    public String keywords = "";

    public void setUpData(String keywords) {
        this.keywords = keywords;
        // The keywords are stored before refreshLoading so the request it triggers uses them.
        this.refreshLoading();
    }

    @Override
    public final void httpRequestData(int page) {
        String url = "https://www.mall.example//api/goods/presale/list";
        HashMap<String, Object> map = new HashMap<>();
        // EditTextUtil.putPage is given the page, the map, the keys "page" and "pageSize" and the
        // value 30.
        EditTextUtil.putPage(page, map, "page", 30, "pageSize");
        map.put("keywords", keywords);

        OKHttp.get(map, url, new StringCallBack<HttpRoot<XPageData<Goods>>>(this.getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                // Passes current_page and last_page from the response along with the items, unlike
                // the other lists here, which pass 0, 0.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<Goods>>> response) {
                // A response other than a full success shows the server message and adds no items.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onFinish() {
                // Hides loading once the request finishes, whatever the outcome.
                hideLoading();
            }
        });
    }

}
