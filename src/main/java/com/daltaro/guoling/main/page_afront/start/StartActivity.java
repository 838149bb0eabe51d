/*
 * Splash screen that stores the UpApp flag, initializes the shared HTTP client and, one second
 * after data init, hands control to ActivityRunnable. Later steps reach it through onCallback:
 * code 111 closes the screen. Code 222 stores that the start popup was accepted and starts a
 * once-per-second Timer whose tick task and listener share one HandlerPollTask.
 */
package com.daltaro.guoling.main.page_afront.start;

import android.os.Bundle;
import android.os.Handler;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main.page_afront.CountdownListener;
import com.daltaro.guoling.main.page_afront.CountdownTask;
import com.daltaro.guoling.tools.InitData;
import com.lornelio.xbase.tools.SPUtils;

import liveplay.ActivityRunnable;

import java.util.Timer;

import polling.HandlerPollTask;

public class StartActivity extends BaseXActivity implements OnAppListener.OnViewChangeListener{
    @Override
    public boolean ishideBar() {
        return false;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        SPUtils.put(MyApp.instance,"UpApp",true);
        PublicHttp.getInstance().initHttp();
        getImmersionBar().actShowAll();
    }

    @Override
    public void initData() {
        super.initData();
        // new Handler() binds to the calling thread's looper, so the runnable runs on that thread
        // 1000 ms later.
        new Handler().postDelayed(new ActivityRunnable(this,11),1000);
    }



    public HandlerPollTask timerTask;
    public static final int INITIAL_STATE = 0;

    /**
     * Builds a fresh HandlerPollTask on every call and keeps it in the field. The local variable
     * of the same name shadows the field until that assignment.
     */
    public void startCountdown() {
        // 启动倒计时任务
        InitData cde = new InitData(this,19);
        HandlerPollTask timerTask = new HandlerPollTask();
        CountdownTask ctid = new CountdownTask(timerTask,INITIAL_STATE);
        CountdownListener code = new CountdownListener(timerTask,INITIAL_STATE);
        timerTask.handler = code;
        timerTask.listener = cde;
        timerTask.count = 1;
        this.timerTask=timerTask;
        // A Timer is created only when the task has none, so one task is not driven by two timers.
        // With no initial delay and a 1000 ms period, ticks start at once on the Timer's own
        // background thread.
        if (timerTask.timer == null) {
            Timer timer = new Timer();
            timerTask.timer = timer;
            // 立即开始，每秒执行一次
            timer.schedule(ctid, 0L, 1000L);
        }
    }

    @Override
    public void onCallback(int fromId, Object... obj) {
        switch (fromId){
            case 111:
                finish();
                break;
            case 222:
                // Stores acceptance under key start_pop before starting the countdown. Codes other
                // than 111 and 222 do nothing.
                SPUtils.put(this, "start_pop", "ok");
                startCountdown();
                break;
        }
    }
}
