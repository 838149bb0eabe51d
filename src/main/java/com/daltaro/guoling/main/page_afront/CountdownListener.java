/*
 * Routes Android Handler messages to one of several unrelated collaborators, picked by the integer
 * kind fixed at construction; target holds that collaborator and handleMessage casts it to the
 * type its kind expects. Within each kind, message.what selects the action: for example, kind 0
 * leaves the start screen, kind 5 serves MediaBrowserServiceCompat client commands, kind 7 drives
 * a location service, kind 9 feeds a map WebView and kind 10 queues MediaCodec input buffers. For
 * kind 5, sendMessageAtTime first stamps the caller's Binder uid and pid into the message data,
 * and handleMessage reads them back. Kind 5 hands its tasks to runOnLooper, which runs them inline
 * when already on this handler's thread and posts them otherwise.
 */
package com.daltaro.guoling.main.page_afront;

import android.content.Intent;
import android.media.MediaCodec;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.appcompat.app.MultiRoleCallback;
import androidx.media.MediaBrowserServiceCompat;

import com.amap.api.col.jmsl.ka_2;
import com.amap.api.col.mapview.kg;
import com.amap.api.maps.IAMapWebView;
import com.apkfuns.logutils.LogUtils;
import com.ccb.ifpaysdk.activity.H5PayActivity;
import com.daltaro.guoling.R;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_afront.start.StartActivity;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.module.hunt_list.view.HuntLuyinView;
import com.daltaro.guoling.tools.ImageEngines;
import com.daltaro.guoling.tools.ListenedScrollView;
import com.daltaro.guoling.tools.OperationCallback;
import com.daltaro.guoling.tools.TaskRunnable;
import com.google.android.exoplayer2.StringConcat;
import com.iflytek.cloud.RecognizerResult;
import com.umeng.commonsdk.UMConfigure;
import com.yunhong.speech.JsonParser;

import app.map.DebugLogger;
import app.map.DistanceUtil;
import app.map.ErrorLog;
import app.map.FlagHolder;
import app.map.KeyboardStateListener;
import map.LocationServiceCore;
import app.map.MapViewDelegate;
import app.map.MapWebController;
import app.map.MonitorUtil;
import map.ServiceCaller;
import map.StatReporter;
import app.map.StatsUploader;
import map.ThrowableReporter;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicReference;

import polling.HandlerPollTask;

public final class CountdownListener extends Handler {

    /**
     * Selects the branch taken in sendMessageAtTime and handleMessage and fixes the type target is
     * cast to. Branches exist for 0 through 12; any other value reaches the default branch, which
     * casts target to speech.SpeechController.
     */
    public final int kind;
    /**
     * Cast in handleMessage to the type its kind expects, so a target of the wrong type raises
     * ClassCastException when the first message is handled.
     */
    public Object target;
    /** Kind 6: the method name logged with a failure. */
    public String methodName;

    /**
     * Only kind 6 uses this constructor. methodName stays null until assigned, so the kind-6 error
     * log passes a null method name unless methodName is set first.
     */
    public CountdownListener(Looper looper) {
        // Target stays null here, and the kind-6 branch never reads it.
        super(looper);
        this.kind = 6;
    }

    public CountdownListener(Object target, int kind) {
        // The no-argument Handler constructor binds to the calling thread's Looper and throws if
        // that thread has none.
        super();
        this.kind = kind;
        this.target = target;
    }

    public CountdownListener(Object target, Looper looper, int handleType) {
        super(looper);
        this.kind = handleType;
        this.target = target;
    }

    /**
     * Always runs the runnable on this handler's looper thread: inline, ahead of any queued
     * messages, when the caller is already on that thread, or queued behind pending messages when
     * the caller is on another thread.
     */
    public void runOnLooper(Runnable runnable) {
        if (Thread.currentThread() == this.getLooper().getThread()) {
            runnable.run();
            return;
        }
        this.post(runnable);
    }

