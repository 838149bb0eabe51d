/*
 * A form row with province, city and district fields. A tap on any of the three hides the keyboard
 * and opens one address choice dialog. The dialog is given the three current codes, and its
 * changes are reported to an AddressChoiceListener bound to this view.
 */
package com.daltaro.guoling.main_ywy.page_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.dialog.addess.AddressChoiceDiaLog;

import java.util.ArrayList;

import listener.AddressChoiceListener;

import app.util2.AppUtils;

public class AddressYwyStateView extends BaseXViewGroup {

    @Override
    public int getLayoutId() {
        return R.layout.view_address_ywy_state;
    }

    public ArrayList dataList;
    public TextView provinceView, cityView, districtView;
    /**
     * Each code starts at -1, and the dialog receives all three each time it opens.
     */
    public int provinceCode = -1, cityCode = -1, districtCode = -1;

    public AddressYwyStateView(Context context) {
        super(context);
    }

    public AddressYwyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressYwyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        provinceView = findViewById(R.id.addyw_sheng);
        cityView = findViewById(R.id.addyw_shi);
        districtView = findViewById(R.id.addyw_qu);
        setOnClick(provinceView, cityView, districtView);
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        // All three fields open the same dialog, so any level can be changed from any field.
        switch (view.getId()) {
            case R.id.addyw_sheng:
            case R.id.addyw_shi:
            case R.id.addyw_qu:
                // The context is cast to Activity, so the view must sit in an Activity context or
                // this tap throws.
                AppUtils.hideActivitySoftInput((Activity) getContext());
                // The codes are passed in province, city, district order, in an Object array.
                BaseXPopup popup = new AddressChoiceDiaLog(getContext(), 1, new Object[]{provinceCode, cityCode, districtCode});
                popup.setOnViewChangeListener(new AddressChoiceListener(this));
                popup.show();
                break;
        }
    }
}
