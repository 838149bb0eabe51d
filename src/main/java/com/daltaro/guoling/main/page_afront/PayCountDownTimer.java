/*
 * One CountDownTimer class shared by several screens, with mode choosing what each tick and the
 * finish do. Modes 0 to 4 and 6 drive a send-code control: each tick disables it and shows the
 * seconds left, and the finish restores its label and re-enables it. Mode 5 counts down two
 * buttons on PlayRedPop and hides the pop at the end. Mode 7 shrinks PlayShopFramView's current
 * item away when time runs out, and any other mode forwards ticks and the finish to the
 * CountDownListener in an AppDelegate. Each callback casts target to the class its mode expects.
 */
package com.daltaro.guoling.main.page_afront;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import animation.SwitchAnimatorListener;
import animator.TimerAnimatorListener;
import app.map.AppDelegate;
import app.timer.CountDownListener;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_afront.register.Register1Activity;
import com.daltaro.guoling.main.page_afront.replace.Replace1Activity;
import com.daltaro.guoling.main.page_afront.replace.Replace2Activity;
import com.daltaro.guoling.main.page_home.live.hv_play.pop.PlayRedPop;
import com.daltaro.guoling.main.page_home.live.hv_play.view.shop.PlayShopFramView;
import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.RegisterYwyActivity;

import java.util.ArrayList;

public final class PayCountDownTimer extends CountDownTimer {
    // Selects which screen or view this shared timer drives
    public final int mode;
    /**
     * Stored as Object, so its class must match mode or the next callback throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Runs 30 seconds with one tick per second. The caller picks mode, and the casts succeed only
     * when the activity passed in is the class that mode expects.
     */
    public PayCountDownTimer(BaseXActivity baseXActivity,int mode) {
        super(30000, 1000L);
        this.mode = mode;
        this.target = baseXActivity;
    }

    private final void onTickUnused(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        switch (mode){
            case 0:
                ((ForgetActivity) target).sendCodeButton.setText("获取验证码");
                ((ForgetActivity) target).sendCodeButton.setClickable(true);
                break;
            case 1:
                ((LoginActivity) target).fastLoginText.setText("获取验证码");
                ((LoginActivity) target).fastLoginText.setClickable(true);
                break;
            case 2:
                ((Register1Activity) target).sendCodeButton.setText("获取验证码");
                ((Register1Activity) target).sendCodeButton.setClickable(true);
                break;
            case 3:
                ((Replace1Activity) target).sendCodeText.setText("获取验证码");
                ((Replace1Activity) target).sendCodeText.setClickable(true);
                break;
            case 4:
                ((Replace2Activity) target).sendCodeText.setText("获取验证码");
                ((Replace2Activity) target).sendCodeText.setClickable(true);
                break;
            case 5:
                ((PlayRedPop) target).hide();
                break;
            case 6:
                ((RegisterYwyActivity) target).sendCodeButton.setText("获取验证码");
                ((RegisterYwyActivity) target).sendCodeButton.setClickable(true);
                break;
            case 7:
                PlayShopFramView playShopFramView = (PlayShopFramView) target;
                // Shrink the current item away once, then mark it as cleared
                if (playShopFramView.currentView.getTag()==null){
                    ArrayList views = playShopFramView.views;
                    View view = playShopFramView.currentView;
                    // The pivot is at the left edge and the bottom, so the item shrinks toward its
                    // bottom-left corner.
                    view.setPivotX(0f);
                    view.setPivotY(view.getHeight());
                    AnimatorSet openAnim = new AnimatorSet();
                    ObjectAnimator len = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0);
                    ObjectAnimator str = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0);
                    // Both scale animations play together for 450 ms and slow toward the end.
                    openAnim.setDuration(450);
                    openAnim.setInterpolator(new DecelerateInterpolator());
                    openAnim.play(len).with(str);
                    SwitchAnimatorListener listener = new SwitchAnimatorListener(view, 1, views);
                    openAnim.addListener(listener);
                    openAnim.addListener(new TimerAnimatorListener(this));
                    openAnim.start();
                    // With the tag set, a later finish skips the animation and only cancels.
                    playShopFramView.currentView.setTag("clear");
                }
                // The timer is cancelled whether or not the animation ran.
                cancel();
                return;
            default:
                AppDelegate appDelegate = (AppDelegate) target;
                CountDownListener countDownListener = (CountDownListener) appDelegate.second;
                // second may be null, and then the finish is dropped.
                if(countDownListener != null) {
                    countDownListener.onFinish();
                    return;
                }
                break;
        }
    }

    @Override
    public final void onTick(long j) {
        switch (mode){
            case 0:
                ((ForgetActivity) target).sendCodeButton.setClickable(false);
                ((ForgetActivity) target).sendCodeButton.setText("重新获取(" + j / 1000 + ")");
                break;
            case 1:
                ((LoginActivity) target).fastLoginText.setClickable(false);
                ((LoginActivity) target).fastLoginText.setText("重新获取(" + j / 1000 + ")");
                break;
            case 2:
                ((Register1Activity) target).sendCodeButton.setClickable(false);
                ((Register1Activity) target).sendCodeButton.setText("重新获取(" + j / 1000 + ")");
                break;
            case 3:
                ((Replace1Activity) target).sendCodeText.setClickable(false);
                ((Replace1Activity) target).sendCodeText.setText("重新获取(" + j / 1000 + ")");
                break;
            case 4:
                ((Replace2Activity) target).sendCodeText.setClickable(false);
                ((Replace2Activity) target).sendCodeText.setText("重新获取(" + j / 1000 + ")");
                break;
            case 5:
                // With 11,000 ms in total the first tick shows about 10, and both buttons always
                // show the same count.
                long seconds = j / 1000;
                ((PlayRedPop) target).redOkButton.setText("收下(" + seconds + ")");
                ((PlayRedPop) target).redNoButton.setText("知道了(" + seconds + ")");
                break;
            case 6:
                ((RegisterYwyActivity) target).sendCodeButton.setClickable(false);
                ((RegisterYwyActivity) target).sendCodeButton.setText("重新获取(" + j / 1000 + ")");
                break;
            case 7:
                // Mode 7 shows nothing while counting, and only the finish acts.
                break;
            default:
                AppDelegate appDelegate = (AppDelegate) target;
                CountDownListener countDownListener = (CountDownListener) appDelegate.second;
                if(countDownListener != null) {
                    countDownListener.onTick(j);
                    return;
                }
                break;
        }
    }

    /**
     * The caller sets the duration and tick interval in milliseconds. Mode 8 falls to the default
     * branches, which forward both callbacks to appDelegate.second.
     */
    public PayCountDownTimer(AppDelegate appDelegate, long j, long j2) {
        super(j, j2);
        this.mode = 8;
        this.target = appDelegate;
    }

    public PayCountDownTimer(PlayShopFramView playShopFramView){
        // Five seconds, with silent ticks, before the current shop item is shrunk away.
        super(5000, 1000L);
        this.mode = 7;
        this.target = playShopFramView;
    }

    public PayCountDownTimer(PlayRedPop playRedPop){
        // Eleven seconds, ticking each second, before the red pop hides.
        super(11000, 1000L);
        this.mode = 5;
        this.target = playRedPop;
    }

    public PayCountDownTimer(RegisterYwyActivity registerYwyActivity){
        // Sixty seconds before the registration code button can be pressed again.
        super(60000, 1000L);
        this.mode = 6;
        this.target = registerYwyActivity;
    }
}
