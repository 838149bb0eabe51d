/*
 * Shows one customer's memo records. The customer is read from the intent's "info" extra, and the
 * header shows the customer's name, type and registration time. On each resume it fetches up to
 * 500 records in a single request and replaces the adapter's data. The add button's clicks go
 * through ViewClickRouter. If the extra is missing, the header stays unfilled and no records are
 * fetched.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_del;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ViewClickRouter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.beiwl.BeiwlDelBean;
import com.daltaro.guoling.bean.ywy.beiwl.BeiwlListInfo;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import log.ToastUtils;

public class BeiwlDelActivity extends BaseXActivity {

    public RecyclerView recyclerView;
    public BeiwlListInfo info;
    public QualMultiItemAdapter adapter;
    public TextView addButton;
    /**
     * BeiwlItemChildClickListener reads this value before opening this screen.
     */
    public static final int DEFAULT_CODE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beiwl_detail;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("备忘录");
        isTopVisible(true);
        isTitleVisible(true);
        // This can be null if the extra is absent. initView and onResume both check for that
        // before using it.
        info = (BeiwlListInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    public void initListener() {
        super.initListener();
        // addButton is assigned in initView, so initView must run before this method or the call
        // fails with a NullPointerException.
        addButton.setOnClickListener(new ViewClickRouter(this, 8));
    }

    @Override
    public void initView() {
        super.initView();
        if (info != null) {
            TextView bName = findViewById(R.id.tv_business_name);
            bName.setText(info.business_name);
            TextView type = findViewById(R.id.tv_type);
            // The type is appended as-is, so a null type is shown as the text "null".
            type.setText("会员类型：" + info.type);
            TextView tv_time = findViewById(R.id.tv_time);
            // A null registration time falls back to a placeholder instead of showing "null".
            tv_time.setText("注册时间：".concat(info.create_time == null ? "暂无" : info.create_time));
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and gets its rows from setNewData after each fetch.
        adapter = new QualMultiItemAdapter(R.layout.re_beiwl_detail_item, 6, null);
        recyclerView.setAdapter(adapter);
        addButton = findViewById(R.id.tv_add);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so records added on another screen appear when the user
        // comes back here.
        if (info != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("user_id", info.id);
            params.put("business_name", info.business_name);
            params.put("page", 1);
            // Everything is fetched as one page of up to 500 records, and no later pages are
            // requested.
            params.put("page_size", 500);
            OKHttp.get(params, "https://www.backend.example//api/salesman/sign/list", new StringCallBack<HttpRoot<XPageData<BeiwlDelBean>>>(MyApp.instance) {
                @Override
                public void onFinish() {
                    // The loading view is hidden in onFinish.
                    BeiwlDelActivity.this.hideLoadingView();
                }

                @Override
                public void onSuccessPerfect(Response<HttpRoot<XPageData<BeiwlDelBean>>> response) {
                    if (response.body() != null && response.body().content != null) {
                        // setNewData replaces the whole list, so repeated resumes refresh the rows
                        // instead of adding duplicates.
                        adapter.setNewData(response.body().content.data);
                    }
                }

                @Override
                public void onSuccessOther(Response<HttpRoot<XPageData<BeiwlDelBean>>> response) {
                    ToastUtils.show(response.body().message);
                }
            });
        }
    }
}
