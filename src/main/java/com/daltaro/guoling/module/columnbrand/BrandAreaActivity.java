/*
 * Hosts the brand list fragment under a title bar whose search box expands and collapses. The
 * search box, cancel button, search button and input are bound in onCreateUI, and then wired to
 * listener classes in this package. Those listeners read and write this activity's public fields:
 * searchState, listFragment and the bound views. Binding and the expandedWidth calculation in
 * onCreateUI must run before any of those listeners can act, because they read the views and the
 * width directly.
 */
package com.daltaro.guoling.module.columnbrand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.badge.DisplayUtil;

public class BrandAreaActivity extends BaseActivity {

    /**
     * Extra width the search box gains at full expansion, in pixels. It is set once in onCreateUI
     * to the screen width minus 161dp.
     */
    public int expandedWidth = 0;
    @BindView(R.id.ll_in_unit)
    LinearLayout llIn;
    @BindView(R.id.et_in)
    EditText etIn;
    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;
    @BindView(R.id.tv_btn_hunt)
    TextView tvBtnHunt;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    public BrandAreaListFragment listFragment;
    /**
     * Search bar state: -1 means collapsed, 0 means an expand or collapse animation is running,
     * and 1 means expanded. BrandAreaAnimatorListener writes it, and the click and touch listeners
     * read it to decide whether to act.
     */
    public int searchState = -1;

    // Widens the search box and slides the cancel button in by the given progress (0..1)
    public static void applyExpandProgress(BrandAreaActivity activity, float progress) {
        // Progress 0 gives a 75dp box with no shift and the cancel button pushed 40dp right.
        // Progress 1 gives expandedWidth plus 75dp, shifted 30dp left, with cancel at rest. On a
        // 1080px-wide screen at 3x density: 161dp is 483px, so expandedWidth is 597px and the full
        // width is 597 + 225 = 822px.
        ViewGroup.LayoutParams llParam = activity.llIn.getLayoutParams();
        int padPix = DisplayUtil.dp2px(activity, 75);
        llParam.width = (int) (activity.expandedWidth * progress + padPix);
        activity.llIn.setLayoutParams(llParam);
        int offsetPix = DisplayUtil.dp2px(activity, 30);
        activity.llIn.setTranslationX(-offsetPix * progress);

        int offsetPixCancel = DisplayUtil.dp2px(activity, 40);
        activity.tvBtnCancel.setTranslationX((1 - progress) * offsetPixCancel);
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_area_brand);
        // Must run before anything touches the annotated view fields, which stay null until bound.
        ButterKnife.bind(this);
        tvTitleCenter.setText("品牌专区");

        Bundle listArgs = new Bundle();
        listFragment = new BrandAreaListFragment();
        listFragment.setArguments(listArgs);

        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = util.EditTextUtil.beginTransaction(fragmentManager, fragmentManager);
        transaction.replace(R.id.fragment_content, listFragment);
        transaction.commit();

        // Computed before any listener is attached, so the first expand already has a real width;
        // while it is still 0, progress would change only the offsets.
        expandedWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dp2px(this, 161);

        llIn.setOnClickListener(new BrandAreaClickListener(this, 0));

        tvBtnCancel.setOnClickListener(new BrandAreaClickListener(this, 1));

        etIn.addTextChangedListener(new SearchTextWatcher(this));

        tvBtnHunt.setOnTouchListener(new HuntTouchListener(this));

        etIn.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    public ShortcutMenu moreDialog;

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                // Built on the first tap and reused on later taps.
                if (moreDialog == null) {
                    moreDialog = new ShortcutMenu(this);
                }
                moreDialog.showMenu();
                break;
            default:
                break;
        }
    }

}
