/*
 * Packs many unrelated roles into one class: the constructor chosen sets the int type and fills
 * the untyped primary and secondary slots, and each method casts those slots to the classes its
 * role needs. Roles shown include a wrapper over a map web view, a pair of RPC service proxies, a
 * child-view search by bounds, playlist media event dispatch, a lazily copied read-only map, an
 * extension extractor factory, font result posting, and int arrays paired with float positions. No
 * method checks type, so calling one on an instance built for another role can fail with a
 * ClassCastException or a null dereference. The dispatch methods share one path:
 * resolveMediaPeriod maps the period, then a forwarder task is posted on the executor held by the
 * PlaylistSources in secondary.
 */
package app.core;

import animation.ActionTask;

import app.mapui.ProxyWebViewClient;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.MediaEventForwarder;
import androidx.recyclerview.widget.ChildBoundsFlags;

import bounds.ViewBoundsCallback;

import com.alipay.android.phone.mrpc.core.aa_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.amap.api.maps.IAMapJsCallback;
import com.amap.api.maps.IAMapWebView;
import com.daltaro.guoling.tools.ViewActionListener;
import com.daltaro.guoling.tools.map.GaodeWebView;
import com.google.android.exoplayer2.PlaylistTimelineConstants;
import com.google.android.exoplayer2.StringConcat;
import com.google.android.exoplayer2.LoadEventForwarder;
import com.google.android.exoplayer2.LoadErrorForwarder;
import com.google.android.exoplayer2.PlaylistSourceHolder;
import com.google.android.exoplayer2.PlaylistSources;

import executor.TaskExecutor;

import app.player.ExtractorLoader;

import com.google.android.exoplayer2.extractor.Extractor;

import fontcallback.TypefaceCallback;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import matrix.MatrixHolder;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import media.MediaSourceEventListener;

import output.ExtractorOutput;

import typeface.LoadResult;

public final class MapWebViewAdapter implements IAMapWebView, ViewActionListener, MediaSourceEventListener, ExtractorOutput, pickerconfig.OnOptionsSelectListener {
    /**
     * Set once by the constructor; only toString reads it, printing the matrix form for 12 and
     * Object's default text for every other value.
     */
    public final int type;

    /**
     * Sets only the type; primary and secondary stay null until a caller fills them or a method
     * such as setWebViewClient stores into secondary.
     */
    public MapWebViewAdapter(int i) {
        this.type = i;
    }

    @Override
    public void init() {
    }

    @Override // com.amap.api.maps.IAMapWebView
    public void addAMapJavascriptInterface(IAMapJsCallback callback, java.lang.String str) {
        // Every IAMapWebView call treats primary as the web view and does nothing, or returns 0,
        // when the adapter was built without one.
        GaodeWebView w = (GaodeWebView) this.primary;
        if (w != null) {
            w.addJavascriptInterface(callback, str);
        }
    }

    @Override // com.amap.api.maps.IAMapWebView
    public void addView(android.view.View view, android.view.ViewGroup.LayoutParams layoutParams) {
        GaodeWebView w = (GaodeWebView) this.primary;
        if (w != null) {
            // A null child is ignored rather than passed on to the web view.
            if (view != null) {
                w.addView(view, layoutParams);
            }
        }
    }

        // returns the first child matching startBoundMode, else the last one matching endBoundMode
        public final android.view.View findViewInRange(int index, int end, int startBoundMode, int endBoundMode) {
            // Bounds come from the callback in primary; the single flags object in secondary is
            // rewritten with parent and child edges for each child before it is tested.
            ViewBoundsCallback layoutManager = (ViewBoundsCallback) this.primary;
            int parentStart = layoutManager.getParentStart();
            int parentEnd = layoutManager.getParentEnd();
            // The walk covers index up to but not including end, in either direction; for index 5
            // and end 0 it visits 5, 4, 3, 2, 1, and equal values visit nothing and return null.
            int direction = end > index ? 1 : -1;
            android.view.View acceptableMatch = null;
            for (int i = index; i != end; i += direction) {
                android.view.View view = layoutManager.getChildAt(i);
                int childStart = layoutManager.getChildStart(view);
                int childEnd = layoutManager.getChildEnd(view);
                ChildBoundsFlags range = (ChildBoundsFlags) this.secondary;
                range.c = parentStart;
                range.d = parentEnd;
                range.e = childStart;
                range.f = childEnd;
                // A zero mode skips that test, so passing 0 for startBoundMode leaves only the
                // fallback match.
                if (startBoundMode != 0) {
                    range.b = startBoundMode;
                    if (range.a()) {
                        return view;
                    }
                }
                if (endBoundMode != 0) {
                    range.b = endBoundMode;
                    if (range.a()) {
                        // Later matches overwrite earlier ones, so the fallback is the last
                        // acceptable child in walk order.
                        acceptableMatch = view;
                    }
                }
            }
            return acceptableMatch;
        }

