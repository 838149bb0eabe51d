/*
 * Collects several unrelated callbacks and static helpers behind one class. The request helpers
 * check the URL and decide whether to try a primary request when the host is listed. They then
 * pick a degrade mode and a timeout, and fall back to a degraded send when the primary fails or
 * returns no body. Other members delete emoji spans around a collapsed cursor, launch payment or
 * route payment results through intents, and build media codec adapters and refresh footers. One
 * member also runs a blocking device report that waits for a background task to fill a shared
 * static result. The static instance fields are shared process-wide, and mode is fixed per
 * instance.
 */
package common;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.DeviceReportInfo;
import androidx.emoji2.text.EmojiSpan;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.amap.api.col.jmsl.hc$a;
import com.amap.api.col.jmsl.hc$b;
import com.amap.api.col.jmsl.hc$c;
import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.talvatia.pay.lib.bank.activity.payresult.IcbcPayResultActivity;
import com.talvatia.pay.sdk.FUPayCallBack;
import com.google.android.exoplayer2.StringConcat;
import com.icbc.nucc.paysdk.webview.PayWebView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import animation.ActionTask;

import app.core.MapWebViewAdapter;
import app.map.AppDelegate;
import app.map.ConfigException;
import app.map.ItemClickListener;
import app.map.BoolParser;
import app.map.TileResponseData;
import app.map.NetRequest;
import app.map.RequestExecutor;

import app.sdklog.DensityUtils;

import com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

import android.view.inputmethod.InputConnection;

import listener.HomeButChildClickListener;

import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import media.Assertions;
import media.LongArrays;
import media.UseCouponFragment;

import pay.PayThread;

import payresult.PayError;
import payresult.PayResponse;

import report.DeviceReportResult;

import tracker.BugTrackClient;

public class ConfigHolder implements FUPayCallBack, HomeButChildClickListener, MediaCodecAdapter.Factory, DefaultRefreshFooterCreator, ExtractorOutput {
    /**
     * Read by reportDeviceInfo, which dereferences it without a null check, so it must be set
     * before that call.
     */
    public static MapWebViewAdapter reportClient;
    /** Where old error logs are reported (BannerClickListener.cleanOldLogs); none until set. */
    public static BugTrackClient trackClient;
    public static ConfigHolder sharedInstance;
    public static ConfigHolder lazyInstance;
    public static ConfigHolder defaultInstance;
    public static ConfigHolder secondaryInstance;
    public static int status;

    public final int mode;
    public static String cachedText = "";

    /**
     * The mode given here is only read by payResultCallBack, where every value takes the same
     * logging branch.
     */
    public ConfigHolder(int value) {
        this.mode = value;
    }

    /**
     * Unlike the other constructors this one runs BoolParser.init, so creating the lazy instance
     * through ensureInstance also initialises the parser.
     */
    public ConfigHolder() {
        this.mode = 6;
        BoolParser.init();
    }

    /**
     * Both arguments are ignored, and mode is always 4.
     */
    public ConfigHolder(int[] args, ValueAnimator animator) {
        this.mode = 4;
    }

    /**
     * For FIX or SINGLE strategies the configured timeout is returned unchanged. Otherwise it
     * returns the time left of config.timeout since startTime, but only when at least 1000 ms
     * remain, and min(1000, timeout) when less remains. For example, a timeout of 8000 with 3000
     * elapsed gives 5000, and 7500 elapsed gives 1000. Any throwable, including an empty URL from
     * checkUrl, yields 5000.
     */
    public static int computeTimeout(NetRequest config, long startTime) {
        int timeout;
        try {
            checkUrl(config);
            // A startTime of zero means no primary attempt was timed, so the whole timeout is
            // available.
            long elapsed = startTime != 0L ? SystemClock.elapsedRealtime() - startTime : 0L;
            timeout = config.timeout;
            hc$a strategy = config.strategy;
            if (strategy != hc$a.FIX && strategy != hc$a.SINGLE) {
                if (elapsed < (long) timeout) {
                    long remaining = (long) timeout - elapsed;
                    if (remaining >= 1000L) {
                        return (int) remaining;
                    }
                }
                return Math.min(1000, timeout);
            }
        } catch (Throwable t) {
            return 5000;
        }
        return timeout;
    }

