/*
 * Holds two untyped slots, first and second, whose meaning depends on the constructor or method
 * that fills them, and each role casts them to its own types. The roles are subtitle cues and
 * event times, a FolderCleaner for download callbacks, caption formats and track outputs, a
 * loading dialog, a countdown timer with its listener, two HandlerThread suppliers for codec
 * creation, or a map holding an activity and a result listener. Static helpers build and check
 * success and error maps and JSON, delete whole emoji spans, convert dp to pixels and pull values
 * out of URLs. Error reporting goes through the shared AppGlobals.appDelegate and reaches its
 * listener on the activity's UI thread. An instance must stay in one role, since a mismatched cast
 * throws ClassCastException.
 */
package app.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.daltaro.guoling.manage.ActivityCallRunnable;
import com.daltaro.guoling.manage.ActivityIndexRunnable;
import com.daltaro.guoling.manage.FolderCleaner;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import animation.ActionTask;
import app.callback.ResultCallback;
import dialog.LoadingDialog;
import app.globals.AppGlobals;
import liveplay.ActivityRunnable;
import app.timer.CountDownListener;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TraceUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Supplier;

import media.text.Cue;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class AppDelegate implements OnFileDownloadListener, Subtitle, i8.CodecWrapperFactory {
    /**
     * Singleton created by getInstance, holding the application context in first and the value
     * loaded by StatsUploader in second.
     */
    public static AppDelegate instance;

    /**
     * Role-dependent slot; check which constructor or setter filled it before casting.
     */
    public Object first;
    public Object second;

    /**
     * Stores its arguments as given, with the Serializable in second.
     */
    public AppDelegate(Object first, Serializable second) {
        this.first = first;
        this.second = second;
    }

    public static AppDelegate getInstance(Context context) {
        // 双重检查锁定（DCL），确保线程安全和单例有效性
        if (instance == null) {
            synchronized (AppDelegate.class) {
                if (instance == null) {
                    // Storing getApplicationContext rather than the passed context keeps the
                    // singleton from holding on to an activity.
                    AppDelegate delegate = new AppDelegate();
                    delegate.first = context.getApplicationContext();
                    // The decoded string is passed on as the argument to StatsUploader.load and is
                    // not interpreted here.
                    String encoded = Codec.decode("RYW1hcF9kZXZpY2VfYWRpdQ");
                    delegate.second = StatsUploader.load(encoded);
                    instance = delegate;
                }
            }
        }
        return instance;
    }

    /**
     * Map form of a failure with SUCCESS set to N; it uses the keys ERRORCODE and ERRORMSG, while
     * buildErrorJson uses ERRCODE and ERRMSG.
     */
    public static HashMap buildErrorMap(String code, String msg) {
        HashMap result = new HashMap();
        result.put("SUCCESS", "N");
        result.put("ERRORCODE", code);
        result.put("ERRORMSG", msg);
        return result;
    }

    // 处理删除emoji表情
    public static boolean handleEmojiDelete(Editable s, KeyEvent event, boolean isPrimary) {
        // Key presses with any meta modifier return false, leaving deletion to the default
        // handling.
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int curSelectionStart = Selection.getSelectionStart(s);
            int curSelectionEnd = Selection.getSelectionEnd(s);
            // Only a collapsed cursor is handled; a missing selection or a selected range returns
            // false.
            if (curSelectionStart == -1 || curSelectionEnd == -1 || curSelectionStart != curSelectionEnd){
                return false;
            }
            androidx.emoji2.text.EmojiSpan[] emojiSpans = s.getSpans(curSelectionStart, curSelectionEnd,
                    androidx.emoji2.text.EmojiSpan.class);
            if (emojiSpans != null && emojiSpans.length > 0){
                for (androidx.emoji2.text.EmojiSpan span : emojiSpans) {
                    int spanStart = s.getSpanStart(span);
                    int spanEnd = s.getSpanEnd(span);
                    // isPrimary picks the matching edge: true matches a cursor at the span start,
                    // false a cursor at the span end, and a cursor strictly inside matches either
                    // way. E.g. span 4..6 with cursor 6 and isPrimary false deletes chars 4 to 6;
                    // cursor 5 matches whatever isPrimary is.
                    if ((isPrimary && spanStart == curSelectionStart) || (!isPrimary && spanEnd == curSelectionStart) || (curSelectionStart > spanStart && curSelectionStart < spanEnd)) {
                        s.delete(spanStart, spanEnd);
                        // Only the first matching span is removed per call.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void runOnUiThreadSafely() {
        // Uses the shared AppGlobals delegate, not the static instance; if its second slot is not
        // the activity map, getActivity gives null and nothing is posted.
        AppDelegate delegate = AppGlobals.appDelegate;
        final Activity activity = delegate.getActivity();
        // A finishing activity is skipped, so no work is posted to a closing screen.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new ActivityRunnable(delegate, 8));
        }
    }

    /**
     * E.g. 16 dp at density 2.0 gives 32.0, which the cast truncates to 32.
     */
    public static int dpToPx(int dp, DisplayMetrics displayMetrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Matches name anywhere in url and returns the text after it up to the next '&'. E.g.
     * "a?x=1&y=2" with name "x=": index 2, str "x=1&y=2", '&' at 3, giving substring(4, 5) = "1";
     * with name "y=" there is no '&' after it, giving "2".
     */
    public static String extractQueryValue(String url, String name) {
        // url为空返回空
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // 获取参数所在位置，如果因为url中不存在参数名，则返回空
        int index = url.indexOf(name);
        if (-1 == index) {
            return "";
        }

        // 获取后面的内容
        String str = url.substring(index);

        // 如果参数后面的内容中不存在参数分隔符
        if (-1 == str.indexOf("&")) {
            // No '&' follows the match, so the rest of the url is taken.
            str = url.substring(index + name.length());
        } else {
            // 如果参数后面的内容中存在参数分隔符
            int end = str.indexOf("&");
            // end is measured within str, so index is added to turn it back into a position in
            // url.
            str = url.substring(index + name.length(), index + end);
        }
        return !TextUtils.isEmpty(str) ? str : "";
    }

    /**
     * SUCCESS must be "true" or "Y" (any case); even then a non-empty ERRCODE or ERRORCODE other
     * than 000000 gives false. A missing SUCCESS key or null data throws inside the try and also
     * gives false.
     */
    public static boolean isSuccess(JSONObject data) {
        boolean result = false;
        try {
            String success = data.getString("SUCCESS");
            if ("true".equalsIgnoreCase(success) || "Y".equalsIgnoreCase(success)) {
                result = true;
                if (data.has("ERRCODE") && !TextUtils.isEmpty(data.getString("ERRCODE")) && !"000000".equals(data.getString("ERRCODE"))) {
                    result = false;
                }
                if (result && data.has("ERRORCODE") && !TextUtils.isEmpty(data.getString("ERRORCODE")) && !"000000".equals(data.getString("ERRORCODE"))) {
                    result = false;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Posts the ActivityRunnable first, then delivers the error map to the shared delegate's
     * listener on the UI thread.
     */
    public static void reportError(String code, String msg) {
        runOnUiThreadSafely();
        AppDelegate delegate = AppGlobals.appDelegate;
        delegate.notifyListener(buildErrorMap(code, msg));
    }

    /**
     * Returns the JSON text, or an empty string if building it throws.
     */
    public static String buildErrorJson(String code, String msg) {
        String str = "";
        try {
            JSONObject json = new JSONObject();
            json.put("SUCCESS", "N");
            json.put("ERRCODE", code);
            json.put("ERRMSG", msg);
            str = json.toString();
        } catch (Exception ignored) {
        }
        return str;
    }

    /**
     * Second must hold a URL string; a malformed URL or a non-string value throws inside the try
     * and gives null.
     */
    public URL getUrl() {
        URL url = null;
        try {
            url = new URL((String) second);
            return url;
        } catch (Exception ignored) {
            return url;
        }
    }

    public void clear() {
        first = null;
        second = null;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Second holds sorted event times; with inclusive false the ceiling search gives the first
        // time strictly after timeUs. E.g. {0, 100, 200} with 100 gives 2, and with 250 gives 3,
        // which is past the end and becomes -1.
        long[] times = (long[]) this.second;
        int index = Util.binarySearchCeil(times, timeUs, false, false);
        return index >= times.length ? -1 : index;
    }

    @Override // com.xuexiang.xupdate.service.OnFileDownloadListener
    public boolean onCompleted(File file) {
        // The mode and path are set on the FolderCleaner before posting, so the runnable sees
        // them.
        FolderCleaner task = (FolderCleaner) this.second;
        task.mode = 2;
        task.name = file.getPath();
        task.handler.post(new ActivityIndexRunnable(this, 0));
        return false;
    }

    @Override
    // com.xuexiang.xupdate.service.OnFileDownloadListener
    public void onError(Throwable throwable) {
        FolderCleaner task = (FolderCleaner) this.second;
        // Marks failure with mode 3; the throwable itself is not passed on.
        task.mode = 3;
        task.handler.post(new ActivityIndexRunnable(this, 1));
    }

    @Override
    // com.xuexiang.xupdate.service.OnFileDownloadListener
    public void onProgress(float progress, long total) {
        ((FolderCleaner) this.second).handler.post(new ActivityCallRunnable(this, progress));
    }

    @Override
    // com.xuexiang.xupdate.service.OnFileDownloadListener
    public void onStart() {
    }

    @Override
    public List getCues(long timeUs) {
        // With inclusive true the floor search gives the last time at or before timeUs, or -1
        // before the first one. E.g. times {0, 500} and cues {A, EMPTY}: 300 gives [A], and 600
        // lands on EMPTY and gives an empty list.
        int index = Util.binarySearchFloor((long[]) this.second, timeUs, true, false);
        if (index == -1) {
            return Collections.emptyList();
        }
        Cue[] cues = (Cue[]) this.first;
        Cue cue = cues[index];
        // Cue.EMPTY counts as "nothing to show" and also yields an empty list.
        if (cue == Cue.EMPTY) {
            return Collections.emptyList();
        }
        return Collections.singletonList(cue);
    }

    /**
     * processState.c caches the result: 0 means not checked yet, 1 means no glyph and 2 means
     * drawable, so the glyph test runs only on the first call for a state.
     */
    public boolean checkEmoji(CharSequence sequence, int start, int end, androidx.emoji2.text.EmojiMetadataEntry processState) {
        if (processState.c == 0) {
            androidx.emoji2.text.SystemGlyphChecker impl = (androidx.emoji2.text.SystemGlyphChecker) this.second;
            p0.FlatBufferTable metadata = processState.c();
            int offset = metadata.a(8);
            if (offset != 0) {
                ((ByteBuffer) metadata.d).getShort(offset + metadata.a);
            }
            // A per-thread StringBuilder, reset to length 0, collects chars start to end-1 without
            // allocating a new builder on each call.
            ThreadLocal threadLocalBuilder = androidx.emoji2.text.SystemGlyphChecker.b;
            if (threadLocalBuilder.get() == null) {
                threadLocalBuilder.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) threadLocalBuilder.get();
            builder.setLength(0);

            while (start < end) {
                builder.append(sequence.charAt(start));
                ++start;
            }
            TextPaint textPaint = impl.a;
            String sequenceStr = builder.toString();
            int level = h0.GlyphCheckConstants.a;
            // PaintCompat.hasGlyph tests whether the paint can draw the whole sequence as a single
            // glyph.
            if (androidx.core.graphics.PaintCompat.hasGlyph(textPaint, sequenceStr)) {
                processState.c = 2;
            } else {
                processState.c = 1;
            }
        }
        return processState.c == 2;
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) this.second).length;
    }

    @Override
    public long getEventTime(int i) {
        // Out-of-range indexes throw IllegalArgumentException from the checks rather than an array
        // error.
        Assertions.checkArgument(i >= 0);
        long[] longs = (long[]) this.second;
        Assertions.checkArgument(i < longs.length);
        return longs[i];
    }

    /**
     * For each caption format in first, opens a text track (type 3) on the output under a new id
     * and stores it in the matching slot of the TrackOutput array in second, which the List
     * constructor sizes. Only CEA-608 or CEA-708 mime types pass; others throw
     * IllegalArgumentException.
     */
    public void setupClosedCaptionTracks(ExtractorOutput provider, TsPayloadReader.TrackIdGenerator sampleReader) {
        for (int i = 0; i < ((TrackOutput[]) this.second).length; ++i) {
            // generateNewId must run before getTrackId, which reads the id it produced.
            sampleReader.generateNewId();
            sampleReader.getTrackId();
            TrackOutput trackOutput = provider.track(sampleReader.getTrackId(), 3);
            Format format = (Format) ((List) this.first).get(i);
            String mimeType = format.sampleMimeType;
            Assertions.checkArgument(
                    "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType),
                    "Invalid closed caption mime type provided: " + mimeType);
            String formatId = format.id;
            // A format without an id takes the generator's formatId.
            if (formatId == null) {
                sampleReader.getTrackId();
                formatId = sampleReader.getFormatId();
            }
            Format.Builder formatBuilder = new Format.Builder();
            formatBuilder.setId(formatId);
            formatBuilder.setSampleMimeType(mimeType);
            formatBuilder.setSelectionFlags(format.selectionFlags);
            formatBuilder.setLanguage(format.language);
            formatBuilder.setAccessibilityChannel(format.accessibilityChannel);
            // Only the listed fields are copied; other fields of the source format are not set on
            // the new one.
            formatBuilder.setInitializationData(format.initializationData);

            trackOutput.format(formatBuilder.build());
            ((TrackOutput[]) this.second)[i] = trackOutput;
        }

    }

    /**
     * Dismisses only when the dialog is showing and has an activity that is not finishing; a
     * dialog with no activity stays on screen.
     */
    public void dismissDialog() {
        if (this.first != null) {
            LoadingDialog dialog = (LoadingDialog) this.first;
            if (dialog != null) {
                dialog.isShowing();
                if (dialog.isShowing()) {
                    Activity owner = dialog.activity;
                    if (owner != null) {
                        if (owner.isFinishing())
                            return;
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    public Activity getActivity() {
        try {
            // Second must be a HashMap with an "activity" entry; any other value gives null.
            return (Activity) ((HashMap) this.second).get("activity");
        } catch (Exception ignored) {
            return null;
        }
    }


    public void openExternalLink(String url) {
        // First must be an Activity. The link opens only if some activity resolves the VIEW
        // intent, and NEW_TASK lets it start in its own task.
        final Activity activity = (Activity) this.first;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            PackageManager packageManager = activity.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            boolean isValid = !activities.isEmpty();
            if (isValid) {
                runOnUiThreadSafely();
                activity.startActivity(intent);
            } else {
                // Nothing handles the intent, so an error reports that the required app is
                // missing.
                reportError("-1", "请确认是否安装了建行手机银行APP。");
            }
        } catch (Exception ex) {
            // Any failure, including a null first, reports a retry error.
            reportError("-1", "支付失败，请重试。");
        }
    }

    /**
     * Needs both an activity and a ResultCallback under "listener" in the second map; if either is
     * missing the map is dropped without notice.
     */
    public void notifyListener(HashMap map) {
        Activity currentActivity = getActivity();
        ResultCallback callback = null;
        try {
            callback = (ResultCallback) ((HashMap) this.second).get("listener");
        } catch (Exception ignored) {

        }
        if (currentActivity != null && callback != null) {
            // The callback runs on the UI thread through ActionTask with code 23 and the result
            // map.
            currentActivity.runOnUiThread(new ActionTask(callback, 23, map, false));
        }
    }

    public void showDialog(Activity activity) {
        if (this.first == null) {
            this.first = new LoadingDialog(activity);
        } else {
            // The old dialog is dismissed where its activity allows before a new one replaces it.
            dismissDialog();
            this.first = new LoadingDialog(activity);
        }
        LoadingDialog dialog = (LoadingDialog) this.first;
        dialog.isShowing();
        // show is called only when the dialog is not already showing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void startCountDown(long millisInFuture, long countDownInterval, CountDownListener listener) {
        // The listener is stored before the timer is created with this delegate, so it is in place
        // by the first tick.
        this.second = listener;
        // A running timer is cancelled first, so at most one timer per delegate keeps ticking.
        if (this.first != null) {
            PayCountDownTimer paytimer = (PayCountDownTimer) this.first;
            paytimer.cancel();
            this.first = null;
        }
        this.first = new PayCountDownTimer(this, millisInFuture, countDownInterval);
        PayCountDownTimer payCountDownTimer = (PayCountDownTimer) this.first;
        payCountDownTimer.start();
    }

    public void cancelCountDown() {
        // With no timer running, this only clears the listener.
        this.second = null;
        if (this.first != null) {
            PayCountDownTimer paytimer = (PayCountDownTimer) this.first;
            paytimer.cancel();
            this.first = null;
        }
    }

    @Override
    public CodecWrapper c(MediaCodecAdapter.Configuration codecConfig) throws IOException {
        // Creates the codec by name inside a trace section, then builds a wrapper whose input and
        // output handlers use threads from the suppliers in first and second, and configures it.
        MediaCodec codec = null;
        CodecWrapper codecWrapper = null;

        try {
            String codecName = codecConfig.codecInfo.name;

            CodecWrapper wrapper;
            try {
                TraceUtil.beginSection("createCodec:" + codecName);
                codec = MediaCodec.createByCodecName(codecName);
                HandlerThread looper1 = (HandlerThread) ((Supplier) this.first).get();
                HandlerThread looper2 = (HandlerThread) ((Supplier) this.second).get();
                wrapper = new CodecWrapper();
                wrapper.codec = codec;
                wrapper.inputHandler = new i8.CodecInputEnqueuer(looper1);
                wrapper.outputHandler = new i8.CodecBufferCallback(codec, looper2);
                wrapper.state = 0;
            } catch (Exception exception) {
                throw exception;
            }

            try {
                TraceUtil.endSection();
                CodecWrapper.configure(wrapper, codecConfig.mediaFormat, codecConfig.surface, codecConfig.crypto);
                return wrapper;
            } catch (Exception exception) {
                codecWrapper = wrapper;
                throw exception;
            }
        } catch (Exception exception1) {
            // release whatever was created before the failure
            if (codecWrapper == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                codecWrapper.release();
            }
            throw exception1;
        }
    }

    /**
     * The first parameter goes into second and the second into first, the reverse of the names.
     */
    public AppDelegate(Object second, Object first) {
        this.second = second;
        this.first = first;
    }

    /**
     * Only second is set; getUrl parses it.
     */
    public AppDelegate(String url) {
        this.second = url;
    }

    /**
     * Sizes one TrackOutput slot per caption format, to be filled by setupClosedCaptionTracks.
     */
    public AppDelegate(List closedCaptionFormats) {
        this.first = closedCaptionFormats;
        this.second = new TrackOutput[closedCaptionFormats.size()];
    }

    public AppDelegate() {
    }
}
