/*
 * Search bar view that reads the query from its edit field and reports it to the owning listener
 * with code 100. Submission comes from the keyboard's search action, and the button's clicks go to
 * a ClickDispatcher built with code 12. iniView has to run before initListener, setKey and
 * setHint, since those use the views it looks up.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import animation.ClickDispatcher;
import keyboard.KeyboardUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.tools.NumberFormatter;

public class GoodsSearchView extends BaseXViewGroup {

    public EditText searchEdit;
    public TextView searchButton;

    public GoodsSearchView(Context context) {
        super(context);
    }

    public GoodsSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_search;
    }

    @Override
    public final void iniView() {
        super.iniView();
        searchEdit = findViewById(R.id.cop_sear_edt);
        searchButton = findViewById(R.id.cop_sear_ok);
        NumberFormatter.attachInputWatcher(searchEdit);
        // The cursor is placed at the start after the input watcher is attached.
        searchEdit.setSelection(0);
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchButton.setOnClickListener(new ClickDispatcher(this, 12));
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false leaves other editor actions to
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(this);
                return true;
            }
            return false;
        });
    }

    public void setKey(String key) {
        try {
            // Any exception from setText, such as searchEdit still being null, is swallowed, so
            // the key is silently dropped.
            searchEdit.setText(key);
        } catch (Exception e) {
        }
    }

    public static void submitSearch(GoodsSearchView view) {
        KeyboardUtils.hideKeyboard(view.getContext(), view.searchEdit);
        // Defaults to an empty string, so the listener gets a non-null key even if reading the
        // text throws.
        String key = "";
        try {
            // Surrounding spaces are removed, so "  tea " is sent as "tea".
            key = view.searchEdit.getText().toString().trim();
        } catch (Exception e) {
        }
        view.getListener().onCallback(100, key);
    }

    public void setHint(String name) {
        searchEdit.setHint(name);
    }

}
