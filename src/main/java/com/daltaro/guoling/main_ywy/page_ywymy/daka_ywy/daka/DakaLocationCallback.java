/*
 * Receives map view callbacks and acts according to the mode. For mode 0 the target is a
 * DakaActivity: a state-100 fix is stored on it and shown as six-decimal coordinates and an
 * address. For any other mode the target is treated as another listener, and the first parameter,
 * cast to Double, is forwarded to it with state 100.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka;

import com.amap.api.location.AMapLocation;
import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;

import java.util.Locale;

/**
 * 高德地图定位回调
 */
public final class DakaLocationCallback implements OnAppListener.OnViewChangeListener {

    public final int mode;
    public final Object target;

    public DakaLocationCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCallback(int state, Object[] params) {
        switch (mode) {
            case 0:
                DakaActivity dl = (DakaActivity) target;
                // Only state 100 carries an AMapLocation in params[0]; other states are ignored.
                if (state == 100) {
                    try {
                        // The fix is stored before the texts are formatted, so if a later line
                        // throws, the field still holds the new fix.
                        dl.location = (AMapLocation) params[0];
                        LogUtils.e(dl.location);
                        // Locale.US keeps a dot as the decimal separator whatever the device
                        // locale; for example, 116.3971283 is shown as 116.397128.
                        dl.longitudeText.setText(String.format(Locale.US, "%.6f", dl.location.getLongitude()));
                        dl.latitudeText.setText(String.format(Locale.US, "%.6f", dl.location.getLatitude()));
                        dl.addressText.setText(dl.location.getAddress());
                    } catch (Exception e) {
                        LogUtils.e("定位数据解析异常", e);
                    }
                }
                break;
            default:
                OnAppListener.OnViewChangeListener listener = (OnAppListener.OnViewChangeListener) target;
                if (listener != null) {
                    // The Double cast sits outside any try, so a non-Double params[0] throws to
                    // the caller.
                    listener.onCallback(100, (Double) params[0]);
                }
                break;
        }
    }
}