    /**
     * Wraps the service in a holder that each kind-5 task receives, and binds to the calling
     * thread's looper.
     */
    public CountdownListener(MediaBrowserServiceCompat service) {
        super();
        this.kind = 5;
        this.target = new media.BrowserServiceHolder(service);
    }

    @Override
    public boolean sendMessageAtTime(Message message, long v) {
        int n;
        Bundle bundle;
        // Only kind 5 changes the message here, so the caller identity is captured on the sending
        // thread while a Binder call is still in progress, before the message is queued.
        switch (this.kind) {
            case 5: {
                bundle = message.getData();
                // Sets the class loader so that parcelables read later, such as the ResultReceiver
                // and nested bundles, unparcel with the support media classes.
                bundle.setClassLoader(android.support.v4.media.MediaBrowserCompat.class.getClassLoader());
                // Binder.getCallingUid returns the uid of the process making the current incoming
                // IPC call, or this process's own uid when no call is in progress.
                bundle.putInt("data_calling_uid", Binder.getCallingUid());
                n = Binder.getCallingPid();
                // A positive pid overwrites any value already present. Otherwise an existing value
                // is kept, and only a missing key is set to -1, so a message with pid 0 and no key
                // reaches handleMessage with -1 rather than getInt's default of 0.
                if (n > 0) {
                    bundle.putInt("data_calling_pid", n);
                } else if (!bundle.containsKey("data_calling_pid")) {
                    bundle.putInt("data_calling_pid", -1);
                }
                return super.sendMessageAtTime(message, v);
            }
        }
        // Every other kind queues the message unchanged.
        return super.sendMessageAtTime(message, v);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 12: {
                ImageEngines imageEngines = ((picker.PickerController) this.target).engines;
                // With no engines the message is dropped.
                if (imageEngines == null) {
                    return;
                }
                int messageWhat = message.what;
                imageEngines.getClass();
                return;
            }
            case 11: {
                // Only what 0 acts, switching the d view to INVISIBLE and the e view to VISIBLE;
                // other codes are ignored.
                if (message.what == 0) {
                    H5PayActivity h5PayActivity = (H5PayActivity) this.target;
                    h5PayActivity.d.setVisibility(View.INVISIBLE);
                    h5PayActivity.e.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 10: {
                codec.QueueParams params = null;
                codec.CodecOutputHandler codecOutputHandler = (codec.CodecOutputHandler) this.target;
                codecOutputHandler.getClass();
                // what 0 queues a plain input buffer and what 1 queues an encrypted one; both
                // carry their arguments in a QueueParams that is recycled afterwards. what 2 opens
                // the condition, and any other code records an IllegalStateException whose message
                // is the code.
                switch (message.what) {
                    case 0: {
                        params = (codec.QueueParams) message.obj;
                        int index = params.index;
                        int size = params.size;
                        long presentationTimeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        try {
                            // The offset is always 0. A failure is caught rather than thrown, so
                            // the handler thread keeps running and the exception is left in
                            // pendingException for another thread to collect.
                            codecOutputHandler.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                            break;
                        } catch (RuntimeException runtimeException) {
                            AtomicReference atomicReference = codecOutputHandler.pendingException;
                            // Keeps only the first exception: compareAndSet succeeds only while
                            // the slot is null, and the loop ends once it succeeds or another
                            // exception is already stored. For example, if the slot already holds
                            // A, the set fails, get() returns A, the loop exits and A stays.
                            while (!atomicReference.compareAndSet(null, runtimeException) && atomicReference.get() == null) {
                            }
                            break;
                        }
                    }
                    case 1: {
                        params = (codec.QueueParams) message.obj;
                        int index = params.index;
                        MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                        long presentationTimeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        try {
                            Object object;
                            object = codec.CodecOutputHandler.lock;
                            // The lock is static, so secure queueing is serialized across every
                            // CodecOutputHandler instance.
                            synchronized (object) {
                                codecOutputHandler.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                                break;
                            }
                        } catch (RuntimeException runtimeException) {
                            AtomicReference atomicReference = codecOutputHandler.pendingException;
                            while (!atomicReference.compareAndSet(null, runtimeException) && atomicReference.get() == null) {
                            }
                            break;
                        }
                    }
                    case 2: {
                        codecOutputHandler.condition.open();
                        break;
                    }
                    default: {
                        AtomicReference atomicReference = codecOutputHandler.pendingException;
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                        while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {
                        }
                        // Unknown codes leave params null, so nothing is handed to recycle.
                        params = null;
                    }
                }
                // Only what 0 and 1 produce params, so only they return a QueueParams to the pool,
                // and each does so after its queue call either succeeds or is caught.
                if (params == null) return;
                codec.CodecOutputHandler.recycle(params);
                return;
            }
            case 9: {
                super.handleMessage(message);
                MapWebController mapWebController = (MapWebController) this.target;
                String jsCall;
                try {
                    int messageWhat = message.what;
                    // what 1 evaluates the script stored under "js_call_key" and passes the
                    // ValueCallback from obj for its result. Any exception on either path ends in
                    // the catch below, which drops the message silently.
                    if (messageWhat == 1) {
                        jsCall = message.getData().getString("js_call_key");
                        ValueCallback<String> valueCallback = (ValueCallback) message.obj;
                        mapWebController.webView.evaluateJavascript(jsCall, valueCallback);
                        return;
                    }
                    // Every other code loads obj's string form as a URL, and does nothing when the
                    // WebView or obj is null.
                    IAMapWebView iAMapWebView = mapWebController.webView;
                    if (iAMapWebView == null) return;
                    Object url = message.obj;
                    if (url == null) return;
                    iAMapWebView.loadUrl(url.toString());
                    return;
                } catch (Exception throwable) {
                    return;
                }
            }
            case 8: {
                MapViewDelegate mapViewDelegate = (MapViewDelegate) this.target;
                // Once the delegate is destroyed, every message is ignored, including the base
                // handleMessage call.
                if (mapViewDelegate.destroyed) return;
                if (message.what == 1) {
                    if (mapViewDelegate.jsBridge != null) {
                        // The bridge state changes only on the main thread: a pending init calls
                        // the "createMap" script and clears ready, and otherwise ready is set. Off
                        // the main thread the result of hasMessages(1) is not used, so nothing
                        // changes.
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            if (mapViewDelegate.jsBridge.pendingInit) {
                                mapViewDelegate.jsBridge.callJsScript("createMap");
                                mapViewDelegate.jsBridge.ready = false;
                            } else {
                                mapViewDelegate.jsBridge.ready = true;
                            }
                        } else {
                            mapViewDelegate.uiHandler.hasMessages(1);
                        }
                    }
                }
                super.handleMessage(message);
                return;
            }
            case 7: {
                LocationServiceCore serviceCore = (LocationServiceCore) this.target;
                Messenger messenger = null;
                Bundle bundle2 = null;
                // The labeled block checks the caller's code before any command runs. Breaking out
                // of it goes to the dispatch below, while returning inside it rejects the message.
                block53:
                {
                    try {
                        bundle2 = message.getData();
                        messenger = message.replyTo;
                        if (bundle2 != null) {
                            // A message with empty data skips the code comparison and goes
                            // straight to dispatch.
                            if (bundle2.isEmpty()) break block53;
                            String varScode = bundle2.getString("c");
                            // scode is worked out only while it is empty, as a digest of the
                            // package signature, and is cached on the service core for later
                            // messages.
                            if (TextUtils.isEmpty(serviceCore.scode)) {
                                serviceCore.scode = StatsUploader.digest(DebugLogger.getPackageSign(serviceCore.context));
                            }
                            // A non-empty "c" equal to scode passes the check. On a mismatch, only
                            // what 1 gets a reply: stat code 2102 is reported and an error
                            // location with code 10 and quality tag "#1002" goes back to replyTo.
                            // Every mismatch then returns without dispatch.
                            if (!TextUtils.isEmpty((CharSequence) varScode) && varScode.equals(serviceCore.scode)) break block53;
                            if (message.what == 1) {
                                StatReporter.reportCode(null, 2102);
                                kg aMapLocation = LocationServiceCore.createErrorLocation(10, "invalid handlder scode!!!#1002");
                                ka_2 aMapLocationQualityReport = new ka_2();
                                aMapLocationQualityReport.h = "#1002";
                                aMapLocationQualityReport.g = "conitue";
                                serviceCore.sendResult(messenger, aMapLocation, aMapLocation.U, aMapLocationQualityReport);
                            }
                            return;
                        }
                    } catch (Throwable throwable) {
                        try {
                            ThrowableReporter.report("ApsServiceCore", "ActionHandler handlerMessage", throwable);
                        } catch (Throwable reportError) {
                            ThrowableReporter.report("actionHandler", "handleMessage", reportError);
                            return;
                        }
                    }
                }
                try {
                    // Most commands parse the options bundle first. Codes 0 and 1 start continuous
                    // or one-shot locating, and 10, 15 and 18 request fine or coarse locations
                    // with mode 1 or 12. Code 19 asks for the last location, 11 stops locating and
                    // 12 removes the replying client. Unlisted codes do nothing here.
                    switch (message.what) {
                        case 0: {
                            serviceCore.parseOptions(bundle2);
                            LocationServiceCore.startLocating(serviceCore, messenger, bundle2);
                            break;
                        }
                        case 1: {
                            serviceCore.parseOptions(bundle2);
                            LocationServiceCore.locateOnce(serviceCore, messenger, bundle2);
                            break;
                        }
                        case 9: {
                            serviceCore.parseOptions(bundle2);
                            try {
                                // A failure calling the other service is reported here so it does
                                // not reach the outer catch, and the break still runs.
                                ServiceCaller.callOtherService(serviceCore.context);
                            } catch (Throwable callError) {
                                ThrowableReporter.report("ApsServiceCore", "doCallOtherSer", callError);
                            }
                            break;
                        }
                        case 10: {
                            serviceCore.parseOptions(bundle2);
                            serviceCore.requestLocation(messenger, bundle2, "FINE_LOC", 1);
                            break;
                        }
                        case 11: {
                            serviceCore.stopLocation();
                            break;
                        }
                        case 12: {
                            serviceCore.clients.remove(messenger);
                            break;
                        }
                        case 15: {
                            serviceCore.parseOptions(bundle2);
                            serviceCore.requestLocation(messenger, bundle2, "COARSE_LOC", 1);
                            break;
                        }
                        case 18: {
                            serviceCore.parseOptions(bundle2);
                            serviceCore.requestLocation(messenger, bundle2, "FINE_LOC", 12);
                            break;
                        }
                        case 19: {
                            serviceCore.parseOptions(bundle2);
                            serviceCore.requestLastLocation(messenger, bundle2);
                            break;
                        }
                        case 16: {
                            // Codes 16 and 17 set the state of the object named by "objHash" to
                            // true or false, then refresh. Null or empty data is ignored.
                            if (bundle2 == null) break;
                            if (bundle2.isEmpty()) break;
                            String varHshCode = bundle2.getString("objHash");
                            serviceCore.objHashStates.put(varHshCode, true);
                            serviceCore.refreshObjStates();
                            break;
                        }
                        case 17: {
                            if (bundle2 == null) break;
                            if (bundle2.isEmpty()) break;
                            String varHshCode = bundle2.getString("objHash");
                            serviceCore.objHashStates.put(varHshCode, false);
                            serviceCore.refreshObjStates();
                            break;
                        }
                        case 13: {
                            // Null or already registered messengers are ignored. startCallbacks
                            // runs only when the list grows from zero to one: the first messenger
                            // brings the size to 1 and starts them, while a second distinct
                            // messenger brings it to 2 and starts nothing.
                            if (messenger == null) break;
                            if (serviceCore.callbackMessengers == null) break;
                            if (serviceCore.callbackMessengers.contains(messenger)) break;
                            serviceCore.callbackMessengers.add(messenger);
                            if (serviceCore.callbackMessengers.size() != 1) break;
                            serviceCore.startCallbacks();
                            break;
                        }
                        case 14: {
                            // Removal happens only when the messenger is registered, but the
                            // collector stops whenever the list ends up empty, so a code 14 on an
                            // already empty list calls stop again.
                            if (messenger != null) {
                                if (serviceCore.callbackMessengers != null) {
                                    if (serviceCore.callbackMessengers.contains(messenger)) {
                                        serviceCore.callbackMessengers.remove(messenger);
                                    }
                                }
                            }
                            if (serviceCore.callbackMessengers == null) break;
                            if (serviceCore.callbackMessengers.size() != 0) break;
                            serviceCore.collector.stop();
                            break;
                        }
                    }
                    super.handleMessage(message);
                    return;
                } catch (Throwable throwable) {
                    ThrowableReporter.report("actionHandler", "handleMessage", throwable);
                }
                return;
            }
            case 6: {
                if (message != null) {
                    // Only what 3 acts. A null FlagHolder counts as false, and that flag selects
                    // the SDK info written to the error log under the download module's app
                    // context.
                    if (message.what == 3) {
                        try {
                            FlagHolder flagHolder = (FlagHolder) message.obj;
                            boolean bl = (flagHolder == null ? new FlagHolder(false) : flagHolder).value;
                            ErrorLog.write(com.daltaro.guoling.tools.FileDownloader.appContext, MonitorUtil.getSdkInfo(bl));
                            MonitorUtil.getSdkInfo(bl);
                            return;
                        } catch (Throwable throwable) {
                            // A failure is logged under "ManifestConfig" with methodName, which
                            // may be null.
                            DistanceUtil.logError("ManifestConfig", methodName, throwable);
                        }
                    }
                }
                return;
            }
            case 5: {
                int index;
                // The data bundle uses data_* keys, and the uid and pid in it come from
                // sendMessageAtTime. Codes 1 and 6 connect, 2 and 7 release, 3 and 4 work on a
                // media item id with a callback token, and 5, 8 and 9 need a ResultReceiver.
                Bundle bundle = message.getData();
                int messageWhat = message.what;
                media.BrowserServiceHolder holder = (media.BrowserServiceHolder) this.target;
                switch (messageWhat) {
                    default: {
                        // Unknown codes only log a warning, with the client version taken from
                        // arg1.
                        Log.w("MBServiceCompat", "Unhandled message: " + message + "\n  Service version: " + 2 + "\n  Client version: " + message.arg1);
                        return;
                    }
                    case 6: {
                        // This connect skips the package check that code 1 performs and passes
                        // uid, package and pid in that order.
                        Bundle rootHints = bundle.getBundle("data_root_hints");
                        android.support.v4.media.session.MergedHelpers.o(rootHints);
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        runOnLooper(new browsertask.ConnectTask(holder, callbacks, bundle.getInt("data_calling_uid"), bundle.getString("data_package_name"), bundle.getInt("data_calling_pid"), rootHints));
                        return;
                    }
                    case 2: {
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        // Releases use the same task type; the last argument is 0 here and 1 for
                        // code 7.
                        runOnLooper(new browsertask.ReleaseTask(holder, callbacks, 0));
                        return;
                    }
                    case 1: {
                        Bundle rootHints = bundle.getBundle("data_root_hints");
                        android.support.v4.media.session.MergedHelpers.o(rootHints);
                        String packageName = bundle.getString("data_package_name");
                        int pid = bundle.getInt("data_calling_pid");
                        int uid = bundle.getInt("data_calling_uid");
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        boolean packageMatches = false;
                        MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) holder.service;
                        // Connects only if data_package_name is one of the packages the package
                        // manager lists for the stamped uid. For example, uid packages ["a.b"] and
                        // package "a.c" give no match. A null package never matches either, so
                        // both cases throw IllegalArgumentException before any task is posted.
                        if (packageName != null) {
                            String[] packages = service.getPackageManager().getPackagesForUid(uid);
                            int count = packages.length;
                            index = 0;
                            while (index < count) {
                                if (packages[index].equals(packageName)) {
                                    packageMatches = true;
                                    break;
                                }
                                ++index;
                            }
                        } else {
                            service.getClass();
                        }
                        if (!packageMatches) {
                            throw new IllegalArgumentException("Package/uid mismatch: uid=" + uid + " package=" + packageName);
                        }
                        // This overload takes package, pid and uid, unlike the code-6 call.
                        runOnLooper(new browsertask.ConnectTask(holder, callbacks, packageName, pid, uid, rootHints));
                        return;
                    }
                    case 3: {
                        Bundle options = bundle.getBundle("data_options");
                        android.support.v4.media.session.MergedHelpers.o(options);
                        String mediaId = bundle.getString("data_media_item_id");
                        IBinder callbackToken = bundle.getBinder("data_callback_token");
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        runOnLooper(new browsertask.RequestTask(holder, callbacks, mediaId, callbackToken, options));
                        return;
                    }
                    case 4: {
                        String mediaId = bundle.getString("data_media_item_id");
                        IBinder callbackToken = bundle.getBinder("data_callback_token");
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        runOnLooper(new TaskRunnable(holder, callbacks, mediaId, callbackToken));
                        return;
                    }
                    case 5: {
                        String mediaId = bundle.getString("data_media_item_id");
                        ResultReceiver resultReceiver = (ResultReceiver) bundle.getParcelable("data_result_receiver");
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        holder.getClass();
                        // An empty media id or a missing receiver breaks out of the switch without
                        // posting a task, so the client gets no reply.
                        if (TextUtils.isEmpty(mediaId)) break;
                        if (resultReceiver == null) break;
                        runOnLooper(new browsertask.ResultTask(holder, callbacks, mediaId, resultReceiver));
                        return;
                    }
                    case 7: {
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        runOnLooper(new browsertask.ReleaseTask(holder, callbacks, 1));
                        return;
                    }
                    case 8: {
                        Bundle searchExtras = bundle.getBundle("data_search_extras");
                        android.support.v4.media.session.MergedHelpers.o(searchExtras);
                        String query = bundle.getString("data_search_query");
                        ResultReceiver resultReceiver = (ResultReceiver) bundle.getParcelable("data_result_receiver");
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        holder.getClass();
                        // A search runs only when the query is non-empty and a ResultReceiver is
                        // present, and it uses the same ResultTask type as code 5 with the extras
                        // added.
                        if (TextUtils.isEmpty(query)) break;
                        if (resultReceiver == null) break;
                        runOnLooper(new browsertask.ResultTask(holder, callbacks, query, searchExtras, resultReceiver));
                        return;
                    }
                    case 9: {
                        Bundle extras = bundle.getBundle("data_custom_action_extras");
                        android.support.v4.media.session.MergedHelpers.o(extras);
                        String action = bundle.getString("data_custom_action");
                        ResultReceiver resultReceiver = (ResultReceiver) bundle.getParcelable("data_result_receiver");
                        KeyboardStateListener callbacks = new KeyboardStateListener(message.replyTo, 12);
                        holder.getClass();
                        // The custom action task has no return of its own and reaches the return
                        // after the switch. An empty action or a missing receiver posts nothing.
                        if (TextUtils.isEmpty(action)) break;
                        if (resultReceiver == null) break;
                        runOnLooper(new browsertask.RequestTask(holder, callbacks, action, extras, resultReceiver));
                    }
                }
                return;
            }
            case 4: {
                recognize.ErrorState state = (recognize.ErrorState) this.target;
                HuntLuyinView view = (HuntLuyinView) state.luyinView;
                // Without a recording view attached, every recognizer message is dropped before
                // the base handler sees it.
                if (view == null) {
                    return;
                }
                // Only what 4 (a recognition result) and what 1 (a level update) change anything.
                // Codes 0, 2, 3 and 6 only read or cast obj and then fall to the base handler.
                switch (message.what) {
                    case 6: {
                        Message innerMessage = (Message) message.obj;
                        int innerWhat = innerMessage.what;
                        Bundle bundle = (Bundle) innerMessage.obj;
                        break;
                    }
                    case 4: {
                        RecognizerResult recognizerResult = (RecognizerResult) message.obj;
                        int messageArg1 = message.arg1;

                        view.getClass();
                        String string = JsonParser.parseIatResult(recognizerResult.a);
                        if (!TextUtils.isEmpty((CharSequence) string)) {
                            String currentIntentArg = view.getAudioEdtTxt();
                            // An empty edit box takes the new text as is. Otherwise the current
                            // text, the fullwidth comma U+FF0C and the new text are passed to
                            // StringConcat.F. An empty parse result leaves the box unchanged.
                            if (TextUtils.isEmpty((CharSequence) view.getAudioEdtTxt())) {
                                view.audioText = string;
                            } else {
                                view.audioText = StringConcat.F(currentIntentArg, "\uff0c", string);
                            }
                            view.luyinText.setText(view.audioText);
                        }

                        // "ui_frs" is logged once per state, on the first result, because the flag
                        // is then set. "ui_lrs" is logged each time arg1 is 1.
                        boolean bl = state.firstResultReported;
                        recognize.StatLogger statLogger = (recognize.StatLogger) state.statLogger;
                        if (!bl) {
                            statLogger.logEvent("ui_frs");
                            state.firstResultReported = true;
                        }
                        if (1 == message.arg1) {
                            statLogger.logEvent("ui_lrs");
                            break;
                        }
                        break;
                    }
                    case 3:
                    case 2: {
                        break;
                    }
                    case 1: {
                        int messageArg1 = message.arg1;
                        byte[] messageObject = (byte[]) message.obj;

                        view.getClass();
                        LogUtils.e(Integer.valueOf(messageArg1));
                        // arg1 sets the wave view's current number and is also logged.
                        view.waveView.setCurrentNumber(messageArg1);
                        break;
                    }
                    case 0: {
                        errors.NetworkException ecSignInReason = (errors.NetworkException) message.obj;
                        break;
                    }
                }
                super.handleMessage(message);
                return;
            }
            case 3: {
                // what 1 reports success, what 2 a cancel, and every other code, 0 included, an
                // error to the owner's OperationCallback.
                super.handleMessage(message);
                TaskRunnable assistTaskRunnable = (TaskRunnable) this.target;
                if (message.what == 1) {
                    ((OperationCallback) assistTaskRunnable.owner).onSuccess();
                    return;
                }
                if (message.what == 2) {
                    ((OperationCallback) assistTaskRunnable.owner).onCancel();
                    return;
                }
                ((OperationCallback) assistTaskRunnable.owner).onError();
                return;
            }
            case 2: {
                ListenedScrollView anchorListenedScrollView = (ListenedScrollView) this.target;
                // Treats an unchanged scrollY since lastScrollY as the scroll having stopped, then
                // tests for the bottom. For example, height 800 plus scrollY 1200 against a
                // content height of 2000 counts as the bottom. The getClass calls throw if
                // scrollListener is null and otherwise do nothing.
                if (anchorListenedScrollView.lastScrollY == anchorListenedScrollView.getScrollY()) {
                    anchorListenedScrollView.scrollListener.getClass();
                    int scrollY = anchorListenedScrollView.getScrollY();
                    if (anchorListenedScrollView.getHeight() + scrollY >= ListenedScrollView.getContentHeight(anchorListenedScrollView)) {
                        anchorListenedScrollView.scrollListener.getClass();
                    }
                }
                return;
            }
            case 1: {
                super.handleMessage(message);
                MultiRoleCallback host = (MultiRoleCallback) this.target;
                // what 4 calls init, 3 refreshData, 2 onSizeChanged with arg1 and arg2, and 1
                // release; any other code returns without a call.
                switch (message.what) {
                    default: {
                        return;
                    }

                    case 4: {
                        ((com.daltaro.guoling.tools.ViewActionListener) host.c).init();
                        return;
                    }

                    case 3: {
                        ((com.daltaro.guoling.tools.ViewActionListener) host.c).refreshData();
                        return;
                    }

                    case 2: {
                        ((com.daltaro.guoling.tools.ViewActionListener) host.c).onSizeChanged(message.arg1, message.arg2);
                        return;
                    }

                    // This empty label leaves the switch, so only what 1 reaches the release call
                    // below it.
                    case 1:
                }
                ((com.daltaro.guoling.tools.ViewActionListener) host.c).release();
                return;
            }
            case 0: {
                StartActivity startActivity;
                // The poll task's listener holds the StartActivity. what 2 leaves the start screen
                // and what 1 only counts the poll task down.
                switch (message.what) {
                    case 2: {
                        com.daltaro.guoling.tools.InitData fileDownloader = (com.daltaro.guoling.tools.InitData) ((HandlerPollTask) this.target).listener;
                        fileDownloader.getClass();
                        int startType = StartActivity.INITIAL_STATE;
                        startActivity = (StartActivity) fileDownloader.target;
                        // Initializes UMConfigure with a channel name made from the app name and a
                        // null push secret before deciding where to go.
                        UMConfigure.init(startActivity, "YOUR_UMENG_APPKEY", "UMENG_" + startActivity.getString(R.string.app_name), 1, null);
                        if (com.daltaro.guoling.manage.UserStore.isLoggedIn()) {
                            // The poll task's Timer is cancelled and its field set to null before
                            // navigating, so it stops after the activity finishes. A salesman goes
                            // to YwyActivity and any other logged-in user to MainActivity.
                            HandlerPollTask timerTask = startActivity.timerTask;
                            Timer timer = (Timer) timerTask.timer;
                            if (timer != null) {
                                timer.cancel();
                                timerTask.timer = null;
                            }
                            if (com.daltaro.guoling.manage.UserStore.isSalesman()) {
                                int ywyType = YwyActivity.DEFAULT_TYPE;
                                startActivity.startActivity(new Intent(startActivity, YwyActivity.class));
                            } else {
                                MainActivity.start(startActivity, 0, 0);
                            }
                            startActivity.finish();
                            break;
                        }
                        // A user who is not logged in also has the timer stopped and is sent to
                        // the login screen. On every what-2 path the start activity then finishes.
                        HandlerPollTask pollTask = startActivity.timerTask;
                        Timer pollTimer = (Timer) pollTask.timer;
                        if (pollTimer != null) {
                            pollTimer.cancel();
                            pollTask.timer = null;
                        }
                        LoginActivity.start(startActivity, 0);
                        startActivity.finish();
                        break;
                    }
                    case 1: {
                        ((com.daltaro.guoling.tools.InitData) ((HandlerPollTask) this.target).listener).getClass();
                        HandlerPollTask pollTask = (HandlerPollTask) this.target;
                        // Each what-1 message lowers the poll task's count by one.
                        pollTask.count--;
                        return;
                    }
                }
                return;
            }
            default: {
                // Every kind outside 0–12 lands here and only reads the controller's engines.
                ImageEngines imageEngines = ((speech.SpeechController) this.target).engines;
                if (imageEngines != null) {
                    imageEngines.getClass();
                }
                return;
            }
        }
    }
}
