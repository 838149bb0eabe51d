/*
 * Popup that lists the user levels from UserStore in a vertical RecyclerView through
 * ButListAdapter, with a clear control below it. iniCreateData takes the level list and reads its
 * first argument as the currently selected level name. initCreate builds the adapter from those
 * two values, initView finds the views and attaches that adapter, and initListener wires item
 * clicks and the clear click. initView and initListener dereference adapter and clearView, so they
 * rely on initCreate and initView having run first.
 */
package com.daltaro.guoling.main.page_afront.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.order.fragment.ButListAdapter;

import app.clickactions.ClickAction;
import file.ListUtils;
import app.popup.listener.LevelPopItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LevelPop extends BaseXPopup {

    public RecyclerView recyclerView;
    public TextView     clearView;
    public ButListAdapter adapter;
    public String        selectedLevel;
    /**
     * Raw list of level entries from UserStore. initCreate replaces it with an empty list when it
     * is missing or empty, so the adapter never receives null.
     */
    public List levels;

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // Any failure here is logged and swallowed, such as an empty objects array or a non-String
        // first element. levels keeps whatever was assigned before the throw, and selectedLevel
        // stays unchanged.
        try {
            levels = UserStore.getUserLevels();
            selectedLevel = (String) objects[0];
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public final void initCreate() {
        super.initCreate();
        if (ListUtils.isEmpty(levels)) {
            levels = new ArrayList<>();
        }
        adapter = new ButListAdapter(levels, 1);
        // The adapter gets the preselected name so the matching row can be marked. A null
        // selectedLevel is passed through as it is.
        adapter.selected = selectedLevel;
    }

    @Override
    public final void initListener() {
        super.initListener();
        //adapter点击
        adapter.setOnItemClickListener(new LevelPopItemClickListener(this));
        //清除点击
        clearView.setOnClickListener(new ClickAction(this,18));
    }

    @Override
    public final void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.hc_re);
        clearView = (TextView) findViewById(R.id.hc_clear);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_level;
    }

    public LevelPop(@NonNull Context context, int animationStyle, Object[] objects) {
        super(context, animationStyle, objects);
    }
}
