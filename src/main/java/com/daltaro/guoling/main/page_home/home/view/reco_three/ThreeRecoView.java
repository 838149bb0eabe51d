/*
 * Renders HomeDiyTitle entries as a vertical RecyclerView list that is hidden until there is
 * something to show. iniCreate creates the adapter over an empty list, iniView attaches it to the
 * RecyclerView found in the layout and hides the view, and setData replaces the rows and makes the
 * view visible. iniView depends on the adapter from iniCreate, so that call order matters.
 */
package com.daltaro.guoling.main.page_home.home.view.reco_three;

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

public class ThreeRecoView extends BaseXViewGroup {

    public RecyclerView re ;
    public MultiTypeAdapter adapter;

    public RecyclerView getRe() {
        return re;
    }

    public ThreeRecoView(Context context) {
        super(context);
    }

    public ThreeRecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeRecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_appar_reco_list;
    }



    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList<HomeDiyTitle> resList =new ArrayList<>();
        // An empty starting list lets the adapter be attached in iniView before any rows exist.
        adapter =new MultiTypeAdapter(R.layout.view_appar_reco_item, 9,resList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        re =findViewById(R.id.view_reco_list);
        re.setAdapter(adapter);
        re.setLayoutManager(new  LinearLayoutManager(getContext()));
        // Scrolling is left to the enclosing page, not to this inner list.
        re.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }


    public void setData(List<HomeDiyTitle> list) {
        // An empty input only hides the view and leaves the previous rows in the adapter; it does
        // not clear them.
        if(ListUtils.isEmpty(list)){
            setVisibility(GONE);
            return;
        }
        adapter.setNewData(list);
        setVisibility(VISIBLE);
    }
}
