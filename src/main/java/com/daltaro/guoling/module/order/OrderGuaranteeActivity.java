/*
 * Screen for guarantee orders. initCreate sets the title, getLayoutId supplies the layout, and
 * initData puts a single OrderGroupFragment, created with argument 100, into the fragment_content
 * container.
 */
package com.daltaro.guoling.module.order;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.module.order.fragment.OrderGroupFragment;

/**
 * 担保订单
 */
public class OrderGuaranteeActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("担保订单");
    }

    @Override
    public void initData() {
        super.initData();
        OrderGroupFragment fragment = OrderGroupFragment.newInstance(100);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses replace rather than add, so running initData again swaps the fragment instead of
        // stacking a second one in the container.
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_guar;
    }

}
