/*
 * Shows flash-sale sessions as a horizontal strip of time slots above a content area that holds
 * one SeckillFragment per session. onCreateUI reads an optional keyword, goods id and isAct flag
 * from the Intent, then sends two requests. The session-list request, on success, runs setupItems
 * to build the fragments and choose the session to show. The "flashSale" request fills the poster
 * banner. setupItems refills the items list that the adapter shares, builds fragments in the same
 * order, and records timeOffset, the gap between the server's clock and the device's. A CountTimer
 * is started in onResume, stopped in onStop and onDestroy, and reports to SeckillTimerListener.
 */
package com.daltaro.guoling.module.activits;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.seckill.list.SeckillTimeAdapter;
import util.EditTextUtil;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.bean.common.SeckillItem;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsBannerView;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsSearchView;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.main.page_min.signIn.SignInView;
import com.daltaro.guoling.module.activits.fragment.SeckillFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SeckillActivity extends BaseActivity {

    public static void start(Context context) {
        EditTextUtil.startActivity(context, SeckillActivity.class);
    }

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.v_load)
    DefaultLoadView vLoad;
    @BindView(R.id.banner_view)
    GoodsBannerView banner_view;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;

    public ShortcutMenu moreDialog;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    /**
     * The adapter receives this same list in onCreateUI, so setupItems clears and refills it in
     * place and never replaces it.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Holds one SeckillFragment per entry of items, at the same index, so a slot index also
     * selects its fragment.
     */
    public final ArrayList fragments = new ArrayList<>();
    /**
     * Parses the session start and end strings in setupItems; a string in any other format throws
     * ParseException there.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public LinearLayoutManager layoutManager;

    /**
     * Set by setupItems from the first session's getNow plus 400 ms minus the device clock; adding
     * it to System.currentTimeMillis estimates the server time.
     */
    public long timeOffset;

    public SeckillTimeAdapter adapter;

    @BindView(R.id.view_sign)
    SignInView view_sign;

    @BindView(R.id.view_goods_search)
    GoodsSearchView view_goods_search;

    public CountTimer countTimer;

    /**
     * Stays empty unless the Intent carries a "key" extra; it is sent with the goods id in every
     * session request.
     */
    public String keyWord = "";

    public RequestBack<ResponseData<List<SeckillItem>>> listCallback;
    public RequestBack<ResponseData<HashMap<String, HomeUnit>>> advCallback;

    public String goodsId = "";
    /**
     * Set to 1 only from the Intent's "isAct" extra, and then onCreateUI reports the page stay to
     * view_sign.
     */
    public int isAct = 0;

    public static final int defaultValue = 0;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activits_seckill);
        ButterKnife.bind(this);

        tvTitleCenter.setText("秒杀专区");

        // The goods id and isAct are read only when a "key" extra is present; any exception is
        // swallowed, so the screen still opens with the default values.
        try {
            if (getIntent().getStringExtra("key") != null) {
                keyWord = getIntent().getStringExtra("key");
                goodsId = getIntent().getStringExtra("goodsId");
                isAct = getIntent().getIntExtra("isAct", 0);
                view_goods_search.setKey(keyWord);
            }
        } catch (Exception e) {

        }


        ivBtnMore.setVisibility(View.VISIBLE);
        msgClass = new MsgBadgeController(this, findViewById(R.id.iv_btn_more));

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvItem.setLayoutManager(layoutManager);

        // selectedIndex starts at -1, and setupItems sets it to the chosen session after data
        // arrives.
        SeckillTimeAdapter timeAdapter = new SeckillTimeAdapter();
        timeAdapter.selectedIndex = -1;
        timeAdapter.activity = this;
        timeAdapter.items = items;
        adapter = timeAdapter;
        rvItem.setAdapter(timeAdapter);

        // Created here but started only in onResume, which runs after onCreateUI.
        countTimer = new CountTimer();

        if (isAct == 1) {
            view_sign.reportPageStay(1);
        }

        // Retry action of the load view: it shows the loading state and resends the session
        // request with the same keyword and goods id, handling the response as the first request
        // below does.
        vLoad.setLoadRefresh(() -> {
            vLoad.showLoad();

            String kyewrod = keyWord;
            String goodId = goodsId;
            int tagId = getIntent() != null ? getIntent().getIntExtra("tagId", -1) : -1;

            CommonApi.buildActiivitsSeckillApi(kyewrod, goodId).submit(new RequestBack<ResponseData<List<SeckillItem>>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<List<SeckillItem>> responseData) {
                    if (responseData.getCode() == 200) {
                        if (responseData.getContent() != null && responseData.getContent().size() >= 1) {
                            try {
                                setupItems(SeckillActivity.this, responseData.getContent());
                            } catch (Exception e) {
                                vLoad.showFaill();
                                return;
                            }
                            vLoad.showData();
                        } else {
                            vLoad.showEmpty();
                            CmToast.showLong(SeckillActivity.this, "无秒杀数据");
                            SeckillActivity.this.finish();
                        }

                    } else if (responseData.getCode() == 200508) {
                        vLoad.showEmpty();
                        CmToast.showLong(SeckillActivity.this, responseData.getMessage());
                        SeckillActivity.this.finish();
                    } else {
                        vLoad.showFaill();
                        CmToast.showLong(SeckillActivity.this, responseData.getMessage());
                    }
                }

                @Override
                public void onFailed(ERR error) {
                    vLoad.showFaill();
                    CmToast.showLong(SeckillActivity.this, "数据加载失败,请检查网络是否通畅");
                }
            });
        });
        adapter.setOnItemClickListener(new MultiTargetCallback(this, 5));
        view_goods_search.setOnViewChangeListener(new SeckillCallbackListener(this));

        vLoad.showLoad();

        String kyewrod = keyWord;
        String goodId = goodsId;
        int tagId = getIntent() != null ? getIntent().getIntExtra("tagId", -1) : -1;

        CommonApi.buildActiivitsSeckillApi(kyewrod, goodId).submit(listCallback = new RequestBack<ResponseData<List<SeckillItem>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<SeckillItem>> responseData) {
                // Code 200 with at least one session builds the screen. Code 200 with no sessions,
                // or code 200508, shows the empty state, a toast and closes the screen. Any other
                // code shows the failure state with the server's message.
                if (responseData.getCode() == 200) {
                    if (responseData.getContent() != null && responseData.getContent().size() >= 1) {
                        try {
                            // An exception while building sessions shows the failure state and
                            // returns before showData.
                            setupItems(SeckillActivity.this, responseData.getContent());
                        } catch (Exception e) {
                            vLoad.showFaill();
                            return;
                        }
                        vLoad.showData();
                    } else {
                        vLoad.showEmpty();
                        CmToast.showLong(SeckillActivity.this, "无秒杀数据");
                        SeckillActivity.this.finish();
                    }

                } else if (responseData.getCode() == 200508) {
                    vLoad.showEmpty();
                    CmToast.showLong(SeckillActivity.this, responseData.getMessage());
                    SeckillActivity.this.finish();
                } else {
                    vLoad.showFaill();
                    CmToast.showLong(SeckillActivity.this, responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR error) {
                vLoad.showFaill();
                CmToast.showLong(SeckillActivity.this, "数据加载失败,请检查网络是否通畅");
            }
        });

        // Both callbacks are kept in fields so the search and the retry send the same requests.
        CommonApi.buildAdvApi("flashSale").submit(advCallback = new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<HashMap<String, HomeUnit>> responseData) {
                // On 200, each item of the "flashSalePoster" unit is copied into a HomeBanner with
                // its image, target type and url for the banner view; other codes show the server
                // message, and onFailed leaves the banner empty.
                if (responseData.getCode() == 200) {
                    ArrayList<HomeBanner> adDatas = new ArrayList<>();
                    for (int i = 0; i < responseData.getContent().get("flashSalePoster").getItems().size(); i++) {
                        HomeBanner items = new HomeBanner();
                        items.img = responseData.getContent().get("flashSalePoster").getItems().get(i).img;
                        items.target_type = responseData.getContent().get("flashSalePoster").getItems().get(i).targetType;
                        items.url = responseData.getContent().get("flashSalePoster").getItems().get(i).url;
                        adDatas.add(items);
                    }
                    banner_view.setAdvDatas(adDatas);
                } else {
                    CmToast.showLong(SeckillActivity.this, responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR error) {

            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MsgBadgeController msgClass = this.msgClass;
        if (msgClass != null) {
            MyEvent.unregister(msgClass);
        }
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarted on every resume after onStop stops it; TimeUnit.HOURS.toMillis(4) is
        // 14,400,000 ms, passed to CountTimer with a 200 ms value and the listener.
        countTimer.startCountTimer(TimeUnit.HOURS.toMillis(4), 200L, new SeckillTimerListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    /**
     * Rebuilds the sessions from data and chooses which one to show. data must hold at least one
     * session, because fragments.get(selected) needs an entry; both callers check this, and they
     * catch any exception. The choice is the last session with status 1 if there is one. With
     * none, it is the first status-2 session that has not ended and starts within 30 minutes of
     * the estimated server time. With neither, it is index 0.
     */
    public static void setupItems(SeckillActivity activity, List<SeckillItem> data) {
        activity.items.clear();
        if (data != null) {
            activity.items.addAll(data);
        }
        activity.fragments.clear();

        int minStatus = 1;
        int itemIndex = -1;
        int selected = 0;
        // Example: getNow 1,000,000 and a device clock of 999,000 give timeOffset 1,400.
        if (activity.items.size() > 0)
            activity.timeOffset = ((((SeckillItem) activity.items.get(0)).getNow() + 400) - System.currentTimeMillis());
        for (int i = 0; i < activity.items.size(); i++) {
            SeckillItem item = (SeckillItem) activity.items.get(i);
            Bundle args = new Bundle();
            SeckillFragment fragment = new SeckillFragment();
            fragment.setArguments(args);
            fragment.seckillItem = item;
            // Each fragment gets its own offset with a 500 ms margin, taken from its own session's
            // getNow.
            fragment.timeOffset = (item.getNow() + 500) - System.currentTimeMillis();
            //拼接数据;

            ArrayList goods = new ArrayList();
            // Goods from all type groups are merged into one list, and each type-1 group is
            // inserted at the front. With groups A (type 2), B (type 1) and C (type 2) the order
            // is B, A, C. A group with a null goods list is skipped.
            for (SeckillItem.TypeItem typeItem : item.getTypeList()) {
                ArrayList goodsList = new ArrayList();
                if (typeItem.getResult().getGoodsList() != null) {
                    goodsList.addAll(typeItem.getResult().getGoodsList());
                    if (typeItem.getType() == 1) {
                        //类型为1的商品放在前面；
                        goods.addAll(0, goodsList);
                    } else {
                        goods.addAll(goodsList);
                    }
                }
            }
            fragment.setData(goods);
            activity.fragments.add(fragment);
            // A later status-1 session replaces any earlier choice, so the last one wins.
            if (item.getStatus() == 1) {
                itemIndex = i;
                minStatus = 0;
            } else if (item.getStatus() == 2 && minStatus == 1) {
                try {
                    // Both values are milliseconds from the estimated server time: endTime > 0
                    // means the session has not ended, and starTime below 1,800,000 ms means it
                    // starts within 30 minutes or has already started. An unparsable time skips
                    // the session.
                    long endTime = activity.dateFormat.parse(item.getEndTime()).getTime() - (System.currentTimeMillis() + activity.timeOffset);
                    long starTime = activity.dateFormat.parse(item.getStartTime()).getTime() - (System.currentTimeMillis() + activity.timeOffset);
                    if (endTime > 0 && starTime < TimeUnit.MINUTES.toMillis(30)) {
                        itemIndex = i;
                        minStatus = 0;
                    }
                } catch (ParseException e) {
                }

            }

        }
        if (itemIndex >= 0)
            selected = itemIndex;
        // The adapter highlight, the content fragment and the scroll position are all set from the
        // same index.
        activity.adapter.selectedIndex = selected;
        activity.adapter.notifyDataSetChanged();
        activity.replaceFragment((Fragment) activity.fragments.get(selected));
        activity.scrollToItem(selected);


    }


    /**
     * Keeps the chosen slot in view with a neighbour on each side where possible. Indexes below 3
     * scroll to the start. When the left neighbour is off-screen, the strip scrolls to it. When
     * the right neighbour is off-screen, the strip scrolls to it, capped at the last item.
     * Example: index 6 with slots 0 to 3 visible scrolls to 7. Any exception is ignored.
     */
    public final void scrollToItem(int index) {
        try {
            if (index < 3) {
                rvItem.scrollToPosition(0);
            } else {
                if (index - 1 < layoutManager.findFirstVisibleItemPosition()) {
                    rvItem.scrollToPosition(index - 1);
                } else if (index + 1 > layoutManager.findLastVisibleItemPosition()) {
                    if (index + 1 >= adapter.items.size())
                        rvItem.scrollToPosition(adapter.items.size() - 1);
                    else
                        rvItem.scrollToPosition(index + 1);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * commitAllowingStateLoss lets the swap run even when the response arrives after the activity
     * has saved its state, though that change can then be lost on restore.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Back closes the screen; more shows the shortcut menu and creates it once on the first tap.
     */
    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                this.finish();
                break;
            case R.id.iv_btn_more:
                if (moreDialog == null) {
                    moreDialog = new ShortcutMenu(this);
                }
                moreDialog.showMenu();
                break;
        }
    }
}
