/*
 * Shows order lists in one content area using two IncrementOrderFragment instances that differ
 * only in their type argument, 1000 or 1001. onCreateUI builds both fragments, shows the second,
 * and installs a GoodsRadioListener on the radio group. showFragment swaps whichever fragment it
 * is given into the content area.
 */
package com.daltaro.guoling.module.increment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.module.goods.GoodsRadioListener;
import com.daltaro.guoling.module.increment.fragment.IncrementOrderFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

public class IncrementOrderActivity extends BaseActivity {
    public IncrementOrderFragment firstFragment;
    public IncrementOrderFragment secondFragment;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    public final void onCreateUI(Bundle bundle) {
        setContentView(R.layout.activity_increment);
        ButterKnife.bind(this);
        this.tvTitleCenter.setText("增值订单");
        // Each fragment gets its own Bundle, so the two type values do not overwrite each other.
        Bundle bundle2 = new Bundle();
        this.firstFragment = new IncrementOrderFragment();
        bundle2.putInt("type", 1000);
        this.firstFragment.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        this.secondFragment = new IncrementOrderFragment();
        bundle3.putInt("type", 1001);
        this.secondFragment.setArguments(bundle3);
        // The fragment with type 1001 is shown first; the type 1000 fragment is built here but not
        // attached.
        showFragment(this.secondFragment);
        this.rgType.setOnCheckedChangeListener(new GoodsRadioListener(this, 1));
    }

    /**
     * Each call replaces whatever fragment_content holds and commits at once, so passing either
     * field switches the visible list.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Only the back button acts here, and it finishes the activity.
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }
}
