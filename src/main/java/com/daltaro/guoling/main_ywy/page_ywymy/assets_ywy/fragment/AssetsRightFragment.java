/*
 * Shows the agent's withdrawable commission and a paged list of withdrawal records, fetched with
 * CommonApi.commissionItem using type 2, plus a button that opens the withdrawal form. initCreate
 * builds the list and adapter, and initView binds the refresh layout, texts and recycler view.
 * initListener wires refresh, load-more and the withdraw button, which uses TixianClickListener's
 * default action to start TixianActivity. Both initData and initEvery show the cached amount,
 * request fresh home-page data for DrawCommissionListener to apply, and load a page. loadPage
 * pre-increments pageIndex, and each response either adopts the server's page number or resets the
 * counter to 0.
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
import com.daltaro.guoling.bean.ywy.AsserRightRoot;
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

public class AssetsRightFragment extends BaseXFragment {


    public RecyclerView recyclerView;
    /**
     * Withdrawable amount; DrawCommissionListener rewrites it when the home-page request calls
     * back.
     */
    public TextView     drawCommissionText;
    /**
     * Opens the withdrawal form through TixianClickListener with action 3.
     */
    public TextView     tixianButton;
    /**
     * 0 means the next loadPage requests page 1.
     */
    public int            pageIndex;
    public List             dataList;
    public MultiTypeAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public AssetsRightFragment() {
        pageIndex = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_assets_right;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        dataList = new ArrayList();
        // initView attaches this adapter, so it must be created before initView runs.
        adapter = new MultiTypeAdapter(R.layout.re_asse_right_item, 16, (ArrayList) dataList);
    }

    @Override
    public final void initEvery() {
        super.initEvery();

        // drawCommissionText is bound in initView; the null check skips this until the views
        // exist.
        if(drawCommissionText!=null){
            drawCommissionText.setText(UserStore.getYwyUserInfo().draw_commission);
            PublicHttp.getInstance().getYwyHomePage(new DrawCommissionListener(this));
            // Reset so the pre-increment in loadPage asks for page 1 and the list is replaced, not
            // appended.
            pageIndex = 0;
            loadPage();
        }


    }

    @Override
    public final void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 and drops the pages already shown.
            pageIndex = 0;
            loadPage();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Keeps pageIndex so the next page after the last loaded one is requested.
            loadPage();
        });

        // Action 3 falls to the listener's default branch, which casts the target to this fragment
        // to get a context.
        tixianButton.setOnClickListener(new TixianClickListener(this,3));
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.asse_right_refresh);
        // Paging is only triggered by an explicit gesture, and not while the content is shorter
        // than the view.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        drawCommissionText = (TextView) findViewById(R.id.asse_right_draw);
        tixianButton = (TextView) findViewById(R.id.asse_right_tixian);
        recyclerView = (RecyclerView) findViewById(R.id.asse_right_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.layout_base_empty, recyclerView);

    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view is hidden only by loadPage's callbacks, so it stays up when
        // drawCommissionText is null and no request is sent.
        showLoadingView();

        if(drawCommissionText!=null){
            drawCommissionText.setText(UserStore.getYwyUserInfo().draw_commission);
            PublicHttp.getInstance().getYwyHomePage(new DrawCommissionListener(this));
            // Unlike initEvery, pageIndex is not reset here; it relies on the constructor's 0 for
            // the first load.
            loadPage();
        }
    }

    public final void loadPage() {
        // Example: with page 1 shown, load-more sends 2. The counter moves even if the request
        // then fails, and onFailed puts it back to 0.
        CommonApi.commissionItem(++pageIndex ,2)
                .submit(new RequestBack<ResponseData<AsserRightRoot>>() {

                    @Override
                    public void onFailed(ERR p0) {
                        hideLoadingView();
                        // On failure the list is emptied and paging restarts; both finish calls
                        // run because either gesture may have started the load.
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
                    public void onSuccess(ResponseData<AsserRightRoot> asserRightRootResponseData) {
                        hideLoadingView();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(asserRightRootResponseData.getCode() == 200){
                            XPageData log = asserRightRootResponseData.getContent().log;
                            // An empty page clears any pages already loaded, so a load-more with
                            // no data leaves an empty list.
                            if(ListUtils.isEmpty(log.data)){
                                pageIndex =0 ;
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                return;
                            }

                            int last_page = log.last_page;
                            // Trusts the server's page numbers: current_page 2 with last_page 2
                            // turns load-more off.
                            pageIndex = log.current_page;
                            if(pageIndex >= last_page) refreshLayout.setEnableLoadMore(false);
                            else refreshLayout.setEnableLoadMore(true);

                            // Page 1 swaps in the response's list object; later pages are appended
                            // to it.
                            if(pageIndex == 1)dataList = log.data;
                            else dataList.addAll(log.data);

                            adapter.setNewData(dataList);
                        }else {
                            // A non-200 code empties the list and toasts the server's message.
                            pageIndex =0 ;
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtils.show(asserRightRootResponseData.getMessage());
                        }
                    }
                });

    }

    @Override
    public final boolean isRegisterEventBus() {
        // Returning true opts this fragment into the event bus through the base class.
        return true;
    }
}
