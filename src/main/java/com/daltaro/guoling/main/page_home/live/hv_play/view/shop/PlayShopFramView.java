/*
 * Shows shop goods cards one at a time over the play screen by stacking a new PlayShopView in
 * container for each item. Each setShopData call fades out the cards already shown, adds the new
 * card invisible, and posts a Callback to it. views keeps every card added, and a "clear" tag
 * marks cards already faded so no card is animated twice. iniCreate must run before setShopData,
 * since setShopData reads views and container.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.view.shop;

import animation.SwitchAnimatorListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.gardevan.live.bean.GoodsData;

import app.map.Callback;

import file.ListUtils;

import java.util.ArrayList;

public class PlayShopFramView  extends BaseXViewGroup {

    public RelativeLayout container;
    public ArrayList views;
    /**
     * When set, setShopData calls its onFinish before swapping cards.
     */
    public PayCountDownTimer listener;
    /**
     * setShopData sets this to true; nothing in this class resets it.
     */
    public boolean hasData;
    public PlayShopView currentView;
    public PlayShopFramView(Context context) {
        super(context);
    }

    public PlayShopFramView(Context context, AttributeSet set) {
        super(context, set);
    }

    public PlayShopFramView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        views = new ArrayList();
    }

    @Override
    public final void iniView() {
        super.iniView();
        container = (RelativeLayout) findViewById(R.id.view_play_splyout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_play_shop_tis;
    }

    public void setShopData(GoodsData data){

        hasData = true;

        if(listener!=null) {
            listener.onFinish();
        }

        // Each card without a tag gets a 450 ms alpha fade from 1 to 0 and is then tagged "clear",
        // so later calls skip it. For example, the first call fades nothing, the second fades card
        // A, and the third fades only card B.
        if(!ListUtils.isEmpty(views)){
            for (int i = 0; i < views.size(); i++) {
                if(((View) views.get(i)).getTag()==null) {

                    View view = (View) views.get(i);
                    ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f);
                    //动画时长
                    moveAnimator.setDuration(450);
                    //开始动画
                    moveAnimator.start();
                    moveAnimator.addListener(new SwitchAnimatorListener(view, 0, views));

                    ((View) views.get(i)).setTag("clear");
                }
            }
        }

        PlayShopView shopView = new PlayShopView(getContext());
        // The hosting Context must be a VerticalPlayActivity, or this cast throws
        // ClassCastException.
        shopView.setOnViewChangeListener((VerticalPlayActivity) getContext());
        shopView.setData(data);
        // The new card starts INVISIBLE and, as the last child of the RelativeLayout, is drawn
        // above the earlier cards.
        shopView.setVisibility(INVISIBLE);
        container.addView(shopView);
        views.add(shopView);

        currentView=shopView;
        // currentView always points at the newest card. The Callback is queued on that card's
        // message queue, so it runs after this call returns.
        currentView.post(new Callback(this, 18));
    }




}