    // maps a child period id onto the holder's id; null when the holder has no period with the same sequence number
    public final Pair resolveMediaPeriod(int index, MediaPeriodId mediaPeriodId) {
        PlaylistSourceHolder holder = (PlaylistSourceHolder) this.primary;
        MediaPeriodId resolved = null;
        // A null id skips the search and yields a pair holding a null id, not a null result.
        if (mediaPeriodId != null) {
            for (int i = 0; i < holder.c.size(); i++) {
                if (((MediaPeriodId) holder.c.get(i)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    Object uid = holder.b;
                    // read for its class initialization only
                    int timelineValue = PlaylistTimelineConstants.k;
                    // The matched id keeps its own fields, but its period uid becomes a pair of
                    // the holder's uid and the child's uid.
                    resolved = mediaPeriodId.copyWithPeriodUid(Pair.create(uid, mediaPeriodId.periodUid));
                    break;
                }
            }
            if (resolved == null) {
                return null;
            }
        }
        // The window index is shifted by the holder's offset d; index 2 with d equal to 3 gives 5.
        return Pair.create(index + holder.d, resolved);
    }

@Override // com.daltaro.guoling.tools.ViewActionListener
    public final void refreshData() {
        // The loading view is hidden before sharing starts; the activity comes from primary and
        // the string to share from secondary.
        com.daltaro.guoling.tools.ShareUtils.loadingView.hide();
        com.daltaro.guoling.tools.ShareUtils.shareFile((androidx.fragment.app.FragmentActivity) this.primary, ((java.lang.String) this.secondary));
    }

    @Override // com.amap.api.maps.IAMapWebView
    public void loadUrl(java.lang.String url) {
        GaodeWebView w = (GaodeWebView) this.primary;
        if (w != null) {
            w.loadUrl(url);
        }
    }

@Override
    public void release() {
    }

@Override // com.amap.api.maps.IAMapWebView
    public void evaluateJavascript(java.lang.String script, android.webkit.ValueCallback<java.lang.String> callback) {
        GaodeWebView w = (GaodeWebView) this.primary;
        if (w != null) {
            w.evaluateJavascript(script, callback);
        }
    }

@Override
    public final void dispatchLoadStarted(int index, MediaPeriodId mediaPeriodId, LoadEventInfo loadData, MediaLoadData mediaLoadData) {
        android.util.Pair pair = resolveMediaPeriod(index, mediaPeriodId);
        // Events for periods the holder does not know are dropped here instead of being posted.
        if (pair != null) {
            TaskExecutor executor = ((PlaylistSources) this.secondary).j;
            // The last constructor argument picks which callback LoadEventForwarder runs: 0 here for
            // started, 2 for completed, 1 for upstream discarded.
            executor.post(new LoadEventForwarder(this, pair, loadData, mediaLoadData, 0));
        }
    }

    // the constructor lookup runs once; a missing extension class is remembered
    public final Extractor createExtractor(java.lang.Object... input) {
        // The AtomicBoolean in secondary serves both as the lock and as the flag recording that
        // the extension class was not found.
        AtomicBoolean extensionMissing = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        synchronized (extensionMissing) {
            // Until the flag is set, the constructor is looked up again on every call; after a
            // ClassNotFoundException every later call returns null without looking.
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ExtractorLoader) this.primary).createExtractorConstructor();
                } catch (java.lang.ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (java.lang.Exception errorCause) {
                    // Other lookup failures leave the flag unset, so the next call tries again.
                    throw new java.lang.RuntimeException("Error instantiating extension", errorCause);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The varargs become the constructor's arguments and must match its parameter list.
            return (Extractor) constructor.newInstance(input);
        } catch (java.lang.Exception cause) {
            throw new java.lang.IllegalStateException("Unexpected error creating extractor", cause);
        }
    }

    @Override // com.amap.api.maps.IAMapWebView
    public int getHeight() {
        GaodeWebView w = (GaodeWebView) this.primary;
        if (w != null) {
            return w.getHeight();
        }
        // Without a web view, the size is reported as 0.
        return 0;
    }

@Override // com.amap.api.maps.IAMapWebView
    public int getWidth() {
        GaodeWebView w = (GaodeWebView) this.primary;
        if (w != null) {
            return w.getWidth();
        }
        return 0;
    }

