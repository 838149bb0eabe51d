/*
 * Wraps a Tencent TXVodPlayer in a custom view group with a play overlay, loading spinner, seek
 * bar, elapsed and total time labels, and an auto-hiding control bar. play() builds the
 * TXCloudVideoView, cache config and player on first use. After that, the player's event listener
 * drives the UI: progress events fill the labels and seek bar, buffering shows the spinner, start
 * hides the overlay, and end or error goes through stopPlay. The shared flags isZt, isAllPay and
 * drag decide whether a click resumes, pauses or restarts, and whether progress updates may move
 * the seek bar. clearPlay, also run on detach, drops the player, view and config so the next
 * play() rebuilds them.
 */
package com.gardevan.live.view.replay;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.StringConcat;
import com.gardevan.live.R;
import com.gardevan.live.tools.NoLiveClickListener;
import com.gardevan.live.view.LiveViewGroup;
import com.tencent.liteav.base.ThreadUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Timer;
import java.util.TimerTask;

public class NewVideoView extends LiveViewGroup {
    private TXVodPlayConfig mPlayConfig;
    private TXVodPlayer mVodPlayer;
    private TXCloudVideoView mPlayerView;
    private TextView tvTime1,tvTime2;
    private SeekBar seekBar;
    private ImageView live_play,live_screen,live_fm,live_playbut;
    private ProgressBar live_loading;
    private LinearLayout nlive_but_control;
    public String url;
    /**
     * Total duration in milliseconds, copied from each progress event; it stays 0 until the first
     * one arrives, and seeking does nothing while it is 0.
     */
    public int sumTime;
    /**
     * Position the 2013 event seeks to; set in whole seconds from the seek bar, from setStartTime,
     * or from the progress event's EVT_PLAY_PROGRESS value.
     */
    public int inTime;
    /**
     * True when the player is paused or stopped, so the next overlay click resumes instead of
     * pausing.
     */
    private boolean isZt;
    /**
     * Set while the user drags the seek bar so progress events stop moving the thumb under the
     * finger.
     */
    private boolean drag=false;
    /**
     * Set by stopPlay; it makes isPlay report false and makes the overlay click restart through
     * play() instead of toggling.
     */
    private boolean isAllPay=false;
    /**
     * Read only when play() creates the player, so changing it later affects only a player created
     * afterwards.
     */
    boolean isLoop=true;
    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel using the system display
     * density; at density 2.75, 10dp gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(float dpVal) {
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
    /**
     * Keeps a 10dp left margin and sets the right margin to ma dp; the cast requires tvTime2 to
     * sit inside a LinearLayout.
     */
    public void mMarg(int ma){
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tvTime2.getLayoutParams();
        mParams.setMargins(dp2px(10),0,dp2px(ma),0);
        tvTime2.setLayoutParams(mParams);
    }
    public NewVideoView(Context context) {
        super(context);
    }

    public NewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NewVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_new;
    }

