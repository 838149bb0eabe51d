/*
 * Shows a paged, two-column feed of recommended goods under a horizontal row of category tabs.
 * initCreate builds both adapters and the tab list, initView attaches them, and initData resets to
 * the first page and calls loadGoods. loadGoods asks the server for page+1 of the current type.
 * Its callback stores page and lastPage from the response, toggles load-more, and either replaces
 * the rows on the first page or appends them. A non-200 code, an empty page, an error or an
 * exception shows the empty view instead.
 */
package com.daltaro.guoling.main.page_home.home.view.but;

import android.os.Bundle;
import android.view.View;

import adapter.MultiTypeAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import animation.ClickDispatcher;

import display.DensityUtils;
import app.map.KeyboardStateListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.HomeButListBase;
import com.daltaro.guoling.bean.home_bean.HomeButTitleInfo;
import com.lornelio.xbase.tools.SPUtils;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import file.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeButFragment extends BaseXFragment{

    public SmartRefreshLayout refreshLayout;

    public RecyclerView goodsRecycler;

    public HomeButAdapter goodsAdapter;


    public RecyclerView titleRecycler;

    public MultiTypeAdapter titleAdapter;

    public ArrayList<HomeButTitleInfo> titleList;

    /**
     * page holds the last page the server reported (0 before any load), and lastPage holds the
     * server's final page. Comparing the two decides whether load-more stays enabled.
     */
    public int page=0;
    public int lastPage=0;
    /**
     * type is the selected tab's type sent as a request parameter. It starts at 1 to match the
     * first tab.
     */
    public int type=0;
    //推荐图片
    public List recommendPic;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_but;
    }

    @Override
    public final void initCreate(View v) {
        super.initCreate(v);
        try {
            Bundle bundle=getArguments();
            if(null!=bundle){
                // recommendPic stays null when no arguments were passed. A failed read or cast of
                // the argument falls back to an empty list instead.
                recommendPic=(List)bundle.getSerializable("recommendPic");
            }
        }catch (Exception e){
            recommendPic=new ArrayList();
        }
        ArrayList<HomeButListBase> goodsList=new ArrayList<>();
        goodsAdapter = new HomeButAdapter(goodsList);

        titleList=new ArrayList<>();

        titleList.add(new HomeButTitleInfo("热销商品",1,R.drawable.icon_home_tui1));
        // The second tab is added only while the stored dxts value is 0, and 0 is also the
        // fallback passed in. The list therefore holds two or three tabs, so a tab's position does
        // not always equal its type minus one.
        if (((int)SPUtils.get(getContext(),"dxts",0))==0)
            titleList.add(new HomeButTitleInfo("猜您喜欢",2,R.drawable.icon_home_tui5));
        titleList.add(new HomeButTitleInfo("常购清单",3,R.drawable.icon_home_tui3));

        // The first tab starts selected, which matches type being set to 1 below.
        titleList.get(0).isChack=true;

        titleAdapter=new MultiTypeAdapter(14,titleList);
        type=1;

    }

    @Override
    public final void initData() {
        super.initData();
        findViewById(R.id.but_loading).setVisibility(View.VISIBLE);
        findViewById(R.id.but_empty).setVisibility(View.GONE);
        // Setting page back to 0 makes loadGoods request page 1, whose rows replace the current
        // list.
        page=0;
        loadGoods();
    }

    @Override
    public final void initListener() {
        super.initListener();
        titleAdapter.setOnItemClickListener(new TitleItemClickListener(this));
        goodsAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        refreshLayout.setOnLoadMoreListener(new KeyboardStateListener(this,6));
    }

   /**
    * Requests 20 goods of the current type. pageNumber is page+1, so once page 2 has loaded, the
    * next call asks for page 3. The callback runs later and updates the shared fields.
    */
   public final void loadGoods(){
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("client_type", 1);
        maps.put("pageNumber", page+1);
        maps.put("type", type);
        maps.put("pageSize", 20);

        OKHttp.get(maps,"https://www.mall-api.example//api/promotion/ad/intact/recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                try {
                    if (response.body().code!=200){
                        CmToast.showLong(HomeButFragment.this.getContext(),response.body().message);
                        showEmpty(HomeButFragment.this);
                        return;
                    }
                    if (ListUtils.isEmpty(response.body().content.data)){
                        showEmpty(HomeButFragment.this);
                        return;
                    }
                    lastPage=response.body().content.last_page;
                    page=response.body().content.current_page;
                    // Load-more stays on only while pages remain. For example, current_page 2 of
                    // last_page 5 keeps it on, while 5 of 5 turns it off.
                    if (page>=lastPage){
                        refreshLayout.setEnableLoadMore(false);
                    }else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    findViewById(R.id.but_empty).setVisibility(View.GONE);
                    findViewById(R.id.but_loading).setVisibility(View.GONE);
                    List<Goods> list=response.body().content.data;
                    ArrayList<HomeButListBase> goodsList=new ArrayList<>();
                    // Only on the first page, and only when pictures were passed in, a type-1
                    // header row carrying them is placed before the type-2 goods rows.
                    if (response.body().content.current_page<=1&&!ListUtils.isEmpty(recommendPic)){
                        HomeButListBase homeButListBase=new HomeButListBase(1);
                        homeButListBase.recommendPic=recommendPic;
                        goodsList.add(homeButListBase);
                    }
                    for (int i=0;i<list.size();i++){
                        HomeButListBase homeButListBase=new HomeButListBase(2);
                        homeButListBase.goodsList=list.get(i);
                        goodsList.add(homeButListBase);
                    }
                    // Page 1 or lower replaces every row, so a tab switch shows only the new type.
                    // Later pages are appended.
                    if(page<=1){
                        goodsAdapter.setNewData(goodsList);
                    }else {
                        goodsAdapter.addData(goodsList);
                    }
                }catch (Exception e){
                    showEmpty(HomeButFragment.this);
                }

            }

            @Override
            public void onFinish() {
                // Runs whatever the outcome, so the footer never stays in its loading state.
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                super.onError(response);
                showEmpty(HomeButFragment.this);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<Goods>>> response) {
                super.onSuccessOther(response);
                showEmpty(HomeButFragment.this);
            }
        });
    }

    /**
     * Static so that the callbacks and listeners can call it with the fragment. It hides the
     * spinner and shows the empty view, but leaves any rows already in the adapter.
     */
    public static void showEmpty(HomeButFragment fragment){
        fragment.findViewById(R.id.but_empty).setVisibility(View.VISIBLE);
        fragment.findViewById(R.id.but_empty).setOnClickListener(new ClickDispatcher(fragment,15));
        fragment.findViewById(R.id.but_loading).setVisibility(View.GONE);
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout=(SmartRefreshLayout) findViewById(R.id.but_refresh);
        ClassicsFooter classicsFooter =(ClassicsFooter) findViewById(R.id.home_refresh_but);
        titleRecycler=(RecyclerView) findViewById(R.id.tjbut_title_re);
        // Pull-to-refresh is off, and load-more does not fire while the content is shorter than
        // the screen. The load callback then turns load-more on or off page by page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        goodsRecycler=(RecyclerView) findViewById(R.id.tjbut_re);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(goodsRecycler);
        // Two vertical columns of goods, with the header row in the same grid as the goods.
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        goodsRecycler.setLayoutManager(staggeredGridLayoutManager);
        // The goods list is kept at least one screen tall.
        goodsRecycler.setMinimumHeight(DensityUtils.getScreenHeight(getActivity()));

        titleRecycler=(RecyclerView) findViewById(R.id.tjbut_title_re);
        titleRecycler.setAdapter(titleAdapter);
        titleAdapter.bindToRecyclerView(titleRecycler);
        titleRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        titleRecycler.setNestedScrollingEnabled(false);

    }
}