    public final synchronized java.util.Map getCachedMap() {
        // The copy is taken once, on the first call and under the instance lock; later changes to
        // the HashMap in primary do not appear in the returned map.
        if (((java.util.Map) this.secondary) == null) {
            this.secondary = java.util.Collections.unmodifiableMap(new java.util.HashMap((java.util.HashMap) this.primary));
        }
        return (java.util.Map) this.secondary;
    }

    @Override
    public void onSizeChanged(int w, int h) {
    }

@Override // com.amap.api.maps.IAMapWebView
    public void setWebViewClient(android.webkit.WebViewClient client) {
        // The client is only stored in secondary; it is not set on the web view.
        this.secondary = client;

    }

@Override // java.lang.Object
    public java.lang.String toString() {
        // Only type 12 instances treat primary as a MatrixHolder; all others fall back to Object's
        // default text.
        if (this.type != 12) {
            return super.toString();
        }

        String result = "[ ";
        if (((MatrixHolder) this.primary) != null) {
            // All nine strengths entries are written, each followed by a space; a null holder
            // leaves nothing between the brackets.
            for (int i2 = 0; i2 < 9; i2++) {
                result = StringConcat.s(result).append(((MatrixHolder) this.primary).strengths[i2]).append(" ").toString();
            }
        }
        return StringConcat.u(result, "] ").append((MatrixHolder) this.primary).toString();
    }

@Override
    public final void dispatchLoadError(int index, MediaPeriodId mediaPeriodId, LoadEventInfo loadData, MediaLoadData mediaLoadData, java.io.IOException e, boolean isCancelled) {
        android.util.Pair pair = resolveMediaPeriod(index, mediaPeriodId);
        if (pair != null) {
            TaskExecutor executor = ((PlaylistSources) this.secondary).j;
            // Besides the load data, this forwarder also carries the exception and the cancel
            // flag.
            executor.post(new LoadErrorForwarder(this, pair, loadData, mediaLoadData, e, isCancelled, 0));
        }
    }

@Override
    public final void dispatchLoadCompleted(int index, MediaPeriodId mediaPeriodId, LoadEventInfo loadData, MediaLoadData mediaLoadData) {
        android.util.Pair pair = resolveMediaPeriod(index, mediaPeriodId);
        if (pair != null) {
            TaskExecutor executor = ((PlaylistSources) this.secondary).j;
            executor.post(new LoadEventForwarder(this, pair, loadData, mediaLoadData, 2));
        }
    }

@Override
    public final void dispatchUpstreamDiscarded(int index, MediaPeriodId mediaPeriodId, LoadEventInfo loadData, MediaLoadData mediaLoadData) {
        android.util.Pair pair = resolveMediaPeriod(index, mediaPeriodId);
        if (pair != null) {
            TaskExecutor executor = ((PlaylistSources) this.secondary).j;
            executor.post(new LoadEventForwarder(this, pair, loadData, mediaLoadData, 1));
        }
    }

    public final void postResult(LoadResult result) {
        int code = result.resultCode;
        // Result code 0 posts the loaded value to the callback as an ActionTask of kind 18, while
        // any other code posts a failure task carrying that code. Both run through the Handler in
        // secondary.
        if (code == 0) {
            android.os.Handler handler = (android.os.Handler) this.secondary;
            ActionTask task = new ActionTask((TypefaceCallback) this.primary, 18, result.value, false);
            handler.post(task);
        } else {
            android.os.Handler handler = (android.os.Handler) this.secondary;
            androidx.emoji2.text.FontRequestFailedTask task = new androidx.emoji2.text.FontRequestFailedTask((TypefaceCallback) this.primary, code);
            handler.post(task);
        }
    }

    public final void sendMessage(int messageType, android.os.Bundle data, android.os.Messenger replyMessenger) throws android.os.RemoteException {
        // A pooled Message is used, with arg1 always 1 and a reply Messenger so the receiver can
        // answer; a RemoteException from send goes to the caller.
        android.os.Message msg = android.os.Message.obtain();
        msg.what = messageType;
        msg.arg1 = 1;
        msg.setData(data);
        msg.replyTo = replyMessenger;
        ((android.os.Messenger) this.primary).send(msg);
    }

    public final void setCardPaddingRect(int left, int top, int right, int bottom) {
        CardView view = (CardView) this.secondary;
        // The padding is set as the card's content padding; the card adds its shadow inset to it,
        // so the final padding is the sum of the two.
        view.setContentPadding(left, top, right, bottom);
    }

@Override
    public final void dispatchLoadCanceled(int index, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        android.util.Pair pair = resolveMediaPeriod(index, mediaPeriodId);
        if (pair != null) {
            TaskExecutor executor = ((PlaylistSources) this.secondary).j;
            // Canceled loads use MediaEventForwarder with kind 2 and carry no LoadEventInfo, since
            // this callback receives none.
            executor.post(new MediaEventForwarder(this, 2, pair, mediaLoadData));
        }
    }

