package com.gardevan.live.view.replay;

import a8.e_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.d0_2;
import androidx.appcompat.app.v0_2;

import com.google.android.exoplayer2.a1_2;
import com.google.android.exoplayer2.b1_2;
import com.google.android.exoplayer2.d1_2;
import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.f1_2;
import com.google.android.exoplayer2.i0_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.j2_2;
import com.google.android.exoplayer2.l0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.o1_2;
import com.google.android.exoplayer2.o2;
import com.google.android.exoplayer2.q0_2;
import com.google.android.exoplayer2.q2_2;
import com.google.android.exoplayer2.s1_2;
import com.google.android.exoplayer2.t1_2;
import com.google.android.exoplayer2.t_2;
import com.google.android.exoplayer2.u1_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.v1_2;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.w1;
import com.google.android.exoplayer2.x1;
import com.google.android.exoplayer2.y0_2;
import com.google.android.exoplayer2.y1_2;
import com.google.android.exoplayer2.z0_2;
import com.google.android.exoplayer2.z1_2;
import com.gardevan.live.R;
import com.gardevan.live.view.LiveViewGroup;

import h9.u_2;

import j9.f;
import j9.s_2;
import j9.x_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import k9.l_2;
import k9.n;

import l9.c0_2;
import l9.z_2;

import m9.v_2;

import t7.d_2;

import u8.b0_2;
import u8.h0_2;

import v7.g_2;

import w7.i_2;

import x8.c_2;

/**
 * Video player view built on ExoPlayer. It owns at most one player at a time, in mExoPlayer.
 * play() always releases the old player before it builds a new one, and clearPlay() releases it
 * when the view is detached.
 */
public class ExoVideoView extends LiveViewGroup {

    // --- 核心组件 ---
    private t_2 mExoPlayer;
    private PlayerView mPlayerView;
    /**
     * Static, so all instances and repeated play() calls share one cache object. It is created
     * once over the "exo_cache" folder and is never released here.
     */
    private static n sCache;
    private GestureDetector gestureDetector;

    // --- UI 组件 ---
    private ImageView live_fm;

    private TextView tvTime1, tvTime2;
    private SeekBar seekBar;
    private ImageView live_screen;
    private ProgressBar live_loading;
    private ImageView live_play;
    private ImageView live_playbut;
    private LinearLayout nlive_but_control;

    // --- 状态管理 ---
    public String url;
    private boolean isPausedByManual = false;
    public int inTime = 0;
    private boolean isActuallyEnded = false;
    private boolean drag = false;
    private boolean isPreparing = false;

    private boolean isLoop = false;
    private boolean isMute = false;
    private float currentSpeed = 1.0f;
    private boolean isLongPressSpeedUp = false;

    // --- Handler & Runnables ---
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressRunnable;
    private Runnable hideControlRunnable;

    // --- 常量 ---
    private static final int CONTROL_HIDE_DELAY = 5000;
    private static final int PROGRESS_UPDATE_INTERVAL = 500;
    private static final int SEEK_MAX = 10000;
    private static final long MAX_CACHE_SIZE = 512 * 1024 * 1024;

    public ExoVideoView(Context context) { super(context); }

