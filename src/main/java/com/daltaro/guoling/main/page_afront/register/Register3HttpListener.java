/*
 * Turns a server reply into one list fragment per stored user level and hands them to the third
 * registration activity, which then shows the first one. Request id 101 is ignored. Every other id
 * expects o[0] to be a map from level ids, as text, to lists.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.daltaro.guoling.manage.UserStore;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class Register3HttpListener implements OnAppListener.OnHttpListener {
    public final Register3Activity activity;

    public Register3HttpListener(Register3Activity passActivity) {
        activity = passActivity;
    }

    @Override
    public void onCallback(int id, Object... o) {
        switch (id) {
            case 101:
                break;
            default:
                HashMap map = (HashMap) o[0];
                // Fragments are added in the same order as the stored user levels, so fragment
                // index s matches level s.
                for (int s = 0; s < UserStore.getUserLevels().size(); s++) {
                    // The key is the level id turned into text, e.g. id 5 looks up "5". A level
                    // missing from the map puts a null list in its bundle.
                    List list = (List) map.get(((UserLevelBean) UserStore.getUserLevels().get(s)).id + "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Item", (Serializable) list);
                    Fragment fragment = new LevelListFragment();
                    fragment.setArguments(bundle);
                    activity.qualList.add(fragment);
                }
                // Shows the first level at once, tagged with its tab index as the tab clicks do;
                // this needs at least one user level, or get(0) throws.
                activity.showFragment((Fragment) activity.qualList.get(0), "0");
                break;
        }
    }
}
