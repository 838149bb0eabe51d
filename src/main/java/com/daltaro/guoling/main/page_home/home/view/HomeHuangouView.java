/*
 * Shows an activity block made of a backdrop image, a coloured background card, a "more" button
 * and a three-column grid of at most three goods. iniCreate builds the backing list and the
 * ActGoodsAdapter. iniView attaches that adapter to the grid and starts the view hidden,
 * initListener wires the "more" button, and setData decides visibility and pushes the goods in.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import animation.AvatarClickListener;

import display.DensityUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.manager.GridItemDecoration;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.view.RatioLayout;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHuangouView extends BaseXViewGroup{
    public FrameLayout actBg;
    public ImageView actImg;
    public RatioLayout moreLayout;
    public ActGoodsAdapter adapter;
    public RecyclerView recyclerView;
    public List list;

    public HomeHuangouView(Context context){
        super(context);
    }

    public HomeHuangouView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HomeHuangouView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(){
        return R.layout.view_home_huangou;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The initial list is empty; setData later hands the adapter a different list and does not
        // fill this one.
        list = new ArrayList();
        adapter = new ActGoodsAdapter(R.layout.view_home_huangou_item,0,list);
    }

    @Override
    public final void iniView(){
        super.iniView();
        actBg = findViewById(R.id.actview_bg);
        actImg = findViewById(R.id.actview_img);
        moreLayout = findViewById(R.id.reco_more);
        recyclerView = findViewById(R.id.view_grou_re);
        // This uses the adapter built in iniCreate, so iniCreate must already have run when
        // iniView is called.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setNestedScrollingEnabled(false);
        // The guard keeps a repeated iniView from adding a second spacing decoration, which would
        // apply the 5dp gaps again on top of the first.
        if(recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new GridItemDecoration(3, DensityUtils.dpToPx(5),false,true));
        }
        setVisibility(GONE);
    }
    @Override
    public final void initListener(){
        super.initListener();
        moreLayout.setOnClickListener(new AvatarClickListener(2));
    }
    public void setData(HomeXActTitle title){
        try{
            // A null title or an empty goods list hides the whole block instead of showing an
            // empty grid.
            if(title==null||ListUtils.isEmpty(title.list)){
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            ImageLoader.loadBackdrop(actImg,title.img_backdrop);
            actBg.setBackground(MergedHelpers.w(getContext(), R.drawable.icon_radius_c7_act_10dp,title.color_backdrop));
            list = title.list;
            // show at most three goods
            if(list.size()>3){
                // subList returns a view over title.list, not a copy; with five goods the adapter
                // receives items 0 to 2.
                list = list.subList(0,3);
            }

            adapter.setNewData(list);
        }catch(Exception e){
            // Any exception while binding hides the block, so it is never left half filled.
            setVisibility(GONE);
        }
    }

}
