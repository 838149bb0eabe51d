/*
 * Screen for writing a follow-up memo for the record passed in the launching intent under the
 * "info" extra. initCreate reads that record, initView binds the views and pre-fills the first
 * date field with today's date, and initListener gives each clickable view its own
 * BeiwlEditClickListener with an action code. The listener does the actual work: validation,
 * posting, the type picker and the date pickers. showDatePicker is the shared date picker for both
 * date fields, and it writes the chosen date into whichever TextView it is given.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_edit;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.beiwl.BeiwlListInfo;
import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener;

import timepicker.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 写备忘录页面
 */
public class BeiwlEditActivity extends BaseXActivity {

    /**
     * These view fields are public so BeiwlEditClickListener can read and write them directly;
     * they are null until initView assigns them.
     */
    public LinearLayout typeLayout;
    public LinearLayout gjTimeLayout;
    public LinearLayout hfTimeLayout;

    public TextView typeText;
    public TextView gjTimeText;
    public TextView hfTimeText;
    public TextView confirmView;
    public EditText contentEdit;

    /**
     * Record the memo belongs to; null when the intent carried no "info" extra, in which case
     * submitting does nothing.
     */
    public BeiwlListInfo info;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Gives a four-digit year, two-digit month and two-digit day joined by hyphens, the same text
     * the date field holds before any date is picked.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("写备忘录");
        isTopVisible(true);
        isTitleVisible(true);
        // A missing extra leaves info null rather than failing here; the submit branch of the
        // listener checks for that.
        info = (BeiwlListInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    public final void initListener() {
        // Every view dereferenced below is assigned in initView, so initView must have run first
        // or setOnClickListener throws a NullPointerException.
        super.initListener();
        // Action codes: 1 opens the type picker, 2 picks into gjTimeText, 3 picks into hfTimeText,
        // 0 submits.
        typeLayout.setOnClickListener(new BeiwlEditClickListener(this, 1));
        gjTimeLayout.setOnClickListener(new BeiwlEditClickListener(this, 2));
        hfTimeLayout.setOnClickListener(new BeiwlEditClickListener(this, 3));
        confirmView.setOnClickListener(new BeiwlEditClickListener(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_beiwl_edit;
    }

    @Override
    public final void initView() {
        super.initView();
        typeLayout = findViewById(R.id.ll_type);
        gjTimeLayout = findViewById(R.id.ll_gj_time);
        hfTimeLayout = findViewById(R.id.ll_hf_time);
        typeText = findViewById(R.id.tv_type);
        gjTimeText = findViewById(R.id.tv_gj_time);
        hfTimeText = findViewById(R.id.tv_hf_time);
        contentEdit = findViewById(R.id.et_content);
        confirmView = findViewById(R.id.tv_confirm);
        // Only the first date is defaulted; hfTimeText keeps its layout text until the user picks
        // a date.
        gjTimeText.setText(dateFormat.format(new Date()));
    }

    public static void showDatePicker(BeiwlEditActivity mActivity, TextView textView) {
        // The TextView is handed to the selection listener, which lets this one method serve both
        // date fields.
        TimePickerBuilder b = new TimePickerBuilder(mActivity, new DateTimeSelectListener(mActivity, 3, textView));
        // 只显示年、月、日
        b.options.type = new boolean[]{true, true, true, false, false, false};

        // The options are changed before build, so the built picker shows only year, month and day
        // wheels.
        b.build().show();
    }
}
