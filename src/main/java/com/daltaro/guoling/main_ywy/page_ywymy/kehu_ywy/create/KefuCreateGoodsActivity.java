/*
 * Screen for picking one goods item. initView binds the search view and the goods list, and
 * initData loads the list with an empty GoodsWords filter. initListener wires a search listener
 * that reloads the list with a keyword, and an item-child listener that returns the tapped goods
 * to the caller. Both listeners reach the list through this activity, so initView must have bound
 * the fields before either listener runs.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsSearchView;

public class KefuCreateGoodsActivity extends BaseXActivity {

    public GoodsSearchView searchView;//搜索view
    public KefuCreateGoodsListView goodsListView;//商品list view
    public static final int defaultIndex=0;

    public KefuCreateGoodsActivity() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_kefu_create_goods;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("选择商品");
    }

    @Override
    public final void initData() {
        super.initData();
        GoodsWords goodsWords=new GoodsWords();
        goodsListView.setData(goodsWords);
    }

    @Override
    public final void initListener() {
        super.initListener();

        //搜索view
        searchView.setOnViewChangeListener(new KefuCreateGoodsSearchListener(this));

        //商品item的点击事件
        if (goodsListView.getAdapter()!=null){
            // The item listener is attached only when the list already has an adapter at this
            // point; otherwise taps on goods rows do nothing.
            goodsListView.getAdapter().setOnItemChildClickListener(new KefuCreateGoodsItemClickListener(this));
        }

    }

    @Override
    public final void initView() {
        super.initView();
        //搜索view
        searchView=findViewById(R.id.goods_search_view);

        //商品list view
        goodsListView=findViewById(R.id.goods_list_view);


    }



}
