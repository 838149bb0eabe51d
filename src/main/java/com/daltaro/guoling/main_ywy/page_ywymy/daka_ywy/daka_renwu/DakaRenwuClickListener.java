/*
 * One click handler serves both rows of the task screen, picking its action by the type fixed at
 * construction. Type 0 starts DakaHisActivity from the task activity. Every other type requests
 * ACCESS_FINE_LOCATION through PermissionTools and hands the outcome to a DakaLaunchListener built
 * with the same activity.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_renwu;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka.DakaActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka.DakaLaunchListener;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_history.DakaHisActivity;

public final class DakaRenwuClickListener implements View.OnClickListener {
    /*==========================================变量声明==========================================*/
    public final int type;
    public final DakaRenwuActivity activity;

    /*==========================================构造函数==========================================*/
    public DakaRenwuClickListener(DakaRenwuActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /*==========================================回调==========================================*/
    @Override
    public void onClick(View v) {
        // Only 0 is matched explicitly, so 1 and any other value all fall to the default branch.
        switch (type) {
            case 0: {
                int default_value = DakaRenwuActivity.DEFAULT_VALUE;
                int his_default_value = DakaHisActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, DakaHisActivity.class));
                break;
            }
            default: {
                int default_value = DakaRenwuActivity.DEFAULT_VALUE;
                int default_code = DakaActivity.DEFAULT_CODE;
                // The sign-in screen is not opened here directly; the next step is left to
                // DakaLaunchListener once the fine-location request has an outcome.
                PermissionTools.request(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        new DakaLaunchListener(activity));
                break;
            }
        }
    }
}
