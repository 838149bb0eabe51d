/*
 * Screen for one combination sale. It reads the sale id and title from the intent and places a
 * RelationGoodsFragment for that id in the content area. It also wires up the sort menu, the
 * expandable search box and nested scrolling. Sort taps and search submissions reach the fragment
 * through listener classes, which call applySort or set keyword and then call refreshAndLoading.
 * The search box state lives in searchState and expandedWidth, which are shared with the animator
 * listeners. showSaleInfo fills the header countdown, the description text and the header picture.
 */
package com.daltaro.guoling.module.relation;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.bean.common.RelationDetail;
import com.daltaro.guoling.module.relation.fragment.RelationGoodsFragment;
import com.daltaro.guoling.module.relation.view.GoodsTimeView;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.KeyboardUtils;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.badge.DisplayUtil;
import com.lornelio.xbase.nest.ChildView;
import com.lornelio.xbase.nest.NestListener;
import com.lornelio.xbase.nest.ParentScrollView;
import com.lornelio.xbase.sort.SortScreenMenu;
import com.lornelio.xbase.sort.model.TabMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.EditTextUtil;
import countdown.GoodsCountDownTimer;

public class RelationDetailActivity extends BaseActivity implements NestListener {

    /**
     * Created in setFragment. The click, editor and sort listeners reach the goods list through
     * this field, so they need onCreateUI to have run first.
     */
    public RelationGoodsFragment relationFragment;
    @BindView(R.id.et_in)
    EditText etIn;
    @BindView(R.id.tv_btn_hunt)
    TextView tvBtnHunt;
    @BindView(R.id.ll_in_unit)
    LinearLayout llIn;
    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.sortmenu)
    SortScreenMenu sortMenu;
    @BindView(R.id.scrollView)
    ParentScrollView scrollView;
    @BindView(R.id.childview)
    ChildView childView;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Extra width the search box gains when fully open. It is set once in onCreateUI to the screen
     * width minus 161 dp.
     */
    public int expandedWidth = 0;
    /**
     * Search box state, read and written by the click and animator listeners: -1 means collapsed,
     * 0 means animating, and 1 means fully open.
     */
    public int searchState = -1;
    @BindView(R.id.gtv_time)
    GoodsTimeView gvTime;
    public String activityId;

    // 按动画进度调整搜索框宽度与位移
    public static void applySearchProgress(RelationDetailActivity activity, float progress) {
        // Width grows linearly from 75 dp at progress 0 to expandedWidth plus 75 dp at progress 1.
        // For example, on a 1080 px screen at density 3, expandedWidth is 1080 − 483 = 597; at
        // progress 0.5 the width is 298.5 + 225, truncated to 523 px.
        ViewGroup.LayoutParams layoutParams = activity.llIn.getLayoutParams();
        float baseWidth = DisplayUtil.dp2px(activity, 75.0F);
        layoutParams.width = (int) (activity.expandedWidth * progress + baseWidth);
        activity.llIn.setLayoutParams(layoutParams);
        // As it opens, the box shifts left by up to 30 dp, while the cancel button slides in from
        // 40 dp to the right until it reaches 0.
        activity.llIn.setTranslationX(-DisplayUtil.dp2px(activity, 30.0F) * progress);
        activity.tvBtnCancel.setTranslationX((1.0F - progress) * DisplayUtil.dp2px(activity, 40.0F));
    }

    /**
     * Decides whether the outer scroll view takes a drag of dy. An upward drag (dy < 0) goes to
     * the parent until the parent reaches its bottom. A downward drag goes to the parent only when
     * the parent is not at its top and the fragment's list is already at its top. A dy of 0 never
     * goes to the parent.
     */
    @Override
    public boolean allowParent(int dx, int dy) {
        if (dy < 0) {
            Log.e("222", "上滑");
            return !scrollView.isToBottom();
        } else if (dy > 0) {
            Log.e("222", "下滑");
            if (scrollView.isToTop()) return false;
            if (relationFragment.isToTop()) {
                return true;
            }
        }
        return false;
    }

    public final void showSaleInfo(RelationDetail.CombinationSaleInfoBean data) {
        GoodsTimeView gvTime = this.gvTime;
        long systemCurrentTime = data.getSystemCurrentTime();
        long endDate = data.getEndDate();
        // Any earlier countdown is cancelled first, so repeated calls do not leave two timers
        // ticking on the same view.
        CountDownTimer timer = gvTime.countDownTimer;
        if (timer != null) {
            timer.cancel();
            gvTime.countDownTimer = null;
        }
        // For example, an end of 10000 and a current time of 4000 give 6000. That value is shown
        // at once, and the timer is then started from 5000.
        long remaining = endDate - systemCurrentTime;
        // formatCountDown gives four comma-separated parts: day, hour, minute,
        // second. Fewer parts would throw on get.
        List<String> parts = Arrays.asList(GoodsCountDownTimer.formatCountDown(remaining).split(","));
        gvTime.dayView.setText(parts.get(0));
        gvTime.hourView.setText(parts.get(1));
        gvTime.minuteView.setText(parts.get(2));
        gvTime.secondView.setText(parts.get(3));
        (gvTime.countDownTimer = new GoodsCountDownTimer(gvTime, remaining - 1000L)).start();
        tvInfo.setText(data.getDescription());
        ImageLoader.loadImageWithPlaceholder(ivTop,
                data.getAppAdvertisementPictureUrl(),
                R.drawable.icon_ralation_detail_top_default,
                R.drawable.icon_ralation_detail_top_default);
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_area_relation_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String name = "";
        if (intent != null) {
            activityId = intent.getStringExtra("activitId");
            name = intent.getStringExtra("name");
        }
        if (TextUtils.isEmpty(activityId)) {
            finish();
        } else tvTitleCenter.setText(name);
        setFragment(activityId);
        ArrayList<TabMenu> menus = new ArrayList<>();
        // The order of these tabs sets the positions that SortMenuClickListener maps: 0 is 综合, 1
        // is 销量 and 2 is 价格.
        menus.add(TabMenu.buildSingleOrderTab("综合", true));
        menus.add(TabMenu.buildDoubleOrderTab("销量", false, false));
        menus.add(TabMenu.buildDoubleOrderTab("价格", true, false));
        sortMenu.setTabMenuViewButtom(menus);
        sortMenu.setMenuOnClickListener(new SortMenuClickListener(this));
        childView.setParentView(scrollView);
        // Computed once here; applySearchProgress reads it on every animation frame.
        expandedWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dp2px(this, 161.0F);
        llIn.setOnClickListener(new RelationActionClickListener(this, 0));
        tvBtnCancel.setOnClickListener(new RelationActionClickListener(this, 1));
        etIn.setOnEditorActionListener(new SearchEditorActionListener(this));
        initGlobalListener(scrollView,childView);
        // Keeps the header picture as tall as the top block after each layout pass.
        clTop.getViewTreeObserver().addOnGlobalLayoutListener(new TopImageHeightListener(this));
    }

    /**
     * Links the child to its parent scroll view and keeps the child as tall as the parent on every
     * layout. It also makes this activity decide, through allowParent, which of the two views
     * scrolls.
     */
    private void initGlobalListener(ParentScrollView message, ChildView commentScrollView) {
        commentScrollView.setParentView(message);
        message.getViewTreeObserver().addOnGlobalLayoutListener(new ChildHeightSyncListener(message, commentScrollView));
        message.setNestListener(this);
        commentScrollView.setNestListener(this);
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_cancel})
    public void onViewClicked(View view) {
        // Only the back button acts here: it hides the keyboard and closes the screen.
        if (view.getId() == R.id.iv_btn_back) {
            KeyboardUtils.hideKeyboard(this);
            finish();
        }
    }

    /**
     * Passes the id under the key "activitId" and replaces whatever is in fragment_content. As a
     * result, a fresh fragment is placed each time the activity builds its UI.
     */
    private void setFragment(String activitId) {
        Bundle bundle = new Bundle();
        bundle.putString("activitId", activitId);
        relationFragment = new RelationGoodsFragment();
        relationFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = EditTextUtil.beginTransaction(supportFragmentManager, supportFragmentManager);
        transaction.replace(R.id.fragment_content, relationFragment);
        transaction.commit();
    }
}
