/*
 * Shows a prize wheel screen for a given type and fills it from two server requests. initCreate
 * reads type and builds the awards adapter, initView finds the views and attaches the grid, and
 * initData sends the setup request whose HttpDrawCallback calls onDrawLoaded or onDrawFailed.
 * onDrawLoaded stores award_num, residue_times and draw_id, fills in the text, rules, awards and
 * images, then requests the marquee list with drawId. WheelStartRequestCallback later reads
 * awardNum and surfView to turn the wheel, and clears running when a spin cannot proceed.
 */
package com.daltaro.guoling.main.page_home.wheel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.wheel.WheSet;
import com.daltaro.guoling.bean.home_bean.wheel.WheStartBean;
import com.daltaro.guoling.bean.home_bean.wheel.WheelMqrqussList;
import com.daltaro.guoling.bean.home_bean.wheel.WhereBean;
import com.daltaro.guoling.main.page_home.wheel.quee.WheelMarqueeView;
import com.daltaro.guoling.main.page_home.wheel.view.WheelSurfView;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import adapter3.MultiItemAdapter;
import file.ListUtils;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelActivity extends BaseXActivity

{
    /**
     * Cleared by WheelStartRequestCallback when a spin request fails or returns a non-200 code.
     */
    public boolean running = false;

    public TextView resDesc;

    public ImageView bgImage;
    public ImageView titleImage;
    public LinearLayout msgLayout;
    public WheelSurfView surfView;
    public WheelMarqueeView marqueeView;
    public TextView titleIns;
    public ImageView myImage;
    public LinearLayout backLayout;
    public RelativeLayout bgLayout;


    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    /**
     * Starts as the list given to the adapter; onDrawLoaded swaps in the server list and passes it
     * to setNewData.
     */
    public List awards;
    public WheStartBean startBean;
    /**
     * Copied from the setup response. WheelStartRequestCallback uses awardNum to turn a server
     * prize position into a wheel slot, and drawId is sent with the marquee request.
     */
    public  int residueTimes=0,drawId=0,awardNum=0;
    public int type =0;

    /**
     * Starts this screen with type in the intent extra of the same name, which initCreate reads
     * back.
     */
    public static void launch(Context context, int type)
    {
        Intent intent=new Intent(context,WheelActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }



    @Override
    public final int getLayoutId() {
        return R.layout.activity_wheel;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        getImmersionBar().upStatusBarTextDark(false);
        isTitleVisible(false);
        isTopVisible(false);
        // Falls back to 1 when no type extra is present, replacing the field's initial 0.
        type =getIntent().getIntExtra("type",1);
        awards=new ArrayList();
        // The adapter must exist before initView attaches it to recyclerView; it uses the
        // re_wheel_item layout and the value 14.
        adapter =new MultiItemAdapter(R.layout.re_wheel_item,14, awards);
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // The loading view stays up until onDrawLoaded or onDrawFailed hides it.
        CommonApi.buildDraw(type).submit(new HttpDrawCallback(this));
    }

    /**
     * Answer to the wheel setup request (also re-sent by WheelDrawRunnable after a draw to refresh
     * the counts).
     */
    public static class HttpDrawCallback extends RequestBack<ResponseData<WhereBean>> {
        public final WheelActivity activity;

        public HttpDrawCallback(WheelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseData<WhereBean> responseData) {
            activity.onDrawLoaded(this, responseData);
        }

        @Override
        public void onFailed(ERR err) {
            activity.onDrawFailed();
        }

        @Override
        public void onStart() {
        }
    }

    /**
     * Runs on the setup reply: it hides the loading view first, then either fills the screen on
     * code 200 or closes it and shows the server message.
     */
    public final void onDrawLoaded(HttpDrawCallback callback, ResponseData<WhereBean> responseData) {
                hideLoadingView();
                if (responseData.getCode()== 200)
                {

                    // Any exception while filling closes the screen instead of leaving it half
                    // built, for example a null content or an under_img that Color.parseColor
                    // cannot read.
                    try {
                        // With no backdrop, the counts, texts and images are skipped. The layout
                        // is still shown, and the marquee is requested with the previous drawId,
                        // which is 0 on the first load.
                        if (responseData.getContent().backdrop != null) {
                            awardNum = responseData.getContent().award_num;
                            residueTimes = responseData.getContent().residue_times;
                            resDesc.setText(responseData.getContent().residue_times_desc);
                            titleIns.setText(responseData.getContent().ins);
                            if (!ListUtils.isEmpty(responseData.getContent().rule_ins))
                            {
                                // Old rows are removed so a repeated load does not stack them. The
                                // heading row comes first, then one inflated row per rule text in
                                // list order.
                                msgLayout.removeAllViews();
                                View titleView = View.inflate(WheelActivity.this, R.layout.wheel_msg_txt, null);
                                ((TextView) titleView.findViewById(R.id.wheel_mtxt)).setText("活动说明");
                                msgLayout.addView(titleView);
                                for (int i = 0; i < responseData.getContent().rule_ins.size(); i++)
                                {
                                    String text = responseData.getContent().rule_ins.get(i).text;
                                    View ruleView = View.inflate(WheelActivity.this, R.layout.wheel_msg_txt, null);
                                    ((TextView) ruleView.findViewById(R.id.wheel_mtxt)).setText(text);
                                    msgLayout.addView(ruleView);
                                }
                            }

                            // An empty award list keeps the current awards instead of clearing the
                            // grid.
                            if (!ListUtils.isEmpty(responseData.getContent().award))
                            {
                                awards=responseData.getContent().award;
                                adapter.setNewData(awards);
                            }


                            WheSet set = responseData.getContent().backdrop;
                            drawId =set.draw_id;
                            if (!TextUtils.isEmpty(set.upper_img))
                                ImageLoader.loadImageWithDefault(bgImage,set.upper_img);
                            // under_img is parsed as a color string, for example "#FFAA00", not
                            // loaded as an image.
                            if (!TextUtils.isEmpty(set.under_img))
                                bgLayout.setBackgroundColor(Color.parseColor(set.under_img));
                            if (!TextUtils.isEmpty(set.title_img))
                                ImageLoader.loadImageWithDefault(titleImage,set.title_img);
                            // The wheel image is loaded as a bitmap and delivered to
                            // WheelBitmapTarget together with this request's callback.
                            if (!TextUtils.isEmpty(set.turntable_img))
                            Glide.with(WheelActivity.this)
                                    .asBitmap()
                                    .load(set.turntable_img)
                                    .into(new WheelBitmapTarget(callback));

                        }

                        // The layout is shown on every 200 reply, with or without a backdrop.
                        bgLayout.setVisibility(View.VISIBLE);

                        // Marquee data depends on drawId, so this request is sent only after
                        // drawId has been read. A non-200 reply shows its message, and a failed
                        // request changes nothing.
                        CommonApi.buildIty(drawId).submit(new RequestBack<ResponseData<List<WheelMqrqussList>>>() {
                            @Override
                            public void onSuccess(ResponseData<List<WheelMqrqussList>> responseData) {
                                if (responseData.getCode()==200)
                                    marqueeView.setData(responseData.getContent());
                                else ToastUtils.show(responseData.getMessage());
                            }

                            @Override
                            public void onFailed(ERR err) {

                            }

                            @Override
                            public void onStart() {

                            }
                        });
                    }catch (Exception e)
                    {
                        onBackPressed();
                    }

                }else {
                    onBackPressed();
                    ToastUtils.show(responseData.getMessage());
                }
    }

    /**
     * Every failed setup request shows the same fixed message and closes the screen.
     */
    public final void onDrawFailed() {
                ToastUtils.show("活动未开始");
                onBackPressed();
                hideLoadingView();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Uses views found in initView, so initView must have run first. The two
        // WheelActionClickListener instances differ only by the index 0 or 1.
        surfView.setRotateListener(new WheelPrizeDrawListener(this));
        myImage.setOnClickListener(new WheelActionClickListener(this,0));
        backLayout.setOnClickListener(new WheelActionClickListener(this,1));
    }

    @Override
    public final void initView() {
        super.initView();
        bgLayout=findViewById(R.id.whe_bg);
        bgImage=findViewById(R.id.whe_bg_img);
        titleImage=findViewById(R.id.whe_title_img);
        resDesc=findViewById(R.id.whe_res_desc);
        titleIns=findViewById(R.id.whe_title_ins);
        marqueeView=findViewById(R.id.whe_quee);
        surfView=findViewById(R.id.wheelSurfView);
        msgLayout=findViewById(R.id.whe_msg_lyout);
        myImage=findViewById(R.id.whe_my);
        backLayout=findViewById(R.id.whe_back);
        recyclerView=findViewById(R.id.whe_re);
        recyclerView.setAdapter(adapter);
        // Awards are laid out three per row, and nested scrolling is turned off for the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
    }

}
