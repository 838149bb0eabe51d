/*
 * Shows the gold-coin exchange screen. It sets up the title bar, creates an AdvFragment kept in
 * posterFragment for TieredPosterCallback to fill later, and adds a GoldCoinChangeListFragment
 * into the fragment_content container. The back and right title buttons are bound to
 * onViewClicked, which either finishes the screen or swaps it for MeansActivity.
 */
package com.daltaro.guoling.ui.activits;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.module.means.MeansActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.base.AdvFragment;
import com.daltaro.guoling.ui.fragments.GoldCoinChangeListFragment;

import util.EditTextUtil;

public class GoldCoinChangeActivity extends BaseActivity {

    /**
     * Created in onCreateUI but not attached to any container here. TieredPosterCallback writes
     * into it, so that callback must run after onCreateUI or it finds null.
     */
    public AdvFragment posterFragment;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    public final void onCreateUI(Bundle bundle) {
        setContentView(R.layout.activity_goldcoin_change);
        ButterKnife.bind(this);

        tvTitleCenter.setText("金币兑换");

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("我的金币");

        posterFragment = AdvFragment.newInstance();

        // put the exchange list into the content container
        FragmentManager manager = getSupportFragmentManager();
        // The list fragment is added into the content container and the transaction committed.
        FragmentTransaction transaction = EditTextUtil.beginTransaction(manager, manager);
        // The list fragment receives an empty argument Bundle.
        Bundle arguments = new Bundle();
        Fragment fragment = new GoldCoinChangeListFragment();
        fragment.setArguments(arguments);
        transaction.add(R.id.fragment_content, fragment);
        transaction.commit();
    }


    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_title_right://我的金币
                // Finishing before launching removes this screen from the back stack, so backing
                // out of MeansActivity does not return here; 7 is passed through as it stands.
                finish();
                MeansActivity.launch(this, 7);
                break;

            case R.id.iv_btn_back:
                finish();
                break;

        }
    }
}
