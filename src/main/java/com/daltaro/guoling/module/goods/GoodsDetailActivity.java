/*
 * Hosts the goods detail screen for one goodsId and swaps a GoodFragment and a DetailFragment in
 * R.id.fragment_content. initCreate must run before initView, because initView copies goodsId into
 * both fragments' arguments. initView must also run before initListener and initData, because they
 * use the views and fragments it stores. initData shows the goods fragment first, and
 * GoodsRadioListener swaps between the two fragments after that.
 */
package com.daltaro.guoling.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.goods.fragment.DetailFragment;
import com.daltaro.guoling.module.goods.fragment.GoodFragment;

public class GoodsDetailActivity extends BaseXActivity {


    public int goodsId;
    public GoodFragment goodFragment;
    public DetailFragment detailFragment;
    public RadioGroup typeGroup;
    public static final int DEFAULT_TYPE = 0;
    public TextView titleText;
    public LinearLayout historyLayout;
    public LinearLayout shareLayout;

    /**
     * Salesman users get no screen at all, because the method returns before starting the
     * activity; everyone else gets goodsId passed as an extra.
     */
    public static void start(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        if (UserStore.isSalesman()) {
            return;
        }
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * replace removes whatever fragment is in the container. The same two fragment instances are
     * reused on every switch, so each keeps its own fields, such as DetailFragment's cached
     * rootView.
     */
    public final void switchFragment(Fragment frag) {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_content, frag);
        transaction.commit();
    }

    @Override
    public final void initCreate(Bundle istate) {
        super.initCreate(istate);
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra yields -1 and a negative id closes the screen. A null intent skips
            // the check and leaves goodsId at 0.
            goodsId = intent.getIntExtra("goodsId", -1);
            if (goodsId < 0) {
                finish();
                return;
            }
        }
    }

    @Override
    public final void initData() {
        super.initData();
        switchFragment(goodFragment);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // DEFAULT_TYPE tells GoodsRadioListener to treat this host as a GoodsDetailActivity.
        typeGroup.setOnCheckedChangeListener(new GoodsRadioListener(this, DEFAULT_TYPE));
        findViewById(R.id.iv_btn_back).setOnClickListener(new androidx.appcompat.app.ViewClickRouter(this, 12));
        // Kind 0 takes GoodsButtonListener's history-request branch, and kind 1 falls to its
        // default popup branch.
        historyLayout.setOnClickListener(new GoodsButtonListener(this, 0));
        shareLayout.setOnClickListener(new GoodsButtonListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        shareLayout = findViewById(R.id.gdel_title_fx);
        historyLayout = findViewById(R.id.gdel_title_ls);
        titleText = findViewById(R.id.tv_title_center);
        typeGroup = findViewById(R.id.rg_type);
        Bundle goodsArgs = new Bundle();
        GoodFragment goods = new GoodFragment();
        goodsArgs.putInt("goodsId", goodsId);
        goods.setArguments(goodsArgs);
        goodFragment = goods;
        Bundle detailArgs = new Bundle();
        DetailFragment detail = new DetailFragment();
        detailArgs.putInt("goodsId", goodsId);
        detail.setArguments(detailArgs);
        detailFragment = detail;
        titleText.setText("商品详情");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }
}
