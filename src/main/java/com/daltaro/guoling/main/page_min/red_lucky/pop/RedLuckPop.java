/*
 * Runs a falling red-packet round inside a popup. iniCreateData reads a LuckyRedyuBean from the
 * first data slot, builds one RedBaoView per award and stores the fall duration, and initView
 * binds the layout and starts a countdown timer. dropRedBao places a packet at a random x in the
 * root layout and animates it from above the screen to below it. animateFromLocation plays a burst
 * animation at a point. onRedBaoRemoved hides the popup once the root is empty and animatedCount
 * has reached the packet count, and dismiss and onDestroy both cancel the two timers.
 */
package com.daltaro.guoling.main.page_min.red_lucky.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.MultiRoleCallback;

import display.DensityUtils;

import app.map.AppDelegate;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.redyu_bean.LuckyRedyuBean;
import com.daltaro.guoling.bean.redyu_bean.RedyuBean;
import com.daltaro.guoling.main.page_min.red_lucky.view.AnimationImageView;
import com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView;
import com.daltaro.guoling.tools.FileDownloader;

import app.redpacket.PopHideTask;
import app.redpacket.RedBaoChangeListener;
import app.redpacket.RedyAnimListener;

import liveplay.ActivityRunnable;

import java.util.ArrayList;
import java.util.Random;

