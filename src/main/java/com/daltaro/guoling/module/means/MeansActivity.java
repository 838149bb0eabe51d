/*
 * Shows the user's asset screen: a TabLayout of asset names above a content area that holds one
 * asset fragment at a time. onCreateUI builds four tabs and attaches a MeansTabListener. It then
 * selects the tab whose title matches tabTitles[icount] from the launching Intent. Every selection
 * ends in showTab, which maps a title to its index in tabTitles, creates and caches the fragment
 * in fragments on first use, and hides the previous one. currentFragment is the shared state that
 * makes a repeated showTab call for the same title do nothing.
 */
package com.daltaro.guoling.module.means;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.module.means.fragment.BalanceFragment;
import com.daltaro.guoling.module.means.fragment.BoutiqueFragment;
import com.daltaro.guoling.module.means.fragment.CreditFragment;
import com.daltaro.guoling.module.means.fragment.ExplosiveGoldListFragment;
import com.daltaro.guoling.module.means.fragment.GoldCoinListFragment;
import com.daltaro.guoling.module.means.fragment.MeansCouponFragment;
import com.daltaro.guoling.module.means.fragment.MemberPointsListFragment;
import com.daltaro.guoling.module.means.fragment.RechargeMeansFragment;
import com.daltaro.guoling.module.means.fragment.RedPacketFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import util.EditTextUtil;

/**
 * 我的资产页面
 * 通过顶部Tab切换，显示各类资产对应的Fragment
 */
public class MeansActivity extends BaseActivity {

    @BindView(R.id.means_tab)
    TabLayout means_tab;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;

    /**
     * Created on the first tap of the more button and then reused for every later tap.
     */
    public ShortcutMenu moreDialog;

    // 当前选中的Fragment
    public Fragment currentFragment;

    // 所有Tab的标题（用于动态加载）
    public static final String[] tabTitles = {"余额", "账期", "积分", "精品积分", "爆品金", "红包", "充值余额", "积分金币", "优惠券"};

    // 用于保存各个Fragment实例，避免重复创建
    public final Fragment[] fragments = new Fragment[tabTitles.length];

