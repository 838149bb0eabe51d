/*
 * Routes TabLayout events to one of four hosts chosen by kind: 0 drives MeansActivity, 1 a
 * MeansCouponFragment, 2 an OrderMangerActivity, and any other value a ViewPager. target is cast
 * to the host type on each event, so the kind passed to the constructor must match the object, or
 * the cast throws ClassCastException. Kinds 1 and 2 restyle tv_tab_name directly, so their tabs
 * need a custom view holding that id.
 */
package com.daltaro.guoling.module.means;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.module.means.fragment.MeansCouponFragment;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.google.android.material.tabs.TabLayout;

public final class MeansTabListener implements TabLayout.OnTabSelectedListener {
    // 0: MeansActivity，1: MeansCouponFragment，2: OrderMangerActivity，其它: ViewPager
    public final int kind;
    /**
     * Held as Object; its real type is fixed by kind.
     */
    public final Object target;

    public MeansTabListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onTabIdleD(TabLayout.Tab tab) {
    }

    private final void onTabIdleE(TabLayout.Tab tab) {
    }

    private final void onTabIdleF(TabLayout.Tab tab) {
    }

    private final void onTabIdleG(TabLayout.Tab tab) {
    }

    // 再次选中当前Tab
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0:
                MeansActivity meansActivity = (MeansActivity) this.target;
                String title = tab.getText().toString();
                String[] titles = MeansActivity.tabTitles;
                // Only kind 0 acts on reselection; showTab does nothing when that tab's fragment
                // is already current.
                meansActivity.showTab(title);
                return;
            default:
                return;
        }
    }

    // Tab被选中
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position;
        Object obj = this.target;
        switch (this.kind) {
            // Selected MeansActivity tabs are bold at 15sp. The unselect path restores 14sp.
            case 0:
                MeansActivity meansActivity = (MeansActivity) obj;
                String[] titles = MeansActivity.tabTitles;
                MeansActivity.applyTabStyle(tab, true);
                meansActivity.showTab(tab.getText().toString());
                return;
            case 1:
                // Coupon tabs: selected text is bold at 14sp and unselected text is 13sp.
                // Positions 0, 1 and 2 show the all, used and expired lists; any other position
                // only changes the style.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_name);
                textView.setSelected(true);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextSize(14);
                position = tab.getPosition();
                MeansCouponFragment meansCouponFragment = (MeansCouponFragment) obj;
                if (position == 0) {
                    meansCouponFragment.replaceFragment(meansCouponFragment.allTab);
                    return;
                } else if (position == 1) {
                    meansCouponFragment.replaceFragment(meansCouponFragment.usedTab);
                    return;
                } else if (position != 2) {
                    return;
                } else {
                    meansCouponFragment.replaceFragment(meansCouponFragment.expiredTab);
                    return;
                }
            case 2:
                TextView textView2 = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_name);
                textView2.setSelected(true);
                textView2.getPaint().setFakeBoldText(true);
                // Order tabs: selected text is bold at 15sp and unselected text is 14sp. Positions
                // 0 to 4 show the all, pending-payment, to-be-completed, completed and cancelled
                // order fragments.
                textView2.setTextSize(15);
                position = tab.getPosition();
                OrderMangerActivity orderMangerActivity = (OrderMangerActivity) obj;
                if (position == 0) {
                    orderMangerActivity.showFragment(orderMangerActivity.allOrdersFragment);
                    return;
                } else if (position == 1) {
                    orderMangerActivity.showFragment(orderMangerActivity.pendingPaymentFragment);
                    return;
                } else if (position == 2) {
                    orderMangerActivity.showFragment(orderMangerActivity.toBeCompletedFragment);
                    return;
                } else if (position == 3) {
                    orderMangerActivity.showFragment(orderMangerActivity.completedFragment);
                    return;
                } else if (position != 4) {
                    return;
                } else {
                    orderMangerActivity.showFragment(orderMangerActivity.cancelledFragment);
                    return;
                }
            default:
                ((ViewPager) obj).setCurrentItem(tab.getPosition());
                return;
        }
    }

    // Tab取消选中
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0:
                String[] titles = MeansActivity.tabTitles;
                // Uses the same helper as selection, so kind 0 tabs without a custom view are
                // skipped instead of failing.
                MeansActivity.applyTabStyle(tab, false);
                return;
            case 1:
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_name);
                textView.setSelected(false);
                textView.getPaint().setFakeBoldText(false);
                textView.setTextSize(13);
                return;
            case 2:
                TextView textView2 = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_name);
                textView2.setSelected(false);
                textView2.getPaint().setFakeBoldText(false);
                textView2.setTextSize(14);
                return;
            // The ViewPager kind does nothing on unselect.
            default:
                return;
        }
    }
}
