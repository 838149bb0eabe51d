/*
 * Starts the switch-user request for a tapped row: it reads the YwyUserBean at the tapped
 * position, shows the loading view and posts the bean's id as user_id, with ChooseUserActivity$3
 * handling the reply.
 */
package com.daltaro.guoling.main_ywy.page_contxt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.ywy.YwyUserBean;

import java.util.HashMap;

public final class UserItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChooseUserActivity activity;

    public UserItemClickListener(ChooseUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int index) {
        // Switch the logged-in user, then refresh the user info on success
        YwyUserBean userBean = (YwyUserBean) activity.listView.getAdapter().getData().get(index);
        activity.showLoadingView();
        HashMap<String, String> map = new HashMap<>();
        // The numeric id is sent as a string, so id 42 becomes user_id "42".
        map.put("user_id", String.valueOf(userBean.id));
        OKHttp.post(map,"https://www.shop.example//api/user/common/chooseUser",new ChooseUserActivity$3(activity, activity));
    }
}
