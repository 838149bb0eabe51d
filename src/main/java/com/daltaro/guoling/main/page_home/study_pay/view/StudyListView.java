/*
 * Loads courses for one category and course type into the base list view. httpRequestData sends
 * tabBean's id as category_id and type as type, asking for page 1 with up to 200 items. The
 * success callback passes the returned list to the base class's simpleRequestData.
 */
package com.daltaro.guoling.main.page_home.study_pay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.study_bean.StudyBean;
import com.daltaro.guoling.bean.study_bean.StudyTabBean;
import com.lzy.okgo.model.Response;

import adapter3.MultiItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class StudyListView extends BaseLitsViewGroup

{


    /**
     * Category whose id is sent. Set it before a request, because a null value is replaced by a
     * new StudyTabBean and that bean's id is sent instead.
     */
    public StudyTabBean tabBean;
    public int type;//课程类型

    public StudyListView(Context context) {
        super(context);
    }

    public StudyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int pager) {

        if(tabBean==null)
            tabBean=new StudyTabBean();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("page_size", 200);

        map.put("category_id", tabBean.id);
        // type is sent as it stands, which is 0 unless the caller assigned it.
        map.put("type", type);
        OKHttp.get(map, "https://www.study.example//api/study/course/list", new StringCallBack<HttpRoot<XPageData<StudyBean>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<StudyBean>>> response) {
                simpleRequestData(response.body().content.data, 0, 0);
            }

            @Override
            public void onFinish() {

            }
        });
    }



    @Override
    public final BaseQuickAdapter setAdapter() {
        // Row adapter using re_study_item, the value 8 and an empty list for the response to fill.
        return new MultiItemAdapter(R.layout.re_study_item, 8, new ArrayList<>());
    }
}
