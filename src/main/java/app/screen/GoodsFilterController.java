/*
 * Hosts the goods filter panel. The root screen is created once in onCreateView. The category and
 * manufacturer screens are added lazily into the same R.id.fragment container and hidden in that
 * same transaction. showCategory and showCompany show or hide their screen either directly or
 * through switchTo, which adds right-side slide animations. Hiding a secondary screen first
 * refreshes the root screen. onCreateView must run before either show method, since hiding calls
 * leftFragment.refreshView and leftFragment is only set there.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.goods.filter.GoodsScreenFragment;
import app.goods.filter2.CateScreenFragment;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.daltaro.guoling.main.page_home.goods_list.screen.company.ScreenManufactorFragment;

import util.EditTextUtil;

/**
 * 总筛选
 */
public class GoodsFilterController extends BaseScreenFragment {

    /**
     * Cached so that recreating the view reuses it and the root fragment is added only once.
     */
    public View leftView;
    public GoodsScreenFragment leftFragment;
    public ScreenManufactorFragment companyScreen;
    public CateScreenFragment cateScreen;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 布局
        if (leftView == null) {
            leftView = inflater.inflate(R.layout.layout_left_screen, container, false);
            leftFragment = new GoodsScreenFragment();

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = EditTextUtil.beginTransaction(fm, fm);
            ft.add(R.id.fragment, leftFragment, null);
            ft.commit();
        }

        return leftView;
    }

    /***
     * 分类
     * @param isShow true显示 false隐藏
     * @param category 二级分类
     * @param anim 是否动画
     * */
    public final void showCategory(boolean isShow, NewCateBean category, boolean anim) {
        // Adding and hiding in one transaction places the screen without showing it; the visible
        // change is committed later in its own transaction.
        if (cateScreen == null) {
            Bundle bundle = new Bundle();
            cateScreen = new CateScreenFragment();
            cateScreen.setArguments(bundle);

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = EditTextUtil.beginTransaction(fm, fm);
            ft.add(R.id.fragment, cateScreen, null);
            ft.hide(cateScreen);
            ft.commit();
        }

        if (!isShow) leftFragment.refreshView();

        // 更新分类数据
        cateScreen.cate = category;
        // Cleared before refilling, so a null category or one with no children leaves the list
        // empty rather than stale.
        cateScreen.items.clear();
        if (category != null && category.children != null) {
            cateScreen.items.addAll(category.children);
        }
        // The label id and name are copied only when words are returned; otherwise the previous
        // values stay.
        GoodsWords words = cateScreen.getWords();
        if (words != null) {
            cateScreen.labelId = words.newCategoryLabelId;
            cateScreen.cateName = words.cateName;
        }
        // While companyAdapter is null, only the fields above change and the grid and title are
        // left as they are.
        if (cateScreen.companyAdapter != null) {
            // The grid lists the children of the category its adapter holds.
            cateScreen.companyAdapter.data = category;
            cateScreen.companyAdapter.notifyDataSetChanged();
            // A null category blanks the title.
            if (cateScreen.cate != null) {
                cateScreen.titleView.setText(cateScreen.cate.name);
            } else {
                cateScreen.titleView.setText("");
            }
        }

        // With anim false, the change is committed at once without animation.
        if(anim) {
            switchTo(cateScreen, isShow);
        } else {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = EditTextUtil.beginTransaction(fm, fm);
            if (isShow) {
                ft.show(cateScreen);
            } else {
                ft.hide(cateScreen);
            }
            ft.commit();
        }
    }

    /***
     * 生产厂家
     * @param isShow true显示 false隐藏
     * @param anim 是否动画
     * */
    public final void showCompany(boolean isShow, boolean anim) {
        if (companyScreen == null) {
            companyScreen = new ScreenManufactorFragment();

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = EditTextUtil.beginTransaction(fm, fm);
            ft.add(R.id.fragment, companyScreen, null);
            ft.hide(companyScreen);
            ft.commit();
        }

        if (!isShow) {
            leftFragment.refreshView();
        }

        if(anim) {
            switchTo(companyScreen, isShow);
        }
        else {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = EditTextUtil.beginTransaction(fm, fm);
            if (isShow) {
                ft.show(companyScreen);
            } else {
                ft.hide(companyScreen);
            }
            ft.commit();
        }

    }

    /**
     * Commits a separate transaction in which the enter and exit animations apply to this one show
     * or hide; both pop animations are left at 0.
     */
    public final void switchTo(Fragment to, boolean isShow) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = EditTextUtil.beginTransaction(fm, fm);
        // 进出动画
        ft.setCustomAnimations(R.anim.anim_screen_right_in, R.anim.anim_screen_right_out, 0, 0);
        if (isShow) {
            ft.show(to);
        } else {
            ft.hide(to);
        }
        ft.commit();
    }

}
