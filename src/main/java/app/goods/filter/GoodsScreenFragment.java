/*
 * Bottom part of the goods list filter screen. It inflates its layout once and hosts dosage and
 * spec child fragments, plus a category one when the words carry no category label id above 0. It
 * binds the preferential and coupon check boxes to FilterCheckListener instances that write into
 * GoodsWords. Both onCreateView and refreshView copy GoodsWords back onto the boxes. Since the
 * listeners are already attached, each setChecked that changes a box fires its listener and keeps
 * the fragment's flags in step. Clicks go to the hosting GoodsListActivity and its
 * GoodsFilterController for manufacturer choice, reset and closing the drawer.
 */
package app.goods.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.CateMainFragment;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.DosageFragment;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.GuigMainFragment;
import com.lornelio.xbase.ui.load.DefaultLoadView;

import app.map.PeriodicTask;
import app.screen.GoodsFilterController;
import screen.ScreenHost;
import util.EditTextUtil;

/**
 * 商品列表筛选页-底部
 */
public class GoodsScreenFragment extends BaseScreenFragment implements View.OnClickListener {

    public View rootView;
    /**
     * Checked flags for the preferential boxes, written by FilterCheckListener, which reads both
     * to decide when preferential falls back to 0.
     */
    public boolean preferentialChecked1;
    public boolean preferentialChecked2;
    public CheckBox checkPreferential1;
    public CheckBox checkPreferential2;
    /**
     * Same pattern for the coupon boxes, where both being false sets isCoupon to -1.
     */
    public boolean couponChecked1;
    public boolean couponChecked2;
    public CheckBox checkCoupon1;
    public CheckBox checkCoupon2;
    public TextView companyText;
    public CateMainFragment cateFragment;
    public DosageFragment dosageFragment;
    public GuigMainFragment guigFragment;
    public DefaultLoadView loadView;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The view is built and wired only on the first call; later calls return the cached
        // rootView without adding child fragments again or re-reading the words.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_screen_bottom, group, false);

            loadView = rootView.findViewById(R.id.v_load);
            checkPreferential1 = rootView.findViewById(R.id.check_0);
            checkPreferential2 = rootView.findViewById(R.id.check_1);
            checkCoupon1 = rootView.findViewById(R.id.coupon_check_0); // 优惠券
            checkCoupon2 = rootView.findViewById(R.id.coupon_check_1); // 优惠券
            LinearLayout layout_company = rootView.findViewById(R.id.unit_company);
            companyText = rootView.findViewById(R.id.tv_company); // 生产厂家

            /* 剂型 */
            dosageFragment = DosageFragment.newInstance();
            FragmentManager fragmentManager = getChildFragmentManager();
            // Child fragments go through getChildFragmentManager, so they are tied to this
            // fragment; replace on a container id leaves one fragment in that container.
            androidx.fragment.app.FragmentTransaction transaction = EditTextUtil.beginTransaction(fragmentManager, fragmentManager);
            transaction.replace(R.id.fragment_sj, dosageFragment);
            transaction.commit();

            /* 规格 */
            guigFragment = GuigMainFragment.newInstance();
            FragmentManager fragmentManager2 = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction2 = EditTextUtil.beginTransaction(fragmentManager2, fragmentManager2);
            transaction2.replace(R.id.fragment_guig, guigFragment);
            transaction2.commit();

            loadView.setLoadRefresh(new PeriodicTask(this, 14));

            // The integer is the listener's mode: 0 and 1 for the preferential boxes, 2 and 3 for
            // the coupon boxes. The listeners are attached before the restore below, so the
            // restore also updates the checked flags.
            checkPreferential1.setOnCheckedChangeListener(new FilterCheckListener(this, 0));
            checkPreferential2.setOnCheckedChangeListener(new FilterCheckListener(this, 1));
            checkCoupon1.setOnCheckedChangeListener(new FilterCheckListener(this, 2));
            checkCoupon2.setOnCheckedChangeListener(new FilterCheckListener(this, 3));

            // 厂家
            companyText.setOnClickListener(this);

            // 重置按钮
            rootView.findViewById(R.id.tv_btn_reset).setOnClickListener(this);
            // 完成按钮
            rootView.findViewById(R.id.tv_btn_ok).setOnClickListener(this);

