/*
 * Hosts the salesperson screen, made of a fragment container and a YwyBottomView. Tab clicks on
 * the bar come back here as event 333333 carrying the tab view id. onEventBusCome then shows the
 * matching fragment by tag or starts another activity. initFragments builds the fragment list
 * lazily and keeps it in fragments, whose positions 0 to 3 match the tags switchFragment uses. The
 * cart badge on bottomView is refreshed from CommonApi at creation, when the cart tab rebuilds the
 * list, and on event 332133, while event 333334 reapplies the stored user's menu.
 */
package com.daltaro.guoling.main_ywy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_cart.CartFragment;
import com.daltaro.guoling.main_ywy.page_contxt.ChooseUserActivity;
import com.daltaro.guoling.main_ywy.page_shop.YwyShopFragment;
import com.daltaro.guoling.manage.UserStore;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import app.console.ConsoleFragment;
import file.ListUtils;
import listeners.ywymine.YwyMineFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/***
 *
 * 业务员平台
 */
public class YwyActivity extends BaseXActivity {
    /**
     * Bound in initView. The basket-count callbacks and the menu event write to it, so they rely
     * on initView having run first.
     */
    public YwyBottomView bottomView;

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final boolean isRegisterEventBus() {
        // True here because every tab switch and cart refresh reaches this activity as an event
        // handled in onEventBusCome.
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ywy;
    }


    @Override
    public final void initView() {
        super.initView();
        bottomView = findViewById(R.id.act_ywy_BottomBar);
        // Clicking the console tab in code goes through YwyBottomView.onClick, which selects it
        // and posts event 333333, so the console fragment becomes the first page shown.
        bottomView.setDefSelection(R.id.view_butywy_kzt);
    }

    /**
     * Time of the last unconfirmed back press in milliseconds. Starting at 0 makes the first press
     * always take the prompt branch.
     */
    public long lastBackTime = 0;

