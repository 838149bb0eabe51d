/*
 * Handles the upload confirmation click. With pos 0 it walks QualAddActivity's typeItems, checks
 * that each required type has pictures, joins each type's picture urls and posts them with the
 * user type. With any other pos it opens QualAddActivity from a QualActivity. A failed check shows
 * a toast and returns before any request is made; a successful post reopens QualAddActivity and
 * finishes the current screen.
 */
package com.daltaro.guoling.main.page_min.qual;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.bean.min_bean.qual.PostQualBean;
import com.daltaro.guoling.bean.min_bean.qual.QualItemBean;
import com.daltaro.guoling.bean.min_bean.qual.QualPost;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.google.android.exoplayer2.StringConcat;
import com.lzy.okgo.model.Response;

import log.ToastUtils;

import java.util.ArrayList;

/**
 * 提交上传，点击上传
 */
public final class QualClickListener extends DebouncedClickListener
{
    /**
     * Selects the branch: 0 submits, and any other value opens QualAddActivity.
     */
    public final int pos;
    /**
     * Cast to QualAddActivity when pos is 0 and to QualActivity otherwise, so the caller must pass
     * the matching type.
     */
    public final BaseXActivity activity;

    public QualClickListener(BaseXActivity activity, int pos)
    {
        this.pos = pos;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v)
    {
        switch (pos)
        {
            case 0:
                ArrayList<PostQualBean.ImgInfo> post_list = new ArrayList<>();
                for (int i = 0; i < ((QualAddActivity) activity).typeItems.size(); i++)
                {
                    QualItemBean item = (QualItemBean) ((QualAddActivity) activity).typeItems.get(i);
                    String picturesUrl = "";
                    for (int k = 0; k < item.qualifyPicture.size(); k++)
                    {
                        PictureItem picture = (PictureItem) item.qualifyPicture.get(k);
                        if (!TextUtils.isEmpty(picture.url))
                        {
                            // Removes every space from the url and writes it back into the bean,
                            // so the cleaned url stays even when a later check stops the
                            // submission.
                            picture.url = picture.url.replaceAll(" ", ""); //去除可能出现在空白
                        }
                        // For a required type, one empty url among its pictures stops the whole
                        // submission.
                        if (item.qualifyTypeName != null && item.qualifyTypeMust == 1)
                        { //判断是否必传
                            if (TextUtils.isEmpty(picture.url))
                            {
                                ToastUtils.show("请完善" + item.qualifyTypeName + "信息");
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(picture.url))
                        {
                            picturesUrl = StringConcat.q(StringConcat.s(picturesUrl), picture.url, ",");
                        }
                    }
                    // This second check catches a required type with no pictures at all, where the
                    // inner loop never runs; optional types still get an entry, possibly with an
                    // empty url string.
                    if (item.qualifyTypeName != null && item.qualifyTypeMust == 1 && TextUtils.isEmpty(picturesUrl))
                    { //判断是否必传
                        ToastUtils.show("请完善" + item.qualifyTypeName + "信息");
                        return;
                    }
                    post_list.add(new PostQualBean.ImgInfo(item.qualifyTypeId, picturesUrl));
                }

                // While userType is still 0 nothing is posted and no message is shown, so the
                // checked list is dropped.
                if (((QualAddActivity) activity).userType != 0)
                {
                    ((QualAddActivity) activity).showLoadingView();
                    QualPost postBean = new QualPost();
                    postBean.userType = ((QualAddActivity) activity).userType;
                    postBean.certificates = post_list;
                    OKHttp.post(JSONTools.toJSON(postBean), "https://www.app-server.example//api/user/qualification/submitQualification", new StringCallBack<HttpRoot<String>>(activity)
                    {
                        @Override
                        public void onError(Response<HttpRoot<String>> response)
                        {
                            ToastUtils.show(response.getException().getMessage());
                        }

                        @Override
                        public void onFinish()
                        {
                            ((QualAddActivity) activity).hideLoadingView();
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<String>> response)
                        {
                            // Reopening QualAddActivity and finishing this one makes the new
                            // screen load the submitted record through initData.
                            ToastUtils.show("提交成功");
                            QualAddActivity.start(activity);
                            activity.finish();
                        }
                    });
                }

                break ;

            default:
                QualAddActivity.start((QualActivity) activity);
                break ;
        }
    }
}
