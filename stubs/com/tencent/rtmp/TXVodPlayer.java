// Stand-in for com.tencent.rtmp.TXVodPlayer (Tencent LiteAV player SDK, not served; not the real SDK): plays a URL with android.media.MediaPlayer (no picture is shown) and reports
// its states to the listener with the SDK's event codes: prepared, begin, progress (every second, with the keys below),
// loading while buffering, end (not when looping) and error when the source cannot be opened or played.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final String EVT_MSG = "EVT_MSG";
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";

    private static final long PROGRESS_INTERVAL_MS = 1000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::reportProgress;
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenPrepared;
    private int pendingSeekMs = -1;
    private boolean autoPlay = true;
    private boolean loop;
    private float volume = 1f;
    private boolean hardwareDecode;
    private int renderRotation;
    private int renderMode;
    private int bitrateIndex = -1;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Only kept: no frame is ever drawn into this view, unlike the SDK, which renders the video
     * there.
     */
    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    /** volume 0..100 */
    public void setAudioPlayoutVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume)) / 100f;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(this.volume, this.volume);
        }
    }

    /** Decoding is left to MediaPlayer; the wish is only kept. */
    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    /**
     * Only kept; the SDK turns the picture by this rotation, but no picture is drawn here.
     */
    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    /**
     * Only kept; the SDK scales or crops the picture by this mode.
     */
    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    /**
     * Only kept; no stream is switched, unlike the SDK, which plays the chosen bitrate of a
     * multi-bitrate source.
     */
    public void setBitrateIndex(int index) {
        this.bitrateIndex = index;
    }

    /** Starts loading url; returns 0, or -1 for an empty url. Failures to open arrive as an error event. */
    public int startVodPlay(String url) {
        release();
        if (url == null || url.isEmpty()) {
            return -1;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playWhenPrepared = autoPlay;
        player.setLooping(loop);
        player.setVolume(volume, volume);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) return;
            prepared = true;
            if (pendingSeekMs >= 0) {
                mp.seekTo(pendingSeekMs);
                pendingSeekMs = -1;
            }
            event(PLAY_EVT_VOD_PLAY_PREPARED, null);
            if (playWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) return;
            handler.removeCallbacks(progressTask);
            reportProgress();
            event(PLAY_EVT_PLAY_END, null);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail("playback error " + what + "/" + extra);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp == mediaPlayer && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                event(PLAY_EVT_PLAY_LOADING, null);
            }
            return false;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            handler.post(() -> {
                if (player == mediaPlayer) {
                    fail("cannot open " + url + ": " + e);
                }
            });
        }
        return 0;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void pause() {
        playWhenPrepared = false;
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Starts or continues playing; before the source is prepared it plays once prepared. */
    public void resume() {
        if (mediaPlayer == null) {
            return;
        }
        if (prepared) {
            start();
        } else {
            playWhenPrepared = true;
        }
    }

    /** Jumps to the given second. */
    public void seek(int seconds) {
        int ms = Math.max(0, seconds) * 1000;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(ms);
        } else {
            pendingSeekMs = ms;
        }
    }

    /** Stops and releases the source; the view keeps nothing either way. Returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        release();
        return 0;
    }

    private void start() {
        if (mediaPlayer == null || mediaPlayer.isPlaying()) {
            return;
        }
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            fail("cannot start: " + e);
            return;
        }
        event(PLAY_EVT_PLAY_BEGIN, null);
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    private void reportProgress() {
        MediaPlayer mp = mediaPlayer;
        if (mp == null || !prepared) {
            return;
        }
        int position;
        int duration;
        try {
            position = mp.getCurrentPosition();
            duration = mp.getDuration();
        } catch (IllegalStateException e) {
            return;
        }
        Bundle b = new Bundle();
        b.putInt(EVT_PLAY_PROGRESS_MS, position);
        b.putInt(EVT_PLAY_DURATION_MS, Math.max(0, duration));
        b.putInt(EVT_PLAY_PROGRESS, position / 1000);
        b.putInt(EVT_PLAY_DURATION, Math.max(0, duration) / 1000);
        event(PLAY_EVT_PLAY_PROGRESS, b);
        if (mp.isPlaying()) {
            handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
        }
    }

    private void fail(String message) {
        release();
        Bundle b = new Bundle();
        b.putString(EVT_MSG, message);
        // Every failure, including a bad URL or a decode error, is reported here with the
        // network-disconnect code; the SDK gives such cases their own error codes.
        event(PLAY_ERR_NET_DISCONNECT, b);
    }

    private void event(int code, Bundle param) {
        ITXVodPlayListener l = listener;
        if (l != null) {
            l.onPlayEvent(this, code, param != null ? param : new Bundle());
        }
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        playWhenPrepared = false;
        pendingSeekMs = -1;
        if (mp != null) {
            try {
                mp.release();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
