/*
 * Provides the search bar: a back button, the query edit box and a search button. A Keyword passed
 * to setQueeBean becomes the edit box hint when it has text, and getHint returns that hint
 * trimmed. initListener hands this view to separate listener classes for the search button, the
 * editor action, text changes and the back button.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import search.Keyword;
import util.EditTextUtil;

/**
 * des:搜索输入view
 */
public class HuntSearchView extends BaseXViewGroup {
    public LinearLayout backButton;// 返回按钮
    public EditText searchEdit; //搜索编辑框
    public TextView searchButton;// 搜索按钮
    /**
     * Stored as given, even when null; the hint is updated only when the keyword has non-empty
     * text, otherwise the previous hint stays.
     */
    public Keyword keyword;

    public Keyword getQueeBean() {
        return keyword;
    }

    /**
     * Must be called after iniView, because it writes to searchEdit.
     */
    public void setQueeBean(Keyword keyword) {
        this.keyword = keyword;
        if (keyword != null && !TextUtils.isEmpty(keyword.keyword)) {
            searchEdit.setHint(keyword.keyword);
        }
    }

    /**
     * 设置搜索输入框的文字
     */
    public void setEdt(String edt) {
        searchEdit.setText(edt);
        // Moves the cursor to the end of the new text.
        searchEdit.setSelection(searchEdit.length());
    }

    public HuntSearchView(Context context) {
        super(context);
    }

    public HuntSearchView(Context context, AttributeSet set) {
        super(context, set);
    }

    public HuntSearchView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_search;
    }

    public EditText getEdtView() {
        return searchEdit;
    }

    public String getEdt() {
        return EditTextUtil.getText(searchEdit);
    }

    /**
     * 获取编辑框的提示
     */
    public String getHint() {
        // Requires a hint to be present, either from the layout or from setQueeBean, since it is
        // converted to a String directly.
        return searchEdit.getHint().toString().trim();
    }

    @Override
    public final void iniView() {
        super.iniView();
        backButton = findViewById(R.id.iv_btn_back);
        searchEdit = findViewById(R.id.et_hunt_in);
        searchButton = findViewById(R.id.tv_btn_hunt);
    }


    @Override
    public final void initListener() {
        // Relies on the views found in iniView.
        super.initListener();
        //搜索按钮点击
        searchButton.setOnClickListener(new HuntSearchButtonClickListener(this));
        //搜索动作回调
        searchEdit.setOnEditorActionListener(new HuntSearchEditorActionListener(this));
        //搜索编辑文字变化回调
        searchEdit.addTextChangedListener(new HuntSearchTextWatcher(this));
        //返回按钮点击
        backButton.setOnClickListener(new HuntSearchCancelClickListener(this));
    }


}
