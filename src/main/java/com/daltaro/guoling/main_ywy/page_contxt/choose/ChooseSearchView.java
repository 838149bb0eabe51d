/*
 * Search bar for the choose-user list, made of a keyword field, an OK button and an address
 * picker. Picks from the address picker land in cities through ChooseSearchListener. submitSearch
 * gathers the trimmed keyword and that list into a new PostDiy and passes it to this view's
 * listener with type 100. iniView finds the child views and initListener attaches handlers to
 * them, so initListener relies on iniView having run first.
 */
package com.daltaro.guoling.main_ywy.page_contxt.choose;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;

import animation.ClickDispatcher;

import app.util2.AppUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.main_ywy.page_view.AddressYwyStateView;
import com.daltaro.guoling.tools.NumberFormatter;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseSearchView extends BaseXViewGroup {

    public TextView okView;
    public EditText editText;

    /**
     * Starts as an empty list, so a search made before any address pick sends an empty list and
     * leaves ctieString unset.
     */
    public List cities = new ArrayList();
    public AddressYwyStateView addressView;

    public ChooseSearchView(Context context) {
        super(context);
    }

    public ChooseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds a fresh PostDiy on each call, so no filter value from an earlier search carries over.
     */
    public static void submitSearch(ChooseSearchView that) {
        PostDiy diy = new PostDiy();
        AppUtils.hideSoftInputForView(that.editText);
        String key;
        // If reading the field throws, the keyword falls back to empty and the search still goes
        // out.
        try {
            key = that.editText.getText().toString().trim();
        } catch (Exception e) {
            key = "";
        }
        diy.keyWords = key;
        diy.cties = that.cities;
        //筛选地址
        StringBuilder sb = new StringBuilder();
        // Only the first three entries are joined, separated by single spaces: cities
        // ["A","B","C","D"] gives "A B C".
        if (!ListUtils.isEmpty(that.cities)) {
            sb.append(that.cities.get(0));
            sb.append(" ");
            sb.append(that.cities.get(1));
            sb.append(" ");
            sb.append(that.cities.get(2));
            diy.ctieString = sb.toString();
        }
        // Type 100 is passed along with the filter; ChooseRefreshListener, the listener set by
        // ChooseUserActivity, reads only the PostDiy.
        that.getListener().onCallback(100, diy);
    }


    @Override
    public final void iniView() {
        super.iniView();
        okView = (TextView) findViewById(R.id.choose_ok);
        editText = (EditText) findViewById(R.id.choose_edt);
        addressView = (AddressYwyStateView) findViewById(R.id.address_ywy_view);
        NumberFormatter.attachInputWatcher(editText);
        editText.setSelection(0);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okView.setOnClickListener(new ClickDispatcher(this, 27));
        editText.setOnEditorActionListener(new SearchActionRouter(this, 8));
        addressView.setOnViewChangeListener(new ChooseSearchListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_choose_search;
    }




}
