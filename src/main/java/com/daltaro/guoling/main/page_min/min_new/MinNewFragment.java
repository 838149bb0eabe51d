/*
 * Hosts a page built from six custom view groups in its layout, links their adapters and views to
 * listener objects, and asks the server for the page's data each time initEvery runs. initView
 * must run before initListener, because initListener attaches listeners to adapters taken from the
 * views that initView finds. Responses return through listener and callback objects that hold this
 * fragment or a single view, and those objects fill in the views. The message badge controller is
 * tied to the top view's message icon and is unregistered from MyEvent when the fragment is
 * destroyed.
 */
package com.daltaro.guoling.main.page_min.min_new;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main.page_min.min_new.view.MinnDuigongView;
import com.daltaro.guoling.main.page_min.min_new.view.MinnKefuView;
import com.daltaro.guoling.main.page_min.min_new.view.MinnOrderView;
import com.daltaro.guoling.main.page_min.min_new.view.MinnToolsView;
import com.daltaro.guoling.main.page_min.min_new.view.MinnTopView;
import com.daltaro.guoling.main.page_min.min_new.view.MinnVipView;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;

import app.mine.click.MinnOrderListLoadListener;
import app.mine.click.MinnVipLoadListener;

public class MinNewFragment extends BaseXFragment {
    /*
   View
    */
    public MinnTopView topView;
    public MinnVipView vipView;
    public MinnOrderView orderView;
    public MinnToolsView toolsView;
    public MinnKefuView kefuView;
    public MinnDuigongView duigongView;
    /**
     * Created in initView from the top view's message icon; onDestroy unregisters it from MyEvent.
     */
    public MsgBadgeController msgManager;
    /*
   Data
    */
    public boolean firstLoad = true;

    @Override
    public final int getLayoutId() {
        return (R.layout.fragment_my_new);
    }

    @Override
    public final void initView() {
        super.initView();
        topView = (MinnTopView) findViewById(R.id.minn_top_view);
        vipView = (MinnVipView) findViewById(R.id.minn_vip_view);
        orderView = (MinnOrderView) findViewById(R.id.minn_order_view);
        toolsView = (MinnToolsView) findViewById(R.id.minn_tools_view);
        kefuView = (MinnKefuView) findViewById(R.id.minn_kefu_view);
        duigongView = (MinnDuigongView) findViewById(R.id.minn_duigong_view);
        // topView must already be found, since its message icon is handed to the badge controller.
        msgManager = new MsgBadgeController(getContext(), topView.getMsgView());

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // msgManager is still null if initView never ran, and unregistering is then skipped.
        if (null != msgManager) {
            MyEvent.unregister(msgManager);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each listener gets this fragment, whose public view fields are set in initView, so that
        // method must have run first.
        orderView.setOnViewChangeListener(new MinNewViewChangeListener(this));
        orderView.getOrderAdapter().setOnItemClickListener(new MinNewOrderItemClickListener(this));
        topView.getZcAdapter().setOnItemChildClickListener(new MinNewAssetsChildClickListener(this));
        toolsView.getToolsAdapter().setOnItemClickListener(new MinNewToolsItemClickListener(this));
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // Asks for status bar text that is not dark, each time the page is set up.
        getImmersionBar().upStatusBarTextDark(false);
        // Order list, VIP config, home page and 对公 data are requested each time this runs. The
        // asset request is not sent again while one is still under way.
        PublicHttp.getInstance().getOrderList(1, new MinnOrderListLoadListener(orderView));
        PublicHttp.getInstance().getVipConfig(new MinnVipLoadListener(vipView));
        if (firstLoad) {
            // The flag is cleared before the request is sent; the callback sets it again when the
            // request finishes.
            firstLoad = false;
            // 请求用户资产信息
            OKHttp.get("https://www.mall.example//api/user/assets/allAmount", new MinNewAssetsCallBack(this, getContext()));
        }
        // Home page and 对公 responses go to listeners that hold this fragment, while the order and
        // VIP listeners above hold just one view.
        PublicHttp.getInstance().getHomePage(new MinNewHttpListener(this));
        PublicHttp.getInstance().getMinnData(new MinNewDuigongListener(this));
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }
}
