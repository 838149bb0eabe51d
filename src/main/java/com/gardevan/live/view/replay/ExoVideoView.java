/*
 * Plays single-file media in an ExoPlayer shown in a PlayerView, and drives its own overlay of
 * cover image, play buttons, seek bar, time labels and loading spinner. Each play() call builds a
 * fresh player for url, reading through one process-wide disk cache, and copies the stored mute,
 * speed and loop settings onto it. Player state changes flow into handlePlaybackState, which syncs
 * the overlay, applies the start offset once per preparation and reports codes 1 (first ready), 3
 * (end) and 4 (error) to the listener. A main-thread handler runs a 500 ms progress loop and a 5 s
 * auto-hide timer for the control bar. clearPlay() stops both and releases the player, and
 * onDetachedFromWindow calls it.
 */
package com.gardevan.live.view.replay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.video.VideoSize;
import com.gardevan.live.R;
import com.gardevan.live.view.LiveViewGroup;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Every method touches views or the player, so calls belong on the main thread, which is also
 * where the handler posts its tasks.
 */
public class ExoVideoView extends LiveViewGroup {

    // --- 核心组件 ---
    private ExoPlayer mExoPlayer;
    /**
     * Looked up lazily on the first play() and kept for the life of the view; setLiveFill does
     * nothing before then.
     */
    private PlayerView mPlayerView;
    /**
     * Static so every instance in the process shares one cache instance over the one exo_cache
     * folder; it is created on the first play() and not released here.
     */
    private static SimpleCache sCache;
    /**
     * Built in iniView(); the touch listener installed by play() forwards every touch on the
     * player view to it.
     */
    private GestureDetector gestureDetector;

    // --- UI 组件 ---
    private ImageView live_fm;

    /**
     * tvTime1 shows the current or dragged position and tvTime2 the total duration, both as
     * HH:MM:SS.
     */
    private TextView tvTime1, tvTime2;
    /**
     * Its range is 0..SEEK_MAX, mapped linearly onto the media duration.
     */
    private SeekBar seekBar;
    /**
     * This class only sets the image and visibility of this button and hands it out through
     * getScreen().
     */
    private ImageView live_screen;
    private ProgressBar live_loading;
    /**
     * Large center play button, shown whenever playback is not requested and hidden while loading.
     */
    private ImageView live_play;
    /**
     * Control-bar play/pause button whose icon follows playWhenReady.
     */
    private ImageView live_playbut;
    private LinearLayout nlive_but_control;

    // --- 状态管理 ---
    public String url;
    /**
     * Set only when the user pauses through togglePlayPause, so onResume() does not restart a
     * video the user stopped; play() and resume() clear it.
     */
    private boolean isPausedByManual = false;
    /**
     * Start or last saved position in whole seconds; the progress loop keeps it current,
     * stopPlay(true) zeroes it, and the next play() seeks to it once the player is ready.
     */
    public int inTime = 0;
    /**
     * Set after a real end or stopPlay(true); while set, ready and buffering states are ignored,
     * the progress loop freezes, and any seek or play click restarts through resume().
     */
    private boolean isActuallyEnded = false;
    /**
     * True while the user's finger is on the seek bar, so the progress loop does not overwrite the
     * thumb being dragged.
     */
    private boolean drag = false;
    /**
     * Marks the span between play() and the first ready state, so the start seek and callback 1
     * happen once per play() and not after every rebuffer.
     */
    private boolean isPreparing = false;

    /**
     * These settings survive player rebuilds: setters store them and applyPlayerConfig() copies
     * them onto each new player.
     */
    private boolean isLoop = false;
    private boolean isMute = false;
    private float currentSpeed = 1.0f;
    /**
     * Set while a long press holds playback at 2x; the touch listener uses it to restore
     * currentSpeed on release.
     */
    private boolean isLongPressSpeedUp = false;

    // --- Handler & Runnables ---
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so a new play() can remove the old loop before posting another.
     */
    private Runnable progressRunnable;
    /**
     * Held so the pending hide can be cancelled each time the timer restarts.
     */
    private Runnable hideControlRunnable;

