/*
 * Pull-to-refresh list for the sales ranking. Each load sends one GET with type 2 and hands the
 * returned rows to the base class through simpleRequestData. It then passes the whole RankRoot to
 * the registered listener, which fills the header. The loading indicator is hidden when the
 * request finishes.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.rank_ywy;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.RankRoot;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RankListView extends BaseLitsViewGroup {
    public RankListView(Context context) {
        super(context);
    }

    public RankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final void httpRequestData(int p) {
        // The page argument p is not sent, so every load fetches the same statistics.
        final Map<String, Object> map = new HashMap<>();
        map.put("type", 2);

        OKHttp.get(map, "https://www.shop.example//api/salesman/center/total_statistics", new StringCallBack<HttpRoot<RankRoot>>(MyApp.instance) {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<RankRoot>> response) {
                // The rows are handed over before the listener is called. getListener() must not
                // be null here, which RankActivity ensures in initListener, and RankDataListener
                // ignores the callback type 100.
                simpleRequestData(response.body().content.list, 0, 0);
                //加载自己视图
                getListener().onCallback(100, response.body().content);
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new QualMultiItemAdapter(R.layout.re_rank_item, 17, new ArrayList());
    }
}