    /**
     * Writes the degrade mode and timeout into config before executing, so the caller's object is
     * changed. A ConfigException passes through as is, and any other throwable becomes a
     * ConfigException with an empty message.
     */
    public static TileResponseData sendRequest(NetRequest config, hc$b mode, int timeout) throws ConfigException {
        TileResponseData result;
        try {
            checkUrl(config);
            config.degradeType = mode;
            config.effectiveTimeout = timeout;
            result = new RequestExecutor().execute(config);
        } catch (ConfigException e) {
            throw e;
        } catch (Throwable t) {
            throw new ConfigException("");
        }
        return result;
    }

    public static TileResponseData requestWithFallback(NetRequest config, boolean retryOnFailure) throws ConfigException {
        checkUrl(config);
        // The protocol is set on config before anything else and stays set for both the primary
        // and the fallback send.
        config.setProtocol(retryOnFailure ? hc$c.HTTPS : hc$c.HTTP);

        TileResponseData primaryResponse = null;
        boolean shouldFallback = false;
        long startTime = 0L;

        // The primary attempt only happens for a listed host. Otherwise primaryResponse stays null
        // and startTime stays 0, and control goes straight to the fallback.
        if (isHostListed(config)) {
            boolean degradePrimary = shouldDegrade(config);
            int retryCount = computeRetryCount(config, degradePrimary);
            try {
                startTime = SystemClock.elapsedRealtime();
                hc$a strategy = config.strategy;
                // FIX maps to FIX_NONDEGRADE and SINGLE to NEVER_GRADE. Any other strategy maps to
                // FIRST_NONDEGRADE when degrading is allowed, else NEVER_GRADE.
                hc$b primaryMode = strategy == hc$a.FIX
                        ? hc$b.FIX_NONDEGRADE
                        : (strategy == hc$a.SINGLE ? hc$b.NEVER_GRADE : (degradePrimary ? hc$b.FIRST_NONDEGRADE : hc$b.NEVER_GRADE));
                primaryResponse = sendRequest(config, primaryMode, retryCount);
            } catch (ConfigException e) {
                shouldFallback = true;
                // Error 21 under INTERRUPT_IO, or any failure when degrading is not allowed, ends
                // the call with the exception instead of falling back.
                if (e.getErrorCode() == 21 && config.strategy == hc$a.INTERRUPT_IO) {
                    throw e;
                }
                if (!degradePrimary) {
                    throw e;
                }
            }
        }

        byte[] body;
        // A null response, null data or zero-length byte array all count as no answer and lead to
        // the fallback.
        if (primaryResponse == null || (body = (byte[]) primaryResponse.data) == null || body.length <= 0) {
            hc$a strategy = config.strategy;
            // The BYERROR modes mark that the primary threw. The ONLY modes mark that it was
            // skipped or came back empty.
            hc$b fallbackMode = strategy == hc$a.FIX
                    ? (shouldFallback ? hc$b.FIX_DEGRADE_BYERROR : hc$b.FIX_DEGRADE_ONLY)
                    : (shouldFallback ? hc$b.DEGRADE_BYERROR : hc$b.DEGRADE_ONLY);
            // The fallback gets the time left after the primary, as computed by computeTimeout.
            return sendRequest(config, fallbackMode, computeTimeout(config, startTime));
        }
        return primaryResponse;
    }

    /**
     * Creates lazyInstance on the first call only, and later calls leave it unchanged.
     */
    public static void ensureInstance() {
        if (lazyInstance == null) {
            lazyInstance = new ConfigHolder();
        }
    }

    /**
     * Despite the name, it returns a timeout chosen between config.timeout and
     * BoolParser.defaultTimeout. FIX or SINGLE keep the configured value, and a configured value
     * below the default is kept too. Otherwise fallbackMode picks the default. For example, with
     * timeout 15000 and default 10000 it returns 10000 when fallbackMode is true and 15000 when
     * false. A throwable yields 5000.
     */
    public static int computeRetryCount(NetRequest config, boolean fallbackMode) {
        try {
            checkUrl(config);
            int originalRetry = config.timeout;
            int defaultRetry = BoolParser.defaultTimeout;
            hc$a strategy = config.strategy;
            if (strategy == hc$a.FIX || strategy == hc$a.SINGLE) {
                return originalRetry;
            }
            if (originalRetry < defaultRetry) {
                return originalRetry;
            }
            return fallbackMode ? defaultRetry : originalRetry;
        } catch (Throwable t) {
            return 5000;
        }
    }

