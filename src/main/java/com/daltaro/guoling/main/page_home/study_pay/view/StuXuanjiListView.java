/*
 * Loads the episode list for one StudyBean course into the base list view and reports the first
 * episode to the listener. httpRequestData sends the course id as course_id. The success callback
 * hands the returned list to the base class, then marks the first item checked and passes it on.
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
import com.daltaro.guoling.bean.study_bean.StudyFenjiBean;
import com.lzy.okgo.model.Response;

import adapter3.MultiItemAdapter;
import file.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StuXuanjiListView extends BaseLitsViewGroup



{
    /**
     * Course whose id is sent as course_id. Assign it before a request is made: a null value is
     * replaced by a fresh StudyBean, and that bean's id is sent instead.
     */
    public StudyBean studyBean;





    public StuXuanjiListView(Context context) {
        super(context);
    }

    public StuXuanjiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StuXuanjiListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int pager) {

        if(studyBean==null)
            studyBean =new StudyBean();


        // Paging is fixed, so every call asks for page 1 with page_size 200 and expects one
        // response to hold the whole episode list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("page_size", 200);
        map.put("course_id", studyBean.id);
        OKHttp.get(map, "https://www.study.example//api/study/episode/list", new StringCallBack<HttpRoot<XPageData<StudyFenjiBean>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<StudyFenjiBean>>> response) {
                simpleRequestData(response.body().content.data, 0, 0);
                // select the first episode and report it
                if (!ListUtils.isEmpty(response.body().content.data)){
                    // isCheck is set after simpleRequestData has received the list. The item is
                    // reported with code 100 only when the list is non-empty, so an empty result
                    // reports nothing.
                    response.body().content.data.get(0).isCheck =true;
                    getListener().onCallback(100,response.body().content.data.get(0));
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }



    @Override
    public final BaseQuickAdapter setAdapter() {
        // Row adapter built with the re_stu_xuanji layout, the value 7 and an empty starting list
        // for the response to fill.
        return new MultiItemAdapter(R.layout.re_stu_xuanji, 7, new ArrayList<>());
    }
}
