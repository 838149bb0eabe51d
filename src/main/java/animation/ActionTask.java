/*
 * Runs one of many small deferred actions, chosen by the kind code fixed at construction, on two
 * untyped slots: target (the object acted on) and payload (its argument). Callers build a task
 * with the constructor matching their case, set any slots it leaves empty, and post it to a
 * handler, view or thread, which calls run once. Each branch of run casts target and payload to
 * the types that case expects, so a task built with the wrong pair fails with a
 * ClassCastException. handleConfigResponse is a separate static entry that reads a
 * collection-config reply for a task whose payload is a Context.
 */
package animation;

import queue.QueueNode;
import app.tagged.SdkConfigBuilder;
import app.tagged.EventBusHelper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.TextWatcherRouter;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.services.nearby.UploadInfo;
import com.apkfuns.logutils.LogUtils;
import com.ccb.ifpaysdk.activity.ResultActivity;
import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener;
import com.daltaro.guoling.module.hunt_list.HuntDelayedCallback;
import com.daltaro.guoling.tools.BitmapTarget;
import com.daltaro.guoling.tools.FileDownloader;
import com.daltaro.guoling.tools.StockTextWatcher;
import com.daltaro.guoling.tools.auto_re.AutoPollRecyclerView;
import com.daltaro.guoling.web.CommonWebActivity;
import com.lornelio.xbase.R;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.textfield.DropdownIcon;
import com.google.android.material.textfield.PasswordToggleIcon;
import com.iflytek.idata.extension.IFlyCollectorExt;

import app.map.DistanceUtil;
import map.NearbySearchImpl;
import map.CartTopSetClickListener;
import app.map.CduFileFilter;
import app.map.AppDelegate;
import map.StatusCallback;
import app.map.KeyboardStateListener;
import map.SensorEventHelper;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.internal.http2.ErrorCode;

import org.json.JSONObject;

import com.google.android.material.circularreveal.CircularRevealWidget;

import http2.Http2Session;
import http2.MzZoneFragment;

import app.core.MapWebViewAdapter;
import app.callback.ResultCallback;
import app.home.numinput.NumberTextWatcher;
import app.home.media.BannerClickListener;
import app.webbridge.JsBridge;
import app.globals.AppGlobals;
import recreate.ActivityRecreateHelper;
import recreate.StopCheckCallbacks;
import file.ListUtils;
import net.HttpRequest;
import fontcallback.TypefaceCallback;
import consumer.ResultConsumer;
import util.IoUtils;
import config.ConfigProvider;
import config.DefaultConfigProvider;
import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.behavior.SwipeDismissAccess;

/**
 * 通用任务，根据 kind 执行不同的动作
 */
public final class ActionTask implements Runnable {
    /**
     * Selects the branch of run; final, so one task always performs the same action even when it
     * is posted repeatedly, as case 25 does.
     */
    public final int kind;
    /**
     * Object the action is applied to; its expected type depends on kind.
     */
    public Object target;
    /**
     * Argument for the action; most cases cast it directly, case 28 holds a WeakReference and case
     * 1 a pending-post queue.
     */
    public Object payload;
    /**
     * Used only by case 25: whether onDismiss fires once settling ends.
     */
    private boolean dismiss;

    /**
     * Kind 20 (log upload) with both slots null, so payload must be set to a Context and target to
     * the request listener before run.
     */
    public ActionTask() {
        this.kind = 20;
    }