    @Override
    public void iniView() {
        super.iniView();
        live_fm = findViewById(R.id.live_fm);
        tvTime1 = findViewById(R.id.nlive_time1);
        tvTime2 = findViewById(R.id.nlive_time2);
        seekBar = findViewById(R.id.nlive_seek);
        live_screen = findViewById(R.id.nlive_screen);
        live_loading = findViewById(R.id.nlive_loading);
        live_play = findViewById(R.id.nlive_play);
        live_playbut = findViewById(R.id.nlive_playbut);
        nlive_but_control = findViewById(R.id.nlive_but_control);
        // The control bar starts hidden, so the first tap only reveals it through isShowButtom.
        nlive_but_control.setVisibility(GONE);
        lyoutInit();
    }
    public void setVisFM(boolean b){
        if(b){
            live_fm.setVisibility(View.VISIBLE);
        }else{
            live_fm.setVisibility(View.GONE);
        }
    }
    public void setVisHP(boolean b){
        if(b){
            live_screen.setVisibility(View.VISIBLE);
        }else{
            live_screen.setVisibility(View.GONE);
        }
    }
    @Override
    public void iniClick() {
        super.iniClick();
        seekBar.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                drag=true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // sumTime is 0 before the first progress event, so releasing the thumb then only
                // ends the drag.
                if(sumTime>0){
                    //跳转到进度条对应的秒数
                    if(mVodPlayer!=null){
                        // Progress runs from 0 to 10000, so the target second is whole seconds of
                        // duration times progress over 10000; with sumTime 125000 and progress
                        // 5000 that is 125 * 5000 / 10000 = 62. Dividing by 1000 first keeps the
                        // product smaller.
                        mVodPlayer.seek(sumTime/1000*seekBar.getProgress()/10000);
                    }
                    // play() returns at once if already playing; otherwise it starts the url
                    // again, and the player's 2013 event then seeks to inTime.
                    play();
                    // Stored so the 2013 handler and play()'s check can use the chosen second.
                    inTime=sumTime/1000*seekBar.getProgress()/10000;
                }
                drag=false;
            }
        });
        live_play.setOnClickListener(new NoLiveClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //实际点击
                if(mVodPlayer==null){
                    play();
                    return;
                }
                if(isAllPay){
                    play();
                    return;
                }
                if(isZt){
                    resume();
                }else{
                    pause();
                }
                isZt=!isZt;
            }
        });
        live_playbut.setOnClickListener(new NoLiveClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //按钮点击
                if(!isShowButtom())return;
                live_play.performClick();
            }
        });
    }
    /**
     * Reports false after stopPlay even though the player object still exists, so play() and
     * resume() are not blocked by a stopped player.
     */
    public boolean isPlay(){
        if(mVodPlayer==null){
            return false;
        }
        if(isAllPay){
            return false;
        }
        return mVodPlayer.isPlaying();
    }
    /**
     * Both paths restart the five-second hide timer; the return value tells callers whether the
     * bar was already visible.
     */
    private boolean isShowButtom(){
        if(nlive_but_control.getVisibility()==GONE){
            showButtom();
            return false;
        }
        showButtom();
        return true;
    }
    private Timer timer=new Timer();
    private void showButtom(){
        //显示，5秒后自动隐藏
        nlive_but_control.setVisibility(VISIBLE);
        // A cancelled Timer cannot take new tasks, so each call discards the old one, dropping its
        // pending hide, and schedules on a fresh Timer.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the view change is handed to
                // the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nlive_but_control.setVisibility(GONE);
                    }
                });
            }
        }, 5000);
    }
    /**
     * Takes milliseconds and truncates to seconds; 3725000 becomes 3725 s, giving hour 1, minute 2
     * and second 5, each formatted through getShow.
     */
    public String getPlayTime(int time){
        time  = time/1000;
        int hour ,minute,sec;
        hour = time / 3600;//总小时
        minute = (time % 3600) / 60;//剩余分钟
        sec = (time % 3600) % 60;//剩余秒
        String sa,sb,sc;
        sa=getShow(hour);
        sb=getShow(minute);
        sc=getShow(sec);
        return sa+":"+sb+":"+sc;
    }
    /**
     * Values below 10 pass "0" to StringConcat.i, and others pass "".
     */
    public String getShow(int num){
        if(num<10){
            return StringConcat.i(num,"0");
        }else{
            return StringConcat.i(num,"");
        }
    }
    /**
     * Swaps the play overlay for the spinner, changing each visibility only when it differs.
     */
    private void startLoadingAnimation() {
        //隐藏
        if(live_play.getVisibility()==VISIBLE){
            live_play.setVisibility(GONE);
        }
        if (live_loading != null) {
            if(live_loading.getVisibility()==GONE){
                live_loading.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Resets the UI to idle: spinner off, zeroed times and seek bar, play icon and overlay
     * visible; it does not touch the player.
     */
    private void lyoutInit(){
        stopLoadingAnimation();
        tvTime1.setText("00:00:00");
        tvTime2.setText("00:00:00");
        seekBar.setProgress(0);
        live_playbut.setImageResource(R.drawable.icon_live_play);
        live_play.setVisibility(VISIBLE);
    }
    private void stopLoadingAnimation() {
        if (live_loading != null) {
            if(live_loading.getVisibility()==VISIBLE){
                live_loading.setVisibility(View.GONE);
            }
        }
    }
    public void setData(String data){
        url=data;
    }
    /**
     * Does nothing without a url or while playing. The view, cache config and player are each
     * created once and reused until clearPlay or clearPlayNo sets them to null.
     */
    public void play(){
        if(TextUtils.isEmpty(url)){
            return;
        }
        if (isPlay()) {
            return;
        }
        isAllPay=false;
        if (mPlayerView == null) {
            mPlayerView = findViewById(R.id.nlive_video);
            mPlayerView.setOnClickListener(new NoLiveClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //视频点击
                    if(!isShowButtom())return;
                    live_play.performClick();
                }
            });
        }
        if (mPlayConfig == null) {
            // 配置播放器缓存配置
            mPlayConfig = new TXVodPlayConfig();
            // The cache goes under the app's external files directory and holds at most 10 items.
            mPlayConfig.setCacheFolderPath(getContext().getExternalFilesDir(null).getPath()
                    + "/txcache");
            mPlayConfig.setMaxCacheItems(10);
        }
        if (mVodPlayer==null){
            mVodPlayer=new TXVodPlayer(getContext());
            mVodPlayer.setAudioPlayoutVolume(100);
            mVodPlayer.enableHardwareDecode(false);
            //画面旋转
            mVodPlayer.setRenderRotation(0);
            //画面处理模式
            mVodPlayer.setRenderMode(1);
            mVodPlayer.setAutoPlay(false);//自动播放
            mVodPlayer.setLoop(isLoop);//循环播放
            //清晰度
            mVodPlayer.setBitrateIndex(-1);
            mVodPlayer.setPlayerView(mPlayerView);
            mVodPlayer.setConfig(mPlayConfig);
            mVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                    switch (i){
                        // Each case keeps the overlay, spinner and play icon in step with the
                        // player's reported state.
                        case 2004:{
                            //视频播放开始
                            stopLoadingAnimation();
                            live_playbut.setImageResource(R.drawable.icon_live_play_pause);
                            live_play.setVisibility(GONE);
                            break;
                        }
                        case -2301:
                        case -2305:{
                            //播放出错
                            Log.e("ssss","ssss");
                            stopLoadingAnimation();
                            // lyoutInit resets the labels and seek bar. stopPlay(true) then sets
                            // isAllPay, so the next click starts playback again through play().
                            lyoutInit();
                            stopPlay(true);
                            break;
                        }
                        case 2006:
                        {
                            //视频播放结束
                            stopLoadingAnimation();
                            // The owner's callback through the LiveViewGroup listener fires only
                            // when looping is off.
                            stopPlay(false);
                            if(!isLoop){
                                getListener().onLiveCallback(2006);
                            }
                            break;
                        }
                        case 2005:
                        {
                            sumTime=bundle.getInt("EVT_PLAY_DURATION_MS");
                            int curTime=bundle.getInt("EVT_PLAY_PROGRESS_MS");
                            tvTime1.setText(getPlayTime(curTime));
                            tvTime2.setText(getPlayTime(sumTime));
                            if(!drag){
                                if(sumTime>0){
                                    // Long arithmetic keeps curTime * 10000 from overflowing int,
                                    // since 300000 ms times 10000 is past the int limit. With
                                    // curTime 30000 and sumTime 120000, the thumb goes to 2500 of
                                    // 10000.
                                    seekBar.setProgress((int) (curTime*10000L/sumTime));
                                    inTime=bundle.getInt("EVT_PLAY_PROGRESS");
                                    live_fm.setVisibility(GONE);
                                }
                            }
                            break;
                        }
                        case 2007://缓冲加载
                        {
                            startLoadingAnimation();
                            break;
                        }
                        case 2013://从记录的位置继续播放
                        {
                            // This returns from onPlayEvent and leaves current playback alone;
                            // otherwise the handler jumps to inTime and resumes.
                            if(isPlay()){
                                return;
                            }
                            mVodPlayer.seek(inTime);
                            resume();
                            break;
                        }
                    }
                }
                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
        }
        // The current seek bar position in seconds, using the same formula as the drag handler. If
        // it equals inTime and is nonzero, inTime is cleared, so the 2013 handler seeks to 0
        // instead of that second.
        int sec=sumTime/1000*seekBar.getProgress()/10000;
        if(sec!=0&&sec==inTime){
            inTime=0;
        }
        // The spinner stays until the 2004 event hides it.
        mVodPlayer.startVodPlay(url);
        startLoadingAnimation();
        live_playbut.setImageResource(R.drawable.icon_live_play_pause);
        live_play.setVisibility(GONE);
    }
    /**
     * Leaves the player object in place and passes isNeedClear straight to its stopPlay. Setting
     * isAllPay and isZt makes isPlay report false and sends the next overlay click to play().
     */
    public void stopPlay(boolean isNeedClear) {
        //显示
        live_playbut.setImageResource(R.drawable.icon_live_play);
        live_play.setVisibility(VISIBLE);
        stopLoadingAnimation();
        if(mVodPlayer!=null){
            mVodPlayer.stopPlay(isNeedClear);
        }
        isAllPay=true;
        isZt=true;
    }
    /**
     * Stops with true, destroys the video view, drops the config and resets the UI; the next
     * play() rebuilds all three.
     */
    public void clearPlay() {
        if(mVodPlayer!=null){
            mVodPlayer.stopPlay(true);
            mVodPlayer=null;
        }
        if(mPlayerView!=null){
            mPlayerView.onDestroy();
            mPlayerView=null;
        }
        if(mPlayConfig!=null){
            mPlayConfig=null;
        }
        lyoutInit();
    }
    /**
     * Same release as clearPlay, but passes false to stopPlay and leaves the UI as it is.
     */
    public void clearPlayNo() {
        if(mVodPlayer!=null){
            mVodPlayer.stopPlay(false);
            mVodPlayer=null;
        }
        if(mPlayerView!=null){
            mPlayerView.onDestroy();
            mPlayerView=null;
        }
        if(mPlayConfig!=null){
            mPlayConfig=null;
        }
    }
    /**
     * Does nothing without a player or while playing; it switches to the pause icon before
     * resuming.
     */
    public void resume(){
        if(mVodPlayer==null){
            return;
        }
        if(isPlay()){
            return;
        }
        //隐藏
        live_playbut.setImageResource(R.drawable.icon_live_play_pause);
        live_play.setVisibility(GONE);
        //继续播放
        mVodPlayer.resume();
    }
    public void pause(){
        if(mVodPlayer==null){
            return;
        }
        //显示
        live_playbut.setImageResource(R.drawable.icon_live_play);
        live_play.setVisibility(VISIBLE);
        stopLoadingAnimation();
        //暂停播放
        mVodPlayer.pause();
    }
    /**
     * True selects render mode 0 and false selects mode 1, the mode set when the player is
     * created; this is ignored before play() builds the player.
     */
    public void setLiveFill(boolean visible){
        //画面填充
        if(mVodPlayer==null){
            return;
        }
        if(visible){
            mVodPlayer.setRenderMode(0);
        }else{
            mVodPlayer.setRenderMode(1);
        }
    }
    /**
     * These three forward to the video view, which is not checked for null. They need play() to
     * have created it, with no clear call since.
     */
    public void onResume(){
        mPlayerView.onResume();
    }
    public void onPause(){
        mPlayerView.onPause();
    }
    public void onDestroy(){
        mPlayerView.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearPlay();
    }
    public void setScreenImg(int id){
        live_screen.setImageResource(id);
    }

    public TXCloudVideoView getVideoView(){
        return mPlayerView;
    }
    public void setIsLoop(boolean is){
        isLoop=is;
    }
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // When shown and not playing, the first showing starts playback. Later showings repeat the
        // overlay click, which resumes because hiding set isZt.
        if(visibility==VISIBLE){
            if(isPlay()){
                return;
            }
            if(mPlayerView==null){
                play();
            }else{
                live_play.performClick();
            }
        }else{
            if(mVodPlayer!=null){
                // Sets the paused state only when a player exists, so a later overlay click
                // resumes.
                isZt=true;
            }
            pause();
        }
    }
    public ImageView setFm(){
        return live_fm;
    }
    /**
     * Sets the position the 2013 event seeks to; play() may clear it through its check against the
     * seek bar.
     */
    public void setStartTime(int time){
        inTime=time;
    }
    public View getScreen(){
        return live_screen;
    }
    /**
     * 全屏按钮的根据状态标识是否是全屏
     */
    public void setBtnScreen(boolean is){
        if(is){
            live_screen.setImageResource(R.drawable.live_normal_screen);
        }else{
            live_screen.setImageResource(R.drawable.live_full_screen);
        }
    }
}