    // --- 常量 ---
    private static final int CONTROL_HIDE_DELAY = 5000;
    /**
     * Milliseconds between progress refreshes.
     */
    private static final int PROGRESS_UPDATE_INTERVAL = 500;
    /**
     * 10000 steps, so each step is 0.01% of the duration.
     */
    private static final int SEEK_MAX = 10000;
    /**
     * 512 MiB, 536870912 bytes, which still fits in int before widening to long; least recently
     * used entries are evicted past this size.
     */
    private static final long MAX_CACHE_SIZE = 512 * 1024 * 1024;

    public ExoVideoView(Context context) { super(context); }

    public ExoVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_exo;
    }

    /**
     * Returns the full-screen button; this class installs no click listener on it.
     */
    public View getScreen() {
        return live_screen;
    }

    /**
     * Views must be bound before the listeners and the reset touch them, and the gesture detector
     * must exist before play() forwards touches to it.
     */
    @Override
    public void iniView() {
        super.iniView();
        bindViews();
        initListeners();
        initGesture();
        // Starts from a stopped look: zero times, play icons and the cover shown.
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
        // Set once here so every later progress value is on the 0..10000 scale.
        seekBar.setMax(SEEK_MAX);
    }

    private void initListeners() {
        // Both play buttons share one handler that takes the same path as a double tap in the
        // middle third.
        View.OnClickListener clickListener = v -> togglePlayPause();

        live_play.setOnClickListener(clickListener);
        live_playbut.setOnClickListener(clickListener);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Drags only update the label; the player moves when the finger lifts. Example:
                // duration 120000 ms and progress 2500 give 120000*2500/10000 = 30000 ms, shown as
                // 00:00:30.
                if (fromUser && mExoPlayer != null) {
                    long duration = mExoPlayer.getDuration();
                    tvTime1.setText(formatTimeAdaptive(duration * progress / SEEK_MAX));
                }
            }
            // Raising drag freezes the progress loop, and showing the bar restarts its hide timer.
            @Override public void onStartTrackingTouch(SeekBar seekBar) { drag = true; showButtom(); }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared first so the progress loop picks up the new position on its next tick.
                drag = false;
                if (mExoPlayer != null) {
                    long duration = mExoPlayer.getDuration();
                    // The seek stays in the current window.
                    long newPosition = duration * seekBar.getProgress() / SEEK_MAX;
                    // 如果已经结束，Seek 后重新激活播放
                    mExoPlayer.seekTo(newPosition);
                    // Without this, a seek after the end would leave the ended flag set, and the
                    // progress loop and ready handling would stay frozen.
                    if (isActuallyEnded) resume();
                }
                // Restarts the 5 s countdown from the moment the finger lifts.
                startHideControlTimer();
            }
        });
    }

    private void initGesture() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Single taps wait out the double-tap timeout before toggling the control bar, so a
            // double tap never also toggles it.
            @Override public boolean onSingleTapConfirmed(MotionEvent e) { toggleControlView(); return true; }
            @Override public boolean onDoubleTap(MotionEvent e) {
                // Example with a 900 px wide view: x below 300 jumps back 10 s, x above 600 jumps
                // forward 10 s, and the middle third toggles play and pause.
                float x = e.getX();
                if (x < getWidth() / 3.0) seekRelative(-10000);
                else if (x > getWidth() * 2.0 / 3.0) seekRelative(10000);
                else togglePlayPause();
                return true;
            }
            @Override public void onLongPress(MotionEvent e) {
                // Only a playing video speeds up; the flag lets the touch listener undo it, and
                // currentSpeed is left untouched.
                if (mExoPlayer != null && mExoPlayer.isPlaying()){
                    isLongPressSpeedUp = true;
                    mExoPlayer.setPlaybackParameters(new PlaybackParameters(2.0f));
                    Toast.makeText(getContext(), "倍速播放中", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void play() {
        // An empty or null url stops here with a toast and leaves any current player running.
        if (TextUtils.isEmpty(url)) { Toast.makeText(getContext(), "视频地址无效", Toast.LENGTH_SHORT).show(); return; }
        // Each call tears down the previous player before building a new one, so calling play()
        // again restarts url from inTime.
        releasePlayer();

        // Reset before the new player reports any state, so stale end or manual-pause flags cannot
        // block the new session.
        isActuallyEnded = false;
        isPreparing = true;
        isPausedByManual = false;

        if (mPlayerView == null) {
            mPlayerView = findViewById(R.id.nlive_video);
            mPlayerView.setUseController(false);
            // Installed once, when the view is first looked up; returning true consumes every
            // touch, so the PlayerView itself never acts on them.
            mPlayerView.setOnTouchListener((v, event) -> {
                gestureDetector.onTouchEvent(event);

                // 松开手（UP 或 CANCEL）且当前正在长按倍速时，恢复设定的速度
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // UP or CANCEL ends a long press, and checking the flag keeps ordinary taps
                    // from resetting the speed.
                    if (isLongPressSpeedUp) {
                        isLongPressSpeedUp = false;
                        if (mExoPlayer != null) {
                            // Restores the user-chosen speed, not 1.0, so a setSpeed() value
                            // survives a long press.
                            mExoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed));
                        }
                    }
                }
                return true;
            });
        }

        // 构建播放器
        ExoPlayer.Builder builder = new ExoPlayer.Builder(getContext());
        // Each builder can build only one player. build() checks its flag and then sets it, so
        // building from it twice would fail.
        ExoPlayer player = builder.build();
        mExoPlayer = player;
        // Binds the new player to the surface; releasePlayer() cleared the old binding.
        mPlayerView.setPlayer(player);
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                handlePlaybackState(playbackState);
            }
            @Override
            public void onPlayerError(PlaybackException error) {
                // Passing false keeps the position, then code 4 is reported; the player sits idle
                // until resume() prepares it again.
                stopPlay(false);
                if (getListener() != null) getListener().onLiveCallback(4);
            }
            // This and every remaining callback is empty, so only state and error changes reach
            // this view.
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
            public void onAudioSessionIdChanged(int i) {}
            @Override public void onAvailableCommandsChanged(Player.Commands availableCommands) {}
            @Override public void onCues(List cues) {}
            @Override public void onCues(CueGroup cues) {}
            @Override public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
            @Override public void onDeviceVolumeChanged(int volume, boolean muted) {}
            @Override public void onEvents(Player player, Player.Events events) {}
            @Override public void onIsLoadingChanged(boolean i) {}
            @Override public void onIsPlayingChanged(boolean b) {}
            @Override public void onLoadingChanged(boolean b) {}
            @Override public void onMediaItemTransition(MediaItem mediaItem, int reason) {}
            @Override public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
            @Override public void onMetadata(Metadata metadata) {}
            @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
            @Override public void onPlaybackParametersChanged(PlaybackParameters n) {}
            @Override public void onPlaybackSuppressionReasonChanged(int i) {}
            @Override public void onPlayerErrorChanged(PlaybackException error) {}
            @Override public void onPlayerStateChanged(boolean b, int i) {}
            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}
            @Override public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}
            @Override public void onPositionDiscontinuity(int reason) {}
            @Override public void onRenderedFirstFrame() {}
            @Override public void onRepeatModeChanged(int repeatMode) { }
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
            public void onSeekProcessed() {}
            @Override public void onShuffleModeEnabledChanged(boolean i) {}
            @Override public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
            @Override public void onSurfaceSizeChanged(int width, int height) {}
            @Override public void onTimelineChanged(Timeline timeline, int reason) {}
            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

            }
            @Override public void onTracksChanged(Tracks trackGroups) {}
            @Override public void onVideoSizeChanged(VideoSize output) {}
            @Override public void onVolumeChanged(float volume) {}
            public void onMaxSeekToPreviousPositionChanged(long i) {}
        });

        // Done before preparing so the new player starts with the stored mute, speed and loop
        // settings.
        applyPlayerConfig();

        // A SimpleCache holds a lock on its folder, so the one static instance over exo_cache is
        // created once and reused.
        if (sCache == null) {
            File cacheDir = new File(getContext().getCacheDir(), "exo_cache");
            sCache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE));
        }

        // The upstream factory handles network and local URIs and sends a user agent built from
        // the app version and the Android release.
        DefaultDataSourceFactory httpDataSourceFactory = new DefaultDataSourceFactory(getContext(),
                "AppName/" + getAppVersionName(getContext()) + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.18.7");
        // Reads go to the cache through FileDataSource first and fall back to the upstream factory
        // on a miss.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
        cacheDataSourceFactory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
        cacheDataSourceFactory.setCache(sCache);
        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory);

        // 构建媒体项
        Uri uri = Uri.parse(url);
        MediaItem.Builder localConfiguration = new MediaItem.Builder();
        if (uri != null) {
            localConfiguration.setUri(uri);
        }
        MediaItem mediaItem = localConfiguration.build();
        // ProgressiveMediaSource plays a single container file pulled through the cache chain; DRM
        // is turned off and load errors use the default retry policy.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory, new DefaultExtractorsFactory())
                .setDrmSessionManagerProvider(item -> DrmSessionManager.DRM_UNSUPPORTED)
                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).createMediaSource(mediaItem);

        // 设置媒体源，替换已有的播放列表
        // The single new source replaces the whole playlist, and the position is reset to the
        // start of its first window.
        mExoPlayer.setMediaSource(mediaSource);

        // Preparing with playWhenReady set means playback starts by itself once enough is
        // buffered; the spinner shows until the first ready state.
        mExoPlayer.prepare();
        mExoPlayer.setPlayWhenReady(true);
        startLoadingAnimation();
        // Restarts the progress loop for the new player.
        startProgressUpdates();
    }

    /**
     * Returns "?" when the package lookup fails, so the user agent is still built.
     */
    private static String getAppVersionName(Context context) {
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

    /**
     * Runs on each new player; the setters write to a live player directly, so both paths keep the
     * player and the fields in step.
     */
    private void applyPlayerConfig() {
        if (mExoPlayer == null) return;
        mExoPlayer.setVolume(isMute ? 0f : 1f);
        mExoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed));
        // 1: 单个循环，0: 不循环
        mExoPlayer.setRepeatMode(isLoop ? 1 : 0);
    }

    /**
     * States are the player's 1 idle, 2 buffering, 3 ready and 4 ended; idle is not handled here.
     */
    private void handlePlaybackState(int playbackState) {

        switch (playbackState) {
            case 3: // 就绪
                // 已结束时不再处理
                if (isActuallyEnded) return;
                syncPlayerUI();
                if (isPreparing) {
                    // inTime is in seconds and seekTo wants milliseconds: inTime 90 seeks to 90000
                    // ms. isPreparing is cleared in the same step, so the ready state after this
                    // seek does not seek again.
                    if (inTime > 0) mExoPlayer.seekTo(inTime * 1000L);
                    isPreparing = false;
                    // Code 1 reaches the listener once per play(), after the first ready state.
                    if (getListener() != null) getListener().onLiveCallback(1);
                }
                break;
            case 2: // 缓冲中
                // 如果已经是结束状态，不要显示加载
                if (isActuallyEnded) return;
                // The ended guard above keeps the spinner off the stopped end screen.
                startLoadingAnimation();
                break;
            case 4: // 播放结束
                // 非单个循环模式下，视为真的结束
                // When the repeat mode is 1 (repeat one), state 4 does not stop playback. In every
                // other mode it is a real end: isActuallyEnded is set and the position is rewound
                // to 0. The listener gets code 3 in both cases.
                if (mExoPlayer.getRepeatMode() != 1) {
                    stopPlay(true);
                }
                if (getListener() != null) getListener().onLiveCallback(3);
                break;
        }
    }

    /**
     * Buttons follow playWhenReady, the requested state, so a ready but paused player shows the
     * play icon.
     */
    private void syncPlayerUI() {
        if (mExoPlayer == null) return;
        stopLoadingAnimation();
        updatePlayButtonIcon(mExoPlayer.getPlayWhenReady());
    }

    public void pause() {
        // Only clears playWhenReady; the player keeps its position and buffer, so resume()
        // continues from here.
        if (mExoPlayer != null) { mExoPlayer.setPlayWhenReady(false); syncPlayerUI(); }
    }

    public void resume() {
        // With no player, never started or already cleared, resuming means a full play() of url
        // from inTime.
        if (mExoPlayer == null) { play(); return; }

        // 手动恢复，清除结束状态
        isActuallyEnded = false;
        isPausedByManual = false;

        // After the end the player must be rewound and prepared again before playWhenReady has any
        // effect.
        if (mExoPlayer.getPlaybackState() == 4) {
            mExoPlayer.seekTo(0L);
            mExoPlayer.prepare();
        } else if (mExoPlayer.getPlaybackState() == 1) {
            // 出错后播放器处于空闲状态，需要重新准备
            mExoPlayer.prepare();
        }

        // Set last so the player starts only after any re-preparation above.
        mExoPlayer.setPlayWhenReady(true);
        syncPlayerUI();
    }

    /**
     * Click of the play buttons when it comes through app.mapui.ClickDispatcher (kind 16).
     */
    public static void togglePlayPauseOnClick(ExoVideoView videoView, View view) {
        // Delegates to the private toggle, so outside callers get the same end and manual-pause
        // handling.
        videoView.togglePlayPause();
    }

    /**
     * No player starts fresh, an ended video restarts, and otherwise playWhenReady is flipped.
     */
    private void togglePlayPause() {
        if (mExoPlayer == null) {
            play();
            return;
        }

        // 如果是真正的结束状态，点播放等同于重播
        if (isActuallyEnded || mExoPlayer.getPlaybackState() == 4) {
            resume();
            return;
        }

        if (mExoPlayer.getPlayWhenReady()) {
            isPausedByManual = true; // 标记为手动暂停，onResume 时不自动恢复
            pause();
        } else {
            resume();
        }
    }

    /**
     * The argument is playWhenReady, so a buffering video still shows the pause icon. The playing
     * branch also hides the cover, and the other branch leaves the cover as it is.
     */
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
     * false keeps the position, as after an error; true rewinds to the start and zeroes inTime, so
     * the next play() starts from 0.
     */
    public void stopPlay(boolean actuallyEnded) {
        this.isActuallyEnded = actuallyEnded;
        if (mExoPlayer != null) {
            mExoPlayer.setPlayWhenReady(false);
        }

        stopLoadingAnimation();
        updatePlayButtonIcon(false);
        // The cover is shown here because updatePlayButtonIcon(false) leaves it alone.
        live_fm.setVisibility(View.VISIBLE);
        // Rewinding needs a player; with none, only the overlay is reset.
        if (actuallyEnded && mExoPlayer != null) {
            seekBar.setProgress(0);
            tvTime1.setText("00:00:00");
            inTime = 0;
            // 预备下一次播放的位置
            mExoPlayer.seekTo(0L);
        }
    }

    private void showButtom() {
        nlive_but_control.setVisibility(View.VISIBLE);
        // Every showing restarts the countdown, so the bar hides 5 s after the last interaction.
        startHideControlTimer();
    }

    private void toggleControlView() {
        // A tap hides the bar at once when it is shown; otherwise it shows the bar and arms the
        // timer.
        if (nlive_but_control.getVisibility() == View.VISIBLE) nlive_but_control.setVisibility(View.GONE);
        else showButtom();
    }

    private void startHideControlTimer() {
        // 重置倒计时，到时隐藏控制条
        handler.removeCallbacks(hideControlRunnable);
        // A new runnable is made each time; the removal above cancels the old one.
        hideControlRunnable = () -> nlive_but_control.setVisibility(View.GONE);
        handler.postDelayed(hideControlRunnable, CONTROL_HIDE_DELAY);
    }

    /**
     * Removing first keeps two loops from running at once when play() is called repeatedly.
     */
    private void startProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // 拖动中或已结束时不更新进度，只在就绪状态下更新
                if (mExoPlayer != null && !drag && !isActuallyEnded && mExoPlayer.getPlaybackState() == 3) {
                    long current = mExoPlayer.getCurrentPosition();
                    long duration = mExoPlayer.getDuration();
                    // Unknown durations, which the player reports as negative, and zero are
                    // skipped, which also avoids dividing by zero.
                    if (duration > 0) {
                        // Example: 45000 ms into 180000 ms gives 45000*10000/180000 = 2500, a
                        // quarter of the bar.
                        seekBar.setProgress((int) (current * SEEK_MAX / duration));
                        tvTime1.setText(formatTimeAdaptive(current));
                        tvTime2.setText(formatTimeAdaptive(duration));
                        // Stores whole seconds, so 45999 ms becomes 45, and a rebuilt player
                        // resumes at most a second early.
                        inTime = (int) (current / 1000);
                    }
                }
                // Reposts every time, so the loop runs until clearPlay() or the next play()
                // removes it.
                handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL);
            }
        };
        handler.post(progressRunnable);
    }

    /**
     * Always shows hours, minutes and seconds, even for short clips. Example: 3725000 ms is 3725
     * s, giving "01:02:05"; negative input gives "00:00:00".
     */
    private String formatTimeAdaptive(long ms) {
        long totalSeconds = Math.max(0, ms / 1000);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    private void releasePlayer() {
        if (mExoPlayer != null) {
            // 释放播放器
            mExoPlayer.release();
            mExoPlayer = null;
        }
        if (mPlayerView != null) {
            // 解除 PlayerView 与播放器的绑定
            mPlayerView.setPlayer(null);
        }
    }

    /**
     * Leaves inTime and url as they are, so a cleared view can play again from its saved second.
     */
    private void resetUIState() {
        stopLoadingAnimation();
        tvTime1.setText("00:00:00");tvTime2.setText("00:00:00");
        seekBar.setProgress(0);
        live_playbut.setImageResource(R.drawable.icon_live_play);
        live_play.setVisibility(View.VISIBLE);
        live_fm.setVisibility(View.VISIBLE);
    }

    private void startLoadingAnimation() {
        // Hiding the center play button keeps it from overlapping the spinner.
        if(live_loading != null && live_loading.getVisibility() != VISIBLE) live_loading.setVisibility(View.VISIBLE);
        if(live_play != null && live_play.getVisibility() != GONE) live_play.setVisibility(View.GONE);
    }

    private void stopLoadingAnimation() {
        // Leaves the play button hidden; syncPlayerUI or stopPlay restore it.
        if(live_loading != null && live_loading.getVisibility() != GONE) live_loading.setVisibility(View.GONE);
    }

    public ImageView setFm() { return live_fm; }

    /**
     * Pausing here does not set isPausedByManual, so a matching onResume() starts playback again.
     */
    public void onPause() { pause(); }
    /**
     * Resumes only an existing player the user did not pause by hand; after clearPlay() there is
     * no player and nothing happens.
     */
    public void onResume() { if (mExoPlayer != null && !isPausedByManual) { resume(); } }
    @Override public void onDetachedFromWindow() { super.onDetachedFromWindow(); clearPlay(); }
    /**
     * removeCallbacksAndMessages(null) drops both the progress loop and the hide timer.
     */
    public void clearPlay() { handler.removeCallbacksAndMessages(null); releasePlayer(); resetUIState(); }
    public void onDestroy() { clearPlay(); }

    public void setData(String url) { this.url = url; }
    /**
     * Seconds, used at the next first-ready seek; it has no effect on a session already past
     * preparation.
     */
    public void setStartTime(int time) {inTime = time;}
    /**
     * true mutes with volume 0; the value is stored for later players and applied at once to a
     * live one.
     */
    public void setShengyin(boolean s) {isMute = s; if (mExoPlayer != null) mExoPlayer.setVolume(s ? 0f : 1f);}
    /**
     * Stored as currentSpeed, so releasing a long press returns to this value.
     */
    public void setSpeed(float speed) {currentSpeed = speed; if (mExoPlayer != null) mExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));}
    /**
     * 1 is repeat-one and 0 is no repeat; in repeat-one mode, state 4 does not call stopPlay.
     */
    public void setIsLoop(boolean l) {isLoop = l; if (mExoPlayer != null) mExoPlayer.setRepeatMode(l ? 1 : 0);}
    /**
     * Showing the bar arms the hide timer; hiding leaves any pending hide in place.
     */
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
    /**
     * Picks the normal-screen icon when true and the full-screen icon when false.
     */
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
        // Before the first play() the view is not yet looked up, so the call is ignored.
        if (mPlayerView != null) {
            // 3: 拉伸填充，0: 按比例适应
            mPlayerView.setResizeMode(isFill ? 3 : 0);
        }
    }
    private void seekRelative(long deltaMs) {
        if (mExoPlayer == null) return;
        long current = mExoPlayer.getCurrentPosition();
        // Clamps to 0..duration: 5000 ms minus 10000 gives 0, and 170000 plus 10000 with a 175000
        // duration gives 175000.
        long target = Math.max(0, Math.min(mExoPlayer.getDuration(), current + deltaMs));
        mExoPlayer.seekTo(target);
        // Shows the control bar and restarts its hide timer.
        showButtom();
        // 如果 Seek 时播放器已经结束，需要重新启动
        if (isActuallyEnded) resume();
    }
}