    /**
     * Looks up the custom host when it is non-empty, else the host parsed from the resolved URL.
     * An empty resolved URL gives false, and a URL parse or lookup failure gives true. checkUrl
     * sits outside the try, so an empty request URL still throws.
     */
    public static boolean isHostListed(NetRequest config) throws ConfigException {
        checkUrl(config);
        try {
            String rawUrl = config.getResolvedUrl();
            if (TextUtils.isEmpty(rawUrl)) {
                return false;
            }
            String host = new URL(rawUrl).getHost();
            String tag = !TextUtils.isEmpty(config.getCustomHost()) ? config.getCustomHost() : host;
            return BoolParser.isHostAllowed(tag);
        } catch (Throwable t) {
            return true;
        }
    }

    /**
     * Returns false only for a listed host whose resolved URL equals the request URL, or whose
     * strategy is SINGLE, or when degrading is globally disabled. Every other path, including
     * errors, returns true.
     */
    public static boolean shouldDegrade(NetRequest config) throws ConfigException {
        checkUrl(config);
        try {
            if (!isHostListed(config)) {
                return true;
            }
            String primary = config.getResolvedUrl();
            if (config.getUrl().equals(primary) || config.strategy == hc$a.SINGLE || !BoolParser.degradeEnabled) {
                return false;
            }
        } catch (Throwable t) {
            // Ignore and fall through to default behaviour
        }
        return true;
    }

    /**
     * Each request helper calls this first, so a null or empty URL fails before config is changed.
     */
    public static void checkUrl(NetRequest config) throws ConfigException {
        if (config.getUrl() == null || "".equals(config.getUrl())) {
            throw new ConfigException("request url is empty");
        }
    }

