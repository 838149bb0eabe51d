/*
 * Shows the voice search overlay and prepares the speech recognizer. The overlay is hidden after
 * iniView, with its inner frame sized to three quarters of the screen width. startListening
 * optionally sets the overlay height, shows it and starts the wave animation, clears the captured
 * text, makes sure the shared SpeechEngine exists, and then creates and configures a new
 * recognizer with this view as its listener. setVis(false) and onDetachedFromWindow both stop the
 * animation and stop and destroy the recognizer if one was created.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.tools.ImageEngines;

import errors.NetworkException;

import guard.SpeechGuard;
import logger.AppLogger;
import param.ParamSet;
import speech.RecognizerListener;
import speech.SpeechEngine;
import speech.SpeechRecognizer;

/**
 * des:搜索界面录音
 */
public class HuntLuyinView extends BaseXViewGroup implements RecognizerListener {
    /**
     * Created anew on each startListening call and released in setVis(false) or
     * onDetachedFromWindow.
     */
    public SpeechRecognizer recognizer;
    public FrameLayout luyinLayout;
    public TextView luyinText;
    public HuntWaveView waveView; //波浪view
    /**
     * Cleared by startListening and returned by getAudioEdtTxt.
     */
    public String audioText = "";

    public HuntLuyinView(Context context) {
        super(context);
    }

    public HuntLuyinView(Context context, AttributeSet set) {
        super(context, set);
    }

    public HuntLuyinView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_luyin;
    }

    @Override
    public final void iniView() {
        super.iniView();
        luyinLayout = findViewById(R.id.luyin_lyout);
        luyinText = findViewById(R.id.luyin_edt);
        //宽度设为屏幕宽度的0.75
        int width = (int) (((WindowManager) MyApp.instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.75);
        ViewGroup.LayoutParams layoutParams = luyinLayout.getLayoutParams();
        layoutParams.width = width;
        luyinLayout.setLayoutParams(layoutParams);
        // Stays hidden until setVis(true).
        setVisibility(GONE);
        waveView = findViewById(R.id.luyin_wave_view);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null until startListening has run at least once, so this guard avoids releasing a
        // recognizer that never existed.
        if (recognizer != null) {
            waveView.cancelAnimation();
            recognizer.stopListening();
            recognizer.destroy();
        }
    }

    /**
     * 是否打开录音界面
     */
    public void setVis(boolean isOpen) {
        if (isOpen) {
            setVisibility(VISIBLE);
            HuntWaveView waveView = this.waveView;
            // Any running animator is cancelled before it is replaced, so repeated opens do not
            // leave several animators running.
            waveView.cancelAnimation();
            // The range 0 to 180 degrees spans one full period of the absolute sine that
            // HuntWaveView.onDraw uses for bar heights.
            waveView.animator = ValueAnimator.ofFloat(0.0F, 180.0F);
            waveView.animator.addUpdateListener(new HuntAnimatorUpdateListener(waveView, 0));
            waveView.animator.setRepeatMode(ValueAnimator.RESTART);
            waveView.animator.setRepeatCount(ValueAnimator.INFINITE);
            waveView.animator.setDuration(1200L);
            waveView.animator.setInterpolator(new LinearInterpolator());
            waveView.animator.start();

        } else {
            setVisibility(GONE);
            // Closing before startListening has ever run only hides the view.
            if (recognizer != null) {
                waveView.cancelAnimation();
                recognizer.stopListening();
                recognizer.destroy();
            }
        }

    }

    /**
     * 获取text
     */
    public String getAudioEdtTxt() {
        String s = "";
        try {
            s = audioText;

        } catch (Exception e) {
        }
        return s;
    }

    public final void startListening(int height) {
        // A height of 0 keeps the overlay's current layout height.
        if (height != 0) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
        setVis(true);
        audioText = "";
        luyinText.setText("正在聆听，松开进行搜索");
        //初始化语音引擎
        Context context = getContext();
        // Both locks are held while checking and creating SpeechEngine.instance, so concurrent
        // callers create at most one engine, and only while it is still null.
        synchronized (SpeechEngine.class) {
            synchronized (SpeechGuard.LOCK) {
                if (SpeechEngine.instance == null) {
                    ParamSet params = new ParamSet();
                    params.parse("appid=YOUR_APP_ID");
                    // Unless force_login is set, the engine is created only in the app's main
                    // process; elsewhere the failure is logged and the instance stays null.
                    if (!params.getBoolean("force_login", false) && !SpeechEngine.isMainProcess(context.getApplicationContext())) {
                        AppLogger.log("init failed, please call this method in your main process!");
                        SpeechEngine.instance = null;
                    } else {
                        try {
                            SpeechEngine.instance = new SpeechEngine(context);
                        } catch (NetworkException e) {
                            AppLogger.log("init failed");
                            AppLogger.printTrace();
                        }
                    }
                }
            }
        }
        recognizer = SpeechRecognizer.createRecognizer(getContext(), new ImageEngines());
        recognizer.setParameter("language", "zh_cn");    // 设置语言

        recognizer.setParameter("accent", "yunnanese");
        recognizer.setParameter("accent", "mandarin"); // 设置普通话
        recognizer.setParameter("asr_ptt", "0");
        recognizer.setParameter("volume", "100");
        // Registers this view to receive the recognizer's callbacks.
        recognizer.setRecognizerListener(this); // 设置监听器
    }
}
