/*
 * Checks the activity's current qualification items and uploads their picture URLs for the client,
 * then reopens the screen on success. It reads items, userType and daikeInfo from
 * QualYwyAddActivity at click time, so the tab selected at that moment decides what is sent.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem;
import com.daltaro.guoling.bean.ywy.qual_ywy.PostYwyQualBean;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyItemBean;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyPost;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.DaikeItem;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.google.android.exoplayer2.StringConcat;

import file.ListUtils;
import log.ToastUtils;

import java.util.ArrayList;

public final class SubmitClickListener extends DebouncedClickListener {
    public final QualYwyAddActivity activity;
    public SubmitClickListener(QualYwyAddActivity act) { activity = act; }
    @Override
    public final void onNoDoubleClick(View v) {
        QualYwyAddActivity activity = this.activity;
        // 查证
        ArrayList<PostYwyQualBean.ImgInfo> imgs = new ArrayList<>();
        for (QualYwyItemBean bean : activity.items) {
            // s stays the empty string unless some picture has a non-empty URL once spaces are
            // removed. For example, URLs " " and "" both end up empty, so s stays "" and a
            // required item fails the check below.
            String s = "";
            for (PictureYwyItem childBean : bean.qualifyPicture) {
                if (!TextUtils.isEmpty(childBean.url))
                    childBean.url = childBean.url.replaceAll(" ", "");
                if (!TextUtils.isEmpty(childBean.url))
                    s = StringConcat.q(StringConcat.s(s), childBean.url, ",");
            }

            // Stops at the first required item that has pictures but no URL, before any request is
            // made. Optional items, and items without pictures, are added with their string even
            // if it is empty.
            if (!ListUtils.isEmpty(bean.qualifyPicture) && bean.qualifyTypeMust == 1 && TextUtils.isEmpty(s)) {
                ToastUtils.show("请完善" + bean.qualifyTypeName + "信息");
                return;
            }
            imgs.add(new PostYwyQualBean.ImgInfo(bean.qualifyTypeId, s));
        }

        // Runs after the item checks: while no user type is chosen, nothing is sent and no message
        // is shown.
        if (activity.userType == QualYwyAddActivity.DEFAULT_TYPE)
            return;
        activity.showLoadingView();
        QualYwyPost post = new QualYwyPost();
        post.userType = activity.userType;
        post.certificates = imgs;
        post.clientid = activity.daikeInfo.clientid;
        CommonApi.buildSubmitQualification(post).submit(new RequestBack<ResponseData<Boolean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<Boolean> data) {
                activity.hideLoadingView();
                if (data.getCode() == 200) {
                    ToastUtils.show("提交成功");
                    DaikeItem item = activity.daikeInfo;
                    // Starting a new copy of the activity with the same DaikeInfo and finishing
                    // this one reloads the record from the server, so the new state is shown.
                    Intent intent = new Intent(activity, QualYwyAddActivity.class);
                    intent.putExtra("DaikeInfo", item);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }
        });
    }
}
