/*
 * Base fragment that inflates a shared shell once per instance, puts the subclass layout in its
 * content frame and runs the setup hooks on the first onCreateView only. After each lifecycle or
 * visibility-hint change, a visibility check is posted to the root view. When the fragment turns
 * visible after being hidden, it may refresh the host's immersion bar and then calls initEvery.
 * The root view is cached until onDestroy, so a recreated view reuses it instead of inflating
 * again.
 */
package com.daltaro.guoling.base.xxbase;

import app.tagged.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;

import org.greenrobot.eventbus.ThreadMode;

import androidx.lifecycle.viewmodel.CreationExtras;

/***
 * Description:更强的基类Fragment
 */
public abstract class BaseXFragment extends BaseFragment implements View.OnClickListener {
    private FrameLayout simple_frag_lyout;

    private boolean lastVisibleState = false;   // 记录上一次状态

    protected View mRoot;

    /**
     * A missing root means the call came before onCreateView or after onDestroy, and it is
     * dropped.
     */
    private void dispatchVisibilityChange() {
        if (mRoot == null) return;
        // Posting runs the check after the current callback returns, and only a false-to-true edge
        // calls neiEvery. Example: onResume and setUserVisibleHint(true) both post; the first run
        // sets lastVisibleState and calls neiEvery, and the second finds it already true and does
        // nothing.
        mRoot.post(() -> {
            boolean isVisible = isFragmentAtForefront();
            if (isVisible && !lastVisibleState) {
                lastVisibleState = true;
                neiEvery();

            } else if (!isVisible && lastVisibleState) {
                lastVisibleState = false;
            }
        });
    }

    private void neiEvery() {
        if (isCanRefreshStatusBar()) refreshStatusBar();
        initEvery();
    }

    public View buildContentView() {
        int layoutId = getLayoutId();
        // -1 marks a missing layout, and it throws rather than building an empty fragment.
        if (layoutId == -1) {
            throw new NullPointerException("BaseXFragment: getLayoutId() 必须返回有效的资源 ID");
        }
        // setView inflates against simple_frag_lyout so the layout root gets that frame's params,
        // but it does not attach the view; onCreateView adds it.
        return setView(layoutId);
    }

    /**
     * Searches only this fragment's cached root, so it returns null before onCreateView or after
     * onDestroy.
     */
    public <T extends View> T findViewById(int id) {
        return mRoot == null ? null : mRoot.findViewById(id);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // ViewModel factories receive no default extras from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }


    public XXImmersionBar getImmersionBar() {
        // Null when the host is any other activity type; every caller here checks for null.
        if (getActivity() instanceof BaseRootActivity) {
            return ((BaseRootActivity) getActivity()).mImmersionBar;
        }
        return null;
    }

    public View getRootView() {
        return mRoot;
    }

    /**
     * 判断当前Fragment是否处于前台可见状态
     *
     * @return true表示Fragment在前台，false表示不在前台
     */
    public boolean isFragmentAtForefront() {
        // 1. 基础添加状态检查
        if (!isAdded() || isHidden() || !isResumed()) {
            return false; // 未添加/隐藏/未处于Resume状态，一定不在前台
        }

        // 2. 用户可见性检查
        if (!getUserVisibleHint()) {
            // 父容器 ViewPager 控制的 当前是否对用户可见
            return false;
        }

        // 向上追溯所有父Fragment
        Fragment parentFragment = getParentFragment();
        // Parents are checked only for hidden state and visibility hint, not for being resumed.
        while (parentFragment != null) {
            if (parentFragment.isHidden() || !parentFragment.getUserVisibleHint()) {
                return false;
            }
            parentFragment = parentFragment.getParentFragment();
        }
        return true;
    }

    public abstract int getLayoutId();

    public void initCreate(View contentView) {
    }

    public void initData() {
    }

    public void initEvery() {
    }

    public void initListener() {
    }

    public void initView() {
    }

    public boolean isCanRefreshStatusBar() {
        return false;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Passed unchanged to updateBottomViewColor by refreshStatusBar.
     */
    public int setBottomViewColor() {
        return -1;
    }

    @Override
    public View setView(int layoutId) {
        return LayoutInflater.from(this.getContext()).inflate(layoutId, (ViewGroup) this.simple_frag_lyout, false);
    }

    public void refreshStatusBar() {
        XXImmersionBar iBar = getImmersionBar();
        if (iBar != null) {
            iBar.upStatusBarTextDark(isStatusBarDarkFont());
            iBar.updateBottomViewColor(setBottomViewColor());
            // Besides the text and bottom colours, a refresh always turns immersion off.
            iBar.setImmersionEnable(false);
        }
    }

    public void setOnClick(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view == null) continue;
            view.setOnClickListener(this);
        }
    }

    public void setOnClick(View... arrview) {
        for (View view : arrview) {
            if (view == null) continue;
            view.setOnClickListener(this);
        }
    }

    /**
     * 告诉系统当前 Fragment 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 当用户可见性改变时，触发我们的最终判定
        dispatchVisibilityChange();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibilityChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibilityChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibilityChange();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化时，尝试触发一次
        dispatchVisibilityChange();
    }

    /**
     * 外部强制开启或关闭状态尝试修改当前 ImmersiStatusBar
     */
    public void upStatusBarTextDark(boolean isDarkFont) {
        XXImmersionBar iBar = getImmersionBar();
        if (iBar != null) {
            iBar.upStatusBarTextDark(isDarkFont);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the view and runs the hooks once; later calls after the view is
        // recreated reuse the same root.
        if (mRoot == null) {
            // 1. 必须先inflate布局
            mRoot = inflater.inflate(R.layout.simple_base_xx_fragment, container, false);
            // The frame must be found before buildContentView, because setView inflates against
            // it.
            simple_frag_lyout = findViewById(R.id.simple_frag_lyout);
            // 2. 构建内容视图
            View contentView = buildContentView();
            if (contentView != null && simple_frag_lyout != null) {
                // 3. 将内容视图添加到容器中
                simple_frag_lyout.addView(contentView);
            }

            // 4. 其他初始化
            if (isRegisterEventBus()) {
                // Registration happens here and unregistration in onDestroy, so isRegisterEventBus
                // must give the same answer at both points.
                EventBusHelper.getDefault().register(this);
            }
            initCreate(mRoot);
            initView();
            initListener();
            initData();

        } else {
            // A view that still has a parent cannot be added to a new container, so the cached
            // root is detached from its old one first.
            ViewGroup viewGroup = (ViewGroup) mRoot.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mRoot);
            }
        }
        return mRoot;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除eventbus注册
        if (isRegisterEventBus())
            EventBusHelper.getDefault().unregister(this);

        // The cache is cleared here rather than in onDestroyView, which is what lets a recreated
        // view reuse mRoot.
        mRoot = null;
        simple_frag_lyout = null;
    }

    /**
     * Override this to handle MsgEvent on the main thread; it only matters when isRegisterEventBus
     * returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent msgEvent) {
    }
}