    /**
     * Acts only on a collapsed cursor. It widens the cursor by leading characters before and
     * trailing after, counted in code points when includeSurrogates is set. It then finds every
     * EmojiSpan touching that range and deletes the whole extent of those spans in one batch edit.
     * Returns false for a null editable, negative counts, a real selection, a broken surrogate
     * pair in the walked range, or no spans.
     */
    public static boolean deleteEmojiSpans(InputConnection args, Editable editable, int leading, int trailing, boolean includeSurrogates) {
        if (editable == null || leading < 0 || trailing < 0) {
            return false;
        }

        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        // -1 means there is no selection, and start != end means text is selected. Neither case is
        // handled.
        if (start == -1 || end == -1 || start != end) {
            return false;
        }

        int spanStart = start;
        int spanEnd = end;
        if (includeSurrogates) {
            int charsRemaining;
            boolean endsPrematurely = true;

            // Walk backwards across leading characters, accounting for surrogate pairs.
            charsRemaining = Math.max(leading, 0);
            int workingStart = spanStart;
            int textLength = editable.length();
            if (workingStart >= 0 && textLength >= workingStart && charsRemaining >= 0) {
                boolean pendingHigh = false;
                // A plain char counts as one. A low surrogate waits for its high surrogate before
                // counting, so a pair counts once. A high surrogate met first, or a low surrogate
                // not preceded by a high one, sets the start to -1 and fails. For example, with
                // leading 1 and text "a😀|", the walk passes both halves and stops on the high
                // surrogate.
                while (charsRemaining != 0) {
                    workingStart--;
                    if (workingStart < 0) {
                        // Running off the start of the text clamps the start to 0 via the check
                        // below. A dangling low surrogate leaves it at -1 instead.
                        endsPrematurely = pendingHigh;
                        break;
                    }
                    char current = editable.charAt(workingStart);
                    if (pendingHigh) {
                        if (!Character.isHighSurrogate(current)) {
                            workingStart = -1;
                            break;
                        }
                        charsRemaining--;
                        endsPrematurely = true;
                        pendingHigh = false;
                    } else if (Character.isSurrogate(current)) {
                        if (Character.isHighSurrogate(current)) {
                            workingStart = -1;
                            break;
                        }
                        pendingHigh = true;
                        endsPrematurely = true;
                    } else {
                        charsRemaining--;
                        endsPrematurely = true;
                    }
                }
                if (!endsPrematurely) {
                    workingStart = 0;
                }
                spanStart = workingStart;
            } else {
                spanStart = -1;
            }

            // Walk forwards across trailing characters, mirroring the surrogate-aware walk above.
            charsRemaining = Math.max(trailing, 0);
            int workingEnd = spanEnd;
            int secondLength = editable.length();
            if (workingEnd >= 0 && secondLength >= workingEnd && charsRemaining >= 0) {
                boolean treatAsValid = true;
                boolean pendingLow = false;
                int baseEnd = workingEnd;
                // Stops early at the end of the text, so trailing is effectively clamped to the
                // length. A high surrogate advances without counting until its low surrogate
                // follows. A leading low surrogate, or a high surrogate not followed by a low one,
                // makes the range invalid.
                while (charsRemaining != 0 && baseEnd < secondLength) {
                    char current = editable.charAt(baseEnd);
                    if (pendingLow) {
                        if (!Character.isLowSurrogate(current)) {
                            break;
                        }
                        charsRemaining--;
                        baseEnd++;
                        treatAsValid = true;
                        pendingLow = false;
                    } else if (Character.isSurrogate(current)) {
                        if (Character.isLowSurrogate(current)) {
                            treatAsValid = false;
                            break;
                        }
                        baseEnd++;
                        treatAsValid = true;
                        pendingLow = true;
                    } else {
                        charsRemaining--;
                        baseEnd++;
                        treatAsValid = true;
                    }
                }
                spanEnd = baseEnd;
                // An unpaired or misplaced surrogate makes the range invalid.
                secondLength = treatAsValid && !pendingLow ? baseEnd : -1;
            } else {
                secondLength = -1;
            }

            if (spanStart == -1 || secondLength == -1) {
                return false;
            }
        } else {
            // Without surrogate handling the offsets are plain char arithmetic clamped to the
            // text. For example, cursor 5 with leading 10 gives start 0.
            spanStart = Math.max(spanStart - leading, 0);
            spanEnd = Math.min(spanEnd + trailing, editable.length());
        }

        EmojiSpan[] spans = editable.getSpans(spanStart, spanEnd, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }

        int adjustedStart = spanStart;
        int adjustedEnd = spanEnd;
        // Expands to the full extent of every overlapping span, so a partly covered emoji is
        // removed whole. For example, range [4,5] touching a span at [3,5] deletes [3,5].
        for (EmojiSpan span : spans) {
            int existingStart = editable.getSpanStart(span);
            int existingEnd = editable.getSpanEnd(span);
            adjustedStart = Math.min(existingStart, adjustedStart);
            adjustedEnd = Math.max(existingEnd, adjustedEnd);
        }

        int safeStart = Math.max(adjustedStart, 0);
        int safeEnd = Math.min(adjustedEnd, editable.length());
        // Wrapping the delete in a batch edit makes the input connection see one change, not
        // several.
        args.beginBatchEdit();
        editable.delete(safeStart, safeEnd);
        args.endBatchEdit();
        return true;
    }

    /**
     * Expects the intent to carry extras, since they are read without a null check. Type "onErr"
     * becomes a PayError passed to onErr, and "onResp" becomes a PayResponse with code, message
     * and order number passed to onResp. Any other type is ignored.
     */
    public static void handleIntent(Intent intent, IcbcPayResultActivity activity) {
        BaseBundle extras = intent.getExtras();
        String actionType = extras.getString("type");
        Log.i("paySDK", "type = " + actionType);
        if ("onErr".equals(actionType)) {
            String errorType = extras.getString("errorType");
            Log.i("paySDK", "handlerIntent : errorType = " + errorType);
            PayError err = new PayError();
            err.errorType = errorType;
            activity.onErr(err);
        }
        if ("onResp".equals(actionType)) {
            String tranCode = extras.getString("tranCode");
            Log.i("paySDK", "handlerIntent : tranCode = " + tranCode);
            String tranMsg = extras.getString("tranMsg");
            Log.i("paySDK", "handlerIntent : tranMsg = " + tranMsg);
            String orderNo = extras.getString("orderNo");
            Log.i("paySDK", "handlerIntent : orderNo = " + orderNo);
            PayResponse resp = new PayResponse();
            resp.tranCode = tranCode;
            resp.tranMsg = tranMsg;
            resp.orderNo = orderNo;
            activity.onResp(resp);
        }
    }

