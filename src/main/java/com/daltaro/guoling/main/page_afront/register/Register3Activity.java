/*
 * Screen shown after registration succeeds: a horizontal tab strip with one tab per user level
 * from UserStore, plus two action texts and a fragment frame. initCreate builds the tabs, with the
 * first one checked, and the adapter. initView attaches them to the RecyclerView, and initListener
 * wires tab and text clicks. initData requests qualification types through PublicHttp with
 * Register3HttpListener, and showFragment swaps the visible fragment inside reg3_frame.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.views.CenterLayoutManager;

import adapter.MultiTypeAdapter;
import util.EditTextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class Register3Activity extends BaseXActivity {

    public static final int defaultValue = 0;
    public       TextView                homeText;
    public       TextView                skipText;
    public       RecyclerView            titleList;
    public       CenterLayoutManager     layoutManager;
    /**
     * Tab models built from the level names in the same order as UserStore's level list, so tab
     * position matches level index.
     */
    public       ArrayList tabs;
    public       MultiTypeAdapter tabAdapter;
    public       ArrayList qualList;

    /**
     * Hides every fragment the manager holds, stopping early at a null entry. If fragment is
     * not added and no fragment has tag str, it is added to reg3_frame under tag str. Otherwise the
     * fragment found by str is used, and requireNonNull throws when fragment is added but nothing
     * carries that tag.
     */
    public final void showFragment(Fragment fragment, String str) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = EditTextUtil.beginTransaction(supportFragmentManager, supportFragmentManager);
        Iterator<Fragment> it = supportFragmentManager.getFragments().iterator();
        while (true) {
            if (it.hasNext()) {
                Fragment next = it.next();
                if (next == null) {
                    break;
                }
                beginTransaction.hide(next);
            } else {
                break;
            }
        }
        // Example: the first call for a new fragment with an unused tag adds it. A later call with
        // the same tag takes the else branch and shows the fragment found by that tag, even if a
        // different Fragment object was passed.
        if (!fragment.isAdded() && supportFragmentManager.findFragmentByTag(str) == null) {
            beginTransaction.add(R.id.reg3_frame, fragment, str);
        } else {
            Fragment existing = supportFragmentManager.findFragmentByTag(str);
            Objects.requireNonNull(existing);
            beginTransaction.show(existing);
        }
        // One commit applies the hides and the add or show together.
        beginTransaction.commit();
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注册成功");
        qualList =new ArrayList();
        tabs =new ArrayList();
        // getUserLevels is called on each pass and every element is cast, so each entry must be a
        // UserLevelBean.
        for (int i = 0; i < UserStore.getUserLevels().size(); i++) {
            tabs.add(new XXTabBean(((UserLevelBean) UserStore.getUserLevels().get(i)).name));
        }
        ((XXTabBean) tabs.get(0)).isCheck = true;
        // initView and initListener dereference tabAdapter, so initCreate must have run before
        // them.
        tabAdapter = new MultiTypeAdapter(R.layout.re_reg3_title, 3, tabs);
    }

    @Override
    public final void initData() {
        super.initData();
        // The reply is handled in Register3HttpListener, which receives this activity.
        PublicHttp.getInstance().getQualTypeDel(new Register3HttpListener(this));

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Type 0 is used for homeText and type 1 for skipText in Register3ClickListener.
        homeText.setOnClickListener(new Register3ClickListener(this,0));
        skipText.setOnClickListener(new Register3ClickListener(this,1));
        tabAdapter.setOnItemClickListener(new Register3TabClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        homeText = (TextView) findViewById(R.id.reg3_home);
        skipText = (TextView) findViewById(R.id.reg3_zzz);
        titleList = (RecyclerView) findViewById(R.id.reg3_re);
        titleList.setAdapter(tabAdapter);
        // Horizontal and not reversed, so tabs run left to right in list order.
        layoutManager = new CenterLayoutManager(RecyclerView.HORIZONTAL, false);
        titleList.setLayoutManager(layoutManager);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register3;
    }
}
