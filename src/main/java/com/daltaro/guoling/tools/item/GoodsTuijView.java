/*
 * Recommendation list that loads goods from a recommended-floor endpoint into a list adapter and
 * shows itself only when the response has items. iniCreate hides the view, and adapterListener
 * attaches the item-child click listener and then calls refresh. httpRequestData passes the result
 * to simpleRequestData, adds a top header once and sets visibility from the list, while errors
 * hide the view again.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recycler.adapter.MultiTypeAdapter;
import file.ListUtils;

public class GoodsTuijView extends BaseLitsViewGroup {

    public GoodsTuijView(Context context) {
        super(context);
    }

    public GoodsTuijView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTuijView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Hidden by default, so an empty or failed load never leaves a blank block.
        setVisibility(GONE);
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeAdapter(R.layout.re_tuij_item, 27, new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int pageIndex) {
        // Fixed query values: client type 1, type 1, and the first page of 20 items.
        HashMap<String, Object> params = new HashMap<>();
        params.put("client_type", 1);
        params.put("pageNumber", 1);
        params.put("type", 1);
        params.put("pageSize",20);
        OKHttp.get(params, "https://www.shop.example//api/promotion/ad/intact/recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                List<Goods> list = response.body().content.data;

                // After the list goes to simpleRequestData, the header is added only when none
                // exists yet, so repeated refreshes never stack title views.
                GoodsTuijView.this.simpleRequestData(list, 0, 0);
                // 有数据时只添加一次顶部标题
                if (list != null && list.size() > 0)
                    if (getAdapter().getHeaderLayoutCount() == 0)
                        getAdapter().addHeaderView(getTopView());

                // An empty result hides the view, even when an earlier load had shown it.
                GoodsTuijView.this.setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                super.onError(response);
                GoodsTuijView.this.setVisibility(GONE);
            }

            @Override
            public void onFinish() {
                // Clears the loading state once the request has completed.
                GoodsTuijView.this.hideLoading();
            }
        });
    }

    @Override
    public final void adapterListener() {
        super.adapterListener();
        // Nested scrolling is turned off on the inner list, and the item-child listener is
        // attached before refresh() starts the first load.
        GoodsTuijView.this.getRecy().setNestedScrollingEnabled(false);
        getAdapter().setOnItemChildClickListener(new GoodsTuijItemChildClickListener(this));
        refresh();
    }

    private View getTopView() {
        return View.inflate(getContext(), R.layout.view_tuij_top, null);
    }

    @Override
    public final int setLoading_bg() {
        // A transparent loading background lets the parent's colour show through while loading.
        return getContext().getColor(R.color.transparent);
    }
}
