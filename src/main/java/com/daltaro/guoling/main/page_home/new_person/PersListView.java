/*
 * Loads goods items for the new-person list from CommonApi.buildnewPerson and passes them to the
 * base list view. Pull-to-refresh and load-more are both on. Each request asks for the full list
 * and ignores the page number.
 */
package com.daltaro.guoling.main.page_home.new_person;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersListView extends BaseLitsViewGroup {

    public PersListView(Context context) {
        super(context);
    }

    public PersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Items inflate re_pers_goods; the list starts empty and is filled on success.
        return new MultiTypeAdapter(R.layout.re_pers_goods, 16, new ArrayList());
    }

    @Override
    public final void httpRequestData(int page) {

        // The page argument is not sent, so every refresh or load-more repeats the same request.
        CommonApi.buildnewPerson().submit(new RequestBack<ResponseData<List<Goods>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                // The loading indicator is hidden on both failure and success, so it does not stay
                // visible.
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<List<Goods>> data) {
                hideLoading();
                // Only a response code of 200 delivers items; any other code shows the server's
                // message as a long toast, and the list is left as it was.
                if (data.getCode() == 200) {
                    // 0, 0 is passed as paging data, in the same way as the other list views here
                    // that fetch everything at once.
                    simpleRequestData(data.getContent(), 0, 0);
                } else {
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }
        });
    }
}
