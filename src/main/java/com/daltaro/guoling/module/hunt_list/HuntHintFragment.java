/*
 * Shows typed-ahead suggestions in three groups: drug names, factory names and keywords. Each
 * group's list is filled by its own request callback, which bumps pendingCount and calls
 * refreshList. Only when all three have answered are the groups merged, in that fixed order, into
 * the list the adapter shows. The fragment starts hidden.
 */
package com.daltaro.guoling.module.hunt_list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButAdapter;
import file.ListUtils;

import java.util.ArrayList;

public class HuntHintFragment extends BaseXFragment {

    /**
     * SEARCH_GROUP rows are group titles and SEARCH_CONTENT rows are pickable suggestions; the
     * request callbacks set these same values, 1 and 2.
     */
    public final static int SEARCH_GROUP = 1;
    public final static int SEARCH_CONTENT = 2;

    public RecyclerView recycler;

    /**
     * The adapter is built on allItems, so refreshList refills this list in place instead of
     * replacing it.
     */
    public ArrayList allItems;
    public ArrayList drugItems;
    public ArrayList factoryItems;
    public ArrayList keywordItems;

    /**
     * Counts how many of the current round's three requests have answered, whether they succeeded
     * or failed.
     */
    public int pendingCount = 0;

    @Override
    public final void initCreate(View rootView) {
        super.initCreate(rootView);

        drugItems = new ArrayList();
        factoryItems = new ArrayList();
        keywordItems = new ArrayList();
        new ArrayList();

        allItems = new ArrayList();
        // initView and initListener both use this adapter, so they depend on initCreate having run
        // first.
        adapter = new HomeButAdapter(allItems, 3);
        adapter.addItemType(SEARCH_GROUP, R.layout.item_hunt_hint_group);
        adapter.addItemType(SEARCH_CONTENT, R.layout.item_hunt_hint_content);

        rootView.setVisibility(View.GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new HuntHintItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        recycler = (RecyclerView) findViewById(R.id.hunt_re);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hunt_new;
    }

    public HomeButAdapter adapter;
    public String keyword = "";

    /**
     * 列表展示效果刷新
     */
    public final void refreshList() {
        //如果系统当前栈顶的Activity不是该Fragment所在的Activity，则跳过刷新
        if (AppManager.getInstance().getCurrentActivity() != getActivity()) {
            return;
        }
        // The reset means a late fourth answer starts a new count and cannot trigger a merge by
        // itself.
        if (adapter != null && pendingCount == 3) {
            pendingCount = 0;
            allItems.clear();
            allItems.addAll(drugItems);
            allItems.addAll(factoryItems);
            allItems.addAll(keywordItems);
            // Example: three answers without content leave allItems empty, so the fragment stays
            // hidden; an emptied keyword hides it as well.
            if (ListUtils.isEmpty(allItems) || TextUtils.isEmpty(keyword)) {
                this.getRootView().setVisibility(View.GONE);
            } else {
                this.getRootView().setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
