/*
 * Shows the franchise page: a top area of advertisement sections, then a paged, category-filtered
 * goods list below a tab strip. onCreateUI builds the five category tabs and wires
 * JoinRefreshListener, JoinTabListener and JoinFooterListener. It then fires the ad request,
 * handled by JoinActivity$5, and the first goods request. The listeners and that callback share
 * the public fields pageNo, categoryId and joinLists: they set pageNo and categoryId before
 * calling loadGoods, which reads them to build the request. finishLoading is the common end point
 * of every request and clears the loading view and both refresh states.
 */
package com.daltaro.guoling.module.Join;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.PageList;
import com.daltaro.guoling.dialog.NewBuyGoodsDialog;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.module.Join.view.JoinButView;
import com.daltaro.guoling.module.Join.view.JoinTopView;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;
import com.daltaro.guoling.tools.ListenedScrollView;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加盟专区
 */
public class JoinActivity extends BaseActivity implements OnAppListener.OnViewChangeListener {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    public JoinTopView topView;
    public JoinButView butView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout contentLayout;
    public ListenedScrollView scrollView;
    public TabLayout tabLayout;
    public LoadingView loadingView;
    public ShortcutMenu moreMenu;

    /**
     * Zero-based count of pages already shown. loadGoods requests pageNo + 1, so 0 means the reply
     * replaces the list rather than extending it.
     */
    public int pageNo = 0;
    public int pageSize;
    public boolean loaded = false;
    /**
     * Position of the selected tab, sent as the category in the goods request; 0 is the first tab.
     */
    public int categoryId = 0;

    /**
     * Sections built by JoinActivity$5 for the top view; null until the first successful ad reply.
     */
    public ArrayList joinLists;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and the findViewById calls, which all
        // look up views inside it.
        setContentView(R.layout.activity_join);
        ButterKnife.bind(this);
        loadingView = new LoadingView(this);
        tvTitleCenter.setText("加盟专区");

        topView = findViewById(R.id.join_top_view);
        butView = findViewById(R.id.join_but_view);
        refreshLayout = findViewById(R.id.join_refresh);
        contentLayout = findViewById(R.id.join_relyout);
        scrollView = findViewById(R.id.join_scroll);
        tabLayout = findViewById(R.id.join_but_tab);

