/*
 * Handles taps on the filter bar by an index fixed at construction. Index 0 opens the
 * qualification-status choice list and 1 opens the upload-state list. Indexes 2 and 3 redirect to
 * the province label's address dialog. Any other value reads the name box into the keyword and
 * reloads the list. The two list popups report back through StatusFilterListener and
 * UploadFilterListener, which update the shared query.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.module.order.fragment.ButListPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.ArrayList;

public final class DaikeClickListener extends DebouncedClickListener {
    public final int index;
    public final DaikeActivity activity;

    public DaikeClickListener(DaikeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // DaikeActivity.initListener sets the index once per label, so each instance always
        // performs the same action.
        switch (index) {
            case 0:
                //资质状态筛选
                ArrayList<String> stringList = new ArrayList<>();
                stringList.add("全部资质");
                stringList.add("待审核资质");
                stringList.add("已通过资质");
                stringList.add("未通过资质");
                BaseXPopup popon1 = new ButListPop(activity, stringList);
                popon1.setOnViewChangeListener(new StatusFilterListener(activity));
                popon1.show();
                break;
            case 1:
                //上传状态筛选
                ArrayList<String> stringList1 = new ArrayList<>();
                stringList1.add( "未上传");
                stringList1.add( "已上传");
                BaseXPopup popon = new ButListPop(activity, stringList1);
                popon.setOnViewChangeListener(new UploadFilterListener(activity));
                popon.show();
                break;
            case 2:
                //城市，转到省份的地址选择

                activity.provinceText.performClick();
                break;
            case 3:
                //区县，转到省份的地址选择

                activity.provinceText.performClick();
                break;
            default:
                //搜索
                try {
                    activity.query.keyword = activity.nameInput.getText().toString();
                } catch (Exception e) {
                    activity.query.keyword = "";
                }
                // The query is reassigned before reloading because the list view builds its
                // request from its own reference.
                activity.listView.query = activity.query;
                activity.listView.refreshLoading();
                break;
        }
    }
}
