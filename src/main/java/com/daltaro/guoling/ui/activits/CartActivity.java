/*
 * Shows the cart screen by placing a CartFragment, created with newInstance(1), into
 * fragment_content when the activity is created; start launches it through EditTextUtil.
 */
package com.daltaro.guoling.ui.activits;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.main.page_cart.CartFragment;
import util.EditTextUtil;

/**
 * 购物车界面
 */
public class CartActivity extends BaseActivity {

    public static void start(Context context) {
        EditTextUtil.startActivity(context, CartActivity.class);
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cart);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace clears any fragment already in the container before the cart fragment is added.
        transaction.replace(R.id.fragment_content, CartFragment.newInstance(1));
        transaction.commit();
    }

}
