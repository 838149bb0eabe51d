/*
 * Shows a filtered, sorted goods list whose query lives in one GoodsWords object, words, which
 * initCreate reads from the intent's JSON extra. initView finds the views, puts the banner into
 * its container and places the filter fragment. initData then loads the list from words, picks
 * which refresh layout is live and fetches an ad poster, and initListener wires refresh, row
 * clicks and the drawer. Later changes to words, whether a sort event in onCallback, a search
 * result in onActivityResult or the drawer closing through GoodsDrawerListener, each end in
 * listView.setData(words).
 */
package com.daltaro.guoling.main.page_home.goods_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.UpdateDialogCallback;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.GoodsTopBean;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsBannerView;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsListView;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsTopView;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.manage.VersionManager;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.map.PeriodicTask;
import app.screen.GoodsFilterController;
import screen.ScreenHost;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseXActivity implements ScreenHost, OnAppListener.OnViewChangeListener {

    public SmartRefreshLayout refreshLayout;
    public GoodsTopView topView;
    public GoodsListView listView;
    /**
     * GoodsDrawerListener and the sort and search handlers here all read or change it; after
     * initCreate it is never null.
     */
    public GoodsWords words;
    public LinearLayout bannerContainer;
    public GoodsBannerView bannerView;
    public DrawerLayout drawerLayout;

    /**
     * The filter fragment that initView places in R.id.fragment_srceen; onBackPressed checks its
     * cateScreen and companyScreen.
     */
    public GoodsFilterController fragmentController;

    /**
     * Created by GoodsTopClickListener on first use and reused after that.
     */
    public ShortcutMenu filterDialog;

    /**
     * Unregistered from MyEvent in onDestroy.
     */
    public MsgBadgeController eventReceiver;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        View rightView = View.inflate(this, R.layout.view_goods_right_top, null);
        ImageView btnMore = rightView.findViewById(R.id.iv_btn_more);
        ImageView btnHunt = rightView.findViewById(R.id.iv_btn_hunt);

        eventReceiver = new MsgBadgeController(this, btnMore);
        // Type 0 opens the shortcut menu; type 1 opens HuntNewActivity for a result.
        btnMore.setOnClickListener(new GoodsTopClickListener(this, 0));
        btnHunt.setOnClickListener(new GoodsTopClickListener(this, 1));
        setToolbarRightView(rightView);

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String json = intent.getStringExtra("words");
            setTitleText(title);
            // A parse that yields null falls back to an empty GoodsWords. A parse exception shows
            // a toast and finishes the activity, but still assigns a fresh object, because
            // finish() does not stop the rest of this method and saveInitValue below still runs.
            try {
                words = JSONTools.fromJson(json, GoodsWords.class);
                if (words == null) {
                    words = new GoodsWords();
                }
            } catch (Exception e) {
                Toast.makeText(this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                finish();
                words = new GoodsWords();
            }
        } else {
            words = new GoodsWords();
        }
        words.saveInitValue();

        VersionManager.INSTANCE.checkVersion(1, new UpdateDialogCallback(this, 1));

    }

    @Override
    public final void initData() {
        super.initData();
        // Needs listView from initView; the first load uses the words from the intent.
        listView.setData(words);
        listView.refreshLayout = refreshLayout;
        listView.emptyLayout = bannerContainer;

        // Only one of the two refresh layouts takes pulls. A columnType of 0 shows the top view
        // and turns on only the list's own refresh, while 1 or more hides the top view and turns
        // on only the outer one.
        if (words.columnType < 1) {
            topView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
            listView.getRefresh().setEnableRefresh(true);
        } else {
            topView.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
            listView.getRefresh().setEnableRefresh(false);
        }

        HashMap maps = new HashMap<>();
        // The page name sent is the numeric columnType, alongside a fixed client type.
        maps.put("page_name", words.columnType);
        maps.put("client_type", "1");
        OKHttp.get(maps, "https://www.mall.example//api/promotion/ad/index", new StringCallBack<HttpRoot<GoodsTopBean>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<GoodsTopBean>> response) {
                // Null content leaves the banner untouched; otherwise only specialPoster is shown,
                // wrapped in a one-item list because the banner view takes a list.
                GoodsTopBean bean = response.body().content;
                if (bean == null) {
                    return;
                }

                if (bean.specialPoster != null) {
                    ArrayList<HomeBanner> banner = new ArrayList<>();
                    banner.add(response.body().content.specialPoster);
                    bannerView.setAdvDatas(banner);
                }
            }
        });
    }

    @Override
    public final void initView() {
        bannerContainer = findViewById(R.id.goods_lyout_view);

        refreshLayout = findViewById(R.id.goods_refresh);
        // Both start off; initData may turn refresh back on, depending on columnType.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        topView = findViewById(R.id.goods_top_view);
        listView = findViewById(R.id.goods_list_view);
        drawerLayout = findViewById(R.id.drawerlayout);

        fragmentController = new GoodsFilterController();

        // 广告view
        if (bannerView == null) {
            // Built only once; the container is cleared before the add, so it holds just the
            // banner.
            bannerView = new GoodsBannerView(this);
        }
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerView);

        // place the filter fragment into its container
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();

        // Replacing rather than adding keeps a single filter fragment in the container; commit
        // schedules the change and does not apply it at once.
        beginTransaction.replace(R.id.fragment_srceen, fragmentController);
        beginTransaction.commit();
    }

    @Override
    public final void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshListener(new PeriodicTask(this, 5));
        listView.getAdapter().setOnItemChildClickListener(new GoodsItemChildClickListener(this));
        GoodsDrawerListener drawerListener = new GoodsDrawerListener(this);
        // Closing the drawer reloads the list with the current words.
        drawerLayout.addDrawerListener(drawerListener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only HuntNewActivity's result (request 122, result 56) changes words: a customizedLabel
        // extra sets only the label, and otherwise searchType (0 if absent) and keyWords are read.
        // The list reloads below in every case, including any other result.
        if (requestCode == 122 && resultCode == 56) {
            if (data != null && data.hasExtra("customizedLabel")) {
                // A keyword hint (type 2) brings its label id and leaves keyWords and searchType.
                words.customizedLabel = data.getIntExtra("customizedLabel", 0);
            } else if (data != null) {
                words.searchType = data.getIntExtra("searchType", 0);
                words.keyWords = data.getStringExtra("keyWords");
            }
        }
        listView.setData(words);
    }

    @Override
    public final void onBackPressed() {

        boolean backPressed = false;

        // Back closes the innermost layer first: an open category screen, then an open company
        // screen, then the right drawer. The activity finishes only when none of these is open.
        if (fragmentController != null) {
            if (fragmentController.cateScreen != null) {
                if (!fragmentController.cateScreen.isHidden()) {
                    fragmentController.showCategory(false, fragmentController.cateScreen.cate, backPressed);
                    return;
                }
            }

            if (fragmentController.companyScreen != null) {
                if (!fragmentController.companyScreen.isHidden()) {
                    fragmentController.showCompany(false, backPressed);
                    return;
                }
            }
        }

        boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.RIGHT);
        if (isDrawerOpen) {
            drawerLayout.closeDrawers();
        } else {
            finish();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public final void onCallback(int enent, Object... objects) {
        // Events with no arguments are ignored.
        if (objects.length < 1) {
            return;
        }

        // For event 101, objects[0] picks the sort column and objects[1] the direction, where 2
        // gives sortOrder 0 and anything else gives 1; for example (101, 1, 2) sets sortType 1 and
        // sortOrder 0. Cases 0 to 2 need that second Integer, though only one argument is checked
        // above. Case 3 fixes the order at 1, and case 4 only opens the right drawer.
        if (enent == 101) {
            int sortFrom = (int) objects[0];
            switch (sortFrom) {
                case 0:
                    words.sortType = 2;
                    words.sortOrder = (int) objects[1] == 2 ? 0 : 1;
                    listView.setData(words);
                    break;

                case 1:
                    words.sortType = 1;
                    words.sortOrder = (int) objects[1] == 2 ? 0 : 1;
                    listView.setData(words);
                    break;

                case 2:
                    words.sortType = 3;
                    words.sortOrder = (int) objects[1] == 2 ? 0 : 1;
                    listView.setData(words);
                    break;

                case 3:
                    words.sortType = 6;
                    words.sortOrder = 1;
                    listView.setData(words);
                    break;

                case 4:
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (eventReceiver != null) {
            MyEvent.unregister(eventReceiver);
        }
    }

    /**
     * A null title becomes an empty string; words goes in as a JSON string, which initCreate
     * parses back into a GoodsWords.
     */
    public static void start(Context context, String title, GoodsWords words) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("title", (title == null) ? "" : title);
        intent.putExtra("words", JSON.toJSON(words).toString());
        context.startActivity(intent);
    }

}
