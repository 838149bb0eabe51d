/*
 * Shows the full-gift offers of an order and turns the user's gift choices into request objects.
 * setData replaces the list and shows the view when the list is non-empty, and hides it otherwise.
 * getStateList walks the same list and builds one GiftPost per offer. iniCreate must run before
 * iniView and setData, because both use the adapter it creates.
 */
package com.daltaro.guoling.module.place.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.place_bean.GiftList;
import com.daltaro.guoling.bean.place_bean.GiftPost;
import com.daltaro.guoling.bean.place_bean.PlaceGift;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommonItemAdapter;

public class SureListGiftView extends BaseXViewGroup {

    public RecyclerView giftRecycler ;
    public CommonItemAdapter giftAdapter ;
    /**
     * Holds PlaceGift items; getStateList casts every element to PlaceGift.
     */
    public List giftList ;

    public SureListGiftView(Context context) {
        super(context);
    }

    public SureListGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SureListGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gift_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        giftList=new ArrayList() ;
        giftAdapter=new CommonItemAdapter(R.layout.view_sure_gift,27,giftList) ;
    }

    @Override
    public final void iniView() {
        super.iniView();
        giftRecycler=findViewById(R.id.view_gift_re) ;
        giftRecycler.setAdapter(giftAdapter);
        giftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        giftRecycler.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(List<PlaceGift> list){
        // Null or empty input only hides the view and keeps the previous giftList, so getStateList
        // still reads the old offers.
        if(ListUtils.isEmpty(list)){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            this.giftList=list ;
            giftAdapter.setNewData(list);
        }
    }


    /*****************
     * 按赠品选择状态 生成 GiftPost 列表
     * @return
     */
    public List<GiftPost> getStateList() {
        List<GiftPost> stateList = new ArrayList<>();

        // Offers are handled in list order, one GiftPost each; an empty giftList gives an empty
        // result.
        for (int i=0;i<giftList.size();i++){

            GiftPost state = new GiftPost();
            state.full_combination_id=((PlaceGift)giftList.get(i)).id;

            // With discount_type 0, every gift of the offer is sent whatever its select flag. For
            // example, gifts 5, 7 and 9 give gift_id [5, 7, 9].
            if(((PlaceGift)giftList.get(i)).discount_type==0){
                ArrayList<Integer> stringList=new ArrayList<>() ;
                for (GiftList psBean:((PlaceGift)giftList.get(i)).gift){
                    stringList.add(psBean.gift_id);
                }
                state.gift_id=stringList;
            }else{
                // 只取第一个选中的赠品
                ArrayList<Integer> stringList=new ArrayList<>() ;
                // If gifts 5 and 7 both have select 1, gift_id is [5]. With nothing selected,
                // gift_id is an empty list, not null.
                for (GiftList psBean:((PlaceGift)giftList.get(i)).gift){
                    if(psBean.select==1){
                        stringList.add(psBean.gift_id);
                        break;
                    }
                }
                state.gift_id=stringList;
            }

            stateList.add(state);
        }

        // Logs the finished list as JSON at error level before returning it.
        LogUtils.e(JSONTools.toJSON(stateList));
        return stateList;
    }
}