            GoodsWords words = getWords();
            if (words != null) {
                // 没有限制分类时才显示分类选择
                if (words.newCategoryLabelId <= 0) {
                    cateFragment = CateMainFragment.newInstance();
                    FragmentManager fragmentManager1 = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction1 = EditTextUtil.beginTransaction(fragmentManager1, fragmentManager1);
                    transaction1.replace(R.id.fragment_cate, cateFragment);
                    transaction1.commit();
                }

                // Both preferential boxes and both coupon boxes are restored from words.
                int preferential = words.preferential;
                // Example: preferential 1 and isCoupon 0 check check_0 and coupon_check_1. Each
                // change fires its listener, which sets preferentialChecked1 and couponChecked2
                // and rewrites the same codes.
                checkPreferential1.setChecked(1 == preferential);
                checkPreferential2.setChecked(2 == preferential);
                int coupon = words.isCoupon;
                checkCoupon1.setChecked(1 == coupon);
                checkCoupon2.setChecked(0 == coupon);
                companyText.setText(words.getManufacturerString());
            }

            loadView.showData();
        }

        return rootView;
    }

    /**
     * 刷新整个界面的筛选选项
     */
    public final void refreshView() {
        GoodsWords words = getWords();
        if (words != null) {
            // The codes are read into locals first, because the listener fired by the first
            // setChecked can change the words before the second box is set. Example: box 1 is
            // checked and preferential is 2. Unchecking box 1 sees both flags false and sets
            // preferential to 0. Checking box 2 from the local value then sets it back to 2. This
            // method touches the boxes, so onCreateView must have run before it is called.
            int preferential = words.preferential;
            checkPreferential1.setChecked(1 == preferential);
            checkPreferential2.setChecked(2 == preferential);
            int coupon = words.isCoupon;
            checkCoupon1.setChecked(1 == coupon);
            checkCoupon2.setChecked(0 == coupon);

            // 生产厂家
            companyText.setText(words.getManufacturerString());
        }

        // cateFragment stays null when the category picker was not added; each child fragment
        // re-reads its own choice.
        if (cateFragment != null) {
            cateFragment.updateChoice();
        }
        if (dosageFragment != null) {
            dosageFragment.updateChoice();
        }

        if (guigFragment != null) {
            guigFragment.updateChoice();
        }
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored while no ScreenHost is attached. Otherwise the host is cast to
        // GoodsListActivity, so this fragment works only inside that activity.
        ScreenHost screenUI = getScreenUI();
        if (screenUI == null) return;
        switch (view.getId()) {
            case R.id.tv_company: {
                // 生产厂家选择
                GoodsListActivity activity = (GoodsListActivity) screenUI;
                GoodsFilterController goodsFilterController = activity.fragmentController;
                goodsFilterController.showCompany(true, true);
                break;
            }
            case R.id.tv_btn_reset: {
                // 重置
                GoodsListActivity goodsListActivity = (GoodsListActivity) screenUI;
                GoodsFilterController goodsFilterController = goodsListActivity.fragmentController;
                // Reset clears the controller's GoodsWords, then redraws through the controller's
                // leftFragment rather than this instance. The coupon boxes are cleared first, as
                // clearing them writes isCoupon, which the reset then sets back to the opening one.
                checkCoupon1.setChecked(false);
                checkCoupon2.setChecked(false);
                // The flags are also cleared directly, because setChecked(false) on a box that is
                // already off fires no listener, and the listener skips the flags when getWords()
                // is null.
                couponChecked1 = false;
                couponChecked2 = false;
                // The words come from the controller, not from this fragment's getWords(); a null
                // result skips the reset but still refreshes.
                GoodsWords words = goodsFilterController.getWords();
                if (words != null) {
                    words.reset();
                }

                goodsFilterController.leftFragment.refreshView();
                break;
            }
            case R.id.tv_btn_ok: {
                // 完成: closes the right drawer that the list opens; closing reloads the list
                ((GoodsListActivity) screenUI).drawerLayout.closeDrawer(android.view.Gravity.RIGHT);
                break;
            }
        }
    }
}