    public ExoVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_exo;
    }

    public View getScreen() {
        return live_screen;
    }

    @Override
    public void iniView() {
        super.iniView();
        bindViews();
        initListeners();
        initGesture();
        resetUIState();
    }

    private void bindViews() {
        live_fm = findViewById(R.id.live_fm);
        tvTime1 = findViewById(R.id.nlive_time1);
        tvTime2 = findViewById(R.id.nlive_time2);
        seekBar = findViewById(R.id.nlive_seek);
        live_screen = findViewById(R.id.nlive_screen);
        live_loading = findViewById(R.id.nlive_loading);
        live_play = findViewById(R.id.nlive_play);
        live_playbut = findViewById(R.id.nlive_playbut);
        nlive_but_control = findViewById(R.id.nlive_but_control);
        seekBar.setMax(SEEK_MAX);
    }

    private void initListeners() {
        View.OnClickListener clickListener = v -> togglePlayPause();

        live_play.setOnClickListener(clickListener);
        live_playbut.setOnClickListener(clickListener);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mExoPlayer != null) {
                    long duration = ((j0_2) mExoPlayer).E();
                    // SEEK_MAX maps the bar onto the full duration. For example, with progress
                    // 2500 and a duration of 600000 ms, the label shows 150000 ms, which is
                    // 00:02:30.
                    tvTime1.setText(formatTimeAdaptive(duration * progress / SEEK_MAX));
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) { drag = true; showButtom(); }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                drag = false;
                if (mExoPlayer != null) {
                    long duration = ((j0_2) mExoPlayer).E();
                    // Seek mode 5 means the seek stays in the current window.
                    long newPosition = duration * seekBar.getProgress() / SEEK_MAX;
                    // 如果已经结束，Seek 后重新激活播放
                    ((e_2) mExoPlayer).l(5, newPosition);
                    // After a seek that follows a real end, playback restarts from the new
                    // position instead of from 0, because the player is no longer in state 4 at
                    // the time resume() checks it.
                    if (isActuallyEnded) resume();
                }
                startHideControlTimer();
            }
        });
    }

    private void initGesture() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapConfirmed(MotionEvent e) { toggleControlView(); return true; }
            @Override public boolean onDoubleTap(MotionEvent e) {
                float x = e.getX();
                // The view is split into thirds. A double tap on the left third seeks back 10 s,
                // on the right third seeks forward 10 s, and in the middle it toggles play/pause.
                if (x < getWidth() / 3.0) seekRelative(-10000);
                else if (x > getWidth() * 2.0 / 3.0) seekRelative(10000);
                else togglePlayPause();
                return true;
            }
            @Override public void onLongPress(MotionEvent e) {
                // Long-press speed-up only applies while the player is playing. The speed set
                // before it is held in currentSpeed and is put back on release.
                if (mExoPlayer != null && ((e_2) mExoPlayer).h()){
                    isLongPressSpeedUp = true;
                    ((j0_2) mExoPlayer).U(new u1_2(2.0f));
                    Toast.makeText(getContext(), "倍速播放中", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void play() {
        if (TextUtils.isEmpty(url)) { Toast.makeText(getContext(), "视频地址无效", Toast.LENGTH_SHORT).show(); return; }
        releasePlayer();

        isActuallyEnded = false;
        isPreparing = true;
        isPausedByManual = false;

        if (mPlayerView == null) {
            mPlayerView = findViewById(R.id.nlive_video);
            mPlayerView.setUseController(false);
            mPlayerView.setOnTouchListener((v, event) -> {
                gestureDetector.onTouchEvent(event);

                // 松开手（UP 或 CANCEL）且当前正在长按倍速时，恢复设定的速度
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (isLongPressSpeedUp) {
                        isLongPressSpeedUp = false;
                        if (mExoPlayer != null) {
                            ((j0_2) mExoPlayer).U(new u1_2(currentSpeed));
                        }
                    }
                }
                // The listener consumes every touch, so PlayerView never gets its own clicks. That
                // fits with setUseController(false).
                return true;
            });
        }

        // 构建播放器
        com.google.android.exoplayer2.s_2 builder = new com.google.android.exoplayer2.s_2(getContext());
        // Each builder can build only one player. The flag is checked and then set, so building
        // from it twice would fail.
        l9.b_2.j(!builder.r);
        builder.r = true;
        j0_2 player = new j0_2(builder);
        mExoPlayer = player;
        mPlayerView.setPlayer(player);
        ((j0_2) mExoPlayer).l.d(new x1() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                handlePlaybackState(playbackState);
            }
            @Override
            public void onPlayerError(s1_2 error) {
                // Any player error stops playback without marking it as ended, then reports code 4
                // to the listener.
                stopPlay(false);
                if (getListener() != null) getListener().onLiveCallback(4);
            }
            public void onAudioAttributesChanged(d_2 audioAttributes) {}
            public void onAudioSessionIdChanged(int i) {}
            @Override public void onAvailableCommandsChanged(v1_2 availableCommands) {}
            @Override public void onCues(List cues) {}
            @Override public void onCues(c_2 cues) {}
            @Override public void onDeviceInfoChanged(com.google.android.exoplayer2.n deviceInfo) {}
            @Override public void onDeviceVolumeChanged(int volume, boolean muted) {}
            @Override public void onEvents(z1_2 player, w1 events) {}
            @Override public void onIsLoadingChanged(boolean i) {}
            @Override public void onIsPlayingChanged(boolean b) {}
            @Override public void onLoadingChanged(boolean b) {}
            @Override public void onMediaItemTransition(d1_2 mediaItem, int reason) {}
            @Override public void onMediaMetadataChanged(f1_2 mediaMetadata) {}
            @Override public void onMetadata(Metadata metadata) {}
            @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
            @Override public void onPlaybackParametersChanged(u1_2 n) {}
            @Override public void onPlaybackSuppressionReasonChanged(int i) {}
            @Override public void onPlayerErrorChanged(s1_2 error) {}
            @Override public void onPlayerStateChanged(boolean b, int i) {}
            public void onPlaylistMetadataChanged(f1_2 mediaMetadata) {}
            @Override public void onPositionDiscontinuity(y1_2 oldPosition, y1_2 newPosition, int reason) {}
            @Override public void onPositionDiscontinuity(int reason) {}
            @Override public void onRenderedFirstFrame() {}
            @Override public void onRepeatModeChanged(int repeatMode) { }
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
            @Override public void onSeekProcessed() {}
            @Override public void onShuffleModeEnabledChanged(boolean i) {}
            @Override public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
            @Override public void onSurfaceSizeChanged(int width, int height) {}
            @Override public void onTimelineChanged(o2 timeline, int reason) {}
            @Override
            public void onTrackSelectionParametersChanged(u_2 parameters) {

            }
            @Override public void onTracksChanged(q2_2 trackGroups) {}
            @Override public void onVideoSizeChanged(v_2 output) {}
            @Override public void onVolumeChanged(float volume) {}
            public void onMaxSeekToPreviousPositionChanged(long i) {}
        });

        // Mute, speed and loop settings may have been made before this player existed. They are
        // applied again here so a new player picks them up.
        applyPlayerConfig();

        if (sCache == null) {
            File cacheDir = new File(getContext().getCacheDir(), "exo_cache");
            sCache = new n(cacheDir, new l_2());
        }

        b4.a_2 httpDataSourceFactory = new b4.a_2(getContext(),
                "AppName/" + getAppVersionName(getContext()) + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.18.7");
        // Network reads go through the shared cache. The HTTP factory carries a user agent with
        // the app version and the Android release.
        v0_2 cacheDataSourceFactory = new v0_2(16, false);
        cacheDataSourceFactory.c = new x_2();
        cacheDataSourceFactory.b = sCache;
        cacheDataSourceFactory.d = httpDataSourceFactory;

        // 构建媒体项
        Uri uri = Uri.parse(url);
        a1_2 localConfiguration = null;
        if (uri != null) {
            localConfiguration = new a1_2(uri, null, Collections.emptyList(), com.google.common.collect.d1_2.of());
        }
        d1_2 mediaItem = new d1_2("", new y0_2(new w0_2()), localConfiguration,
                new z0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                f1_2.I, b1_2.c);
        b0_2 mediaSource = new b0_2(mediaItem, cacheDataSourceFactory,
                new com.daltaro.guoling.base.xxbase.IndexedFactory(new i_2(), 23), g_2.a0, new x_2());

        // 设置媒体源，替换已有的播放列表
        player = (j0_2) mExoPlayer;
        // This block swaps the whole playlist for the single new source. It clears the old
        // holders, rebuilds the shuffle order without them, then adds the new holder and posts the
        // change to the internal player thread. These steps must stay in this order.
        player.g0();
        List sources = Collections.singletonList(mediaSource);
        player.g0();
        player.g0();
        player.D();
        player.z();
        player.G++;
        ArrayList holders = player.o;
        if (!holders.isEmpty()) {
            int size = holders.size();
            for (int i = size - 1; i >= 0; i--) {
                player.o.remove(i);
            }
            h0_2 shuffleOrder = player.L;
            int[] shuffled = shuffleOrder.b;
            // Indices below size point at removed holders and are dropped. Indices above them
            // shift down by size. For example, with size 2 and shuffled {3,0,2,1}, the result is
            // {1,0}.
            int[] remaining = new int[shuffled.length - size];
            int removed = 0;
            for (int i = 0; i < shuffled.length; i++) {
                int index = shuffled[i];
                if (index >= 0 && index < size) {
                    removed++;
                } else {
                    if (index >= 0) {
                        index -= size;
                    }
                    remaining[i - removed] = index;
                }
            }
            player.L = new h0_2(remaining, new Random(shuffleOrder.a.nextLong()));
        }
        ArrayList holderList = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            o1_2 holder = new o1_2((u8.a_2) sources.get(i), player.p);
            holderList.add(holder);
            holders.add(i, new i0_2(holder.b, holder.a.o));
        }
        player.L = player.L.a(holderList.size());
        d2_2 timeline = new d2_2(player.o, player.L);
        // An empty timeline is allowed. A non-empty one is checked against window index -1 before
        // the masked state is built.
        if (!timeline.p() && -1 >= timeline.d) {
            throw new com.google.android.exoplayer2.v0_2(timeline, -1, -9223372036854775807L);
        }
        int firstIndex = timeline.a(player.F);
        t1_2 newInfo = player.L(player.h0, timeline, player.M(timeline, firstIndex, -9223372036854775807L));
        int state = newInfo.e;
        // The masked state follows the new timeline. It is 2 (buffering) when a valid first window
        // exists, and 4 (ended) otherwise. State 1 (idle) is left unchanged.
        if (firstIndex != -1 && state != 1) {
            if (!timeline.p() && firstIndex < timeline.d) {
                state = 2;
            } else {
                state = 4;
            }
        }
        t1_2 maskedInfo = newInfo.f(state);
        long startPositionUs = c0_2.A(-9223372036854775807L);
        h0_2 currentShuffleOrder = player.L;
        // The playlist change is only a message to the playback thread. e0 then publishes the
        // masked state at once, so listeners see the new playlist before the thread has handled
        // it.
        player.k.h.a(17, new l0_2(holderList, currentShuffleOrder, firstIndex, startPositionUs)).b();
        player.e0(maskedInfo, 0, 1, false, !player.h0.b.a.equals(maskedInfo.b.a) && !player.h0.a.p(), 4, player.A(maskedInfo), -1, false);

        ((j0_2) mExoPlayer).O();
        ((j0_2) mExoPlayer).T(true);
        startLoadingAnimation();
        startProgressUpdates();
    }

    private static String getAppVersionName(Context context) {
        // "?" stays in the user agent if the package lookup fails.
        String versionName = "?";
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    private void applyPlayerConfig() {
        if (mExoPlayer == null) return;
        ((j0_2) mExoPlayer).b0(isMute ? 0f : 1f);
        ((j0_2) mExoPlayer).U(new u1_2(currentSpeed));
        // 1: 单个循环，0: 不循环
        ((j0_2) mExoPlayer).V(isLoop ? 1 : 0);
    }

    /**
     * Runs on the player's listener callback for each state change. State 3 means ready, 2 means
     * buffering and 4 means ended.
     */
    private void handlePlaybackState(int playbackState) {

        switch (playbackState) {
            case 3: // 就绪
                // 已结束时不再处理
                if (isActuallyEnded) return;
                syncPlayerUI();
                if (isPreparing) {
                    // inTime is in seconds, so it is multiplied by 1000 to get milliseconds. For
                    // example, 90 becomes 90000. The start seek runs only on the first ready after
                    // play(), because isPreparing is then cleared.
                    if (inTime > 0) ((e_2) mExoPlayer).l(5, inTime * 1000L);
                    isPreparing = false;
                    if (getListener() != null) getListener().onLiveCallback(1);
                }
                break;
            case 2: // 缓冲中
                // 如果已经是结束状态，不要显示加载
                if (isActuallyEnded) return;
                startLoadingAnimation();
                break;
            case 4: // 播放结束
                // 非单个循环模式下，视为真的结束
                ((j0_2) mExoPlayer).g0();
                // When the repeat mode is 1 (repeat one), state 4 does not stop playback. In every
                // other mode it is a real end: isActuallyEnded is set and the position is rewound
                // to 0. The listener gets code 3 in both cases.
                if (((j0_2) mExoPlayer).E != 1) {
                    stopPlay(true);
                }
                if (getListener() != null) getListener().onLiveCallback(3);
                break;
        }
    }

    private void syncPlayerUI() {
        if (mExoPlayer == null) return;
        stopLoadingAnimation();
        updatePlayButtonIcon(((j0_2) mExoPlayer).F());
    }

    public void pause() {
        if (mExoPlayer != null) { ((j0_2) mExoPlayer).T(false); syncPlayerUI(); }
    }

    public void resume() {
        if (mExoPlayer == null) { play(); return; }

        // 手动恢复，清除结束状态
        isActuallyEnded = false;
        isPausedByManual = false;

        // The player stays in the ended state until it gets a seek and a prepare, so setting
        // play-when-ready alone would not restart it.
        if (((j0_2) mExoPlayer).G() == 4) {
            ((e_2) mExoPlayer).l(5, 0L);
            ((j0_2) mExoPlayer).O();
        }

        ((j0_2) mExoPlayer).T(true);
        syncPlayerUI();
    }

    private void togglePlayPause() {
        if (mExoPlayer == null) {
            play();
            return;
        }

        // 如果是真正的结束状态，点播放等同于重播
        if (isActuallyEnded || ((j0_2) mExoPlayer).G() == 4) {
            resume();
            return;
        }

        if (((j0_2) mExoPlayer).F()) {
            // onResume() reads this flag, so a manual pause survives the host going to the
            // background and coming back.
            isPausedByManual = true; // 标记为手动暂停，onResume 时不自动恢复
            pause();
        } else {
            resume();
        }
    }

    private void updatePlayButtonIcon(boolean isPlaying) {
        if (isPlaying) {
            live_fm.setVisibility(View.GONE);
            live_play.setVisibility(View.GONE);
            live_playbut.setImageResource(R.drawable.icon_live_play_pause);
        } else {
            live_playbut.setImageResource(R.drawable.icon_live_play);
            live_play.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With actuallyEnded false (the error path), the position and inTime are kept, so a later
     * retry can start from where it stopped.
     */
    public void stopPlay(boolean actuallyEnded) {
        this.isActuallyEnded = actuallyEnded;
        if (mExoPlayer != null) {
            ((j0_2) mExoPlayer).T(false);
        }

        stopLoadingAnimation();
        updatePlayButtonIcon(false);
        live_fm.setVisibility(View.VISIBLE);
        if (actuallyEnded && mExoPlayer != null) {
            seekBar.setProgress(0);
            tvTime1.setText("00:00:00");
            // Clearing inTime stops the next play() from seeking back to the old spot.
            inTime = 0;
            // 预备下一次播放的位置
            ((e_2) mExoPlayer).l(5, 0L);
        }
    }

    private void showButtom() {
        nlive_but_control.setVisibility(View.VISIBLE);
        startHideControlTimer();
    }

    private void toggleControlView() {
        if (nlive_but_control.getVisibility() == View.VISIBLE) nlive_but_control.setVisibility(View.GONE);
        else showButtom();
    }

    /**
     * Each call replaces the pending hide task, so the bar hides 5 s after the most recent
     * interaction.
     */
    private void startHideControlTimer() {
        // 重置倒计时，到时隐藏控制条
        handler.removeCallbacks(hideControlRunnable);
        hideControlRunnable = () -> nlive_but_control.setVisibility(View.GONE);
        handler.postDelayed(hideControlRunnable, CONTROL_HIDE_DELAY);
    }

    /**
     * This is a polling loop on the main looper every 500 ms. It keeps rescheduling itself until
     * clearPlay() removes all callbacks.
     */
    private void startProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // 拖动中或已结束时不更新进度，只在就绪状态下更新
                if (mExoPlayer != null && !drag && !isActuallyEnded && ((j0_2) mExoPlayer).G() == 3) {
                    long current = ((j0_2) mExoPlayer).z();
                    long duration = ((j0_2) mExoPlayer).E();
                    if (duration > 0) {
                        // The current position is scaled to a range of 0..10000. For example, at
                        // 30000 of 120000 ms the bar is set to 2500. The check duration>0 guards
                        // against dividing by zero before the length is known.
                        seekBar.setProgress((int) (current * SEEK_MAX / duration));
                        tvTime1.setText(formatTimeAdaptive(current));
                        tvTime2.setText(formatTimeAdaptive(duration));
                        // The position is saved in whole seconds, so a later play() can pick up
                        // from there through inTime.
                        inTime = (int) (current / 1000);
                    }
                }
                handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL);
            }
        };
        handler.post(progressRunnable);
    }

    private String formatTimeAdaptive(long ms) {
        // Negative values are clamped to 0. Hours are not wrapped, so 90061000 ms shows as
        // 25:01:01.
        long totalSeconds = Math.max(0, ms / 1000);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Releases the player in place: it stops the audio, volume, focus and bandwidth hooks, resets
     * the state to idle and frees the surface. Then it clears mExoPlayer so that later calls see
     * that no player exists.
     */
    private void releasePlayer() {
        if (mExoPlayer != null) {
            // 释放播放器
            j0_2 player = (j0_2) mExoPlayer;
            StringBuilder releaseLog = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [ExoPlayerLib/2.18.7] [")
                    .append(c0_2.e).append("] [");
            String registeredModules;
            synchronized (q0_2.class) {
                registeredModules = q0_2.b;
            }
            l9.b_2.w("ExoPlayerImpl", releaseLog.append(registeredModules).append("]").toString());
            player.g0();
            // Below API 21 the player keeps its own AudioTrack, which has to be released here.
            if (c0_2.a < 21) {
                AudioTrack audioTrack = player.O;
                if (audioTrack != null) {
                    audioTrack.release();
                    player.O = null;
                }
            }
            player.y.a();
            j2_2 volumeManager = player.A;
            d0_2 volumeReceiver = volumeManager.e;
            if (volumeReceiver != null) {
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    l9.b_2.F(e, "StreamVolumeManager", "Error unregistering stream volume receiver");
                }
                volumeManager.e = null;
            }
            com.google.android.exoplayer2.e_2 audioFocusManager = player.z;
            audioFocusManager.c = null;
            audioFocusManager.a();
            if (!player.k.x()) {
                player.l.j(10, new com.daltaro.guoling.base.xxbase.IndexedEvent(3));
            }
            player.l.i();
            player.i.a.removeCallbacksAndMessages(null);
            f bandwidthMeter = player.s;
            s7.f collector = player.q;
            CopyOnWriteArrayList<j9.e_2> meterListeners = (CopyOnWriteArrayList<j9.e_2>) ((s_2) bandwidthMeter).b.b;
            for (j9.e_2 meterListener : meterListeners) {
                // Only the analytics collector of this player is removed from the bandwidth meter.
                // It is marked as released first, so any event already queued is skipped.
                if (meterListener.b == collector) {
                    meterListener.c = true;
                    meterListeners.remove(meterListener);
                }
            }
            t1_2 playbackInfo = player.h0.f(1);
            player.h0 = playbackInfo;
            t1_2 resetInfo = playbackInfo.a(playbackInfo.b);
            player.h0 = resetInfo;
            resetInfo.p = resetInfo.r;
            player.h0.q = 0L;
            s7.f releasingCollector = player.q;
            z_2 collectorHandler = releasingCollector.h;
            l9.b_2.k(collectorHandler);
            collectorHandler.c(new androidx.activity.b_2(releasingCollector, 16));
            player.h.a();
            player.Q();
            Surface surface = player.Q;
            if (surface != null) {
                surface.release();
                player.Q = null;
            }
            player.b0 = c_2.b;
            mExoPlayer = null;
        }
        // Unbinding the view means a released player is never left attached to the surface.
        if (mPlayerView != null) {
            // 解除 PlayerView 与播放器的绑定
            mPlayerView.setPlayer(null);
        }
    }

    private void resetUIState() {
        stopLoadingAnimation();
        tvTime1.setText("00:00:00");tvTime2.setText("00:00:00");
        seekBar.setProgress(0);
        live_playbut.setImageResource(R.drawable.icon_live_play);
        live_play.setVisibility(View.VISIBLE);
        live_fm.setVisibility(View.VISIBLE);
    }

    private void startLoadingAnimation() {
        // The loading spinner and the big play button are never shown at the same time.
        if(live_loading != null && live_loading.getVisibility() != VISIBLE) live_loading.setVisibility(View.VISIBLE);
        if(live_play != null && live_play.getVisibility() != GONE) live_play.setVisibility(View.GONE);
    }

    private void stopLoadingAnimation() {
        if(live_loading != null && live_loading.getVisibility() != GONE) live_loading.setVisibility(View.GONE);
    }

    public ImageView setFm() { return live_fm; }

    public void onPause() { pause(); }
    /**
     * Only a player that still exists is restarted, and only if the user did not pause it by hand.
     */
    public void onResume() { if (mExoPlayer != null && !isPausedByManual) { resume(); } }
    @Override public void onDetachedFromWindow() { super.onDetachedFromWindow(); clearPlay(); }
    /**
     * All handler tasks are removed here, both the progress loop and the hide timer, before the
     * player is released.
     */
    public void clearPlay() { handler.removeCallbacksAndMessages(null); releasePlayer(); resetUIState(); }
    public void onDestroy() { clearPlay(); }

    public void setData(String url) { this.url = url; }
    public void setStartTime(int time) {inTime = time;}
    /**
     * Here true means muted, which sets the volume to 0.
     */
    public void setShengyin(boolean s) {isMute = s; if (mExoPlayer != null) ((j0_2) mExoPlayer).b0(s ? 0f : 1f);}
    public void setSpeed(float speed) {currentSpeed = speed; if (mExoPlayer != null) ((j0_2) mExoPlayer).U(new u1_2(speed));}
    public void setIsLoop(boolean l) {isLoop = l; if (mExoPlayer != null) ((j0_2) mExoPlayer).V(l ? 1 : 0);}
    public void setInitBtnView(boolean isShow) {
        if (nlive_but_control != null) {
            nlive_but_control.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) startHideControlTimer(); // 显示时重置倒计时
        }
    }
    public void setVisFM(boolean show) {
        if (live_fm != null) {
            live_fm.setVisibility(show ? VISIBLE : GONE);
        }
    }
    public void setScreenImg(int res) {if (live_screen != null) live_screen.setImageResource(res);}
    public void setBtnScreen(boolean isScreen) {
        if (live_screen != null) {
            live_screen.setImageResource(isScreen ? R.drawable.live_normal_screen : R.drawable.live_full_screen);
        }
    }

    public void setVisHP(boolean show) {
        if (live_screen != null) {
            live_screen.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setLiveFill(boolean isFill) {
        if (mPlayerView != null) {
            // 3: 拉伸填充，0: 按比例适应
            mPlayerView.setResizeMode(isFill ? 3 : 0);
        }
    }
    private void seekRelative(long deltaMs) {
        if (mExoPlayer == null) return;
        long current = ((j0_2) mExoPlayer).z();
        // The target is clamped to the range 0..duration, so seeks near either end stop at the
        // edge.
        long target = Math.max(0, Math.min(((j0_2) mExoPlayer).E(), current + deltaMs));
        ((e_2) mExoPlayer).l(5, target);
        showButtom();
        // 如果 Seek 时播放器已经结束，需要重新启动
        if (isActuallyEnded) resume();
    }
}
