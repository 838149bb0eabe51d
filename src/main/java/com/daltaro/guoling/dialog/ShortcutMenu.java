/*
 * Full-screen shortcut menu overlaid on an activity window. The view is inflated once, added to
 * the decor view by showMenu, and removed when the hide animation ends. menuShowing guards against
 * adding it twice: showMenu sets it, and only MenuAnimationListener clears it, after the
 * slide-out. Four buttons each open a screen and then hide the menu; the close button only hides
 * it. The message badge is refreshed from the stored count on each show.
 */
package com.daltaro.guoling.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_min.demand.DemandListActivity;
import com.daltaro.guoling.main.page_min.msg.MsgActivity;
import com.daltaro.guoling.ui.activits.CartActivity;
import com.lornelio.xbase.badge.Badge;
import com.lornelio.xbase.badge.QBadgeView;
import com.lornelio.xbase.tools.SPUtils;

public final class ShortcutMenu implements View.OnClickListener {

    public final View menuView;

    public final Activity activity;

    public final Badge msgBadge;

    /**
     * True from showMenu until the hide animation ends, including the whole slide-out.
     */
    public boolean menuShowing;

    public final ConstraintLayout unitLayout;

    public ShortcutMenu(Activity activity) {
        this.activity = activity;
        this.menuShowing = false;
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated against the decor view but not attached; showMenu replaces the params and
        // attaches it.
        this.menuView = LayoutInflater.from(activity).inflate(R.layout.dialog_shortcut_menu, rootView, false);
        this.unitLayout = this.menuView.findViewById(R.id.cl_unit);
        menuView.findViewById(R.id.iv_btn_close).setOnClickListener(this);
        menuView.findViewById(R.id.ll_btn_1).setOnClickListener(this);
        menuView.findViewById(R.id.ll_btn_2).setOnClickListener(this);
        menuView.findViewById(R.id.ll_btn_3).setOnClickListener(this);
        menuView.findViewById(R.id.ll_btn_4).setOnClickListener(this);
        // Badge anchored on the message icon with small fixed text size and padding; its number is
        // set per show.
        this.msgBadge = new QBadgeView(activity)
                .bindTarget(menuView.findViewById(R.id.iv_msg))
                .setBadgeTextSize(11, true)
                .setBadgePadding(2, true)
                .setGravityOffset(0, 0, false);
    }

    public final void hideMenu() {
        // Moves the unit from its place up by its own full height, from 0 to -1.0 of its size,
        // over 500 ms.
        TranslateAnimation hideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        hideAnimation.setAnimationListener(new MenuAnimationListener(this, 1));
        hideAnimation.setDuration(500);
        // There is no menuShowing check here, so calling it while hidden still animates; the
        // detach at the end is guarded by a parent check.
        unitLayout.startAnimation(hideAnimation);
    }

    public final void showMenu() {

        Activity currentActivity = activity;
        if (currentActivity == null) return;


        // Also blocks re-entry during the hide slide, when menuView is still attached and addView
        // would throw IllegalStateException.
        if (menuShowing) return;
        menuShowing = true;
        //消息角标显示
        int msg = (int) SPUtils.get(MyApp.instance, "MSG", 0);
        if (msg > 0) {
            msgBadge.setBadgeNumber(msg);
        } else {
            msgBadge.hide(false);
        }

        ViewGroup rootView = (ViewGroup) currentActivity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.TOP;
        menuView.setLayoutParams(params);
        // Added on top of the decor view's children, so it covers the whole window.
        rootView.addView(menuView);
        // The empty click handler makes the overlay clickable, so taps do not reach the screen
        // beneath.
        menuView.setOnClickListener(new NoOpClickListener());
        menuView.setOnKeyListener(new ConsumeKeyListener());
        unitLayout.setVisibility(View.VISIBLE);
        // Slides in from one full height above, -1.0 of its size, down to its place over 400 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                0f);
        animation.setDuration(400);
        animation.setAnimationListener(new MenuAnimationListener(this, 0));
        unitLayout.startAnimation(animation);
    }

    @Override
    public final void onClick(View v) {
        Activity currentActivity = activity;
        // Each shortcut starts its screen first and then hides; the launch does not wait for the
        // animation.
        int id = v.getId();
        if (id == R.id.iv_btn_close) {
            hideMenu();
        } else if (id == R.id.ll_btn_1) {
            // 点击消息
            MsgActivity.start(currentActivity);
            hideMenu();
        } else if (id == R.id.ll_btn_2) {
            // 点击购物车
            CartActivity.start(currentActivity);
            hideMenu();
        } else if (id == R.id.ll_btn_3) {
            // 点击首页
            MainActivity.start(currentActivity, 0, 0);
            hideMenu();
        } else if (id == R.id.ll_btn_4) {
            // 点击需求列表
            Intent intent = new Intent(currentActivity, DemandListActivity.class);
            currentActivity.startActivity(intent);
            hideMenu();
        }
    }
}
