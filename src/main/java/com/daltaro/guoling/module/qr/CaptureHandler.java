/*
 * Runs on the thread that creates it and drives a scan loop: the constructor starts a DecodeThread
 * and the camera preview, then asks the camera for one preview frame delivered to the decode
 * thread's handler. Results come back as messages. A barcode that is not EAN-8 or EAN-13 triggers
 * a throttled toast and a new frame request. An accepted one beeps or vibrates, clears the
 * activity's preview and decode flags and submits the code text to a query API. The state field
 * gates restartPreviewAndDecode, so restart calls made while in PREVIEW request no extra frame.
 */
package com.daltaro.guoling.module.qr;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;

import app.camera.CameraManager;
import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.ui.other.CmToast;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import app.decode.DecodeHandler;
import app.decode.DecodeThread;
import scan.DecodeHints;

public final class CaptureHandler extends Handler {

  public final CaptureActivity activity;//扫描控制主页面
  public final DecodeThread decodeThread;//解码线程
  public DecodeState state;//解码状态
  public final CameraManager cameraManager;

  public CaptureHandler(CaptureActivity activity, CameraManager cameraManager) {
    this.activity = activity;

    //开启一个子线程解码
    decodeThread = new DecodeThread(activity, new DecodeHints(activity.viewfinderView));
    decodeThread.start();
    // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its guard and request
    // the first frame.
    state = DecodeState.SUCCESS;//初始解码状态

    // Start ourselves capturing previews and decoding.
    this.cameraManager = cameraManager;
    cameraManager.startPreview();//开启预览
    restartPreviewAndDecode();//预览准备、开始解码
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 2: // 重新预览识别
        // Unlike restartPreviewAndDecode, this case requests a frame whatever the current state
        // is.
        state = DecodeState.PREVIEW;//解码状态为预览中
        DecodeThread thread = decodeThread;
        //等待解码线程的Handler创建完成
        try {
          // Waits on the decode thread's latch before reading its handler field below; an
          // interrupt is swallowed and the read goes ahead anyway.
          thread.handlerLatch.await();
        } catch (InterruptedException e) {
        }
        DecodeHandler decodeHandler = thread.handler;
        cameraManager.requestPreviewFrame(decodeHandler);
        break;
      case 3: // 解码成功
        // Setting SUCCESS before the format check is what lets the restart call in the rejection
        // branch pass its guard.
        state = DecodeState.SUCCESS;//更新解码状态
        Result result = (Result) message.obj;//获取解码结果
        //只接受EAN-8和EAN-13条形码
        if (result.getBarcodeFormat() != BarcodeFormat.EAN_8 && result.getBarcodeFormat() != BarcodeFormat.EAN_13) {
          //提示至多每秒一次
          if (System.currentTimeMillis() - activity.lastTime > 1000L) {
            CmToast.showLong(activity, "\u8bf7\u626b\u63cf\u6b63\u786e\u7684\u836f\u54c1\u6761\u5f62\u7801");
            activity.lastTime = System.currentTimeMillis();
          }
          CaptureHandler captureHandler = activity.decodeThread;
          if (captureHandler != null) {
            captureHandler.restartPreviewAndDecode();
          }
        } else {
          BeepManager beepManager = activity.beepManager;
          if (beepManager.playBeep) {
            MediaPlayer mediaPlayer = beepManager.player;
            if (mediaPlayer != null) {
              mediaPlayer.start();
            }
          }
          if (beepManager.vibrate) {
            ((Vibrator) beepManager.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
          }
          // Clearing both flags on the activity and requesting no new frame ends the scan loop
          // after an accepted code.
          activity.decodeWanted = false;
          activity.previewWanted = false;
          // The scanned text goes to the query API, and the reply is handled by the activity's
          // queryCallback.
          CommonApi.buildQueryCodeApi(result.getText()).submit(activity.queryCallback);
          Log.e("11111", "" + System.currentTimeMillis() / 1000L);
        }
        break;
      case 6: // 根据消息类型重新解码
        // Has an effect only when state is SUCCESS; while PREVIEW it does nothing.
        restartPreviewAndDecode();
        break;
    }
  }

  public void restartPreviewAndDecode() {
    // Only a finished decode re-arms a frame request; calls made in PREVIEW state are dropped.
    if (state == DecodeState.SUCCESS) {
      state = DecodeState.PREVIEW;//解码状态为预览中

      final DecodeThread decodeThread1 = decodeThread;//识别子线程
      //等待解码线程的Handler创建完成
      try {
        decodeThread1.handlerLatch.await();
      } catch (InterruptedException e) {
      }
      DecodeHandler decodeHandler = decodeThread1.handler;

      cameraManager.requestPreviewFrame(decodeHandler);
    }
  }

}