    /**
     * 解析采集配置返回，更新本地业务配置，版本不一致时重新拉取配置
     */
    public static void handleConfigResponse(ActionTask task, String response) {
        // Malformed JSON or a missing "rsp" object ends the method silently, before the Context is
        // read.
        JSONObject rsp;
        String des;
        boolean empty;
        try {
            rsp = new JSONObject(response).optJSONObject("rsp");
            if (rsp == null) {
                return;
            }
            des = rsp.optString("des");
            empty = TextUtils.isEmpty(des);
        } catch (Throwable e) {
            return;
        }
        // Context used both for the preference file and for the collector lookup below.
        Context context = (Context) task.payload;
        try {
            // An empty "des" leaves the stored business config untouched, though the version check
            // below still runs.
            if (!empty) {
                SharedPreferences prefs = context.getSharedPreferences("iflytek_collect_state", 0);
                String saved = prefs.getString("ifly_dynamic_business_conf", "");
                SharedPreferences.Editor editor = prefs.edit();
                // "no" clears any stored config, writing only when something was stored; any other
                // value is written only when it differs, so a repeated reply causes no write.
                if ("no".equals(des)) {
                    if (!TextUtils.isEmpty(saved)) {
                        editor.putString("ifly_dynamic_business_conf", "");
                        editor.apply();
                    }
                } else if (!des.equals(saved)) {
                    editor.putString("ifly_dynamic_business_conf", des);
                    editor.apply();
                }
            }
            // A non-empty "ver" that differs from the collector's current version starts a
            // background thread to fetch the config again; an empty "ver" never triggers a fetch.
            String ver = rsp.optString("ver");
            if (!TextUtils.isEmpty(ver) && !ver.equals(IFlyCollectorExt.e(context).a())) {
                new Thread(new androidx.fragment.app.ConfigRefetchTask(context, true)).start();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void run() {
        byte[] uploadData;
        // Kinds 0 to 28 have their own branches; any other value falls to default, which applies
        // layout params.
        switch (this.kind) {
            // Shows the popup over the payload view at offset (0, 0) with gravity 0, which starts
            // its keyboard-height measuring.
            case 0:
                ((KeyboardPopup) this.target).showAtLocation((View) this.payload, 0, 0, 0);
                return;
            case 1: {
                // Takes the next pending post from the payload queue and hands it to the target
                // bus; an empty queue is treated as a broken invariant and throws.
                QueueNode runnable = ((BannerClickListener) this.payload).poll();
                if (runnable != null) {
                    ((EventBusHelper) this.target).deliver(runnable);
                    return;
                }
                throw new IllegalStateException("No pending post available");
            }
            case 2: {
                // The report result is kept in a static field; any failure of the call replaces it
                // with a result marked unsuccessful, so a reader never sees a stale success from
                // this run.
                try {
                    MapWebViewAdapter.lastReport = ((DataReportService) ((MapWebViewAdapter) this.target).reportService).reportData((DataReportRequest) this.payload);
                } catch (Throwable e) {
                    MapWebViewAdapter.lastReport = new DataReportResult();
                    MapWebViewAdapter.lastReport.success = false;
                    StringWriter sw = new StringWriter();
                    new PrintWriter(sw);
                    MapWebViewAdapter.lastReport.resultCode = "static data rpc upload error, " + sw.toString();
                    StringWriter sw2 = new StringWriter();
                    new PrintWriter(sw2);
                    sw2.toString();
                }
                return;
            }
            // Writes the payload string into the search view of the target callback's activity.
            case 3:
                ((HuntDelayedCallback) this.target).activity.searchView.setEdt((String) this.payload);
                return;
            case 4: {
                StockTextWatcher watcher = (StockTextWatcher) this.target;
                // The payload is the text seen when this task was scheduled; the amount is updated
                // only if the field still holds that exact text, so a task made stale by later
                // typing does nothing.
                String current = watcher.editText.getText().toString();
                if (((String) this.payload).equals(current)) {
                    watcher.updateInputAmount(current);
                }
                return;
            }
            case 5: {
                Bitmap bitmap = (Bitmap) this.payload;
                BitmapTarget bitmapTarget = (BitmapTarget) this.target;
                try {
                    // Scales the bitmap to fit the text view width, keeping aspect ratio: 1000x500
                    // into a 500-wide view gives 500x250; narrower bitmaps keep their size.
                    int bitmapWidth = bitmap.getWidth();
                    int targetWidth = bitmapWidth;
                    int targetHeight = bitmap.getHeight();
                    int maxWidth = bitmapTarget.imageGetter.textView.getWidth();
                    if (bitmapWidth > maxWidth) {
                        int maxHeight = maxWidth;
                        targetHeight = (maxWidth * targetHeight) / bitmapWidth;
                        targetWidth = maxHeight;
                    }
                    // A view not yet laid out has width 0, making a 0-sized scaled bitmap;
                    // createScaledBitmap rejects that, and the exception is caught and logged
                    // below.
                    bitmapTarget.drawable.mBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                    bitmapTarget.drawable.setBounds(0, 0, targetWidth, targetHeight);
                    bitmapTarget.imageGetter.textView.invalidate();
                    TextView textView = bitmapTarget.imageGetter.textView;
                    // Setting the text to itself makes the text view lay out again with the new
                    // drawable bounds; invalidate alone only redraws.
                    textView.setText(textView.getText());
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                return;
            }
            case 6: {
                // Detaches the clear-text icon's watcher from the payload field; cases 8 and 9 do
                // the same for the dropdown and password-toggle icons.
                TextWatcherRouter textWatcher = ((com.google.android.material.textfield.ClearTextIcon) ((com.google.android.material.textfield.EndIconListener) this.target).b).d;
                ((EditText) this.payload).removeTextChangedListener(textWatcher);
                return;
            }
            case 7: {
                // Copies the popup's current open state into the dropdown icon, both through its
                // method and its stored field.
                boolean isOpen = ((AutoCompleteTextView) this.payload).isPopupShowing();
                com.google.android.material.textfield.EndIconTextWatcher watcher = (com.google.android.material.textfield.EndIconTextWatcher) this.target;
                ((DropdownIcon) watcher.b).g(isOpen);
                ((DropdownIcon) watcher.b).i = isOpen;
                return;
            }
            case 8: {
                com.google.android.material.textfield.EndIconTextWatcher textWatcher2 = ((DropdownIcon) ((com.google.android.material.textfield.EndIconListener) this.target).b).d;
                ((AutoCompleteTextView) this.payload).removeTextChangedListener(textWatcher2);
                return;
            }
            case 9: {
                com.google.android.material.textfield.EndIconTextWatcher textWatcher3 = ((PasswordToggleIcon) ((com.google.android.material.textfield.EndIconListener) this.target).b).d;
                ((EditText) this.payload).removeTextChangedListener(textWatcher3);
                return;
            }
            case 10:
                ((StopCheckCallbacks) this.payload).token = this.target;
                return;
            case 11:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((StopCheckCallbacks) this.target);
                return;
            case 12: {
                try {
                    // Calls the activity-stop method found by reflection on the payload with the
                    // target: the form that takes a reason string when it exists, otherwise the
                    // older two-argument form.
                    Method performStopActivity = ActivityRecreateHelper.performStopWithReason;
                    if (performStopActivity != null) {
                        performStopActivity.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        Method performStopFallback = ActivityRecreateHelper.performStop;
                        performStopFallback.invoke(this.payload, this.target, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other runtime exceptions are dropped, and any other Throwable is
                    // logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            case 13: {
                int rotationOffset;
                SensorEvent event = (SensorEvent) this.payload;
                // Handles only orientation-sensor events (type 3); other sensor types leave the
                // state unchanged.
                if (event.sensor.getType() == 3) {
                    float heading = event.values[0];
                    SensorEventHelper state = (SensorEventHelper) this.target;
                    rotationOffset = 0;
                    Context context = state.context;
                    if (context != null) {
                        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        if (wm != null) {
                            Display display = wm.getDefaultDisplay();
                            try {
                                // Adds the screen rotation so the heading matches what the user
                                // sees: ROTATION_90 adds 90, ROTATION_180 adds 180, ROTATION_270
                                // subtracts 90.
                                int baseRotation = display.getRotation();
                                if (baseRotation == 1) {
                                    rotationOffset = 90;
                                } else if (baseRotation == 2) {
                                    rotationOffset = 180;
                                } else if (baseRotation == 3) {
                                    rotationOffset = -90;
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Folds the heading into -180..180: 350 with offset 90 gives 440 % 360 = 80;
                    // 300 with offset 0 gives 300, then -60.
                    float heading2 = (heading + rotationOffset) % 360.0f;
                    if (heading2 > 180.0f) {
                        heading2 -= 360.0f;
                    } else if (heading2 < -180.0f) {
                        heading2 += 360.0f;
                    }
                    // Changes under 3 degrees are ignored to avoid jitter; a NaN heading fails
                    // this comparison, so it passes through and is set to 0 below.
                    if (Math.abs(state.lastAngle - heading2) < 3.0f) {
                        return;
                    }
                    if (Float.isNaN(heading2)) {
                        heading2 = 0.0f;
                    }
                    state.lastAngle = heading2;
                    if (state.marker != null) {
                        try {
                            // When following, the camera bearing turns and the marker
                            // counter-rotates by the angle; otherwise only the marker turns, by
                            // 360 minus the angle.
                            if (state.followCamera) {
                                state.amap.moveCamera(CameraUpdateFactory.changeBearing(state.lastAngle));
                                state.marker.setRotateAngle(-state.lastAngle);
                            } else {
                                state.marker.setRotateAngle(360.0f - state.lastAngle);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    state.lastUpdateTime = System.currentTimeMillis();
                }
                return;
            }
            case 14: {
                CduFileFilter fileFilter = new CduFileFilter(0);
                // listFiles returns null when the payload is not a readable directory; the cache
                // is then left unchanged.
                File[] listFiles = ((File) this.payload).listFiles(fileFilter);
                if (listFiles != null) {
                    CartTopSetClickListener fileCache = (CartTopSetClickListener) this.target;
                    int count = 0;
                    int size = 0;
                    for (File file : listFiles) {
                        // Sums the length and count of the matching files and records each file's
                        // modification time, then adds the totals to the shared atomic counters in
                        // one step each.
                        count = (int) (count + file.length());
                        size++;
                        ((Map) fileCache.lastModifiedMap).put(file, Long.valueOf(file.lastModified()));
                    }
                    ((AtomicLong) fileCache.totalSize).getAndAdd(count);
                    ((AtomicInteger) fileCache.fileCount).getAndAdd(size);
                    return;
                }
                return;
            }
            case 15: {
                NearbySearchImpl locationSearch = (NearbySearchImpl) this.target;
                try {
                    Message obtainMessage = locationSearch.handler.obtainMessage();
                    obtainMessage.arg1 = 10;
                    obtainMessage.obj = locationSearch.searchListener;
                    UploadInfo uploadInfo = (UploadInfo) this.payload;
                    // While an upload is running the message carries the fixed code 2200 and no
                    // new upload starts; otherwise it carries the code returned by the upload, and
                    // in both cases the message is sent to the search handler.
                    obtainMessage.what = locationSearch.uploadRunning ? 2200 : locationSearch.uploadNearbyInfo(uploadInfo);
                    locationSearch.handler.sendMessage(obtainMessage);
                } catch (Throwable th) {
                    DistanceUtil.reportException("NearbySearch", "uploadNearbyInfoAsyn", th);
                }
                return;
            }
            case 16: {
                JsBridge jsBridge = (JsBridge) this.target;
                Context context2 = jsBridge.activity;
                // Opens the payload URL in the web activity, titled with the app name and using
                // the bridge's activity as context.
                CommonWebActivity.openUrlWithTitle(context2, context2.getString(R.string.app_name), (String) this.payload);
                return;
            }
            case 17: {
                // Global state is reset before the payment result is reported, whichever branch
                // runs.
                AppGlobals.instance.reset();
                // An empty payload means no payment notification arrived: the listener gets a "-1"
                // error map and the result activity finishes.
                if (TextUtils.isEmpty((String) this.payload)) {
                    AppDelegate appDelegate = ((ResultActivity) ((FileDownloader) this.target).target).a;
                    appDelegate.getClass();
                    HashMap result = AppDelegate.buildErrorMap("-1", "支付通知获取失败。参考码：SDKWL2");
                    appDelegate.notifyListener(result);
                    ((ResultActivity) ((FileDownloader) this.target).target).finish();
                    return;
                } else {
                    ResultActivity resultActivity = (ResultActivity) ((FileDownloader) this.target).target;
                    int resultFlag = ResultActivity.b;
                    resultActivity.getClass();
                    try {
                        HashMap<String, String> result2 = new HashMap<>();
                        // Copies each top-level JSON key into a string map; a non-string value
                        // makes the cast throw, and that or bad JSON sends the same "-1" error map
                        // instead.
                        JSONObject jsonObject = new JSONObject((String) this.payload);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            result2.put(key, (String) jsonObject.get(key));
                        }
                        resultActivity.a.notifyListener(result2);
                    } catch (Exception e2) {
                        AppDelegate appDelegate2 = resultActivity.a;
                        appDelegate2.getClass();
                        HashMap result3 = AppDelegate.buildErrorMap("-1", "支付通知获取失败。参考码：SDKWL2");
                        appDelegate2.notifyListener(result3);
                    }
                    resultActivity.finish();
                    return;
                }
            }
            case 18: {
                TypefaceCallback callback = (TypefaceCallback) this.payload;
                // A null callback is allowed and skips delivery of the target typeface.
                if (callback != null) {
                    callback.onTypefaceRetrieved((Typeface) this.target);
                    return;
                }
                return;
            }
            case 19:
                ((ResultConsumer) this.payload).accept(this.target);
                return;
            case 20: {
                try {
                    // Without network nothing is sent; every failure in this case is swallowed, so
                    // the upload is best effort.
                    if (ListUtils.isNetworkAvailable((Context) this.payload)) {
                        IFlyCollectorExt collector = IFlyCollectorExt.e((Context) this.payload);
                        collector.getClass();
                        byte[] uploadData2 = null;
                        try {
                            Object rspObj = collector.b;
                            if (collector.a != null && rspObj != null) {
                                // Reads the pending log bytes by calling getData by reflection on
                                // the collector's stored response object; a missing class, object
                                // or non-byte result leaves the data null, and nothing is sent.
                                Object data = collector.a.getMethod("getData", new Class[0]).invoke(rspObj, new Object[0]);
                                if (data instanceof byte[]) {
                                    uploadData2 = (byte[]) data;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                        uploadData = uploadData2;
                        if (uploadData != null) {
                            HttpRequest request = new HttpRequest();
                            request.timeout = 20000;
                            request.requestType = 1;
                            StringBuilder url = new StringBuilder();
                            // Builds the query string: app id, an optional sub id only when
                            // non-empty, then the byte count and fixed platform fields.
                            url.append("product=freelog&appid=" + collector.d);
                            String subId = collector.f;
                            if (!TextUtils.isEmpty(subId)) {
                                url.append("&subid=" + subId);
                            }
                            url.append("&size=" + uploadData.length + "&platform=android&source=daas&pv=1.1");
                            // Posts the bytes to the collector's log endpoint with a 20-second
                            // timeout, reporting to the target listener.
                            request.prepare("https://log.iflytek.com/log", url.toString(), uploadData);
                            request.listener = (KeyboardStateListener) this.target;
                            request.execute();
                        }
                    }
                } catch (Throwable th2) {
                }
                return;
            }
            case 21: {
                NumberTextWatcher watcher2 = (NumberTextWatcher) this.target;
                String current2 = watcher2.editText.getText().toString();
                // Same stale-text check as case 4, applying the text only if the field is
                // unchanged since scheduling.
                if (((String) this.payload).equals(current2)) {
                    watcher2.applyText(current2);
                }
                return;
            }
            case 22:
                ((CircularRevealWidget) this.payload).buildCircularRevealCache();
                ((ValueAnimator) this.target).start();
                return;
            case 23:
                ((ResultCallback) this.payload).onCallBackResult((HashMap) this.target);
                return;
            case 24:
                ((AppDelegate) this.target).showDialog((Activity) this.payload);
                return;
            case 25: {
                // While the drag helper is still settling, the task posts itself for the next
                // animation frame; it ends once settling stops.
                ViewDragHelper viewDragHelper = SwipeDismissAccess.viewDragHelper((SwipeDismissBehavior) this.target);
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    WeakHashMap animatorMap = p0.ViewAnimators.a;
                    ((View) this.payload).postOnAnimation(this);
                    return;
                }
                SwipeDismissBehavior.OnDismissListener dismissListener = ((SwipeDismissBehavior) this.target).getListener();
                // After settling, the dismiss listener fires only if this task was built with
                // dismiss set and a listener is registered.
                if (this.dismiss && dismissListener != null) {
                    dismissListener.onDismiss((View) this.payload);
                }
                return;
            }
            case 26: {
                ErrorCode error3;
                Http2Session http2Connection = (Http2Session) this.target;
                MzZoneFragment http2Reader = (MzZoneFragment) this.payload;
                // Both error codes start as INTERNAL_ERROR, so an unchecked exception from frame
                // reading closes the connection with INTERNAL_ERROR and no IOException.
                ErrorCode error = ErrorCode.INTERNAL_ERROR;
                ErrorCode error2 = error;
                error3 = error;
                IOException iOException = null;
                try {
                    // The first frame must be the settings preface; reading passes this task as
                    // the second argument and the loop reads frames until nextFrame returns false.
                    if (!http2Reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    do {
                    } while (http2Reader.nextFrame(false, this));
                    // Normal end of stream closes with NO_ERROR and CANCEL.
                    error3 = ErrorCode.NO_ERROR;
                    error2 = ErrorCode.CANCEL;
                } catch (IOException e4) {
                    iOException = e4;
                    // Any IOException, including a missing preface, closes with PROTOCOL_ERROR on
                    // both sides and passes the exception on.
                    error3 = ErrorCode.PROTOCOL_ERROR;
                    error2 = ErrorCode.PROTOCOL_ERROR;
                } finally {
                    // Runs on every exit path: the connection is closed with the chosen codes and
                    // the reader closed without throwing.
                    http2Connection.close(error3, error2, iOException);
                    IoUtils.closeQuietly(http2Reader);
                }
                return;
            }
            case 27:
                // Holds the builder's lock so setting the callback, applying it and finishing
                // config are not interleaved with other users of the lock.
                synchronized ((byte[]) ((SdkConfigBuilder) this.target).lock) {
                    ((SdkConfigBuilder) this.target).statusCallback = (StatusCallback) this.payload;
                    SdkConfigBuilder.applyCallback((SdkConfigBuilder) this.target);
                    ConfigProvider qrConfig = (ConfigProvider) ((SdkConfigBuilder) this.target).configProvider;
                    // Reports 1 when the provider is enabled and 0 when it is not or the check
                    // throws; finishConfig runs after either, but with no provider neither
                    // reporting nor finishConfig happens.
                    if (qrConfig != null) {
                        try {
                            boolean enabled = ((DefaultConfigProvider) qrConfig).isEnabled();
                            Bundle bundle = new Bundle();
                            if (enabled) {
                                StatusCallback.reportStatus(1);
                            } else {
                                StatusCallback.reportStatus(0);
                            }
                        } catch (Exception e5) {
                            Bundle bundle2 = new Bundle();
                            StatusCallback.reportStatus(0);
                        } finally {
                            ((SdkConfigBuilder) this.target).finishConfig();
                        }
                    }
                }
                return;
            case 28: {
                // The view is held weakly; once collected, or once polling or pendingResume is
                // off, the scroll chain stops.
                AutoPollRecyclerView recyclerView = (AutoPollRecyclerView) ((WeakReference) this.payload).get();
                if (recyclerView != null && recyclerView.polling && recyclerView.pendingResume) {
                    int scrollNum = ((AutoPollRecyclerView) this.target).scrollNum;
                    // Scrolls by the target's scrollNum on both axes and schedules the next step
                    // in 15 ms.
                    recyclerView.nestedScrollBy(scrollNum, scrollNum);
                    recyclerView.postDelayed(recyclerView.scrollTask, 15L);
                }
                return;
            }
            // Applies the target layout params to the payload view.
            default:
                ((View) this.payload).setLayoutParams((ViewGroup.LayoutParams) this.target);
                return;
        }
    }

    /**
     * Stores only the watcher as target; payload must be set before run for the kinds that read
     * it.
     */
    public ActionTask(TextWatcher watcher, int kind) {
        this.kind = kind;
        this.target = watcher;
    }

    /**
     * Kind 1 with a fresh pending-post queue as payload; run throws if the queue is still empty
     * then.
     */
    public ActionTask(EventBusHelper eventBus) {
        this.kind = 1;
        this.target = eventBus;
        this.payload = new BannerClickListener(1);
    }

    /**
     * Kind 28; target supplies scrollNum, while the view that scrolls and reposts is held weakly.
     */
    public ActionTask(AutoPollRecyclerView pollRecyclerView, AutoPollRecyclerView recyclerView) {
        this.kind = 28;
        this.target = pollRecyclerView;
        this.payload = new WeakReference(recyclerView);
    }

    /**
     * Kind 25; posted until the behavior's drag helper stops settling.
     */
    public ActionTask(SwipeDismissBehavior target, View target2, boolean b) {
        this.kind = 25;
        this.target = target;
        this.payload = target2;
        this.dismiss = b;
    }

    /**
     * Generic form: target, kind, then payload.
     */
    public ActionTask(Object target, int kind, Object target2) {
        this.kind = kind;
        this.target = target;
        this.payload = target2;
    }

    /**
     * Reversed form: the first argument becomes payload and the third target; the boolean is not
     * stored.
     */
    public ActionTask(Object target, int kind, Object target2, boolean b) {
        this.kind = kind;
        this.payload = target;
        this.target = target2;
    }

    /**
     * Kind 22: the view is payload and the animator target; the reveal info and listener are not
     * kept.
     */
    public ActionTask(View valueAnimator, CircularRevealWidget.RevealInfo revealState, DateTimeSelectListener listener, ValueAnimator valueSet) {
        this.kind = 22;
        this.payload = valueAnimator;
        this.target = valueSet;
    }
}
