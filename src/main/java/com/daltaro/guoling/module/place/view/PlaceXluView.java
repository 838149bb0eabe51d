/*
 * Displays a vertical list of XluLineBean rows inside a scrolling parent and stays hidden until
 * data arrives. iniCreate builds the adapter over an empty list. iniView attaches that adapter to
 * the recycler and hides the view. setData later swaps in the rows and shows the view.
 */
package com.daltaro.guoling.module.place.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.mod_bean.XluLineBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommonItemAdapter;

/*******************
 * XluLineBean 列表视图
 */
public class PlaceXluView extends BaseXViewGroup {

    public RecyclerView xluRecycler ;

    public CommonItemAdapter xluAdapter ;

    public PlaceXluView(Context context) {
        super(context);
    }

    public PlaceXluView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceXluView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_place_xiu;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List list=new ArrayList() ;
        // Starting with an empty list lets the recycler be attached before any data exists.
        xluAdapter=new CommonItemAdapter(R.layout.re_place_xlu,26,list) ;
    }

    @Override
    public final void iniView() {
        super.iniView();
        xluRecycler = findViewById(R.id.pla_xlu_re) ;
        xluRecycler.setAdapter(xluAdapter);
        xluRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        xluRecycler.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(List<XluLineBean> list){
        try{
            // An exception from setNewData hides the view, for example when xluAdapter is still
            // null. Unlike SureListGiftView, an empty list still makes this view visible.
            xluAdapter.setNewData(list);
            setVisibility(VISIBLE);
        }catch (Exception e){
            setVisibility(GONE);
        }
    }
}
