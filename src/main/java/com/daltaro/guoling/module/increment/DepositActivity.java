/*
 * Builds a screen with an advert fragment above a deposit fragment, a message badge on the more
 * button, and a title action that opens IncrementOrderActivity. onCreateUI sets up the views and
 * both fragments. The poster data reaches advFragment later through DepositActivityCallback.
 * onDestroy unregisters the badge controller from MyEvent.
 */
package com.daltaro.guoling.module.increment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.module.increment.fragment.DepositFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.base.AdvFragment;
import util.EditTextUtil;

public class DepositActivity extends BaseActivity {
    public static final int TYPE = 0;
    /**
     * Public so that DepositActivityCallback can pass poster items to it; it stays null until
     * onCreateUI runs.
     */
    public AdvFragment advFragment;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    public final void onCreateUI(Bundle bundle) {
        setContentView(R.layout.activity_activits_deposit);
        // Binding must come before the title calls below, which use the bound text views.
        ButterKnife.bind(this);
        this.tvTitleCenter.setText("预付款专区");
        this.tvTitleRight.setVisibility(View.VISIBLE);
        this.tvTitleRight.setText("购买历史");
        this.msgClass = new MsgBadgeController(this, findViewById(R.id.iv_btn_more));
        this.advFragment = AdvFragment.newInstance();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Both fragment replacements go into this one transaction, so a single commit adds them
        // together.
        FragmentTransaction transaction = EditTextUtil.beginTransaction(supportFragmentManager, supportFragmentManager);
        transaction.replace(R.id.fragment_adv, this.advFragment);
        Bundle bundle2 = new Bundle();
        // The deposit fragment receives an empty argument Bundle.
        Fragment depositFragment = new DepositFragment();
        depositFragment.setArguments(bundle2);
        transaction.replace(R.id.fragment_content, depositFragment);
        transaction.commit();
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The back button finishes the activity, and the right title opens IncrementOrderActivity.
        if (id != R.id.iv_btn_back) {
            if (id == R.id.tv_title_right) {
                startActivity(new Intent(this, IncrementOrderActivity.class));
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // msgClass is assigned in onCreateUI, so it is null only if the activity is destroyed
        // before that method ran.
        MsgBadgeController msgBadgeController = this.msgClass;
        if (msgBadgeController != null) {
            MyEvent.unregister(msgBadgeController);
        }
    }
}
