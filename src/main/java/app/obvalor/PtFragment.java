/*
 * Hosts a web page in a fragment: after the base class runs its own initView, the XWebView is
 * pointed at the group-buying page, and initEvery passes false to upStatusBarTextDark so the
 * status bar text isn't dark.
 */
package app.obvalor;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.main.page_pt.XWebView;

/**
 * 文 件 名: PtFragment
 * 功    能: 拼团页面
 */
public class PtFragment extends BaseXFragment {

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pt;
    }

    @Override
    public final void initView() {
        super.initView();
        ((XWebView)findViewById(R.id.x_web)).setUrl("https://h5.mall.example/#/grouping");
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(false);
    }
}