    /**
     * Index into tabTitles asked for by the launcher; -1, the default when the extra is absent,
     * means no request, so the first tab stays selected.
     */
    public int initialTab = -1;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_means);
        ButterKnife.bind(this);

        // 从 Intent 中获取 icount 参数
        Intent intent = getIntent();
        if (intent != null) {
            initialTab = intent.getIntExtra("icount", -1);
        }
        tvTitleCenter.setText("我的资产");
        // 要显示的资产Tab，列表为空时直接关闭页面
        ArrayList<String> arrayList = new ArrayList<String>();
        // Clears the layout so the add loop starts from a tab count of zero, which the isSelected
        // test below depends on.
        means_tab.removeAllTabs();

        arrayList.add("余额");
        arrayList.add("积分");

        arrayList.add("红包");
        arrayList.add("优惠券");

        if (arrayList.isEmpty()) {
            finish();
            return;
        }

        // 给TabLayout添加Tab，添加的第一个Tab设为选中
        for (int i = 0; i < arrayList.size(); i++) {
            String name = arrayList.get(i);
            TabLayout.Tab tab = means_tab.newTab();
            tab.setText(name);
            tab.setCustomView(R.layout.tab_item_text);
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
            tvTabName.setText(name);
            tvTabName.setTextSize(14);

            // getTabCount is read before addTab, so it is 0 only on the first pass: 余额 is added
            // selected, and 积分, 红包 and 优惠券 are added unselected. The listener is not attached yet,
            // so no fragment loads during this loop.
            boolean isSelected = means_tab.getTabCount() == 0;
            means_tab.addTab(tab, isSelected);
        }

        // 设置TabLayout的选中监听
        // 当某tab被选中，动态加载fragment，然后将fragment显示在fragment_content中
        means_tab.addOnTabSelectedListener(new MeansTabListener(this,0));

        int tabIndex = 0; // 默认选中第一个Tab
        // A title that is not one of the four added tabs leaves tabIndex at 0. Example: icount 5
        // gives 红包, found at position 2; icount 1 gives 账期, which is not added, so the first tab
        // stays.
        if (initialTab >= 0 && initialTab < tabTitles.length) {
            // 从arrayList中找到对应名称的位置
            String targetTitle = tabTitles[initialTab]; // 根据icount获取要选中的tab标题
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).equals(targetTitle)) {
                    tabIndex = i;
                    break;
                }
            }
        }

        // Tab 0 is already selected from the add loop, so tab.select() may not fire a selection
        // callback for it. The style and fragment are therefore applied here directly. Calling
        // showTab a second time is harmless because it does nothing when the fragment is already
        // current.
        TabLayout.Tab tab = means_tab.getTabAt(tabIndex);
        if (tab != null) {
            // For a tab other than 0, this fires onTabSelected, which styles the tab and calls
            // showTab, and onTabUnselected restores tab 0 to 14sp.
            tab.select(); // 触发Tab选中事件
            applyTabStyle(tab, true); // 显式应用样式，确保立即更新
            // 手动加载对应的Fragment
            showTab(tab.getText().toString());
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back: {
                finish();
            }
            break;
            case R.id.iv_btn_more: {
                if (moreDialog == null) {
                    moreDialog = new ShortcutMenu(MeansActivity.this);
                }
                moreDialog.showMenu();
            }
            break;
        }
    }

    /**
     * 根据传入的Tab标题，动态加载相应的Fragment
     */
    public final void showTab(String title) {
        // Linear search by exact string; a title not in tabTitles leaves index at -1, and the
        // method then changes nothing.
        int index = -1;
        for (int i = 0; i < tabTitles.length; i++) {
            if (tabTitles[i].equals(title)) {
                index = i;
                break;
            }
        }

        Fragment selectFragment = null;
        // fragments has the same length as tabTitles, so index picks both the cache slot and the
        // switch case; a title added to tabTitles without a matching case leaves its slot null and
        // shows nothing.
        if (index >= 0 && index < fragments.length) {
            // 如果fragments[index]还没初始化，就创建之
            if (fragments[index] == null) {
                // Each case stores a new fragment with an empty Bundle of arguments; once a slot
                // is filled it is reused, so each asset fragment is created at most once per
                // activity instance.
                switch (index) {
                    case 0: { // 余额
                        Bundle args = new Bundle();
                        BalanceFragment fragment = new BalanceFragment();
                        fragment.setArguments(args);
                        fragments[0] = fragment;
                    }
                    break;
                    case 1: { // 账期
                        Bundle args = new Bundle();
                        CreditFragment fragment = new CreditFragment();
                        fragment.setArguments(args);
                        fragments[1] = fragment;
                    }
                    break;
                    case 2: // 积分
                    {
                        Bundle args = new Bundle();
                        MemberPointsListFragment fragment = new MemberPointsListFragment();
                        fragment.setArguments(args);
                        fragments[2] = fragment;
                    }
                    break;
                    case 3: // 精品积分
                    {
                        Bundle args = new Bundle();
                        BoutiqueFragment fragment = new BoutiqueFragment();
                        fragment.setArguments(args);
                        fragments[3] = fragment;
                    }
                    break;
                    case 4: { // 爆品金
                        Bundle args = new Bundle();
                        ExplosiveGoldListFragment fragment = new ExplosiveGoldListFragment();
                        fragment.setArguments(args);
                        fragments[4] = fragment;
                    }
                    break;
                    case 5: { // 红包
                        Bundle args = new Bundle();
                        RedPacketFragment fragment = new RedPacketFragment();
                        fragment.setArguments(args);
                        fragments[5] = fragment;
                    }
                    break;
                    case 6: { // 充值余额
                        Bundle args = new Bundle();
                        RechargeMeansFragment fragment = new RechargeMeansFragment();
                        fragment.setArguments(args);
                        fragments[6] = fragment;
                    }
                    break;
                    case 7: { // 积分金币
                        Bundle args = new Bundle();
                        GoldCoinListFragment fragment = new GoldCoinListFragment();
                        fragment.setArguments(args);
                        fragments[7] = fragment;
                    }
                    break;
                    case 8: { // 优惠券
                        Bundle args = new Bundle();
                        MeansCouponFragment fragment = new MeansCouponFragment();
                        fragment.setArguments(args);
                        fragments[8] = fragment;
                    }
                    break;

                }
            }
            selectFragment = fragments[index];
        }

        // Returning early when the fragment is already current stops reselection from building a
        // transaction that would change nothing.
        if (selectFragment != null && selectFragment != currentFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = EditTextUtil.beginTransaction(fm, fm);

            // 如果当前已有某个Fragment显示，则先隐藏
            if (currentFragment != null) {
                // Hiding rather than removing keeps the previous fragment's views and loaded data
                // for when its tab is picked again.
                transaction.hide(currentFragment);
            }

            // 如果选中的Fragment还未添加到Activity，则添加，否则直接show
            if (!selectFragment.isAdded()) {
                // A fragment is added once, into fragment_content with no tag; later selections
                // take the show branch.
                transaction.add(R.id.fragment_content, selectFragment, null);
            } else {
                transaction.show(selectFragment);
            }

            // commitAllowingStateLoss lets the switch go through even after the activity state was
            // saved; in that case the change can be lost when the state is restored.
            transaction.commitAllowingStateLoss();
            // Updated right after the commit so the next call hides this fragment.
            currentFragment = selectFragment;
        }
    }

    /**
     * icount is stored under the key onCreateUI reads, and it is an index into tabTitles, not into
     * the visible tabs.
     */
    public static void launch(Context context, int icount) {
        Intent intent = new Intent(context, MeansActivity.class);
        intent.putExtra("icount", icount); // 添加 icount 参数
        context.startActivity(intent);
    }

    /**
     * 根据是否选中，动态设置Tab项的文本样式
     */
    public static void applyTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are skipped, so only tabs built from tab_item_text are
        // styled.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
        tvTabName.setSelected(isSelected);
        // Selected tabs get fake bold at 15sp, and unselected ones get plain text at 14sp, the
        // size the add loop gives every tab.
        tvTabName.getPaint().setFakeBoldText(isSelected);
        tvTabName.setTextSize(isSelected ? 15 : 14);
    }
}
