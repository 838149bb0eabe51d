/*
 * Long-press handler for the settings version row; it opens PresaleListActivity, using the owning
 * SetActivity as the context.
 */
package com.daltaro.guoling.main.page_min.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.main.page_home.presale_list.PresaleListActivity;

public final class SetLongClickListener implements View.OnLongClickListener {
    public final SetActivity activity;

    public SetLongClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int defaultType = PresaleListActivity.defaultType;
        Context context = this.activity;
        context.startActivity(new Intent(context, PresaleListActivity.class));
        // Returning false leaves the long press unconsumed, so Android may still deliver the
        // ordinary click on release. On the version row that click runs the version check.
        return false;
    }
}
