/*
 * A view-group form of the recommended feed: a two-column goods grid under a horizontal tab row,
 * with all three tabs always present and the first one selected. iniCreate builds the lists and
 * adapters, iniView attaches them, and initListener hands this view to the tab and child click
 * listeners. It loads no data itself. page is changed only through setPage, and goodsList is the
 * list the goods adapter was built with.
 */
package com.daltaro.guoling.main.page_home.home.view.but;

import android.content.Context;
import android.util.AttributeSet;

import adapter.MultiTypeAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeButListBase;
import com.daltaro.guoling.bean.home_bean.HomeButTitleInfo;

import java.util.ArrayList;

public class HomeButGoodsListView extends BaseXViewGroup{
    @Override
    public int getLayoutId() {
        return R.layout.view_home_tjbut;
    }

    public RecyclerView goodsRecycler;

    public HomeButAdapter goodsAdapter;

    public ArrayList<HomeButListBase> goodsList;

    public RecyclerView titleRecycler;

    public MultiTypeAdapter titleAdapter;

    public ArrayList<HomeButTitleInfo> titleList;

    /**
     * page starts at 0; type starts at 1 to match the selected first tab and is set to 1 again in
     * iniCreate.
     */
    public int page=0;
    public int type=1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getType() {
        return type;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        goodsList=new ArrayList<>();
        goodsAdapter = new HomeButAdapter(goodsList);

        titleList=new ArrayList<>();

        // Unlike the fragment, this view always adds the second tab, so position i maps to type
        // i+1. For example, position 2 is type 3.
        titleList.add(new HomeButTitleInfo("热销商品",1));
        titleList.add(new HomeButTitleInfo("猜您喜欢",2));
        titleList.add(new HomeButTitleInfo("常购清单",3));

        // Exactly one tab is marked as selected at creation.
        titleList.get(0).isChack=true;

        titleAdapter=new MultiTypeAdapter(14,titleList);
        type=1;

    }

    @Override
    public final void iniView() {
        super.iniView();
        goodsRecycler=(RecyclerView)findViewById(R.id.tjbut_re);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Both lists leave scrolling to the enclosing container.
        goodsRecycler.setNestedScrollingEnabled(false);
        titleRecycler=findViewById(R.id.tjbut_title_re);
        titleRecycler.setAdapter(titleAdapter);

        titleRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        titleRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both listeners receive this view, so they can reach its lists, adapters and paging
        // fields.
        titleAdapter.setOnItemClickListener(new HomeButItemClickListener(this));
        goodsAdapter.setOnItemChildClickListener(new HomeButItemChildClickListener(this));

    }

    public HomeButGoodsListView(Context context) {
        super(context);
    }

    public HomeButGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
