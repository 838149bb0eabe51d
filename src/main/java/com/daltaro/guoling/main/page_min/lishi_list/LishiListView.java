/*
 * Loads browsing history and flattens it into one list for a multi-type adapter. Each history
 * group becomes a header row of item type 1 followed by one row of type 2 for each Goods in its
 * data list. setAdapter maps these two types to the top and item layouts. On failure the loading
 * indicator is hidden and the list is left unchanged.
 */
package com.daltaro.guoling.main.page_min.lishi_list;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.GdelLsjl;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;
import java.util.List;

public class LishiListView extends BaseLitsViewGroup {

    public LishiListView(Context context) {
        super(context);
    }

    @Override
    public final void httpRequestData(int page) {
        // The request is built with 0 no matter which page is asked for.
        CommonApi.buildViewDetailLogApi(0).submit(new RequestBack<ResponseData<List<GdelLsjl>>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<GdelLsjl>> data) {
                hideLoading();

                List<GdelLsjl> list = data.getContent();
                List<GdelLsjl> resList = new ArrayList<>();

                // For example, two groups holding 3 and 1 goods produce 1+3+1+1 = 6 rows, in the
                // order header, three items, header, one item.
                for (int i = 0; i < list.size(); i++) {
                    GdelLsjl bean = list.get(i);
                    // The group object itself is reused as the header row, with its item type set
                    // to 1.
                    bean.itemType = 1;
                    resList.add(bean);
                    List<Goods> goodsList = list.get(i).data;

                    for (int j = 0; j < goodsList.size(); j++) {
                        // Each product gets a new wrapper holding it in dataItem, which is the
                        // field the click listener reads for the product id.
                        GdelLsjl bean1 = new GdelLsjl();
                        bean1.dataItem = goodsList.get(j);
                        bean1.itemType = 2;
                        resList.add(bean1);
                    }
                }

                simpleRequestData(resList, 0, 0);
            }

            @Override
            public void onFailed(ERR error) {
                hideLoading();
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list and is filled by simpleRequestData after each
        // successful load.
        BaseMultiItemQuickAdapter adapter = new HomeButAdapter(new ArrayList<>(), 1);
        adapter.addItemType(1, R.layout.re_lishi_top);
        adapter.addItemType(2, R.layout.re_lishi_item);
        return adapter;
    }

    public LishiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LishiListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
