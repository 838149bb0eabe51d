/*
 * Right-hand detail fragment. setFenJiBean stores the chosen episode and requests its info by id
 * over HTTP. On success it fills the name, description, image and lecturer views from the returned
 * StudyPayBean, then passes that bean to the fragment's listener with code 100. initView must have
 * bound the views before any response arrives, because the callback writes to them directly.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.study_bean.StudyFenjiBean;
import com.daltaro.guoling.bean.study_bean.StudyPayBean;
import com.daltaro.guoling.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class StudyRightFragment extends BaseXFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_study_right;
    }

    public TextView nameView;
    public TextView msgView;
    public ImageView imageView;

    /**
     * Lecturer name and lecturer description views, filled from the response.
     */
    public TextView lsView;
    public TextView lsMsgView;
    @Override
    public final void initCreate(View parentView) {
        super.initCreate(parentView);

        Bundle arguments = getArguments();
        if (arguments != null) {
            XXTabBean tabBean = (XXTabBean) arguments.getSerializable("XXTabBean");
        }

    }

    @Override
    public final void initView() {
        super.initView();
        nameView = (TextView) findViewById(R.id.study_del_name);
        msgView = (TextView) findViewById(R.id.study_del_msg);
        imageView = (ImageView) findViewById(R.id.study_del_img);

        lsView = (TextView) findViewById(R.id.study_del_ls);
        lsMsgView = (TextView) findViewById(R.id.study_del_lsmsg);
    }
    /**
     * Last episode passed to setFenJiBean, stored even when it is null.
     */
    public StudyFenjiBean fenjiBean;
    // 记录选中的分集并请求其详情
    public void setFenJiBean(StudyFenjiBean fenjiBean){

        this.fenjiBean = fenjiBean;
        // A null episode is stored but sends no request, so the views keep their previous content.
        if(fenjiBean!=null){
            // The episode id is the only query parameter.
            HashMap map = new HashMap<>();
            map.put("id", this.fenjiBean.id);
            OKHttp.get(map, "https://www.study-host.example//api/study/episode/info", new StringCallBack<HttpRoot<StudyPayBean>>(MyApp.instance){
                @Override
                public void onSuccessPerfect(Response<HttpRoot<StudyPayBean>> response) {
                          // content carries the episode detail; the same object is forwarded to
                          // the listener below.
                          StudyPayBean payBean = response.body().content;
                           nameView.setText(payBean.name);
                           msgView.setText(payBean.description);
                           ImageLoader.loadImageWithDefault(imageView,payBean.avatar);
                           lsView.setText(payBean.lecturer);
                           lsMsgView.setText(payBean.lecturer_description);

                            // The listener receives the detail only after every view has been
                            // updated.
                            StudyRightFragment.this.getListener().onCallback(100, response.body().content);
                }
                // Nothing is done when the request finishes.
                @Override
                public void onFinish() {
                }
            });
        }
    }
}
