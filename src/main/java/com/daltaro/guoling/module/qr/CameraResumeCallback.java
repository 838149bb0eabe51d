/*
 * Permission callback for the camera request: whatever its type or parameters, it asks the capture
 * activity to open the camera through initCamera.
 */
package com.daltaro.guoling.module.qr;

import com.daltaro.guoling.base.OnAppListener;

/***********
 * 扫码 授权 callback 返回
 */
public final class CameraResumeCallback   implements OnAppListener.OnViewChangeListener {


    public final CaptureActivity activity;

    public CameraResumeCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... parms) {
        activity.initCamera();

    }


}
