/*
 * Shows one tab of the order list. The tab's XXTabBean argument fixes which order status is
 * listed, a search view edits the filter, and a bottom view shows data from each load. initCreate
 * builds searchBean, initView hands it to the search view, and initEvery passes it to the list and
 * reloads. The listeners set in initListener route row clicks, searches and loaded data back
 * through this fragment's public fields.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.common.OrderPay;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseXFragment {

    // XXTabBean Fragment 参数
    public XXTabBean tabBean;
    public PostSearchBean searchBean;

    // 视图
    public OrderSearchView searchView;
    public OrderListView listView;
    public OrderyButView butView;

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabBean = (XXTabBean) bundle.getSerializable("XXTabBean");
        }
        // 默认参数
        if (searchBean == null) {
            Object object = tabBean.data;
            if (object != null && object instanceof PostSearchBean) {
                searchBean = (PostSearchBean) object;
            } else {
                searchBean = new PostSearchBean();
            }
            // The tab name picks order_type: for example "待付款" gives 1, and any name not listed
            // gives 0. OrderSearchChangeListener repeats this table, so the two must stay in step.
            switch (tabBean.name) {
                case "已完成":
                    searchBean.order_type = 3;
                    break;
                case "待付款":
                    searchBean.order_type = 1;
                    break;
                case "待完成":
                    searchBean.order_type = 2;
                    break;
                case "售后":
                    searchBean.order_type = -2;
                    break;
                case "取消":
                    searchBean.order_type = -1;
                    break;
                default:
                    searchBean.order_type = 0;
                    break;
            }
        }
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // The filter is set before refresh so the reload uses the current searchBean. The payment
        // event also calls this method to reload.
        listView.searchBean = searchBean;
        listView.refresh();
    }

    @Override
    public final void initListener() {
        super.initListener();
        //列表点击
        listView.getAdapter().setOnItemChildClickListener(new OrderItemChildClickListener(this));
        //搜索
        searchView.setOnViewChangeListener(new OrderSearchChangeListener(this));
        //数据
        listView.setOnViewChangeListener(new OrderDataChangeListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_order_ywy;
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = findViewById(R.id.order_search_view);
        listView = findViewById(R.id.order_list_view);
        butView = findViewById(R.id.order_but_view);
        //默认数据
        searchView.setData(searchBean);
    }

    //消息传值 监听方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay orderPay) {
        // Only status 0 reloads the list; any other status leaves it as it is.
        if (orderPay.getStatus() == 0) {
            //刷新
            initEvery();
        }
    }
}
