/*
 * Search panel for the rebate lists. iniView finds its inputs, initListener wires the two search
 * buttons, the order field's keyboard action and the month field, and setType chooses which filter
 * rows are shown. Every search path ends in submitSearch, which builds a new PostSearchBean from
 * the order number, start and end times and month text and sends it to the attached listener with
 * flag 100. The month text is filled by a picker opened from DatePickerClickListener.
 */
package com.daltaro.guoling.main.page_min.fanli_del.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.TimeYwyStateView;

import keyboard.KeyboardUtils;
import util.EditTextUtil;

public class FanliSearchView extends BaseXViewGroup {

    public FanliSearchView(Context context) {
        super(context);
    }

    public FanliSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditText orderEdit;
    public TextView yueText;
    public TimeYwyStateView timeView;
    public TextView okButton;
    public TextView okButton2;

    @Override
    public int getLayoutId() {
        return R.layout.view_fanli_search;
    }

    public LinearLayout timeLayout;
    public LinearLayout orderLayout;
    public LinearLayout yueLayout;


    @Override
    public final void iniView() {
        super.iniView();
        timeLayout = findViewById(R.id.fanli_time_lyout);
        orderLayout = findViewById(R.id.fanli_ddhb_lyout);
        yueLayout = findViewById(R.id.fanli_yue_lyout);

        yueText = findViewById(R.id.fanli_yue);

        timeView = findViewById(R.id.fanli_time_view);
        orderEdit = findViewById(R.id.fanli_edt_ddh);
        okButton = findViewById(R.id.fanli_ok);
        okButton2 = findViewById(R.id.fanli_ok2);
    }

    @Override
    public final void initListener() {
        super.initListener();

        okButton.setOnClickListener(new SearchButtonClickListener(this, 0));
        okButton2.setOnClickListener(new SearchButtonClickListener(this, 1));

        // Any editor action, whatever its action id, runs a search and returns true so the action
        // is treated as handled.
        orderEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                submitSearch(FanliSearchView.this);

                return true;
            }
        });

        yueText.setOnClickListener(new DatePickerClickListener(this));

    }

    public void setType(int type) {
        // Example: type 3 shows the month row only; 0, 1 or any other value shows the time range
        // and order rows and hides the month row. The three layouts must already be assigned by
        // iniView.
        if (type != 3) {
            timeLayout.setVisibility(View.VISIBLE);
            orderLayout.setVisibility(View.VISIBLE);
            yueLayout.setVisibility(View.GONE);
        } else {
            timeLayout.setVisibility(View.GONE);
            orderLayout.setVisibility(View.GONE);
            yueLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * submitSearch replaces this with a new bean on each search.
     */
    public PostSearchBean searchBean;

    public static void submitSearch(FanliSearchView view) {
        KeyboardUtils.hideKeyboard(view.orderEdit);

        // A new bean per search means a filter left blank does not keep the value from the
        // previous search.
        view.searchBean = new PostSearchBean();

        // Blank or whitespace-only input becomes an empty string; otherwise the order number comes
        // from EditTextUtil.getText.
        String oddh = TextUtils.isEmpty(view.orderEdit.getText().toString().trim()) ? "" : EditTextUtil.getText(view.orderEdit);
        String time1 = view.timeView.getSTimeString();
        String time2 = view.timeView.getETimeString();
        String yue = view.getYueString();

        PostSearchBean searchBean = view.searchBean;
        searchBean.order_ddh = oddh;
        searchBean.start_time = time1;
        searchBean.end_time = time2;
        searchBean.yue_time = yue;

        // The listener receives the same object now stored in view.searchBean.
        view.getListener().onCallback(100, view.searchBean);
    }

    public String getYueString() {
        String yueString = "";
        try {
            // Example: text of three spaces trims to empty and yields "". If an exception is
            // thrown, the initial empty string is returned.
            String oddh = TextUtils.isEmpty(yueText.getText().toString().trim()) ? "" : yueText.getText().toString().trim();
            yueString = oddh;
        } catch (Exception e) {
        }
        return yueString;
    }
}
