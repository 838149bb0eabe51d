/*
 * Hosts one of five list screens, chosen by an int "type" passed through startList. onCreateUI
 * sets the title, creates the matching fragment with an empty Bundle, and puts it into
 * fragment_list through replaceFragment. The "more" extra decides whether the menu button is
 * visible, and tapping that button opens a ShortcutMenu that is built on first use. An unknown
 * type or a missing intent finishes the activity.
 */
package com.daltaro.guoling.ui.activits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.module.collection.CollectionFragment;
import com.daltaro.guoling.module.means.other.CashRecordFragment;
import com.daltaro.guoling.module.means.other.RechargeRecordFragment;
import com.daltaro.guoling.module.regular.RegularListFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.fragments.OrderPeriodFragment;
import com.lornelio.xbase.ui.old.BaseListFragment;

/**
 * 通用列表界面
 */
public class CommonListActivity extends BaseActivity {

    /**
     * The extra keys "type" and "more" must match the keys read in onCreateUI.
     */
    public static void startList(Context context,int type,boolean showMore) {
        Intent intent = new Intent(context, CommonListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("more",showMore);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    public ShortcutMenu moreMenu;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type reads as -1, which reaches the default branch and finishes the
            // activity.
            int type = intent.getIntExtra("type", -1);
            switch (type) {
                case 1:/*常购清单*/
                    tvTitleCenter.setText("常购清单");
                    // Each branch passes an empty Bundle, so no arguments reach the fragment.
                    Bundle bundle = new Bundle();
                    RegularListFragment fragment = new RegularListFragment();
                    fragment.setArguments(bundle);
                    replaceFragment(fragment);
                    break;
                case 2:/*我的收藏*/
                    tvTitleCenter.setText("我的收藏");
                    Bundle bundle2 = new Bundle();
                    CollectionFragment fragment2 = new CollectionFragment();
                    fragment2.setArguments(bundle2);
                    replaceFragment(fragment2);
                    break;
                case 3:/*提现记录*/
                    tvTitleCenter.setText("提现记录");
                    Bundle bundle3 = new Bundle();
                    CashRecordFragment fragment3 = new CashRecordFragment();
                    fragment3.setArguments(bundle3);
                    replaceFragment(fragment3);
                    break;
                case 4:/*欠款列表*/
                    tvTitleCenter.setText("账期汇总订单");
                    Bundle bundle4 = new Bundle();
                    OrderPeriodFragment fragment4 = new OrderPeriodFragment();
                    fragment4.setArguments(bundle4);
                    replaceFragment(fragment4);
                    break;
                case 5:
                    tvTitleCenter.setText("红包使用记录");
                    Bundle bundle5 = new Bundle();
                    RechargeRecordFragment fragment5 = new RechargeRecordFragment();
                    fragment5.setArguments(bundle5);
                    replaceFragment(fragment5);
                    break;
                // finish does not end this method, so the menu-button line below still runs for an
                // unknown type.
                default:
                    finish();
            }
            // When "more" is missing, the default false hides the button.
            ivBtnMore.setVisibility(intent.getBooleanExtra("more",false)?View.VISIBLE:View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Accepts any BaseListFragment. replace clears whatever fragment fragment_list holds before
     * adding the new one.
     */
    public final void replaceFragment(BaseListFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_list, fragment);
        transaction.commit();
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                // The menu is built on the first tap and reused on later taps.
                if (moreMenu == null) {
                    moreMenu = new ShortcutMenu(this);
                }
                moreMenu.showMenu();
                break;
        }
    }
}
