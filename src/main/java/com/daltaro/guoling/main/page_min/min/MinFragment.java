/*
 * Builds the "mine" tab. initView binds four section views and a message badge controller,
 * initListener attaches one click listener per section, and initEvery refreshes the user header
 * and VIP config each time it runs. Asset totals are fetched by getMineAsset, guarded by
 * loadPending so that initData and initEvery together start at most one request at a time: the
 * flag is cleared before the request and set again in onFinish.
 */
package com.daltaro.guoling.main.page_min.min;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.user_bean.AssetsBean;
import com.daltaro.guoling.main.page_min.min.view.MinButView;
import com.daltaro.guoling.main.page_min.min.view.MinCenterView;
import com.daltaro.guoling.main.page_min.min.view.MinTopView;
import com.daltaro.guoling.main.page_min.min.view.MinZichanView;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.manage.UserStore;
import com.lzy.okgo.model.Response;

import animation.ClickDispatcher;
import minpage.VipConfigCallback;

public class MinFragment extends BaseXFragment {

    public MinTopView topView;
    public MinZichanView zichanView;
    public MinCenterView centerView;
    public MinButView butView;

    //消息
    public MsgBadgeController presenter;

    // reset when the asset request finishes so the next visit reloads
    public boolean loadPending = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        super.initView();
        topView = (MinTopView) findViewById(R.id.min_top_view);
        zichanView = (MinZichanView) findViewById(R.id.min_zichan_view);
        centerView = (MinCenterView) findViewById(R.id.min_cen_view);
        butView = (MinButView) findViewById(R.id.min_but_view);
        //设置消息
        presenter = new MsgBadgeController(getContext(), topView.getMsgView());
    }


    @Override
    public void initData() {
        // Clearing the flag before the request means an initEvery during the same request does not
        // start a second one.
        if (loadPending){
            loadPending = false;
            getMineAsset();
        }

    }

    @Override
    public void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(true);
        // Header data comes from the locally stored user and VIP bean, and topView is handed to
        // VipConfigCallback for the config response.
        topView.setData(UserStore.getUser());
        topView.levelView.setText(UserStore.getVipBean().current_rank_name);
        PublicHttp.getInstance().getVipConfig(new VipConfigCallback(topView));

        if (loadPending) {
            loadPending = false;
            getMineAsset();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        topView.getOrderAdapter().setOnItemClickListener(new OrderItemClickListener(this));
        // The "all orders" entry is a plain view click routed through ClickDispatcher with this
        // fragment and code 22, not an adapter item listener.
        topView.getOrderAll().setOnClickListener(new ClickDispatcher(this, 22));

        zichanView.getZcAdapter().setOnItemClickListener(new AssetsItemClickListener(this));

        centerView.getMyAdapter().setOnItemClickListener(new MyMenuItemClickListener(this));

        butView.getQtAdapter().setOnItemClickListener(new OtherMenuItemClickListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is only created in initView, so the null check covers a fragment destroyed
        // before its views were set up.
        if (presenter != null) MyEvent.unregister(presenter);
    }

    private void getMineAsset(){
        OKHttp.get("https://www.shop.example//api/user/assets/allAmount", new StringCallBack<HttpRoot<AssetsBean>>(getContext()) {

            @Override
            public void onFinish() {
                loadPending = true;
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<AssetsBean>> response) {
                // The same content is saved in UserStore and shown in zichanView, so code reading
                // the stored assets sees the values displayed here.
                UserStore.saveAssets(response.body().content);
                zichanView.setZcData(response.body().content);
            }

        });
    }

}
