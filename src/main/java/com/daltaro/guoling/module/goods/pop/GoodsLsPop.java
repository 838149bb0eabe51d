/*
 * Shows visit history as a sectioned list. Each record from the first creation item becomes a
 * title row followed by one row per goods item it holds, and all rows sit in one flat list
 * displayed by a HomeButAdapter in a RecyclerView. Item type 1 selects the title layout and type 2
 * the goods layout.
 */
package com.daltaro.guoling.module.goods.pop;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.GdelLsjl;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButAdapter;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import app.torraria.GoodsLsItemClickListener;

/**
 * 访问记录
 */
public class GoodsLsPop extends BaseXPopup {


    public GoodsLsPop(Context context, int maxWidth, Object... dataItems) {
        super(context, maxWidth, dataItems);
    }

    public RecyclerView recyclerView;
    public ArrayList itemList;
    public HomeButAdapter listAdapter;


    @Override
    public final void iniCreateData(Object... dataItems) {
        super.iniCreateData(dataItems);
        List dataList = (List) dataItems[0];
        // A null or empty list hides the popup and returns without building any rows.
        if (ListUtils.isEmpty(dataList)) {
            hide();
            return;
        } else {
            // The list is created only when missing and is only ever appended to, so a repeated
            // call adds rows after the existing ones.
            if (this.itemList == null) {
                this.itemList = new ArrayList();
            }
            for (int i = 0; i < dataList.size(); i++) {
                GdelLsjl gdelLsjl = (GdelLsjl) dataList.get(i);
                // Flattening example: two records holding 2 and 1 goods give title, goods, goods,
                // title, goods, five rows in all. The record objects themselves are marked as
                // titles, and each goods row wraps its Goods in a new GdelLsjl. Each record's data
                // list must be non-null.
                gdelLsjl.itemType = 1;
                itemList.add(gdelLsjl);
                List<Goods> goodsList = ((GdelLsjl) dataList.get(i)).data;
                for (int j = 0; j < goodsList.size(); j++) {
                    GdelLsjl gdelLsjl1 = new GdelLsjl();
                    gdelLsjl1.dataItem = goodsList.get(j);
                    gdelLsjl1.itemType = 2;
                    itemList.add(gdelLsjl1);
                }
            }
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        listAdapter.setOnItemClickListener(new GoodsLsItemClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_ls_goods;
    }

    @Override
    public final void initView() {
        super.initView();
        recyclerView = findViewById(R.id.view_ls_re);

        // The item types registered here must match the itemType values set in iniCreateData, or
        // rows have no layout.
        HomeButAdapter adapter = new HomeButAdapter(this.itemList, 2);
        adapter.addItemType(1, R.layout.pop_gdel_ls_title);
        adapter.addItemType(2, R.layout.pop_gdel_ls_item);
        this.listAdapter = adapter;
        recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


}
