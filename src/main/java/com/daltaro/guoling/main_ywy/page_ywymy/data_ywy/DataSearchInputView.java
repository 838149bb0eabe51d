/*
 * Search input view. It inflates view_data_search_input, binds its EditText, and attaches focus,
 * click and editor-action listeners, each built with this view. getSearchText reads the current
 * text through EditTextUtil. In DataStatisticsActivity its view-change callbacks go to
 * StatisticsAppBarListener.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import util.EditTextUtil;

public class DataSearchInputView extends BaseXViewGroup {
    public EditText editText;

    /**
     * Only valid after iniView has bound editText; before that the field is null.
     */
    public String getSearchText() {
        return EditTextUtil.getText(editText);
    }

    public DataSearchInputView(Context context) {
        super(context);
    }

    public DataSearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataSearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_data_search_input;
    }

    @Override
    public final void iniView() {
        super.iniView();
        editText = findViewById(R.id.et_search);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Listeners are attached in initListener, so they need iniView to have bound editText
        // first.
        editText.setOnFocusChangeListener(new SearchInputFocusListener(this));
        editText.setOnClickListener(new SearchInputClickListener(this));
        editText.setOnEditorActionListener(new SearchInputEditorListener(this));
    }
}
