/*
 * Lists gift goods for the cart, built on the BaseLitsViewGroup list base. setData stores the
 * search words and calls refreshLoading when they are non-null. httpRequestData sends the words'
 * keywords in a GET request. A reply fills the list through simpleRequestData, an error flags the
 * list empty, and the loading indicator is hidden in both cases.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.cart_bean.CartZhepBean;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import recycler.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 购物车赠品列表
public class CartZhenpinListView extends BaseLitsViewGroup {

    public CartZhenpinListView(Context context) {
        super(context);
    }

    public CartZhenpinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartZhenpinListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsWords words;

    @Override
    public final BaseQuickAdapter setAdapter() {
        List itemList = new ArrayList();
        // Rows start empty and are filled only after a successful request.
        return new MultiTypeAdapter(R.layout.re_zhp_item, 13, itemList);
    }

    @Override
    public final void httpRequestData(int index) {
        // If no words have been set, a new default GoodsWords is created so the request still
        // carries a keywords entry.
        if (words == null) {
            words = new GoodsWords();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("keywords", words.keyWords);
        OKHttp.get(map, "https://www.shop-api.example//api/salesman/goods/gift", new StringCallBack<HttpRoot<List<CartZhepBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<CartZhepBean>>> response) {
                // A successful reply clears the empty state, then passes the content list to
                // simpleRequestData with both extra arguments set to 0.
                setIsAllEmpty(false);

                List<CartZhepBean> list = response.body().content;

                simpleRequestData(list, 0, 0);
            }

            @Override
            public void onError(Response<HttpRoot<List<CartZhepBean>>> response) {
                // An error marks the list empty and shows the exception message in a long toast.
                setIsAllEmpty(true);
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the loading indicator is always hidden.
                hideLoading();
            }
        });
    }

    public void setData(GoodsWords words) {
        this.words = words;
        // A null argument clears words without reloading, and the next request then creates a
        // default GoodsWords.
        if (words != null) {
            refreshLoading();
        }
    }
}
