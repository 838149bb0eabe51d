/*
 * Wraps one ExoPlayer in the PlayerView, with a spinner during buffering and the barrage layer on
 * top. start() builds the player and its listener on first use and reuses them until clear(). The
 * listener turns playback states into the codes: starting makes READY be reported once per start,
 * and played tells 100 from 101. pause and resume only change play-when-ready, so the stream stays
 * loaded.
 */
package com.gardevan.live.view.liveplay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gardevan.live.R;
import com.gardevan.live.view.LiveViewGroup;

/**
 * Player of a live stream (the room's FLV address) with the barrage layer over it. One instance
 * is kept by the app while the live room or its float window is open, and moved between them.
 * Listener codes: 100 the stream plays for the first time, 101 it plays again after a later
 * start(), 102 the stream stopped (ended or failed).
 */
public class LivePlayView extends LiveViewGroup {

    /**
     * These three fields have no initializers because iniView sets them during the super
     * constructor.
     */
    private PlayerView playerView;
    private ProgressBar loadingView;
    private LiveDanmakView danmakView;
    private ExoPlayer player;
    public String url;
    /**
     * Not reset by clear(), so after clear() and start() the first READY reports 101.
     */
    private boolean played;
    /**
     * Set by start() and cleared on the next READY, so rebuffering during play reports nothing.
     */
    private boolean starting;

    public LivePlayView(Context context) {
        super(context);
    }

    public LivePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_play;
    }

    @Override
    public void iniView() {
        super.iniView();
        playerView = findViewById(R.id.nlive_video);
        playerView.setUseController(false);
        loadingView = findViewById(R.id.nlive_loading);
        danmakView = findViewById(R.id.nlive_DanmakView);
    }

    public LiveDanmakView getDanmkView() {
        return danmakView;
    }

    /**
     * Whether the barrage layer is shown.
     */
    public boolean IsShowDanmak() {
        return danmakView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the barrage layer when hidden, hides it when shown.
     */
    public void SwitchDanmak() {
        // Uses GONE, not INVISIBLE, so the hidden layer takes no space; IsShowDanmak also counts
        // INVISIBLE as hidden.
        danmakView.setVisibility(IsShowDanmak() ? View.GONE : View.VISIBLE);
    }

    /**
     * Plays the stream at url. The same stream that is still loading or playing goes on as it is
     * (a ready one reports 101 at once); anything else starts loading.
     */
    public void start(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A stream that has ended or failed is no longer READY or BUFFERING, so the same URL is
        // loaded again below.
        if (player != null && url.equals(this.url)
                && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING)) {
            player.setPlayWhenReady(true);
            if (player.getPlaybackState() == Player.STATE_READY) {
                getListener().onLiveCallback(101);
            } else {
                // Still buffering, so the coming READY reports 100 or 101.
                starting = true;
            }
            return;
        }
        this.url = url;
        starting = true;
        // The listener is added once, together with the player, so repeated starts don't stack
        // listeners.
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            playerView.setPlayer(player);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            loadingView.setVisibility(View.VISIBLE);
                            break;
                        case Player.STATE_READY:
                            loadingView.setVisibility(View.GONE);
                            if (starting) {
                                getListener().onLiveCallback(played ? 101 : 100);
                                played = true;
                                starting = false;
                            }
                            break;
                        case Player.STATE_ENDED:
                            loadingView.setVisibility(View.GONE);
                            // Nothing restarts the stream here, and a later start() with the same
                            // URL reloads it.
                            getListener().onLiveCallback(102);
                            break;
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    loadingView.setVisibility(View.GONE);
                    getListener().onLiveCallback(102);
                }
            });
        }
        // setMediaItem replaces whatever was loaded, so a new URL switches streams on the same
        // player.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) {
            // The player keeps its stream and position while paused.
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Releases the player and empties the barrage layer; a later start() builds a new player.
     */
    public void clear() {
        if (player != null) {
            // The view is detached before release() so it never holds a released player.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
        url = null;
        loadingView.setVisibility(View.GONE);
        danmakView.clear();
    }
}
