/*
 * Handles the child buttons of the image grid. The add tile asks for storage read permission and
 * hands ImagePickerListener the job of opening the gallery. The clear button removes one entry and
 * puts back the add placeholder when needed, then refreshes the adapter.
 */
package com.daltaro.guoling.main.page_min.feed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.min_bean.XImgsBean;

public final class ImageItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final NewFeedbackActivity activity;

    public ImageItemClickListener(NewFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.re_prop_add:
                PermissionTools.request(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new ImagePickerListener(this.activity));
                break;
            case R.id.re_prop_clear:
                // bring back the add placeholder if the list has none
                boolean isAdd = true;
                for (int x = 0; x < this.activity.images.size(); x++) {
                    if (((XImgsBean) this.activity.images.get(x)).type) {
                        isAdd = false;
                    }
                }
                // The placeholder is appended before the removal, so position still points at the
                // tapped entry. Example: three images and no placeholder gives size 3; appending
                // makes 4, and removing the tapped one leaves two images followed by the
                // placeholder.
                if (this.activity.images.size() <= 3 && isAdd) {
                    this.activity.images.add(new XImgsBean(true));
                }
                this.activity.images.remove(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
