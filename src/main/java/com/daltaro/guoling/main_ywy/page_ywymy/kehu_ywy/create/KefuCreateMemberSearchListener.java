/*
 * Applies a member search. Whatever the callback type, params[0] is taken as a PostDiy and stored
 * as the filter of the activity's memberListView. refreshLoading then reloads the list under the
 * new conditions.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.main_ywy.page_contxt.choose.ChooseListView;

//搜索
public final class KefuCreateMemberSearchListener implements OnAppListener.OnViewChangeListener {

    public final KefuCreateMemberActivity activity;

    public KefuCreateMemberSearchListener(KefuCreateMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... params) {
        PostDiy postDiy = (PostDiy) params[0];
        ChooseListView listView = activity.memberListView;
        listView.postDiy = postDiy;
        listView.refreshLoading();
    }
}
