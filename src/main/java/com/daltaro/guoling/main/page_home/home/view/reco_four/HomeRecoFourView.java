/*
 * Shows a vertical list of HomeDiyTitle rows in a RecyclerView that stays hidden until setData
 * gets a non-empty list. iniCreate builds the adapter over an empty list, and iniView then looks
 * up the RecyclerView and attaches that adapter, so iniCreate has to run before iniView or the
 * list is given a null adapter. setData swaps in new rows and switches the view between shown and
 * hidden.
 */
package com.daltaro.guoling.main.page_home.home.view.reco_four;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeDiyTitle;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import recycler.adapter.MultiTypeAdapter;

public class HomeRecoFourView extends BaseXViewGroup {

    public RecyclerView re ;
    public MultiTypeAdapter adapter;

    public RecyclerView getRe() {
        return re;
    }

    public HomeRecoFourView(Context context) {
        super(context);
    }

    public HomeRecoFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecoFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_reco_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList<HomeDiyTitle> resList =new ArrayList<>();
        // Starts from an empty backing list so the RecyclerView has a usable adapter before any
        // data arrives.
        adapter =new MultiTypeAdapter(R.layout.view_reco_item_four, 6,resList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        re =findViewById(R.id.view_reco_list);
        re.setAdapter(adapter);
        re.setLayoutManager(new  LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so this list does not take scroll gestures away from the
        // page that contains it.
        re.setNestedScrollingEnabled(false);
        // The view stays hidden until setData receives rows.
        setVisibility(GONE);
    }

    public void setData(List<HomeDiyTitle> list) {
        // When ListUtils.isEmpty reports the list empty, the whole view hides and the adapter
        // keeps its earlier rows, so only a later non-empty call shows it again.
        if(ListUtils.isEmpty(list)){
            setVisibility(GONE);
            return;
        }
        adapter.setNewData(list);
        setVisibility(VISIBLE);
    }
}
