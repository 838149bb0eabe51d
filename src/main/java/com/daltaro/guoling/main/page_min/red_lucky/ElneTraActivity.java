/*
 * Screen that loads one LuckyRedyuBean through buildHongBaoRain and drives everything else from
 * it. initView binds the view fields, which initListener and the response handlers then use. On
 * success luckyData is stored and shared with all listeners, which read and change its state: 0
 * allows a draw, PrizeSubmitListener sets 1 and CountdownEndListener sets 2. updateButtonImage
 * maps that state to the button drawable. A second request then fills the marquee.
 */
package com.daltaro.guoling.main.page_min.red_lucky;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.redyu_bean.LuckyRedyuBean;
import com.daltaro.guoling.bean.redyu_bean.RedySet;
import com.daltaro.guoling.main.page_min.red_lucky.quee.RedyMarqueeView;
import com.daltaro.guoling.main.page_min.red_lucky.view.RedyTimeView;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import log.ToastUtils;

import java.util.List;

public class ElneTraActivity extends BaseXActivity {
    /**
     * Compared against luckyData.state, luckyData.id and getRedAllTime(); state 0 is the only
     * state in which a draw can start.
     */
    public static final int STATE_NONE = 0;



    //时间
    public RedyTimeView timeView;
    public RedyMarqueeView marqueeView;

    //背景
    public RelativeLayout bgLayout;
    public ImageView bgImage;
    //标题
    public ImageView titleImage;

    //红包袋
    public ImageView centerImage;
    public LinearLayout timeLayout;
    public LinearLayout backLayout;

    public ImageView drawButton;
    public TextView ruleText;
    public TextView prizeText;

    /**
     * Null until the first request succeeds; listeners read it and change its state.
     */
    public LuckyRedyuBean luckyData;

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildHongBaoRain().submit(new RequestBack<ResponseData<LuckyRedyuBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR e) {
                // On a failed request the screen shows a fixed toast and closes.
                ToastUtils.show("活动未开始");
                onBackPressed();
                hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<LuckyRedyuBean> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    // Stored before any view work, so listeners see the record even if a later
                    // step throws.
                    luckyData = data.getContent();
                    try {

                        if (!TextUtils.isEmpty(luckyData.end_time)) {
                            try {
                                // Remaining milliseconds; for example an end 10 000 ms ahead gives
                                // 10 000, which passes the 2000 check and starts the timer at 10
                                // seconds, while anything at or under 2 seconds, including a past
                                // end, hides the timer.
                                long endTime = DateUtils.toTimestamp(luckyData.end_time) - System.currentTimeMillis();
                                if (endTime > 2000L) {
                                    timeLayout.setVisibility(View.VISIBLE);
                                    timeView.setStartTime(endTime / 1000L);
                                    timeView.setOnViewChangeListener(new CountdownEndListener(ElneTraActivity.this));
                                } else {
                                    timeLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e1) {
                                timeLayout.setVisibility(View.GONE);
                            }
                        }
                        // updateButtonImage runs only inside this branch, so without a backdrop
                        // the button keeps the image set in the layout.
                        if (data.getContent().backdrop != null) {
                            RedySet backdrop = luckyData.backdrop;
                            ImageLoader.load(bgImage, backdrop.upper_img);
                            ImageLoader.load(titleImage, backdrop.title_img);
                            ImageLoader.load(centerImage, backdrop.title_under_img);
                            // Color.parseColor throws IllegalArgumentException on an unparsable
                            // string, which the outer catch turns into closing the screen.
                            bgLayout.setBackgroundColor(Color.parseColor(backdrop.getBackColor()));
                            updateButtonImage(luckyData.state);
                        }

                        // The marquee request runs after the record is shown; its failure is
                        // ignored and the marquee stays as it is.
                        CommonApi.award_publicity(luckyData.id).submit(new RequestBack<ResponseData<List<Object>>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFailed(ERR e) {

                            }

                            @Override
                            public void onSuccess(ResponseData<List<Object>> data) {
                                if (data.getCode() == 200)
                                    marqueeView.setData(data.getContent());
                                else
                                    ToastUtils.show(data.getMessage());
                            }
                        });

                    }catch (Exception e1){
                        LogUtils.e(e1);
                        onBackPressed();
                    }



                } else {
                    onBackPressed();
                    ToastUtils.show(data.getMessage());
                }


            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Type 2 on backLayout falls to ActionClickListener's default branch, which calls
        // onBackPressed.
        drawButton.setOnClickListener(new StartDrawListener(this));
        ruleText.setOnClickListener(new ActionClickListener(this,1));
        prizeText.setOnClickListener(new ActionClickListener(this,0));
        backLayout.setOnClickListener(new ActionClickListener(this,2));

    }

    @Override
    public final void initView() {
        super.initView();



        // findViewById returns null for an id missing from activity_red_lucky, and later calls on
        // that field would throw.
        timeView=findViewById(R.id.redy_time_view);
        marqueeView=findViewById(R.id.redy_quee_view);
        bgLayout=findViewById(R.id.redy_bg);
        bgImage=findViewById(R.id.redy_bg_img);
        titleImage=findViewById(R.id.redy_title_img);
        centerImage=findViewById(R.id.redy_center_img);
        timeLayout=findViewById(R.id.redy_time_lyout);
        backLayout=findViewById(R.id.redy_back);
        drawButton=findViewById(R.id.redy_ok);
        ruleText=findViewById(R.id.redy_guize);
        prizeText=findViewById(R.id.redy_jiangpin);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_red_lucky;
    }


    @Override
    public final boolean ishideBar() {
        return false;
    }



    /**
     * State 2 shows icon_redy_buttom_no and 1 shows icon_redy_buttom_ycj; any other value,
     * including 0, shows icon_redy_buttom_ok.
     */
    public final void updateButtonImage(int state) {
        switch (state) {
            case 2:
                drawButton.setImageResource(R.drawable.icon_redy_buttom_no);
                break;
            case 1:
                drawButton.setImageResource(R.drawable.icon_redy_buttom_ycj);
                break;
            default:
                drawButton.setImageResource(R.drawable.icon_redy_buttom_ok);
        }
    }

}
