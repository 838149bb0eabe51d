/*
 * Base activity that places a subclass layout inside a shared shell with a title bar, a back
 * button and a right-hand toolbar slot. onCreateNormal fixes the orientation, binds the shell
 * views and inflates getLayoutId() into the content frame. When the active network lacks validated
 * internet it shows a notice popup, then runs the initCreate, initView, initListener and initData
 * hooks in that order. Clicks wired through setOnClick reach this activity's onClick, and a flag
 * records whether the page sits between onPause and onStart.
 */
package com.daltaro.guoling.base.xxbase;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * Description:更强的基类Activity
 */
public abstract class BaseXActivity extends BaseRootActivity implements View.OnClickListener {

    protected FrameLayout simple_act_lyout, simple_toolbar_right;
    protected View simple_act_title;
    protected LinearLayout simple_titlebar_back;
    protected TextView simple_titlebar_text;
    private boolean isBack;

    private void initBaseXViews() {
        simple_act_lyout = (FrameLayout) findViewById(R.id.simple_act_lyout);
        simple_act_title = findViewById(R.id.simple_act_title);
        simple_toolbar_right = (FrameLayout) findViewById(R.id.simple_toolbar_right);
        simple_titlebar_back = findViewById(R.id.simple_titlebar_back);
        simple_titlebar_text = (TextView) findViewById(R.id.simple_titlebar_text);

        getImmersionBar().upStatusBarTextDark(isTextDark());
        if (simple_act_title != null) {
            // ishideBar() returning true (the default) shows the title bar; an override returning
            // false takes it out of layout.
            simple_act_title.setVisibility(ishideBar() ? View.VISIBLE : View.GONE);
        }

        //初始化头部控件
        if (simple_titlebar_back != null) {
            simple_titlebar_back.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * True from onPause until the next onStart, false otherwise.
     */
    public boolean getIsRunInBack() {
        return this.isBack;
    }

    public abstract int getLayoutId();

    @Override
    public int getLayoutRootId() {
        return R.layout.simple_base_xx;
    }

    /**
     * Fetching the slot also makes it visible, so calling this reveals the container even if
     * nothing is ever added to it.
     */
    public FrameLayout getRightView() {
        if (simple_toolbar_right != null)
            simple_toolbar_right.setVisibility(View.VISIBLE);
        return simple_toolbar_right;
    }

    public void initCreate(Bundle savedInstanceStat) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initView() {
    }

    public void isRunInBackground(boolean isBack) {
        this.isBack = isBack;
    }

    public void isTitleVisible(boolean visible) {

        if (this.simple_act_title != null) {
            this.simple_act_title.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void isTopVisible(boolean enable) {
        getImmersionBar().setImmersionEnable(enable);
    }

    public boolean isTextDark() {
        return true;
    }

    /**
     * True (the default) holds the page in portrait; the players return false and keep the
     * orientation their own screen asks for.
     */
    public boolean isOrientation() {
        return true;
    }

    public boolean ishideBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreateNormal(Bundle savedInstanceState) {
        super.onCreateNormal(savedInstanceState);
        // Portrait is requested before any view is bound; returning false from isOrientation
        // leaves the orientation alone.
        if (isOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initBaseXViews();
        // A layout id of -1 skips inflation and leaves the content frame as the shell defines it.
        if (simple_act_lyout != null && getLayoutId() != -1) {
            simple_act_lyout.removeAllViews();
            // Inflating with a null parent drops the layout root's layout_ attributes, so the
            // added view takes FrameLayout's default params.
            simple_act_lyout.addView(LayoutInflater.from(this).inflate(getLayoutId(), null));
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetwork returns null and the capabilities lookup yields
        // null, which the check below treats as offline.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

        // Connected only if networkCapabilities is present and the network has validated internet access
        boolean isCon = networkCapabilities != null ? networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) : false;
        if (!isCon)
            new XXPopup(this, "当前无网络...").show();
        // The hooks run after the content is attached, so initView and later steps can find the
        // subclass's views.
        this.initCreate(savedInstanceState);
        this.initView();
        this.initListener();
        this.initData();
    }

    @Override
    public void onPause() {
        // Only onStart clears this flag, so a pause followed by a resume that skips onStart leaves
        // it true.
        this.isRunInBackground(true);
        super.onPause();
    }

    @Override
    public void onStart() {
        this.isRunInBackground(false);
        super.onStart();
    }

    /**
     * Null entries are skipped; each wired view reports to onClick, which does nothing unless
     * overridden.
     */
    public void setOnClick(View... arrview) {
        for (View mView : arrview) {
            if (mView == null) continue;
            mView.setOnClickListener(this);
        }
    }

    public void setOnClick(int... arRes) {
        for (int res : arRes) {
            View v = findViewById(res);
            if (v != null) v.setOnClickListener(this);
        }
    }


    public void setTitleText(String text) {
        if (this.simple_titlebar_text != null)
            this.simple_titlebar_text.setText(text);
    }

    public void setToolbarRightView(View addView) {

        // Because getRightView reveals the slot, it becomes visible even when addView is null; a
        // non-null view replaces any existing children.
        if (getRightView() != null) {
            if (addView != null) {
                simple_toolbar_right.removeAllViews();
                simple_toolbar_right.addView(addView);
            }
        }
    }
}
