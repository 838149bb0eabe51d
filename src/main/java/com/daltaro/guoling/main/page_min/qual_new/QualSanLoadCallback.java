/*
 * Handles the reply to an earlier load for the qualification screen. It stores the returned map on
 * the activity as itemCache, builds one tab per user level from UserStore and selects the first.
 * It then shows the loading view and requests the user's saved qualifications, whose reply
 * QualSanAddActivity$6 handles.
 */
package com.daltaro.guoling.main.page_min.qual_new;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.daltaro.guoling.manage.UserStore;

import file.ListUtils;

import java.util.HashMap;

public final class QualSanLoadCallback implements OnAppListener.OnHttpListener {
    public final QualSanAddActivity activity;

    public QualSanLoadCallback(QualSanAddActivity activity) {
        this.activity = activity;
    }

    @Override public void onCallback(int code, Object... data) {
        // Code 101 only dismisses the loading view; the tabs and cache are left as they were.
        if (code == 101) {
            activity.hideLoadingView();
            return;
        }
        // Clearing first keeps a repeated load from adding the same levels twice.
        activity.tabList.clear();
        activity.itemCache = (HashMap) data[0];
        for (int i = 0; i < UserStore.getUserLevels().size(); i++) {
            activity.tabList.add(new XXTabBean(((UserLevelBean) UserStore.getUserLevels().get(i)).name, UserStore.getUserLevels().get(i)));
        }
        ((XXTabBean) activity.tabList.get(0)).isCheck = true;
        activity.tabs.setTabData(activity.tabList);
        activity.tabs.setTxtYsType(1);
        if (!ListUtils.isEmpty(activity.tabList)) {
            activity.showLoadingView();
            OKHttp.get("https://www.app.example//api/user/qualification/getUserQualification",
                    new QualSanAddActivity$6(activity, activity));
        }
    }
}