    @Override
    public final void onBackPressed() {
        // Two presses within 2000 ms exit. A press at 10000 stores 10000; a press at 11500 gives
        // 1500 and exits, while one at 12500 gives 2500, shows the prompt again and stores 12500.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            AppManager.getInstance().AppExit();
        } else {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(YwyActivity.this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        PublicHttp.getInstance().initUserHttp();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as DEFAULT_TYPE 0. Only the value 1 leads to
            // finishAllActivity, which is called with this activity passed in.
            int type = intent.getIntExtra("type", DEFAULT_TYPE);
            if (type == 1) {
                AppManager.getInstance().finishAllActivity(YwyActivity.this);
            }
        }
        //获取购物车数量
        CommonApi.buildGetBasketCount().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> bean) {
                // Content is the count as a string. A null bean, null content or non-numeric text
                // throws and is swallowed, so the badge stays as it was; a count of 0 hides the
                // badge.
                try {
                    bottomView.setCartNum(Integer.parseInt(bean.getContent()));
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });

    }

    public static final int DEFAULT_TYPE = 0;

    /**
     * Raw list of the four page fragments: 0 ConsoleFragment, 1 YwyShopFragment, 2 CartFragment, 3
     * YwyMineFragment. It stays null until the first tab event and is replaced whole by each
     * initFragments call.
     */
    public List fragments;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent below, and any later getIntent call, reads its
        // extras instead of those of the launching intent.
        setIntent(intent);
        Intent intent2 = getIntent();
        if (intent2 != null) {
            int type = intent2.getIntExtra("type", DEFAULT_TYPE);
            if (type == 1) {
                AppManager.getInstance().finishAllActivity(YwyActivity.this);
            }
        }

    }

    /**
     * Creates fresh instances on every call and both assigns the list to fragments and returns it.
     * The three plain fragments get empty argument bundles, and the cart comes from
     * CartFragment.newInstance(0).
     */
    public final List initFragments() {
        fragments = new ArrayList<Fragment>();
        Bundle bundle1 = new Bundle();
        Fragment fregment = new ConsoleFragment();
        fregment.setArguments(bundle1);
        fragments.add(fregment);

        Bundle bundle2 = new Bundle();
        Fragment fregment2 = new YwyShopFragment();
        fregment2.setArguments(bundle2);
        fragments.add(fregment2);

        fragments.add(CartFragment.newInstance(0));

        Bundle bundle3 = new Bundle();
        Fragment fregment3 = new YwyMineFragment();
        fregment3.setArguments(bundle3);
        fragments.add(fregment3);
        return fragments;
    }

    public final void switchFragment(Fragment fragment, String id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides each fragment the manager holds so that only the target stays visible, stopping at
        // the first null entry.
        for (Fragment child: fragmentManager.getFragments()) {
            if(child==null)break;
            transaction.hide(child);
        }
        // The passed fragment is added only when it is not added and no fragment with that tag
        // exists. Otherwise the one found by tag is shown, which after a rebuild of fragments can
        // be an older instance than the argument.
        if (!fragment.isAdded() && fragmentManager.findFragmentByTag(id) == null) {
            transaction.add(R.id.act_ywy_frameLayout, fragment, id);
        } else {
            transaction.show(Objects.requireNonNull(fragmentManager.findFragmentByTag(id)));
        }
        transaction.commit();
    }

    @Override
    public final void onEventBusCome(MsgEvent msgEvent) {
        super.onEventBusCome(msgEvent);
        // Tab event from YwyBottomView, where o[0] holds the tab view id as an Integer. Each case
        // rebuilds the list only when it is empty or its slot is null.
        if (msgEvent.action == 333333) {
            Integer flag = (Integer) msgEvent.o[0];
            switch (flag) {
                case R.id.view_butywy_cart:
                    // Only a rebuild triggers a new basket count here; switching to an existing
                    // cart fragment does not.
                    if (ListUtils.isEmpty(fragments) || fragments.get(2) == null) {
                        fragments = initFragments();
                        //在获取一次购物车数量
                        CommonApi.buildGetBasketCount().submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(ResponseData<String> bean) {
                                try {
                                    bottomView.setCartNum(Integer.parseInt(bean.getContent()));
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onFailed(ERR err) {

                            }
                        });
                    }
                    switchFragment((Fragment) fragments.get(2), "2");
                    break;
                case R.id.view_butywy_mine:
                    if (ListUtils.isEmpty(fragments) || fragments.get(3) == null) fragments = initFragments();
                    switchFragment((Fragment) fragments.get(3), "3");
                    break;
                case R.id.view_butywy_shop:
                    // The shop tab switches no fragment: with an incomplete user it opens
                    // ChooseUserActivity, otherwise MainActivity. The home id has no case, so that
                    // tab changes only the bar's highlight.
                    if(!UserStore.isUserComplete()){
                        ChooseUserActivity.launch(this);
                        return;
                    }
                    MainActivity.start(YwyActivity.this, 0, 0);
                    break;
                case R.id.view_butywy_ywshop:
                    if (ListUtils.isEmpty(fragments) || fragments.get(1) == null) fragments = initFragments();
                    switchFragment((Fragment) fragments.get(1), "1");
                    break;
                case R.id.view_butywy_kzt:
                    if (ListUtils.isEmpty(fragments) || fragments.get(0) == null) fragments = initFragments();
                    switchFragment((Fragment) fragments.get(0), "0");
                    break;
            }
        }
        // Event 332133 refreshes the badge only, with the same parsing and swallowed errors as at
        // creation.
        if (msgEvent.action == 332133) {
            //在获取一次购物车数量
            CommonApi.buildGetBasketCount().submit(new RequestBack<ResponseData<String>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<String> bean) {
                    try {
                        bottomView.setCartNum(Integer.parseInt(bean.getContent()));
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailed(ERR err) {

                }
            });
        }
        //切换权限
        if (msgEvent.action == 333334) {
            // The menu value of the stored user decides which shop tabs YwyBottomView.setMenu
            // shows.
            bottomView.setMenu(UserStore.getUser().ywy_user_info.menu);
        }

    }
}
