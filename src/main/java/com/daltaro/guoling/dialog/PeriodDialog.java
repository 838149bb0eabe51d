/*
 * Dialog showing a vertical list of repayment entries through PeriodAdapter; either the close or
 * the OK button dismisses it. initWidget wires both buttons and builds the list with a fresh
 * adapter. The constructor sets neither activity nor coupons, so the caller must assign both
 * public fields before the list lays out.
 */
package com.daltaro.guoling.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.lornelio.xbase.dialog.BaseDialog;

import java.util.List;

public final class PeriodDialog extends BaseDialog implements View.OnClickListener {

    public RecyclerView couponList;
    /**
     * Used by the adapter to inflate rows. Declared as FragmentActivity even though the
     * constructor accepts any Activity.
     */
    public FragmentActivity activity;
    /**
     * Raw list whose elements the adapter casts to CreditList.
     */
    public List coupons;

    public PeriodDialog(Activity ctx, int dialog_Circle) {
        super(ctx, dialog_Circle);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_period;
    }


    @Override
    public final void initData() {

    }
    @Override
    public final void initWidget() {
        findViewById(R.id.iv_btn_close).setOnClickListener(this);
        findViewById(R.id.tv_btn_ok).setOnClickListener(this);
        couponList = findViewById(R.id.rv_coupon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        couponList.setLayoutManager(layoutManager);
        PeriodAdapter periodAdapter = new PeriodAdapter(this);
        // A new adapter is created on each initWidget call, bound to this dialog's current fields.
        couponList.setAdapter(periodAdapter);
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // OK does nothing beyond dismissing; the two buttons behave the same.
        if (id == R.id.iv_btn_close || id == R.id.tv_btn_ok) {
            dismiss();
        }
    }

}