public class RedLuckPop  extends BaseXPopup {
    public LuckyRedyuBean luckyBean;

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        try {
            // A missing or wrongly typed first slot throws into the catch, which logs and hides
            // the popup; a failure partway through the loop leaves rewardViews partly filled.
            this.luckyBean = (LuckyRedyuBean) data[0];
            // One view per award, built up front; rewardViews.size() is the total that onRedBaoRemoved
            // compares animatedCount against.
            this.rewardViews = new ArrayList<>();
            for (int i = 0; i < luckyBean.award.size(); i++) {
                addRedBao(luckyBean.award.get(i));
            }
            // Used as the animator duration in milliseconds for every packet; the cast drops any
            // fractional part.
            speed = (long) luckyBean.getSpeed();
        }catch (Exception e){
            LogUtils.e(e);
            hide();
        }
    }

    public ImageView countdownImage;
    public LinearLayout countdownLayout;
    public TextView countdownText;
    public FrameLayout rootLayout;
    public AppDelegate countdownTimer;

    /**
     * Not assigned anywhere in this class, so dismiss and onDestroy null-check it before
     * cancelling.
     */
    public AppDelegate pendingTimer;
    @Override
    public final int getLayoutId() {
        return R.layout.pop_red_lucky;
    }

    @Override
    public final void initCreate() {
        super.initCreate();
        // Autohide is off because the popup closes itself through onRedBaoRemoved, not on an outside
        // touch.
        setAutoHide(false);
    }
    @Override
    public final void initView() {
        super.initView();

        countdownImage = findViewById(R.id.lucky_root_djs);
        rootLayout = findViewById(R.id.lucky_root_lyout);
        countdownLayout = findViewById(R.id.lucky_root_time_lyout);
        countdownText = findViewById(R.id.lucky_root_time);

        if (countdownTimer==null){
            countdownTimer = new AppDelegate();
        }

        // Started with 3000 and 1000 as its time arguments and a callback built from this popup
        // and the code 12.
        countdownTimer.startCountDown(3000, 1000, new FileDownloader(this,12));


    }

    public ArrayList rewardViews;
    public long speed;
    /**
     * Starts at zero and is not changed in this class; onRedBaoRemoved compares it with
     * rewardViews.size().
     */
    public int animatedCount=0;
    private void addRedBao( RedyuBean bean) {
        RedBaoView view = new RedBaoView(getContext());
        view.setData(bean);
        rewardViews.add(view);
    }

    // Closes the popup once every red packet has been dropped and none is left on screen.
    public static void onRedBaoRemoved(RedLuckPop pop) {
        LogUtils.e(pop.animatedCount + "   /   " + pop.rewardViews.size());
        LogUtils.e(pop.rootLayout.getChildCount());
        // Both tests are required, since an empty root alone can also occur while packets are
        // still to come.
        if (pop.rootLayout.getChildCount() == 0 && pop.animatedCount >= pop.rewardViews.size()) {
            // A plain Handler posts to the calling thread's looper, so this must run on a thread
            // with a Looper; the hide follows 300 ms later.
            new Handler().postDelayed(new PopHideTask(pop), 300L);
        }
    }

    public static void dropRedBao(RedLuckPop pop, final FrameLayout root,final RedBaoView redBaoView) {


        Random random = new Random();
        int startX=0;
        // On a 1080 px screen at density 3, maxWidth = 1080 - 270 = 810 and the bound is 810 + 30
        // = 840, giving a left margin of 0 to 839 px; nextInt throws if the bound is not positive.
        int maxWidth = DensityUtils.getScreenWidth(pop.getContext())-DensityUtils.dpToPx(pop.getContext(),90);

        startX=random.nextInt(maxWidth+DensityUtils.dpToPx(pop.getContext(),10));

        // Adding first means getLayoutParams returns the params the FrameLayout holds for the
        // child, which the cast to FrameLayout.LayoutParams depends on.
        root.addView(redBaoView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) redBaoView.getLayoutParams();
        params.setMargins(startX, 0, 0, 0);
        redBaoView.setLayoutParams(params);

        // The fall runs from 80 dp above the top to 80 dp past the screen height, at constant
        // speed under the linear interpolator.
        float startY = -DensityUtils.dpToPx(pop.getContext(),80);
        float endY =DensityUtils.getScreenHeight(pop.getContext())   + DensityUtils.dpToPx(pop.getContext(),80);


        ObjectAnimator animator = ObjectAnimator.ofFloat(redBaoView, "TranslationY",
                startY, endY );

        animator.setDuration(pop.speed);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new RedyAnimListener(pop, root, redBaoView));
        animator.start();


        redBaoView.setOnViewChangeListener(new RedBaoChangeListener(pop,redBaoView,animator,root));

    }

    public ArrayList extraViews;
    public static void animateFromLocation(RedLuckPop pop, FrameLayout root,int [] posi) {

        LogUtils.e(posi);
        AnimationImageView e = new AnimationImageView(pop.getContext());
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(110), DensityUtils.dp2px(110));
        // posi needs at least two values, x then y, used as margins in root; the 110 dp image is
        // shifted 20 dp left and up from that point.
        layoutParams.setMargins(posi[0] - DensityUtils.dp2px(20), posi[1] - DensityUtils.dp2px(20), 0, 0);

        e.setLayoutParams(layoutParams);
        root.addView(e);

        MultiRoleCallback boomAnimationTask = new MultiRoleCallback(pop,  12, root, e);

        e.setImageResource(R.drawable.red_yu_boom);
        // The cast requires red_yu_boom to be a frame animation drawable.
        AnimationDrawable boomAnimationDrawable = (AnimationDrawable) e.getDrawable();
        boomAnimationDrawable.start();
        int duration=0;
        // The delay is the sum of frame durations, e.g. 8 frames of 100 ms give 800 ms, after
        // which the runnable wrapping the callback runs.
        for (int i = 0; i < boomAnimationDrawable .getNumberOfFrames(); i++) {
            duration += boomAnimationDrawable.getDuration(i);
        }

        new Handler().postDelayed(new ActivityRunnable(boomAnimationTask,1),duration);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling in both dismiss and onDestroy stops the timers whichever way the popup
        // closes.
        if (countdownTimer!=null){
            countdownTimer.cancelCountDown();
        }

        if (pendingTimer!=null){
            pendingTimer.cancelCountDown();
        }
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (countdownTimer!=null){
            countdownTimer.cancelCountDown();
        }

        if (pendingTimer!=null){
            pendingTimer.cancelCountDown();
        }
    }

    public RedLuckPop(@NonNull Context context, int themeResId, Object[] initData) {
        super(context,themeResId,initData);
    }
}
