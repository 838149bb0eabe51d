/*
 * A search box with an edit field and an OK button. Both the button and the editor's action key
 * are handed to helper classes that get this view and a numeric code. submitSearch reads the
 * trimmed text and reports it to the view's listener with code 100.
 */
package com.daltaro.guoling.main_ywy.page_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.tools.LastInputEditText;
import com.daltaro.guoling.tools.NumberFormatter;

import app.clickactions.ClickAction;

import app.util2.AppUtils;

public class EdtYwySearchView extends BaseXViewGroup {
    public EdtYwySearchView(Context context) {
        super(context);
    }

    public LastInputEditText editView;
    public TextView okView;

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_edt_search;
    }

    public EdtYwySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdtYwySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        editView = findViewById(R.id.yws_edt);
        okView = findViewById(R.id.yws_ok);
        NumberFormatter.attachInputWatcher(editView);
        // The cursor is placed at the start of the field once the input watcher is attached.
        editView.setSelection(0);
    }

    public LastInputEditText getEdtView() {
        return editView;
    }

    public void setHint(String hint) {
        editView.setHint(hint);
    }

    public void setKey(String key) {
        editView.setText(key);
    }

    /**
     * Static, so helpers holding only the view can submit a search for it. The keyboard is hidden
     * first.
     */
    public static void submitSearch(EdtYwySearchView searchEdtHelper) {
        AppUtils.hideSoftInputForView(searchEdtHelper.editView);
        String edtString = "";
        try {
            // If reading the text throws, the search still goes out with an empty string.
            edtString = searchEdtHelper.editView.getText().toString().trim();
        } catch (Exception ignored) {
        }
        // Code 100 marks a submitted search; the listener receives the trimmed text as its only
        // argument.
        searchEdtHelper.getListener().onCallback(100, edtString);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okView.setOnClickListener(new ClickAction(this, 17));
        // The two routers get different codes, 17 for the button and 16 for the editor action.
        editView.setOnEditorActionListener(new SearchActionRouter(this, 16));
    }
}
