/*
 * Shows one non-paged list of top entries from the data statistics endpoint, filtered by
 * searchBean. The base list group builds the list through setAdapter and setEmptyView and fetches
 * it through httpRequestData. Pull-to-refresh and load-more are both off, so reloads come from
 * calls such as refreshLoading, for example from the error view's tap handler. Each response's
 * top3 list goes to simpleRequestData.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.bean.ywy.data_ywy.DataStaBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.daltaro.guoling.manage.UserStore;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class DataTop3ListView extends BaseLitsViewGroup {
    public DataTop3ListView(Context context) {
        super(context);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new QualMultiItemAdapter(R.layout.item_top3_list, 10, new ArrayList());
    }

    @Override
    public final boolean isRefresh() {
        // Returning false here and in isLoadMore leaves the list as a single request with no
        // paging.
        return false;
    }

    @Override
    public final boolean isLoadMore() {
        return false;
    }

    @Override
    public final View setEmptyView() {
        return getErrorView();
    }

    private View getErrorView() {
        View view = View.inflate(getContext(), R.layout.re_datas_error, null);
        // Tapping the error view reloads the list
        view.setOnClickListener(new ViewClickDispatcher(this, 1));
        return view;
    }

    public PostSearchBean searchBean;

    public DataTop3ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataTop3ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int page) {
        // A view inflated from layout has no bean until a fragment assigns one, so an empty
        // PostSearchBean keeps the field reads below from hitting null.
        if (searchBean == null) {
            searchBean = new PostSearchBean();
        }
        HashMap map = new HashMap<>();
        map.put("start", searchBean.start_time);
        map.put("end", searchBean.end_time);
        int address_city = searchBean.address_city;
        // An address_city of -1 is sent as an empty dis value; any other id, such as 5, is sent as
        // the number itself.
        map.put("dis", address_city == -1 ? "" : address_city);
        map.put("name", searchBean.edt_string);
        // The request is scoped to the id returned by UserStore.getYwyUserInfo().
        map.put("salesman_id", UserStore.getYwyUserInfo().id);
        OKHttp.post(map, "https://www.app-server.example//api/Salesman.DataController/index", new StringCallBack<HttpRoot<DataStaBean>>(getContext()) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<DataStaBean>> it) {
                DataStaBean content = it.body().content;
                // Only top3 from the response content is used; the two zeros are passed to the
                // base helper as they are.
                simpleRequestData(content.top3, 0, 0);
            }

            @Override
            public void onFinish() {
                // The loading indicator is cleared in onFinish rather than in onSuccessPerfect, so
                // it is cleared on this path too.
                hideLoading();
            }
        });
    }
}
