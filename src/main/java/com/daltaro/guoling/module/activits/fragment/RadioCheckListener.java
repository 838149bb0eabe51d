/*
 * Handles checked changes for both header radio groups of ActivitDiscountFragment. groupIndex 0
 * maps the checked button to typeIndex, and any other index maps it to zqIndex. After every change
 * it calls refreshAndLoading on the fragment, so the list reloads with the new value.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.widget.RadioGroup;

import com.daltaro.guoling.R;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final int groupIndex;

    public final ActivitDiscountFragment fragment;

    public RadioCheckListener(ActivitDiscountFragment fragment, int groupIndex) {
        this.groupIndex = groupIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only 0 selects the type branch; any other groupIndex falls to default.
        switch (groupIndex) {
            case 0: {
                ActivitDiscountFragment fragment = this.fragment;
                if (checkedId == R.id.rb_1) {
                    fragment.typeIndex = 0;
                } else if (checkedId == R.id.rb_2) {
                    fragment.typeIndex = 1;
                } else if (checkedId == R.id.rb_3) {
                    // rb_3 stores 3, not 2, so typeIndex takes only the values 0, 1 and 3.
                    fragment.typeIndex = 3;
                }
                // The reload runs even when checkedId matches no known button, in which case
                // typeIndex keeps its previous value.
                fragment.refreshAndLoading();
                break;
            }
            default: {
                ActivitDiscountFragment fragment = this.fragment;
                if (checkedId == R.id.rb_zq_1) {
                    fragment.zqIndex = 0;
                } else if (checkedId == R.id.rb_zq_2) {
                    fragment.zqIndex = 1;
                } else if (checkedId == R.id.rb_zq_3) {
                    // The zq buttons store 0, 1, 4, 7 and 8 in that order; an unknown id leaves
                    // zqIndex unchanged but still triggers the reload.
                    fragment.zqIndex = 4;
                } else if (checkedId == R.id.rb_zq_4) {
                    fragment.zqIndex = 7;
                } else if (checkedId == R.id.rb_zq_5) {
                    fragment.zqIndex = 8;
                }
                fragment.refreshAndLoading();
                break;
            }
        }
    }
}
