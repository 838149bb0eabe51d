/*
 * Shows the agent's total commission and a paged list of commission records, fetched with
 * CommonApi.commissionItem using type 1. initCreate builds the list and its adapter, initView
 * binds the views and attaches that adapter, and initListener ties pull-to-refresh and load-more
 * to loadPage. Each time initEvery runs, it shows the cached total, asks for fresh home-page data
 * so TotalCommissionListener can rewrite the total, and reloads from page 1. pageIndex is the
 * state the callbacks share: loadPage increments it before each request, and each response sets it
 * to the server's page or resets it to 0.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.ywy.AsseLeftRoot;
import com.daltaro.guoling.manage.UserStore;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import file.ListUtils;
import recycler.adapter.MultiTypeAdapter;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetsLeftFragment extends BaseXFragment {

    public TextView totalText;

    public RecyclerView recyclerView;
    /**
     * Last page requested or confirmed; 0 means the next loadPage asks for page 1.
     */
    public int             pageIndex;
    /**
     * Raw list that backs the adapter; on page 1 it is swapped for the response's own list.
     */
    public List             dataList;
    public MultiTypeAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public AssetsLeftFragment() {pageIndex = 0;}

    @Override
    public final int getLayoutId() {
        return R.layout.frag_assets_left;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        dataList = new ArrayList();
        // initView attaches this adapter to the recycler view, so it has to exist before initView
        // runs.
        adapter = new MultiTypeAdapter(R.layout.re_asse_item, 15, (ArrayList) dataList);
    }

    @Override
    public final void initEvery() {
        super.initEvery();

        // totalText is only set in initView, so this skips the refresh until the views are bound.
        if(totalText!=null){
            totalText.setText(UserStore.getYwyUserInfo().total_commission);
            PublicHttp.getInstance().getYwyHomePage(new TotalCommissionListener(this));
            // Resetting here makes loadPage's pre-increment request page 1, which replaces the
            // list rather than appending.
            pageIndex = 0;
            loadPage();
        }


    }

    @Override
    public final void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Back to 0 so the refresh reloads from page 1 and discards the pages already shown.
            pageIndex = 0;

            loadPage();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageIndex is left as is, so this requests the page after the last one shown.
            loadPage();
        });
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.asse_left_refresh);
        // Paging only happens on an explicit load-more gesture, and never while the list is
        // shorter than the screen.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        totalText = (TextView) findViewById(R.id.asse_jd_all);

        recyclerView = (RecyclerView) findViewById(R.id.asse_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.layout_base_empty, recyclerView);


    }


    public final void loadPage() {

        // The counter moves before the request. For example, after page 2 has loaded, load-more
        // sends 3; the callbacks then correct or reset it.
        CommonApi.commissionItem(++pageIndex ,1)
                .submit(new RequestBack<ResponseData<AsseLeftRoot>>() {
                    @Override
                    public void onFailed(ERR p0) {
                        hideLoadingView();
                        // A failure wipes the list and restarts paging at page 1; both finish
                        // calls run because either gesture may have started the load.
                        pageIndex =0 ;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        CmToast.showLong(getContext(),"网络错误,请检查网络是否通畅");
                    }


                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<AsseLeftRoot> asseLeftRootResponseData) {
                        hideLoadingView();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(asseLeftRootResponseData.getCode() == 200){
                            XPageData log = asseLeftRootResponseData.getContent().log;
                            // An empty page clears everything, even pages loaded earlier, so a
                            // load-more that returns nothing leaves an empty list.
                            if(ListUtils.isEmpty(log.data)){
                                pageIndex =0 ;
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                return;
                            }

                            int last_page = log.last_page;
                            // The server's page number overrides the local counter; with
                            // current_page 3 and last_page 3, load-more is switched off.
                            pageIndex = log.current_page;
                            if(pageIndex >= last_page) refreshLayout.setEnableLoadMore(false);
                            else refreshLayout.setEnableLoadMore(true);

                            // Page 1 replaces the list reference, so later pages append to the
                            // server's list object, which is then handed back to the adapter.
                            if(pageIndex == 1)dataList = log.data;
                            else dataList.addAll(log.data);

                            adapter.setNewData(dataList);
                        }else {
                            // A non-200 code clears the list like a failure but shows the server's
                            // message.
                            pageIndex =0 ;
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtils.show(asseLeftRootResponseData.getMessage());
                        }
                    }
                });

    }


}
