/*
 * Plays a short beep on the scan screen through one reusable MediaPlayer. initBeepPlayer creates
 * and prepares the player from the raw beep resource, but only when playBeep is set and no player
 * exists yet. close releases the player. The completion callback rewinds it, and the error
 * callback rebuilds it or ends the activity. CaptureActivity sets playBeep before onResume calls
 * initBeepPlayer, and calls close from onPause.
 */
package com.daltaro.guoling.module.qr;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.daltaro.guoling.R;

import java.io.Closeable;
import java.io.IOException;

/****************
 * Manages the beep for {@link CaptureActivity}.
 */
public final class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

  public final CaptureActivity activity;
  public MediaPlayer player;
  public boolean vibrate;
  /**
   * Must be set before initBeepPlayer runs; while it is false, no player is created.
   */
  public boolean playBeep;





  public BeepManager(CaptureActivity activity) {
    this.activity = activity;
    this.player = null;

  }



  public final void initBeepPlayer() {
    if (playBeep && player == null) {
      // play on the music stream
      activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      MediaPlayer mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setOnErrorListener(this);
      try {
        // The descriptor is closed in the finally block right after setDataSource, whether or not
        // that call throws.
        AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
        try {
          mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        } finally {
          file.close();
        }
        mediaPlayer.setVolume(0.8f, 0.8f);
        mediaPlayer.prepare();
      } catch (IOException e) {
        Log.w("a", e);
        mediaPlayer.release();
        mediaPlayer = null;
      }
      player = mediaPlayer;
    }
  }




  /**
   * Synchronized like onError, so a release here and a rebuild there cannot interleave on player.
   */
  @Override
  public final synchronized void close() {
    if (player != null) {
      player.release();
      player = null;
    }
  }


  /***************
   * play 完成回调
   * @param mp
   */
  @Override
  public final void onCompletion(MediaPlayer mp) {
    // When the beep has finished playing, rewind to queue up another one.
    mp.seekTo(0);
  }


  /***************
   * play 失败回调
   * @param mp
   */
  @Override
  public final synchronized boolean onError(MediaPlayer mp, int what, int extra) {
    // If the media server died, the whole scan activity finishes; any other error rebuilds the
    // player at once. Returning true tells MediaPlayer the error is handled, so onCompletion is
    // not called for it.
    if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
      // finish
      activity.finish();
    } else {
      // possibly media player error, so release and recreate
      mp.release();
      player = null;
      initBeepPlayer();
    }
    return true;
  }
}
