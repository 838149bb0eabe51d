/*
 * Handles the result of the category request. On code 200 it replaces activity.cateItems with the
 * content, treating null as empty. It then rebuilds the radio tabs with one per category and ids
 * starting at 1, checks the first tab and switches the load view to data. A network failure or any
 * other code shows a toast and the failed state. onStart does nothing.
 */
package com.daltaro.guoling.module.columnclinic;

import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.CateItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

class JalsaNiaRequestBack extends RequestBack<ResponseData<List<CateItem>>> {
    

    final JalsaNiaActivity activity;

    public JalsaNiaRequestBack( 
        JalsaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(activity,"查询失败,请检查网络是否通畅");
        activity.vLoad.showFaill();
    }

    @Override
    public void onSuccess(ResponseData<List<CateItem>> result) {
        if(result.getCode() == 200){
            List<CateItem> content = result.getContent();
            ArrayList<CateItem> cateItems = activity.cateItems;
            // Clearing first means a retry replaces the list instead of appending duplicates to
            // it.
            cateItems.clear();
            if(content != null){
                cateItems.addAll(content);
            }
            // Old tabs are removed so that the new ids, restarting at 1, match the refilled list.
            activity.radioGroup.removeAllViews();
            for(int i = 0; i < cateItems.size(); i++){
                RadioButton button = new RadioButton(activity);
                // ids start at 1 so that checkedId - 1 is the index in cateItems
                button.setId(i + 1);
                button.setButtonDrawable(null);
                button.setGravity(Gravity.CENTER);
                button.setText(cateItems.get(i).getCategoryName());
                button.setTextColor(activity.getResources().getColor(R.color.color_radio_goods_type));
                button.setBackground(activity.getResources().getDrawable(R.drawable.bg_radio_home_week));
                // 2dp of padding on the left and right, and a raw 1 pixel at the bottom.
                button.setPadding(DensityUtils.dp2px(activity, 2), 0, DensityUtils.dp2px(activity, 2), 1);
                // Each tab's width fits its text and its height fills the group, with 5dp of
                // margin on each side.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);
                params.leftMargin = DensityUtils.dp2px(activity, 5);
                params.rightMargin = DensityUtils.dp2px(activity, 5);
                button.setLayoutParams(params);
                // Only the first tab starts checked. With zero categories no tab is checked and
                // the adapter keeps whatever model it had.
                if(i == 0){
                    button.setChecked(true);
                }
                activity.radioGroup.addView(button);
            }
            // showData runs even when the list is empty, so an empty category set shows an empty
            // tab row rather than the failed state.
            activity.vLoad.showData();
        }else{
            CmToast.showLong(activity,result.getMessage());
            activity.vLoad.showFaill();
        }
    }

    @Override
    public void onStart() {

    }
}
