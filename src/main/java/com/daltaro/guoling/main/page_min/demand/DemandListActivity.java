/*
 * Screen for the user's own purchase requests. It places a DemandFragment in its content area and
 * opens DemandAddActivity from the title's right button. It asks the fragment to reload on every
 * resume, so a request posted on the add screen shows up on return.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.main.page_min.demand.fragment.DemandFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import util.EditTextUtil;

public class DemandListActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    public DemandFragment demandFragment;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_demand);
        // Binding must happen before the title views are used on the next lines.
        ButterKnife.bind(this);

        tvTitleCenter.setText("我的求购");
        tvTitleRight.setText("添加");

        Bundle bundle = new Bundle();
        demandFragment = new DemandFragment();
        demandFragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = EditTextUtil.beginTransaction(fm, fm);
        transaction.replace(R.id.fragment_content, demandFragment);
        transaction.commit();
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Started with request code 0x16 (22); the list is reloaded by onResume rather
                // than by a result handler.
                startActivityForResult(new Intent(this, DemandAddActivity.class), 0x16);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // demandFragment is set in onCreateUI, which has to run before this call for it to
        // succeed.
        demandFragment.refreshData();
    }

    public static final int DEFAULT_FLAG = 0b0;
}
