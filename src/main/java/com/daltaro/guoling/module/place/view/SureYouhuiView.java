/*
 * Lists the discount activities of an order and reports which one is chosen. iniCreate builds the
 * adapter over an empty discountList, and iniView attaches it and hides the view. initListener
 * passes item clicks to DiscSelectClick together with this view. getActivityDiscount reads the
 * select flags of discountList. No method of this class adds items or makes the view visible.
 */
package com.daltaro.guoling.module.place.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.place_bean.DiscInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommonItemAdapter;

import app.place.gift.DiscSelectClick;

/********************
 * 选择优惠信息
 */
public class SureYouhuiView extends BaseXViewGroup {

    public RecyclerView discountRecycler ;
    public List discountList ;
    public CommonItemAdapter discountAdapter ;

    /***************
     * 获取 选择活动 对应的 id
     */
    public int getActivityDiscount(){
        // Returns 0 when the list is empty or no item has select equal to 1.
        int id=0 ;
        // The loop does not stop at a match, so when several items are selected the last one wins.
        // For example, ids 3 and 8 both selected give 8.
        for (int i=0 ;i<discountList.size();i++){
            if(((DiscInfo)discountList.get(i)).select==1){
                id=((DiscInfo)discountList.get(i)).id ;
            }
        }
        return id ;
    }

    public SureYouhuiView(Context context) {
        super(context);
    }

    public SureYouhuiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SureYouhuiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_youhui_sure;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        discountList=new ArrayList() ;
        discountAdapter=new CommonItemAdapter(R.layout.re_sy_item,29,discountList) ;

    }

    @Override
    public final void iniView() {
        super.iniView();
        discountRecycler=findViewById(R.id.vyh_re) ;
        discountRecycler.setAdapter(discountAdapter);
        discountRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list scrolls with its parent instead of on its own.
        discountRecycler.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // DiscSelectClick receives this view, not the adapter or the list.
        discountAdapter.setOnItemClickListener(new DiscSelectClick(this));
    }

}
