/*
 * Opens one of two screens when a view in VipActTopView is clicked, choosing by the type given at
 * construction. Type 0 opens VipKaitongActivity, and any other value opens WelfareConfigActivity,
 * started from the top view's Context.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.main.page_min.vip.VipKaitongActivity;
import com.daltaro.guoling.main.page_min.vip.welfare.WelfareConfigActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class VipActTopClickListener extends DebouncedClickListener{
    public final int type;
    public final VipActTopView topView;

    public VipActTopClickListener(VipActTopView topView, int type) {
        this.type = type;
        this.topView = topView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Only 0 is matched. VipActTopView passes 0 from its is_vip branch and 1 from its
        // purchase-price branch, so 1 and every other value take the default.
        switch (type) {
            case 0: {
               Context context = topView.getContext();
                Class<VipKaitongActivity> clazz = VipKaitongActivity.class;
                util.EditTextUtil.openActivity(context, clazz);
                return;
            }
            default: {
                Context context = topView.getContext();
                Class<WelfareConfigActivity> clazz = WelfareConfigActivity.class;
                util.EditTextUtil.openActivity(context, clazz);
                return;
            }
        }
    }
}
