/*
 * Search bar combining a keyword field, a confirm button and a horizontal row of category chips.
 * iniCreate builds the adapter over an empty items list, iniView attaches it to the RecyclerView
 * with a horizontal layout, and initListener routes chip taps to DiySearchItemClickListener and
 * the button and keyboard action to other dispatchers. submitSearch reports the trimmed keyword as
 * INPUT_CALL_BACK, and setData swaps in a new category list.
 */
package com.daltaro.guoling.main.page_home.diy_room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.DiySearchItem;
import com.daltaro.guoling.tools.CommonUtils;

import adapter.MultiTypeAdapter;

import animation.ClickDispatcher;

import keyboard.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class DiySearchView extends BaseXViewGroup {

    public DiySearchView(Context context) {
        super(context);
    }

    public DiySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_diy_search;
    }

    /**
     * These are the callback type codes sent to the view-change listener, and
     * DiyViewChangeListener switches on these two values.
     */
    public static final int SEARCH_CALL_BACK = 101;
    public static final int INPUT_CALL_BACK = 100;


    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public EditText searchEdit;
    public TextView okButton;
    public List items;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList();
        // The adapter exists before the views are found, so iniView and initListener can attach
        // it, and it shows an empty row until setData runs.
        adapter = new MultiTypeAdapter(R.layout.re_diy_search, 1, (ArrayList) items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.cop_sear_re);
        searchEdit = findViewById(R.id.cop_sear_edt);
        okButton = findViewById(R.id.cop_sear_ok);
        CommonUtils.attachInputWatcher(searchEdit);
        searchEdit.setSelection(0);
        recyclerView.setAdapter(adapter);
        // The horizontal layout keeps the chips in one scrolling row, and disabling nested
        // scrolling keeps the row out of the parent's scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new DiySearchItemClickListener(this));
        okButton.setOnClickListener(new ClickDispatcher(this, 11));
        searchEdit.setOnEditorActionListener(new SearchActionRouter(this, 2));
    }

    public static void submitSearch(DiySearchView view) {
        //隐藏软键盘
        KeyboardUtils.hideKeyboard(view.getContext(), view.searchEdit);
        // The keyword starts empty, so a failed read still reports an empty keyword, which
        // DiyViewChangeListener then stores as the filter.
        String keyWords = "";
        try {
            keyWords = view.searchEdit.getText().toString().trim();
        } catch (Exception e) {
        }
        view.getListener().onCallback(INPUT_CALL_BACK, keyWords);
    }


    public void setData(List<DiySearchItem> data) {
        // items is reassigned so that DiySearchItemClickListener indexes the newly supplied list
        // by the tapped position.
        this.items = data;
        adapter.setNewData(data);
    }

}
