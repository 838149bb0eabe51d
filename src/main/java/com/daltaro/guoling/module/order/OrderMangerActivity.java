/*
 * Order list screen with five tabs, each backed by its own OrderGroupFragment built with index 0
 * to 4 in the same order as the tab labels. start passes the tab to open as the "icount" extra.
 * onCreateUI builds the tabs with custom text views, shows the first fragment directly, attaches
 * MeansTabListener and then selects the requested tab; it closes the screen when the index is
 * outside 0 to 4. The more button opens a ShortcutMenu, and a MsgBadgeController tied to that
 * button is unregistered from MyEvent in onDestroy.
 */
package com.daltaro.guoling.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.module.means.MeansTabListener;
import com.daltaro.guoling.module.order.fragment.OrderGroupFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

public class OrderMangerActivity extends BaseActivity {

    public OrderGroupFragment allOrdersFragment;
    public OrderGroupFragment pendingPaymentFragment;
    public OrderGroupFragment toBeCompletedFragment;
    public OrderGroupFragment cancelledFragment;
    public OrderGroupFragment completedFragment;

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.order_list_tab)
    TabLayout order_list_tab;

    public ShortcutMenu moreMenuDialog;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OrderMangerActivity.class);
        intent.putExtra("icount", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_manger);
        ButterKnife.bind(this);
        // -1 is the fallback for a missing intent or extra; it fails the range check below, so the
        // activity finishes.
        int ic = -1;
        Intent intent = getIntent();
        if (intent != null) {
            ic = intent.getIntExtra("icount", -1);
        }
        tvTitleCenter.setText("订单列表");
        ivBtnMore.setVisibility(View.VISIBLE);
        allOrdersFragment = OrderGroupFragment.newInstance(0);
        pendingPaymentFragment = OrderGroupFragment.newInstance(1);
        toBeCompletedFragment = OrderGroupFragment.newInstance(2);
        completedFragment = OrderGroupFragment.newInstance(3);
        cancelledFragment = OrderGroupFragment.newInstance(4);
        msgClass = new MsgBadgeController(this, ivBtnMore);
        ArrayList<CharSequence> stringList = new ArrayList<>();
        order_list_tab.removeAllTabs();
        stringList.add("全部");
        stringList.add("待付款");
        stringList.add("待完成");
        stringList.add("已完成");
        stringList.add("已取消");
        for (int i = 0; i < stringList.size(); i++) {
            TabLayout.Tab tab = order_list_tab.newTab();
            tab.setText(stringList.get(i));
            // Only the first tab added is passed selected=true, so tab 0 starts out selected.
            order_list_tab.addTab(tab, order_list_tab.getTabCount() == 0);
        }
        // Custom views are set in a second pass over the tabs, each with 14sp text. Tab 0 is
        // styled by hand as selected (bold, 15sp) and its fragment is shown here, because no
        // listener is attached yet to react to the initial selection.
        for (int i1 = 0; i1 < stringList.size(); i1++) {
            TabLayout.Tab tab = order_list_tab.getTabAt(i1);
            tab.setCustomView(R.layout.tab_item_text);
            View customView = tab.getCustomView();
            Objects.requireNonNull(customView);
            TextView textView = customView.findViewById(R.id.tv_tab_name);
            textView.setText(stringList.get(i1));
            textView.setTextSize(14);
            //手动控制选中
            if (i1 == 0) {
                textView.setSelected(true);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextSize(15);
                showFragment(allOrdersFragment);
            }
        }
        // The listener is added after the initial selection, so it only sees later changes. A
        // request for tab 0 selects an already selected tab, which TabLayout reports as a reselect
        // rather than a new selection.
        order_list_tab.addOnTabSelectedListener(new MeansTabListener(this, 2));
        if (ic > -1 && ic < 5) {
            order_list_tab.getTabAt(ic).select();
        } else {
            finish();
        }
    }

    public void showFragment(Fragment fragment) {
        // Replaces whatever fragment_content holds with the given fragment in one committed
        // transaction.
        FragmentManager m = getSupportFragmentManager();
        FragmentTransaction transaction = m.beginTransaction();
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msgClass != null) {
            MyEvent.unregister(msgClass);
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                // The menu dialog is created on first use and kept for later clicks.
                if (moreMenuDialog == null) {
                    moreMenuDialog = new ShortcutMenu(this);
                }
                moreMenuDialog.showMenu();
                break;
        }
    }
}
