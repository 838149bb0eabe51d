/*
 * Runs the barcode scan screen, which uses a camera preview surface, a decode handler, a beep
 * player and a manual-entry screen. surfaceCreated requests the camera permission, and its
 * callback calls initCamera. initCamera opens the driver, starts the preview and starts or
 * restarts CaptureHandler, each gated by previewWanted and decodeWanted. onPause stops decoding,
 * then releases the beep player and the camera. Typed codes come back through onActivityResult and
 * go to queryCallback. A found product opens its detail page; any other answer shows a dialog
 * whose buttons call restartCamera.
 */
package com.daltaro.guoling.module.qr;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;


import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.ZxingConfig;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.module.qr.view.ViewfinderView;
import com.lornelio.xbase.dialog.DialogUI;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import app.camera.CameraManager;
import app.decode.DecodeThread;

import java.io.IOException;

/***************
 * 扫码 界面
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,View.OnClickListener  {


    /********************
     * 手动输入条形码 请求码
     */
    public static final int DEFAULT_CODE=14 ;

    public static final int INIT_STATE;

    static {
        INIT_STATE = 0;
    }


    public CameraManager cameraManager;
    public CaptureHandler decodeThread;
    public BeepManager beepManager ;
    public SurfaceHolder surfaceHolder ;
    public ZxingConfig zxingConfig;

    public SurfaceView surfaceView ;
    public ViewfinderView viewfinderView ;

    public long lastTime;
    /**
     * Looks a scanned or typed code up; used for both, so the two paths show the same results.
     */
    public final RequestBack<ResponseData<Integer>> queryCallback = new RequestBack<ResponseData<Integer>>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onFailed(ERR err) {
            CmToast.showLong(CaptureActivity.this, "请检查网络配置");
            // A network failure shows a toast, then restarts preview and decoding.
            restartCamera();
        }

        @Override
        public void onSuccess(ResponseData<Integer> responseData) {
            if (responseData.getCode() == 200) {
                // A content of 0 means no product matched; any other value is the id passed to
                // GoodsDetailActivity.
                if (responseData.getContent() != 0) {
                    //  表示查询到药品
                    GoodsDetailActivity.start(CaptureActivity.this, responseData.getContent());
                    // Both flags are set again so that when this screen resumes, initCamera starts
                    // preview and decoding.
                    previewWanted = true;
                    decodeWanted = true;
                } else {
                    DialogUI.createHintOne(CaptureActivity.this, "未查询到该药品数据", "确定", new RetryCameraClickBackOne(CaptureActivity.this));
                }
            } else {
                // A non-200 code shows the server message. Concatenating with "" turns a null
                // message into the text "null".
                DialogUI.createHintOne(CaptureActivity.this, responseData.getMessage() + "", "确定", new RetryCameraClickBackTwo(CaptureActivity.this));
            }
        }

    };
    public boolean hasSurface = false;
    public boolean previewWanted = true; // 是否开启预览
    public boolean decodeWanted = true ; // 是否开启解码，进入手动输入时关闭

    @Override
    public final void onPause() {
        Log.i("CaptureActivity", "onPause") ;
        // Teardown order: mark the handler DONE and stop the preview. Then wait for the decode
        // thread's handler to exist, send it message 5, and wait up to 500 ms for the thread to
        // end. Queued messages 3 and 2 are dropped last. Waiting on handlerLatch makes sure
        // thread.handler is set before the message is sent.
        if (decodeThread != null) {
            // 停止预览，并结束解码线程
            decodeThread.state = DecodeState.DONE;
            decodeThread.cameraManager.stopPreview();
            DecodeThread thread = decodeThread.decodeThread;
            try {
                // An interrupt here is ignored and teardown goes on.
                thread.handlerLatch.await();
            } catch (InterruptedException e) {
            }
            Message.obtain(thread.handler, 5).sendToTarget();
            try {
                thread.join(500L);
            } catch (InterruptedException e) {
            }
            decodeThread.removeMessages(3);
            decodeThread.removeMessages(2);
            // With decodeThread cleared, the next initCamera builds a fresh CaptureHandler instead
            // of restarting this one.
            decodeThread = null;
        }
        if (beepManager != null) {
            beepManager.close();
        }
        if (cameraManager != null) {
            // The camera is released and its field cleared while holding the cameraManager lock.
            synchronized (cameraManager) {
                Camera camera = cameraManager.camera;
                if (camera != null) {
                    camera.release();
                    cameraManager.camera = null;
                }
            }
        }
        // The surface callback is removed only when no surface is alive.
        if (!hasSurface && surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    /****************
     * 完成后重新 重启
     */
    public final void restartCamera(){
        synchronized ("3254325"){
            // Both flags are set before initCamera so it restarts preview and decoding. initCamera
            // still returns early while there is no surface.
            previewWanted=true ;
            decodeWanted=true ;
            initCamera();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the manual-entry request is handled here. Result DEFAULT_CODE from InCodeActivity
        // carries the code in the extra "code". Any other result, such as t_code or a system back
        // press, restarts the camera.
        if( requestCode==DEFAULT_CODE ){
            if(resultCode== InCodeActivity.DEFAULT_CODE){
                String resultString = data.getStringExtra("code");
                CommonApi.buildQueryCodeApi(resultString).submit(queryCallback);
            }else{
                restartCamera();
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId() ;
        switch (v.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            // This case runs only for a clicked view with no id. The picker's result comes back
            // with request code 10.
            case View.NO_ID:
                // 跳转到系统相册
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 10);

                break;
            case R.id.tv_btn_code:
                // Decoding is switched off before leaving, so the camera reopened on return shows
                // only the preview. restartCamera or a found product turns decoding back on.
                decodeWanted=false ;
                //  直接进入条形码 搜索
                startActivityForResult(new Intent(this, InCodeActivity.class), DEFAULT_CODE);
                break;
        }
    }



    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getImmersionBar().actShowAll();

        // A default config with the scan line image is built only when none was set earlier.
        if (zxingConfig == null) {
            zxingConfig = new ZxingConfig();
            zxingConfig.setScanLineImg(R.drawable.icon_qr_scan_line);
        }

        setContentView(R.layout.activity_capture);
        surfaceView= findViewById(R.id.preview_view) ;
        surfaceView.setOnClickListener(this);

        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setZxingConfig(zxingConfig);

        findViewById(R.id.iv_btn_back).setOnClickListener(this);
        findViewById(R.id.tv_btn_code).setOnClickListener(this);

        cameraManager = new CameraManager(this.getApplication(), this.zxingConfig);
        cameraManager.spanView=findViewById(R.id.v_span) ;

        viewfinderView.setCameraManager(cameraManager);
        // Registering the callback here means surfaceCreated makes the first permission request.
        surfaceView.getHolder().addCallback(CaptureActivity.this);
        hasSurface = false;
        beepManager = new BeepManager(this);
        // The beep and vibrate options are taken from the config before onResume calls
        // initBeepPlayer.
        beepManager.playBeep = this.zxingConfig.isPlayBeep();
        beepManager.vibrate = this.zxingConfig.isShake();
    }

    @Override
    public final void onDestroy() {
        if (viewfinderView != null) {
            // The animator is ended, cancelled and cleared so it stops before the activity is
            // destroyed.
            ValueAnimator animator = viewfinderView.animator;
            if (animator != null) {
                animator.end();
                viewfinderView.animator.cancel();
                viewfinderView.animator = null;
            }
        }
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();

        // With a live surface, the permission request and camera open happen here. Otherwise
        // surfaceCreated makes the request once the surface appears.
        if(hasSurface) {
            PermissionTools.request(this, new String[]{Manifest.permission.CAMERA}, PermissionTools.CAMERA, new CameraResumeCallback(this));
        }
        // Rebuilds the beep player that onPause released.
        synchronized (beepManager) {
            if (beepManager.player == null) {
                beepManager.initBeepPlayer();
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // hasSurface keeps the permission request from being made twice for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            surfaceHolder = holder;
            // 申请相机权限，授权回调中打开相机
            PermissionTools.request(this, new String[]{Manifest.permission.CAMERA}, PermissionTools.CAMERA, new CameraResumeCallback(this));
        }

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // While hasSurface is false, initCamera returns at once until a new surface is created.
        hasSurface = false;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width,  int height) {
        // do nothing
    }

    /********************
     *  打开相机，并按需开启预览和解码
     */
    public final void initCamera() {
        if (!hasSurface) {
            return;
        }

        try {
            cameraManager.openDriver(surfaceView.getHolder());
            if(previewWanted){
                cameraManager.startPreview();
            }

            if(decodeWanted){
                // An existing handler is restarted; a new one is built only after onPause has
                // cleared the old one.
                if (decodeThread != null) {
                    decodeThread.restartPreviewAndDecode();
                } else {
                    decodeThread = new CaptureHandler(this, cameraManager);
                }
            }

        } catch (IOException e) {
            // If opening the driver fails, a hint dialog appears and neither preview nor decoding
            // is started.
            DialogUI.createHint(this, "相机打开失败,请检查相机是否被占用或没有相机权限");
        }
    }

}