    /**
     * An empty map only starts a PayThread and returns. Otherwise, if the package lookup succeeds
     * and its versionCode is at least 300016, the app is launched through a URI built from the
     * parameters. Every other case opens the in-app web view through startWebView2.
     */
    public static void launchPayApp(Activity activity, HashMap map) {
        if (map.size() == 0) {
            new PayThread(activity, 2).start();
            return;
        }
        PackageInfo bankAppInfo = null;
        try {
            bankAppInfo = activity.getPackageManager().getPackageInfo("", 1);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (bankAppInfo != null) {
            // If the second lookup fails, versionCode stays 1, which is below the threshold, so
            // the web view path is taken.
            int versionCode = 1;
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo("", 0);
                versionCode = info.versionCode;
            } catch (Exception e) {
                Log.i("", e.getMessage());
            }
            Log.i("paySDK", "获取手机银行客户端版本号 = " + versionCode);
            if (versionCode >= 300016) {
                Log.i("paySDK", "");
                // The caller's map is copied so the fixed fields are not written into it. Because
                // they are put after putAll, they override any same-named keys from the caller.
                HashMap copy = new HashMap();
                copy.putAll(map);
                copy.put("interfaceName", "");
                copy.put("interfaceVersion", "1.0.0.6");
                copy.put("netType", "15");
                copy.put("token", "");
                copy.put("clientType", "2");
                copy.put("isFromSDK", "1");
                copy.put("currentVersion", "1.0");
                Intent intent = new Intent();
                StringBuilder strBuilder = new StringBuilder("");
                Set keys = copy.keySet();
                String params = "";
                int idx = 0;
                for (Object keyObj : keys) {
                    String key = (String) keyObj;
                    try {
                        // Every value must be a String. When encoding throws, the raw value is
                        // appended instead. For example, {a=1, b=x y} becomes "a=1&b=x+y", in
                        // HashMap iteration order.
                        params = params + key + "=" + URLEncoder.encode((String) copy.get(key), "UTF-8");
                    } catch (Exception ex) {
                        params = params + key + "=" + ((String) copy.get(key));
                    }
                    idx++;
                    // idx counts the pairs written, so "&" goes only between pairs and never after
                    // the last.
                    if (idx != copy.size()) {
                        params = StringConcat.m(params, "&");
                    }
                }
                strBuilder.append(params).append("|startB2CType=normal|merchantPackageName=").append(activity.getPackageName());
                String finalParams = "" + strBuilder.toString();
                intent.setData(Uri.parse(finalParams));
                intent.addFlags(268435456);
                intent.addFlags(268435456);
                activity.startActivity(intent);
            } else {
                startWebView2(activity, map);
            }
        } else {
            startWebView2(activity, map);
        }
    }

    /**
     * Passes a copy of the parameters, plus isFromSDK=1, as a single extra to PayWebView.
     */
    public static void startWebView2(Activity activity, HashMap map) {
        Log.i("paySDK", "startWebView()  ...");
        HashMap copy = new HashMap();
        copy.putAll(map);
        copy.put("isFromSDK", "1");
        Intent intent = new Intent(activity, PayWebView.class);
        intent.putExtra("", copy);
        activity.startActivity(intent);
    }

