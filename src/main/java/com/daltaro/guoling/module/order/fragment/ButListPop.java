/*
 * Popup list of strings with a cancel button, built from its creation arguments: the list, then
 * optionally the currently selected string. iniCreateData stores these, initCreate builds the
 * adapter from them, initView attaches the adapter to the RecyclerView, and initListener wires row
 * taps and cancel. Each step uses fields set by the one before it.
 */
package com.daltaro.guoling.module.order.fragment;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import file.ListUtils;

public class ButListPop extends BaseXPopup {

    public List items;
    public ButListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView clearButton;
    /**
     * Starts as an empty string, so no row matches when no selection is passed.
     */
    public String selected = "";

    public ButListPop(Context context, Object... data) {
        super(context, 1, data);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_hcenter_but;
    }

    @Override
    public final void iniCreateData(Object... crateData) {
        super.iniCreateData(crateData);
        // The first argument must be the item list; an empty argument array fails here.
        items = (List) crateData[0];
        int len = 0;
        // crateData is the varargs Object[], so this branch applies and len is the argument count.
        // For example, (list, "B") gives 2 and marks "B" as selected.
        if (crateData.getClass().isArray()) {
            len = Array.getLength(crateData);
        } else if ((Object) crateData instanceof List) {
            len = ((List) (Object) crateData).size();
        } else if ((Object) crateData instanceof Set) {
            len = ((Set) (Object) crateData).size();
        } else if ((Object) crateData instanceof Map) {
            len = ((Map) (Object) crateData).size();
        }
        // 第二个参数为当前选中项
        if (len == 2) {
            selected = (String) crateData[1];
        } else {
            selected = "";
        }


    }

    @Override
    public final void initCreate() {
        super.initCreate();
        // A null or empty list is replaced by a new one, so the adapter always holds a list.
        if (ListUtils.isEmpty(items)) {
            items = new ArrayList();
        }
        adapter = new ButListAdapter(items, 0);
        adapter.selected = selected;
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ButListItemClickListener(this));
        clearButton.setOnClickListener(new ButListCancelListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        recyclerView = findViewById(R.id.hc_re);
        clearButton = findViewById(R.id.hc_clear);
        // The adapter is built in initCreate, which must have run before this.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