    /**
     * Copies two parallel lists into an int array in primary and a float array in secondary; list2
     * needs at least as many entries as list, and a null element fails on unboxing.
     */
    public MapWebViewAdapter(ArrayList list, ArrayList list2) {
        this.type = 7;
        int size = list.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) list.get(i);
            ((float[]) this.secondary)[i] = (Float) list2.get(i);
        }
    }

    /**
     * Two values get positions 0 and 1.
     */
    public MapWebViewAdapter(int i, int i2) {
        this.type = 7;
        this.primary = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values get evenly spaced positions 0, 0.5 and 1.
     */
    public MapWebViewAdapter(int i, int i2, int i3) {
        this.type = 7;
        this.primary = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public MapWebViewAdapter(GaodeWebView webView) {
        this.type = 2;
        this.primary = webView;
        // A null web view is allowed; the adapter then acts as an empty view and installs no
        // client.
        if (webView != null) {
            ProxyWebViewClient client = new ProxyWebViewClient(this);
            webView.setWebViewClient(client);
        }
    }

    public MapWebViewAdapter() {
        this.type = 9;
        // Secondary stays null here, so getCachedMap builds its copy on the first call.
        this.primary = new HashMap();
    }

    public MapWebViewAdapter(int i, String str, ArrayList arrayList, byte[] bArr) {
        this.type = 8;
        // A null list becomes the empty list; otherwise the list is wrapped read-only, so later
        // changes to arrayList still show through.
        this.primary = arrayList == null ? Collections.emptyList() : Collections.unmodifiableList(arrayList);
        this.secondary = bArr;
    }

    public MapWebViewAdapter(Context context, String str) {
        this.type = 0;
        this.primary = null;
        this.secondary = null;
        // The RPC config is built from str and shared by both service proxies, which the factory
        // creates from the context.
        aa_2 config = new aa_2();
        config.a(str);
        com.alipay.android.phone.mrpc.core.h_2 rpcFactory = new com.alipay.android.phone.mrpc.core.h_2(context);
        this.primary = (BugTrackMessageService) rpcFactory.a(BugTrackMessageService.class, config);
        this.secondary = (DataReportService) rpcFactory.a(DataReportService.class, config);
        // ConfigHolder and ActionTask (kind 2) read the report service under these names.
        this.reportService = this.secondary;
        this.holder = this.secondary;
    }

    public MapWebViewAdapter(ViewBoundsCallback callback) {
        this.type = 13;
        this.primary = callback;
        // Mode b starts at 0; findViewInRange sets it again before every test.
        ChildBoundsFlags flags = new ChildBoundsFlags(2);
        flags.b = 0;
        this.secondary = flags;
    }

    public MapWebViewAdapter(ExtractorLoader extractorLoader) {
        this.type = 14;
        this.primary = extractorLoader;
        // The flag starts false, so the first createExtractor call attempts the lookup.
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Stores obj in primary and obj2 in secondary.
     */
    public MapWebViewAdapter(Object obj, int i, Object obj2, boolean z) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Only secondary is set; primary stays null.
     */
    public MapWebViewAdapter(Object obj, int i) {
        this.type = i;
        this.secondary = obj;
    }

    /**
     * The order is reversed here: obj goes to secondary and obj2 to primary, the opposite of the
     * four-argument constructor.
     */
    public MapWebViewAdapter(Object obj, int i, Object obj2) {
        this.type = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Type 3 (follow-up type picker of BeiwlEditActivity): the confirmed item of the first wheel
     * becomes the type text.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, android.view.View v) {
        ((com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_edit.BeiwlEditActivity) this.secondary).typeText.setText(String.valueOf(((ArrayList) this.primary).get(options1)));
    }

    public static MapWebViewAdapter instance;
    public static DataReportResult lastReport;
    /** Type 0: the data report service (same object as secondary). */
    public Object reportService;
    /**
     * Type 0 stores the report service here as well.
     */
    public Object holder;
    /**
     * Its meaning depends on the role (web view, map, matrix holder, int array, callback and
     * others), and each method casts it to the class it expects.
     */
    public Object primary;
    /**
     * Like primary, its class depends on the role; for type 9 it caches the read-only map.
     */
    public Object secondary;
}