    @Override
    public void onMessage(int what, Serializable obj) {
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration c) throws IOException {
        if (LongArrays.sdkInt >= 23 && LongArrays.sdkInt >= 31) {
            int trackType = UseCouponFragment.trackTypeOf(c.format.sampleMimeType);
            Assertions.warn("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + LongArrays.trackTypeName(trackType));
            // The asynchronous adapter runs its own callback and queueing threads for the track type.
            return new DefaultMediaCodecAdapterFactory().forceEnableAsynchronous().createAdapter(c);
        }
        return new SynchronousMediaCodecAdapter.Factory().createAdapter(c);
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        layout.setPrimaryColorsId(R.color.C6, R.color.C2);
        ClassicsFooter footer = new ClassicsFooter(context);
        return footer.setDrawableSize(20.0f);
    }

    @Override
    public void onReset() {
    }

    /**
     * Copies fields of info into the request. It clears the static lastReport and starts an
     * ActionTask thread, then polls every 50 ms until lastReport is set or the 300000 ms budget
     * runs out. That is at most 6001 sleeps, about five minutes. The caller's thread is blocked
     * throughout, and an interrupt ends the wait with InterruptedException.
     */
    public DeviceReportResult reportDeviceInfo(DeviceReportInfo info) throws InterruptedException {
        DataReportRequest request = new DataReportRequest();
        request.os = (String) info.a;
        request.rpcVersion = (String) info.g;
        request.bizType = "1";
        request.bizData = new HashMap<>();
        request.bizData.put("apdid", (String) info.b);
        request.bizData.put("apdidToken", (String) info.c);
        request.bizData.put("umidToken", (String) info.d);
        request.bizData.put("dynamicKey", (String) info.e);
        request.deviceData = (Map) info.f;
        DataReportResult result = null;
        MapWebViewAdapter client = reportClient;
        DataReportService service = (DataReportService) client.reportService;
        if (service != null) {
            // Cleared before the thread starts, so the loop only stops on a result written for
            // this request.
            MapWebViewAdapter.lastReport = null;
            new Thread(new ActionTask(client, 2, request)).start();
            int waited = 300000;
            while (MapWebViewAdapter.lastReport == null && waited >= 0) {
                Thread.sleep(50L);
                waited -= 50;
            }
        }
        result = MapWebViewAdapter.lastReport;
        DeviceReportResult output = new DeviceReportResult();
        // These defaults remain in output when the report has no result data.
        output.success = false;
        output.resultCode = "";
        output.apseDegrade = "";
        if (result != null) {
            output.success = result.success;
            output.resultCode = result.resultCode;
            Map<String, String> data = result.resultData;
            if (data != null) {
                output.apdid = data.get("apdid");
                output.apdidToken = data.get("apdidToken");
                output.dynamicKey = data.get("dynamicKey");
                output.timeInterval = data.get("timeInterval");
                output.webrtcUrl = data.get("webrtcUrl");
                output.reserved = "";
                String drmSwitch = data.get("drmSwitch");
                // Copies the first and third characters of drmSwitch as one-character strings. For
                // example, "120" gives "1" and "0", while "1" sets only the first flag.
                if (DensityUtils.isNotEmpty(drmSwitch)) {
                    StringBuilder builder;
                    if (drmSwitch.length() > 0) {
                        builder = new StringBuilder();
                        builder.append("").append(drmSwitch.charAt(0));
                        output.drmFirstFlag = builder.toString();
                    }
                    if (drmSwitch.length() >= 3) {
                        builder = new StringBuilder();
                        builder.append("").append(drmSwitch.charAt(2));
                        output.drmThirdFlag = builder.toString();
                    }
                }
                if (data.containsKey("apse_degrade")) {
                    output.apseDegrade = data.get("apse_degrade");
                }
            }
        }
        // No report result means no response object.
        return result != null ? output : null;
    }

    @Override
    public void seekMap(SeekMap output) {
    }

    @Override
    public void endTracks() {
    }

    /**
     * Each call returns a fresh DummyTrackOutput, so extracted samples are discarded. The seekMap
     * and endTracks callbacks do nothing either.
     */
    @Override
    public TrackOutput track(int format, int bufferSize) {
        return new DummyTrackOutput();
    }

    @Override
    public void payResultCallBack(boolean paid, String resultCode, String errorMsg) {
        // Every mode reaches the same log call. The message is concatenated without separators, so
        // (true, "9000", "ok") logs "true", a newline, then "code=9000ok".
        switch (mode) {
            case 2:
            default:
                LogUtils.e("" + paid + "\ncode=" + resultCode + "" + errorMsg);
                break;
        }
    }
}
