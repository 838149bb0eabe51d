/*
 * Routes callbacks from several unrelated libraries to one page object. Each listener method
 * checks kind, casts target to that kind's page type and acts on it, and ignores calls meant for
 * other kinds. target must match kind, or the cast fails with ClassCastException. Refresh and
 * load-more callbacks of a kind that does not match still finish the layout's spinner, so that
 * spinner does not keep running.
 */
package app.map;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneCouponGoodsView;
import com.daltaro.guoling.main.page_min.set.SetActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.DataStatisticsActivity;
import com.daltaro.guoling.manage.VersionCallback;
import com.daltaro.guoling.manage.VersionInfo;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;

import animation.KeyboardHeightListener;
import app.goods.filter.GoodsScreenFragment;

/**
 * One listener serving several call sites; kind says which, and target is the object of that
 * site:
 * 3 VerticalPlayActivity keyboard height (moves the chat input above the keyboard),
 * 4 LoginActivity tab selection (the form follows the tab), 5 GoodsListActivity pull to refresh,
 * 6 ZoneCouponGoodsView load more, 7 SetActivity automatic version check,
 * 8 DataStatisticsActivity pull to refresh, 9 image compression results for a picker listener,
 * 13 the map thread pool (housekeeping, nothing to call), 14 GoodsScreenFragment reload.
 */
public final class PeriodicTask implements KeyboardHeightListener, OnTabSelectListener, OnRefreshListener,
        OnLoadMoreListener, VersionCallback, OnNewCompressListener, ILoadRefresh {
    public final Object target;
    /**
     * Fixed at construction; every callback branches on it, so one instance serves one call site.
     */
    public final int kind;

    public PeriodicTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onHeightChanged(int height) {
        if (kind == 3) {
            VerticalPlayActivity activity = (VerticalPlayActivity) target;
            if (activity.inputLayout != null) {
                // Shifts the input up by exactly the keyboard height; a height of 0 puts it back
                // where it rests.
                activity.inputLayout.setTranslationY(-height);
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        if (kind == 4) {
            // Tab 0 is account and password, tab 1 phone and code (as LoginClickListener reads
            // them): the hints, the masking, the eye and the send-code button follow the tab.
            LoginActivity activity = (LoginActivity) target;
            activity.currentTab = position;
            // Only position 1 counts as the code tab; every other position gets the account and
            // password form.
            boolean code = position == 1;
            activity.accountInput.setHint(code ? "请输入手机号码" : "请输入账户");
            activity.passwordInput.setHint(code ? "请输入验证码" : "请输入密码");
            // Input shows in clear text on the code tab or when agreed is set, and is masked
            // otherwise.
            activity.passwordInput.setTransformationMethod(code || activity.agreed
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            activity.scanButton.setVisibility(code ? View.GONE : View.VISIBLE);
            activity.fastLoginText.setVisibility(code ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reselecting a tab changes nothing, since the form already matches it.
     */
    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (kind) {
            case 5:
                ((GoodsListActivity) target).initData();
                // The spinner is closed as soon as initData returns.
                refreshLayout.finishRefresh();
                break;
            case 8:
                ((DataStatisticsActivity) target).requestStatistics();
                // Kind 8 does not finish the refresh here, so the layout keeps spinning until
                // something else finishes it.
                break;
            default:
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (kind == 6) {
            ZoneCouponGoodsView view = (ZoneCouponGoodsView) target;
            // Asks for page + 1 (page 2 when page is 1); this method neither changes page nor
            // finishes the load-more spinner.
            view.loadCouponGoods(view.page + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /** The automatic check only reports a new version; the version row's own check shows the update. */
    @Override
    public void onVersionChecked(VersionInfo data) {
        // A null result, or one without hasUpdate, leaves the row as it was.
        if (kind == 7 && data != null && data.hasUpdate) {
            SetActivity activity = (SetActivity) target;
            if (activity.versionText != null) {
                // setSelected is the only change; no dialog or download starts here.
                activity.versionText.setSelected(true);
            }
        }
    }

    /**
     * The single-argument error callback does nothing for any kind.
     */
    @Override
    public void onError(String error) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        // compressFile must not be null; source and the absolute path go to the picker as key and
        // value.
        if (kind == 9 && target != null) {
            ((OnKeyValueResultCallbackListener) target).onCallback(source, compressFile.getAbsolutePath());
        }
    }

    /** A failed compression still answers, with no path, so the picker gets every result. */
    @Override
    public void onError(String source, Throwable e) {
        if (kind == 9 && target != null) {
            ((OnKeyValueResultCallbackListener) target).onCallback(source, null);
        }
    }

    @Override
    public void onRefresh() {
        // Only kind 14 reloads; the ILoadRefresh call is ignored for every other kind.
        if (kind == 14) {
            ((GoodsScreenFragment) target).refreshView();
        }
    }
}
