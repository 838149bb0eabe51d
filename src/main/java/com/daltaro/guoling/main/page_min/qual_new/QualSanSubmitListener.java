/*
 * Serves both submit buttons of the qualification screen, switching on mode. Any mode other than 0
 * opens a confirmation popup whose confirm button is a new instance in mode 0, so the upload
 * starts only after the user confirms. Mode 0 checks every item in activity.currentItems and
 * builds one QualSanPost per item. It then posts them as JSON with the selected level's id, and
 * QualSanAddActivity$7 handles the reply.
 */
package com.daltaro.guoling.main.page_min.qual_new;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.bean.min_bean.qual.QualPost;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanItemBean;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanPost;
import com.daltaro.guoling.tools.DebouncedClickListener;

import animation.AvatarClickListener;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class QualSanSubmitListener extends DebouncedClickListener {
    public final int mode;
    public final QualSanAddActivity activity;

    public QualSanSubmitListener(QualSanAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public void onNoDoubleClick(View view) {
        switch (mode) {
            case 0:
                ArrayList<QualSanPost> postList = new ArrayList<>();
                // Validation runs inside the picture loop; a required item with an empty
                // qualifyPicture list is checked after the loop.
                for (QualSanItemBean bean : (List<QualSanItemBean>) activity.currentItems) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (PictureItem item : bean.qualifyPicture) {
                        if (!TextUtils.isEmpty(item.url)) {
                            // Spaces are stripped before the checks, so a URL made only of spaces
                            // counts as empty.
                            item.url = item.url.replaceAll(" ", "");
                        }
                        // 必填资质需要图片、有效期和编号
                        if (bean.name != null && bean.isMust == 1 && TextUtils.isEmpty(item.url)) {
                            ToastUtils.show("请完善" + bean.name + "信息");
                            return;
                        }
                        // The date and number checks read the bean, not the picture, so every pass
                        // of the picture loop gives the same answer.
                        if (bean.name != null && bean.isMust == 1 && TextUtils.isEmpty(bean.dateTime)) {
                            ToastUtils.show("请完善" + bean.name + "信息");
                            return;
                        }
                        if (bean.name != null && bean.isMust == 1 && TextUtils.isEmpty(bean.number)) {
                            ToastUtils.show("请完善" + bean.name + "信息");
                            return;
                        }
                        // Only non-empty URLs are sent, so an optional item can be posted with an
                        // empty list.
                        if (!TextUtils.isEmpty(item.url)) {
                            urls.add(item.url);
                        }
                    }
                    // Example: a required item with no pictures skips the inner loop, leaves urls
                    // empty and is rejected here with the same toast.
                    if (bean.name != null && bean.isMust == 1 && (urls.isEmpty()
                            || TextUtils.isEmpty(bean.dateTime) || TextUtils.isEmpty(bean.number))) {
                        ToastUtils.show("请完善" + bean.name + "信息");
                        return;
                    }
                    postList.add(new QualSanPost(bean.id, urls, bean.number, bean.dateTime));
                }
                // The loading view appears only once every item has passed, because any failed
                // check returns first.
                activity.showLoadingView();
                QualPost post = new QualPost();
                // selectedLevel must already be set on the activity when this runs.
                post.user_type_id = activity.selectedLevel.id;
                post.audit_info = postList;
                OKHttp.post(JSONTools.toJSON(post),
                        "https://www.app.example//api/user/qualification/submitQualification",
                        new QualSanAddActivity$7(activity, activity));
                break;
            default:
                // The confirm button reuses this class in mode 0, and the cancel button gets an
                // AvatarClickListener built with 10.
                new XXPopup(activity, "确认上传前请仔细检查资质是否完整！\n是否确认上传？", "确认无误", "返回检查",
                        new QualSanSubmitListener(activity, 0), new AvatarClickListener(10))
                        .show();
                break;
        }

    }
}