        // The order of these captions matters, because JoinTabListener uses the tab position as
        // categoryId.
        final List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("西药");
        list.add("中药");
        list.add("保健品");
        list.add("器械");
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(list.get(i));
            // Only the first tab is added as selected. The tab listener is attached later, so this
            // selection triggers no load, and the first tab's selected style has to be applied by
            // hand below.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        // 设置每个标签的布局
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Custom views are set after all tabs exist. JoinTabListener reads tv_tab_name from
            // them, so every tab needs one.
            tab.setCustomView(R.layout.tab_item_text);
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
            tvTabName.setText(list.get(i));
            tvTabName.setTextSize(14);
            if (i == 0) {
                tvTabName.setSelected(true);
                tvTabName.setTextSize(16);
                TextPaint tp = tvTabName.getPaint();
                tp.setFakeBoldText(true);
            }
        }
        refreshLayout.setEnableOverScrollBounce(false);
        findViewById(R.id.iv_btn_more).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_btn_hunt).setVisibility(View.VISIBLE);
        //滑动监听
        scrollView.setOnScrollListener(new JoinRefreshListener(this));
        tabLayout.addOnTabSelectedListener(new JoinTabListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new JoinRefreshListener(this));
        refreshLayout.setOnMultiListener(new JoinFooterListener(this));
        // The ad request and loadGoods run side by side, and each callback calls finishLoading on
        // its own.
        CommonApi.buildAdvApi("franchise").submit(new JoinActivity$5(this));
        loadGoods();
    }

    /**
     * 数据请求
     */
    public final void loadGoods() {
        // Sends the one-based page pageNo + 1 for the current categoryId. For example, after one
        // load-more pageNo is 1 and page 2 is requested.
        CommonApi.buildPromotionAreaApi1(pageNo + 1, categoryId + "", 4).submit(new RequestBack<ResponseData<PageList<Goods>>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<PageList<Goods>> response) {
                if (response.getCode() == 200) {
                    tabLayout.setVisibility(View.VISIBLE);
                    // Page zero replaces the list. Later pages are appended to butView.goodsList,
                    // and the whole list is handed back to the adapter.
                    if (pageNo == 0) {
                        butView.setData(response.getContent().list);
                    } else {
                        List<Goods> goods = response.getContent().list;
                        butView.goodsList.addAll(goods);
                        butView.adapter.setNewData(butView.goodsList);
                    }
                } else {//加载失败，页码回退
                    // Stepping pageNo back lets the next load-more ask for the same page again.
                    pageNo -= 1;
                    CmToast.showShort(JoinActivity.this, response.getMessage());
                }
                finishLoading(JoinActivity.this);
            }

            @Override
            public void onFailed(ERR err) {
                // A transport failure resets paging and empties the goods list.
                pageNo = 0;
                butView.setData(new ArrayList());
                finishLoading(JoinActivity.this);
            }
        });
    }

    /**
     * Ends the loading view plus both the refresh and load-more states, so it can close whichever
     * gesture started the request; JoinActivity$5 calls it too.
     */
    public static void finishLoading(JoinActivity context) {
        context.loadingView.hide();
        context.refreshLayout.finishRefresh();
        context.refreshLayout.finishLoadMore();
    }


    /**
     * Collects, in order, the items of every unit whose position contains Banner (case-sensitive).
     * For positions topBanner and goodsList, only the first unit's items are returned. An empty
     * input gives an empty list.
     */
    public static ArrayList filterBanners(List<HomeUnit> data) {
        ArrayList<Object> topList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPosition().contains("Banner")) {
                topList.addAll(data.get(i).getItems());
            }
        }
        return topList;
    }

    /**
     * Same walk as filterBanners but for positions containing List; a position holding both words
     * counts in both.
     */
    public static ArrayList filterListItems(List<HomeUnit> data) {
        ArrayList<Object> goodsList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPosition().contains("List")) {
                goodsList.addAll(data.get(i).getItems());
            }
        }
        return goodsList;
    }

    /**
     * Dispatches events from the page's child views by code. object[0] must be a HomeItem for 101
     * and 104 and a Goods for 102 and 103. Other codes are ignored.
     */
    @Override
    public final void onCallback(int what, Object... object) {
        switch (what) {
            case 101:
                GoodsDetailActivity.start(this, ((HomeItem) object[0]).getId());
                break;
            case 102:
                GoodsDetailActivity.start(JoinActivity.this, ((Goods) object[0]).getId());
                break;
            case 103:
                Goods goods = (Goods) object[0];
                // The buy dialog opens only for stock above zero; zero or less shows an
                // out-of-stock toast instead.
                if (goods.getStockNum() > 0) {
                    NewBuyGoodsDialog dialog = new NewBuyGoodsDialog(this, goods);
                    dialog.show();
                } else
                    CmToast.showLong(this, "该产品已无库存");
                break;
            case 104:
                AppUtils.openHomeItem(this, (HomeItem) object[0]);
                break;
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_hunt, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                // The menu is created on the first tap and reused afterwards.
                if(moreMenu ==null)
                moreMenu = new ShortcutMenu(this);
                moreMenu.showMenu();
                break;
            case R.id.iv_btn_hunt:
                // The search screen receives type 2, plus the GoodsWords with columnType 4
                // serialized to a JSON string under the key words.
                GoodsWords words = new GoodsWords();
                words.columnType = 4;
                Intent intent = new Intent(this, HuntNewActivity.class);
                intent.putExtra("type", 2);
                String json = JSON.toJSON(words).toString();
                intent.putExtra("words", json);
                startActivity(intent);
                break;
        }
    }
}
