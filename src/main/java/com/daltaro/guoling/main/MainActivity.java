/*
 * Hosts the main screen, a bottom bar over one frame layout that shows one of six tab fragments at
 * a time: home, category, promotion web page, cart, PtFragment and mine. Tab taps arrive as
 * event-bus messages with action 333333 that carry the bar item id. Each id maps to a list index
 * and a tag from "1" to "6", and switchFragment hides the attached fragments before it shows or
 * adds the chosen one. Launch intents set the starting tab through selectTab. Action 332133 and
 * opening the cart both refresh the cart count. ChangeUserCallBack rebuilds the list through
 * createFragments after an account switch.
 */
package com.daltaro.guoling.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util2.AppUtils;
import util.EditTextUtil;
import app.zalmedex.PromotionWebFragment;
import app.obvalor.PtFragment;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main.page_cart.CartFragment;
import com.daltaro.guoling.main.page_cate.new_cate.NCateFragment;
import com.daltaro.guoling.main.page_home.home.view.BottomBar;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment;
import com.daltaro.guoling.main.page_min.min_new.MinNewFragment;
import com.daltaro.guoling.manage.UserStore;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseXActivity {

    /**
     * Tab index used when the launch intent has no "current" extra.
     */
    public static final int DEFAULT_TAB = 0;
    public BottomBar bottomBar;

    /**
     * The same instance sits at index 2 and is given to the home fragment as navHelper; each call
     * to createFragments replaces it.
     */
    public PromotionWebFragment iconFragment;
    /**
     * Untyped list of the six tab fragments indexed by tab position 0 to 5; createFragments
     * replaces it as a whole.
     */
    public List fragments;
    /**
     * Time of the last back press that showed the exit toast. It is 0 until the first press, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;

    /**
     * Clears the existing task and starts a fresh MainActivity. "current" is the tab index passed
     * to selectTab, and a "type" of 1 makes handleIntent call finishAllButKeep.
     */
    public static void start(Context ctx, int type, int purType) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.putExtra("current", type);
        intent.putExtra("type", purType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        PublicHttp.getInstance().initUserHttp();
        isTitleVisible(false);
        isTopVisible(false);
        // Fetches the cart count once at creation, so the bar has a value before any tab is
        // opened.
        CommonApi.buildGetBasketCount().submit(new CartNumCallBack(this));
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void initView() {
        super.initView();
        // bottomBar must be assigned before createFragments runs, because createFragments hands it
        // to the home fragment.
        bottomBar = findViewById(R.id.act_main_BottomBar);
        fragments = createFragments();
    }

    @Override
    public final void initData() {
        super.initData();
        // selectTab relies on bottomBar, which initView assigns.
        handleIntent(getIntent());
    }

    //  ------------  切换 --------------
    public final void switchFragment(Fragment show, String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = EditTextUtil.newTransaction(supportFragmentManager, supportFragmentManager);
        List<Fragment> fragments = supportFragmentManager.getFragments();
        // Hides every fragment the manager holds, whatever its tab. The loop stops at the first
        // null entry, so any fragments after it keep their visibility.
        for (Fragment fragment : fragments) {
            if (fragment == null)
                break;
            fragmentTransaction.hide(fragment);
        }
        // If the target is attached or its tag is already registered, the fragment found by the
        // tag is shown rather than the one passed in, so an older fragment under that tag wins
        // over a newly created one.
        if (show.isAdded() || supportFragmentManager.findFragmentByTag(tag) != null) {
            fragmentTransaction.show(supportFragmentManager.findFragmentByTag(tag));
        } else {
            fragmentTransaction.add(R.id.act_main_frameLayout, show, tag);
        }
        // Unlike commitNow in ChangeUserCallBack, commit only schedules the transaction, so the
        // change appears on a later pass of the main thread.
        fragmentTransaction.commit();
    }

    /**
     * Maps positions 0 to 5 to bar item ids in the same order as the fragment list. Other values
     * change nothing, so 7 leaves the selection as it was.
     */
    public final void selectTab(int position) {
        switch (position) {
            case 0:
                bottomBar.setDefSelection(R.id.view_bottombar_home);
                break;
            case 1:
                bottomBar.setDefSelection(R.id.view_bottombar_cate);
                break;
            case 2:
                bottomBar.setDefSelection(R.id.view_bottombar_icon_img);
                break;
            case 3:
                bottomBar.setDefSelection(R.id.view_bottombar_cart);
                break;
            case 4:
                bottomBar.setDefSelection(R.id.view_bottombar_pt);
                break;
            case 5:
                bottomBar.setDefSelection(R.id.view_bottombar_mine);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent() calls return it rather than the first launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }


    @Override
    public final void onBackPressed() {
        // Non-salesman users must press back twice within 2000 ms to exit. Presses at 10000 and
        // 11500 exit, because 1500 < 2000. Presses at 10000 and 12500 show the toast again and
        // start a new window. Salesman users get the default back behavior.
        if (!UserStore.isSalesman()) {
            long l = System.currentTimeMillis() - lastBackPressTime;
            if (l < 2000) {
                AppManager.getInstance().AppExit();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        super.onBackPressed();
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        selectTab(intent.getIntExtra("current", DEFAULT_TAB));
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            AppManager.getInstance().finishAllButKeep(MainActivity.class);
        }
        // The url extra is opened as link type 5 only when the user is logged in; otherwise it is
        // ignored.
        if (UserStore.isLoggedIn() && !TextUtils.isEmpty(intent.getStringExtra("url"))) {
            AppUtils.openLinkByType(this, 5, intent.getStringExtra("url"));
        }
    }

    /**
     * Assigns the new list to the field before returning it, so callers that also assign the
     * result store the same list. The add order fixes each tab's index: home 0, category 1,
     * promotion web 2, cart 3, PtFragment 4, mine 5.
     */
    public final List createFragments() {
        fragments = new ArrayList();
        Bundle bundle5 = new Bundle();
        iconFragment = new PromotionWebFragment();
        iconFragment.setArguments(bundle5);
        Bundle bundle = new Bundle();
        HomeFragment _HomeFragment = new HomeFragment();
        _HomeFragment.setArguments(bundle);
        _HomeFragment.bottomBar = bottomBar;
        _HomeFragment.navHelper = iconFragment;
        fragments.add(_HomeFragment);

        Bundle bundle1 = new Bundle();
        Fragment CateFragment = new NCateFragment();
        CateFragment.setArguments(bundle1);
        fragments.add(CateFragment);

        fragments.add(iconFragment);

        fragments.add(CartFragment.newInstance(0));

        Bundle bundle3 = new Bundle();
        Fragment PtFragment = new PtFragment();
        PtFragment.setArguments(bundle3);
        fragments.add(PtFragment);

        Bundle bundle4 = new Bundle();
        Fragment MineFragment = new MinNewFragment();
        MineFragment.setArguments(bundle4);
        fragments.add(MineFragment);

        return fragments;
    }

    @Override
    public final void onEventBusCome(MsgEvent event) {
        super.onEventBusCome(event);
        // Each bar id rebuilds the whole list when it is empty or its slot is null, then switches
        // using a tag one greater than the index; the cart, for example, is index 3 with tag "4".
        if (event.action == 333333) {
            // o[0] must hold an Integer view id; any other type fails the cast.
            int id = (int) event.o[0];
            switch (id) {
                case R.id.view_bottombar_home:
                    if (ListUtils.isEmpty(fragments) || fragments.get(0) == null) {
                        fragments = createFragments();
                    }
                    switchFragment((Fragment) fragments.get(0), "1");
                    break;
                case R.id.view_bottombar_cate:
                    if (ListUtils.isEmpty(fragments) || fragments.get(1) == null) {
                        fragments = createFragments();
                    }
                    switchFragment((Fragment) fragments.get(1), "2");
                    break;

                case R.id.view_bottombar_icon_img:
                    if (ListUtils.isEmpty(fragments) || fragments.get(2) == null) {
                        fragments = createFragments();
                    }
                    switchFragment((Fragment) fragments.get(2), "3");
                    break;
                case R.id.view_bottombar_cart:
                    if (ListUtils.isEmpty(fragments) || fragments.get(3) == null) {
                        fragments = createFragments();
                    }
                    switchFragment((Fragment) fragments.get(3), "4");
                    //通知更新购物车
                    CommonApi.buildGetBasketCount().submit(new CartNumCallBack(this));
                    break;
                case R.id.view_bottombar_pt:
                    if (ListUtils.isEmpty(fragments) || fragments.get(4) == null) {
                        fragments = createFragments();
                    }
                    switchFragment((Fragment) fragments.get(4), "5");
                    break;

                case R.id.view_bottombar_mine:
                    if (ListUtils.isEmpty(fragments) || fragments.get(5) == null) {
                        fragments = createFragments();
                    }
                    switchFragment((Fragment) fragments.get(5), "6");
                    break;
                default:

            }
        }

        // Checked separately from 333333, so this action only refreshes the cart count and changes
        // no tab.
        if (event.action == 332133) {
            //通知更新购物车
            CommonApi.buildGetBasketCount().submit(new CartNumCallBack(this));
        }
    }
}
