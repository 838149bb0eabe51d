/*
 * Handles taps inside image grid items. The clear button removes that image, and the add button
 * asks for storage read permission before opening the gallery through DemandGalleryListener.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.min_bean.XImgsBean;

public final class DemandImageClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final DemandAddActivity activity;

    public DemandImageClickListener(DemandAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.re_prop_clear:
                /**
                 * 删除
                 */
                {
                    // needAdd stays true only when no entry has type true, meaning the placeholder
                    // was dropped because all three slots were filled.
                    boolean needAdd = true;
                    for (int i = 0; i < activity.images.size(); i++) {
                        if (((XImgsBean) activity.images.get(i)).type) {
                            needAdd = false;
                        }
                    }
                    // The placeholder is appended before the removal, so removing one of three
                    // images leaves two images plus the placeholder; appending at the end keeps
                    // position pointing at the tapped item.
                    if (activity.images.size() <= 3 && needAdd) {
                        activity.images.add(new XImgsBean(true));
                    }
                    activity.images.remove(position);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.re_prop_add:
                /**
                 * 添加
                 */
                {
                    PermissionTools.request(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                            new DemandGalleryListener(activity));
                }
                break;
        }
    }
}
