/*
 * Turns a tap on a sort header into sortField and sortOrder on the activity's shared bean and
 * reloads the list.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.daltaro.guoling.base.OnAppListener;

public final class HuiyuanXliangSortListener implements OnAppListener.OnViewChangeListener {

    public final HuiyuanXliangActivity activity;
    public HuiyuanXliangSortListener(HuiyuanXliangActivity activity2) {
        activity=activity2;

    }

    @Override
    public final void onCallback(int status, Object... objects) {
        // objects[0] is the tapped title and objects[2] its sort state; objects[1] is not read
        // here.
        String title= (String) objects[0];
        int sortIndex= (int) objects[2];
        switch (title){
            case "订单数量":
                activity.searchBean.sortField="orderCount";
                // State 2 sets descending and 1 ascending. Any other value keeps the previous
                // sortOrder while sortField still changes. An unmatched title changes neither
                // field but the list still refreshes.
                if (sortIndex==2) activity.searchBean.sortOrder="desc";
                if (sortIndex==1)  activity.searchBean.sortOrder="asc";
                break;
            case "累计金额":
                activity.searchBean.sortField="sumMoney";
                if (sortIndex==2) activity.searchBean.sortOrder="desc";
                if (sortIndex==1)  activity.searchBean.sortOrder="asc";
                break;
        }


        HuiyuanXliangLitsView listView=activity.listView;
        listView.searchBean=activity.searchBean;
        listView.refreshLoading();
    }

}
