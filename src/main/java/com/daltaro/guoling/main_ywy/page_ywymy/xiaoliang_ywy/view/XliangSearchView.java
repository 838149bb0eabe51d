/*
 * Search bar made of a time range view, a keyword box and a confirm button. Pressing the
 * keyboard's search action runs submitSearch. That method builds a fresh PostSearchBean from the
 * trimmed keyword and the start and end times, then passes it to the view's listener with code
 * 100. The confirm button is routed separately through ViewClickDispatcher with code 5.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.TimeYwyStateView;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

import app.util2.AppUtils;

public class XliangSearchView extends BaseXViewGroup {
    public XliangSearchView(Context context) {
        super(context);
    }

    public XliangSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XliangSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeYwyStateView timeView;
    public EditText keywordEdit;
    public TextView okButton;
    /**
     * Replaced by a new object on every submit. Fields that submitSearch does not set, such as the
     * sort settings, go back to the bean's defaults each time.
     */
    public PostSearchBean searchBean;

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_xl_search;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeView = findViewById(R.id.time_ywy_view);
        keywordEdit = findViewById(R.id.xl_edt);
        okButton = findViewById(R.id.xl_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new ViewClickDispatcher(this, 5));
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch(XliangSearchView.this);
                    return true; // 消耗事件
                }
                return false; // 默认返回 false

            }

        });
    }

    /**
     * Hides the keyboard first, then fills and sends the bean. If any step throws, the exception
     * is logged and the listener is not called.
     */
    public static void submitSearch(XliangSearchView view) {
        try {
            AppUtils.hideSoftInputForView(view.keywordEdit);
            view.searchBean = new PostSearchBean();
            // The trimmed text is used as it is: three spaces become an empty string, and "  tea "
            // becomes "tea".
            String string = TextUtils.isEmpty(view.keywordEdit.getText().toString().trim()) ? "" : view.keywordEdit.getText().toString().trim();
            view.searchBean.edt_string = string;
            view.searchBean.start_time = view.timeView.getSTimeString();
            view.searchBean.end_time = view.timeView.getETimeString();
            // Delivers the bean to the listener held by the base view, tagged with code 100.
            view.getListener().onCallback(100, view.searchBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
