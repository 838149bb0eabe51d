/*
 * Shows the user's licences as rows in a LinearLayout. start passes a list as the "nameVals"
 * extra, which initCreate reads. initData then asks the server for licences: on success the rows
 * are redrawn from the returned list and the next button shows with the returned label, and on
 * error they are redrawn from the locally stored user's licences while the button stays hidden.
 * fillLicences clears and rebuilds every row each time, colouring each one by its status value.
 */
package com.daltaro.guoling.main.page_min.qual;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.qual.QualLicenceBean;
import com.daltaro.guoling.bean.user_bean.LicenceBean;
import com.daltaro.guoling.manage.UserStore;
import com.google.android.exoplayer2.TimeFormatUtils;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

public class QualActivity extends BaseXActivity {

    public LinearLayout licenceLayout;
    public List<LicenceBean> licenceList;
    public TextView nextButton;

    public static void start(Context context, List<LicenceBean> list) {
        Intent parent = new Intent(context, QualActivity.class);
        // The cast requires the runtime list to be Serializable; a list that is not throws
        // ClassCastException here.
        parent.putExtra("nameVals", (Serializable) list);
        context.startActivity(parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qual;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        isTopVisible(true);
        setTitleText("我的资质");

        // Unchecked cast, and null if the activity was started without the extra; this list is
        // only held until a request callback replaces it and is never drawn directly.
        licenceList = (List<LicenceBean>) getIntent().getSerializableExtra("nameVals");
    }

    @Override
    public void initView() {
        super.initView();

        licenceLayout = findViewById(R.id.qual_layout);
        nextButton = findViewById(R.id.qual_next);
        // Kept hidden until a successful response supplies its label, so after a failed request
        // the button never appears.
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();

        showLoadingView();
        OKHttp.get("https://app-server.example//api/user/qualification/licence", new StringCallBack<HttpRoot<QualLicenceBean>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<QualLicenceBean>> response) {
                licenceList = response.body().content.licence;
                fillLicences(QualActivity.this, licenceList);
                nextButton.setText(response.body().content.button);
                nextButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response<HttpRoot<QualLicenceBean>> response) {
                // 请求失败时使用本地用户的资质
                licenceList = UserStore.getUser().licence;
                fillLicences(QualActivity.this, licenceList);
            }

            @Override
            public void onFinish() {
                // The loading view shown before the request is hidden here once, not in each
                // branch.
                hideLoadingView();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        nextButton.setOnClickListener(new QualClickListener(this, 1));
    }

    public static void fillLicences(QualActivity activity, List<LicenceBean> list) {
        // Clearing first makes a second call replace the rows instead of appending to them.
        activity.licenceLayout.removeAllViews();
        // An empty list leaves the layout empty; a null list would throw here.
        for (LicenceBean bean : list) {
            // Inflated against licenceLayout for its layout params but not attached; addView below
            // adds it.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_qual_view, activity.licenceLayout, false);

            TextView name = view.findViewById(R.id.qual_item_name);
            TextView textView = view.findViewById(R.id.qual_item_msg);

            name.setText(bean.name);
            String value = bean.value;
            // When a licence time is present, the value and the time are joined with a space
            // between them.
            if (!TextUtils.isEmpty(bean.licenceTime))
                value = TimeFormatUtils.concat(value, " ").append(bean.licenceTime).toString();
            textView.setText(value);
            // The colour test uses the raw bean.value, not the joined text, so an appended time
            // cannot stop a match: "已过期" is red, "即将过期" is amber, and anything else is grey.
            if ("已过期".equals(bean.value)) {
                textView.setTextColor(Color.parseColor("#e14541"));
            } else if ("即将过期".equals(bean.value)) {
                textView.setTextColor(Color.parseColor("#ffbd21"));
            } else textView.setTextColor(Color.parseColor("#666666"));
            activity.licenceLayout.addView(view);
        }
    }
}
