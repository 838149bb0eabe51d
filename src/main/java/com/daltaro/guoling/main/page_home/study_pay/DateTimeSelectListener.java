/*
 * Bundles many unrelated callbacks in one class: each instance is set up by its constructor with a
 * kind and two untyped slots, payload and holder, and each method casts those slots to the types
 * its role needs, so calling a method on an instance built for another role fails. Roles seen here
 * include action-mode wrapping, subtitle event lookup, program-stream timestamp search,
 * closed-caption track setup, window-inset handling, countdowns, and date and share callbacks. A
 * static singleton has its own role: its holder is one shared ExoVideoView and its payload the
 * current StudyPayBean, and attachVideoView moves that view between containers so the same player
 * can be shown in different layouts.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionModeAccess;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.MessageDeliverTask;
import androidx.appcompat.app.ActionModeFadeOutListener;
import androidx.appcompat.view.ActionMode;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.bean.study_bean.StudyPayBean;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedLuckPop;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_edit.BeiwlEditActivity;
import com.daltaro.guoling.tools.ShareUtils;
import com.daltaro.guoling.tools.ViewActionListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.CeaUtil;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.PsScrAccess;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.material.internal.ViewUtils;
import com.gardevan.live.view.replay.ExoVideoView;

import android.view.Menu;

import app.timer.CountDownListener;

import event.MessageEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import media.Assertions;
import media.LongArrays;

import picker.OnDateSelectListener;

public final class DateTimeSelectListener implements ActionMode.Callback, Subtitle, OnDateSelectListener, ViewActionListener, OnApplyWindowInsetsListener, CountDownListener {

    /**
     * Shared instance created lazily by getInstance; for it, payload is the current StudyPayBean
     * and holder the ExoVideoView.
     */
    public static DateTimeSelectListener instance;

    /**
     * Read by the methods that switch on it (onApplyWindowInsets, toString) and by the int
     * constructor; the other methods ignore it and rely on the slot types instead.
     */
    public final int kind;
    /**
     * Untyped slot whose real type depends on the constructor; for example the List constructor
     * puts the caption formats in holder and a TrackOutput array of the same length here.
     */
    public Object payload;
    public Object holder;

    /**
     * General constructor taking payload first; the four-argument constructor below takes holder
     * first, so the argument order differs between them.
     */
    public DateTimeSelectListener(Object payload, int kind, Object holder) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    /**
     * Creates the singleton on first use as a kind-0 instance and builds its player view at once;
     * payload is still null then, so no video is loaded until a StudyPayBean is stored.
     */
    public static DateTimeSelectListener getInstance() {
        if (instance == null) {
            synchronized (DateTimeSelectListener.class) {
                if (instance == null) {
                    instance = new DateTimeSelectListener(0);
                    instance.ensureVideoView();
                }
            }
        }
        return instance;
    }

    /**
     * Moves the shared player view into container: nothing changes for a null container or while
     * no StudyPayBean is stored; otherwise the container is emptied and the view goes there.
     * Example: with the view inside container A, calling this with container B removes it from A
     * and adds it to B.
     */
    public static void attachVideoView(FrameLayout container) {
        if (container == null) return;
        StudyPayBean appData = (StudyPayBean) DateTimeSelectListener.getInstance().payload;
        if (appData == null) return;
        container.removeAllViews();
        DateTimeSelectListener singleton = DateTimeSelectListener.getInstance();
        DateTimeSelectListener.getInstance().ensureVideoView();
        ExoVideoView videoView = (ExoVideoView) singleton.holder;
        // Detach the shared player view from its previous container first
        if (videoView != null) {
            ViewParent parent = videoView.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(videoView);
            }
        }
        singleton = DateTimeSelectListener.getInstance();
        singleton.ensureVideoView();
        // The view is added only after it has been detached, because a View that still has a
        // parent cannot be added to another ViewGroup.
        container.addView((ExoVideoView) singleton.holder);
    }

    @Override
    public void init() {
    }

    @Override
    public void onDateSelect(Date date) {
        // Date-picker role: payload is the edit activity whose dateFormat formats the picked date,
        // and holder is the TextView that shows it.
        BeiwlEditActivity editActivity = (BeiwlEditActivity) this.payload;
        String formattedDate = editActivity.dateFormat.format(date);
        ((TextView) this.holder).setText(formattedDate);
    }

    /**
     * Action-mode wrapper: the wrapped callback in holder finishes first, then the delegate's
     * popup, fade, stored mode and insets are torn down in turn.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ((ActionMode.Callback) this.holder).onDestroyActionMode(mode);
        // payload is the AppCompat delegate (AppCompatDelegateImpl, package-private): its state is
        // read and written through ActionModeAccess.
        Object appCompatDelegate = this.payload;
        // A pending post of the popup-show runnable is removed so the popup cannot appear after
        // the mode has ended.
        if (ActionModeAccess.actionModePopup(appCompatDelegate) != null) {
            ActionModeAccess.window(appCompatDelegate).getDecorView().removeCallbacks(ActionModeAccess.showActionModePopup(appCompatDelegate));
        }
        if (ActionModeAccess.actionModeView(appCompatDelegate) != null) {
            ViewPropertyAnimatorCompat animator = ActionModeAccess.fadeAnim(appCompatDelegate);
            if (animator != null) {
                animator.cancel();
            }
            // Any animator still stored as the fade animation is cancelled before a new fade to
            // alpha 0 replaces it, so two animators never drive the same view.
            ViewPropertyAnimatorCompat animator2 = ViewCompat.animate(ActionModeAccess.actionModeView(appCompatDelegate));
            animator2.alpha(0.0f);
            ActionModeAccess.setFadeAnim(appCompatDelegate, animator2);
            animator2.setListener(new ActionModeFadeOutListener(this, 2));
        }
        ((AppCompatCallback) ActionModeAccess.appCompatCallback(appCompatDelegate)).onSupportActionModeFinished(ActionModeAccess.actionMode(appCompatDelegate));
        ActionModeAccess.setActionMode(appCompatDelegate, null);
        ViewGroup compatContainer = ActionModeAccess.subDecor(appCompatDelegate);
        // Insets are requested again so the sub-decor re-runs its inset handling now that the mode
        // is gone.
        ViewCompat.requestApplyInsets(compatContainer);
        ActionModeAccess.updateBackInvokedCallbackState(appCompatDelegate);
    }

    @Override
    public void refreshData() {
        // Share role: holder is the Activity used to share and payload the file path as a String;
        // the shared loading view is hidden first.
        ShareUtils.loadingView.hide();
        ShareUtils.shareFile((Activity) this.holder, (String) this.payload);
    }

    @Override
    public void release() {
    }


    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return ((ActionMode.Callback) this.holder).onActionItemClicked(mode, item);
    }

    /**
     * Subtitle role: payload is a sorted ArrayList of Long event times, and the result is the
     * first index whose time is strictly greater than timeUs, or -1 if none is. Example with [10,
     * 20, 30]: 15 is not found, binarySearch gives -2, ~(-2) = 1; 20 is found at 1 and the loop
     * steps past equal entries to 2; 30 gives 3, which equals the size, so -1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        Long timestamp = timeUs;
        ArrayList timestampList = (ArrayList) this.payload;
        int searchResult = Collections.binarySearch(timestampList, timestamp);
        if (searchResult < 0) {
            // XOR with all ones is bitwise NOT, turning binarySearch's -(insertion point) - 1 back
            // into the insertion point.
            searchResult = searchResult ^ 0xFFFFFFFF;
        } else {
            int listSize = timestampList.size();
            do {
                searchResult++;
                if (searchResult >= listSize) break;
            } while (((Comparable) timestampList.get(searchResult)).compareTo(timestamp) == 0);
        }
        return searchResult >= timestampList.size() ? -1 : searchResult;
    }

    @Override
    public long getEventTime(int index) {
        // The index is expected in the range [0, size) of the sorted time list.
        Assertions.check(index >= 0);
        ArrayList timestampList = (ArrayList) this.payload;
        Assertions.check(index < timestampList.size());
        return (Long) timestampList.get(index);
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) this.holder).onCreateActionMode(mode, menu);
    }

    public void reset() {
        // Timestamp-search role: replaces the buffer that searchForTimestamp filled with
        // LongArrays.EMPTY_BYTE_ARRAY, so the peeked data is no longer held.
        ParsableByteArray reader = (ParsableByteArray) this.payload;
        byte[] emptyBuffer = LongArrays.EMPTY_BYTE_ARRAY;
        reader.reset(emptyBuffer, emptyBuffer.length);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat result;
        switch (this.kind) {
            // Kind 5: payload holds the view's initial relative padding, and a fresh copy is
            // passed on each call so the listener in holder can change it without altering the
            // stored values.
            case 5:
                ViewUtils.RelativePadding source = (ViewUtils.RelativePadding) this.payload;
                ViewUtils.RelativePadding paddings = new ViewUtils.RelativePadding(source.start, source.top, source.end, source.bottom);
                return ((ViewUtils.OnApplyWindowInsetsListener) this.holder).onApplyWindowInsets(view, windowInsets, paddings);
            // Any other kind, as set up by the ViewPager constructor: the pager's own insets are
            // applied first, then each child gets the same insets. Example: top inset 50, one
            // child returns 0 and another 50, so the pager reports top 0.
            default:
                WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(view, windowInsets);
                // Consumed insets are returned unchanged and no child is dispatched to.
                if (!insets.isConsumed()) {
                    int systemPaddingLeft = insets.getSystemWindowInsetLeft();
                    // holder is one Rect reused on every call; it starts from the pager's own
                    // insets before the children narrow it.
                    Rect paddingRect = (Rect) this.holder;
                    paddingRect.left = systemPaddingLeft;
                    paddingRect.top = insets.getSystemWindowInsetTop();
                    paddingRect.right = insets.getSystemWindowInsetRight();
                    paddingRect.bottom = insets.getSystemWindowInsetBottom();
                    ViewGroup targetLayout = (ViewPager) this.payload;
                    int childCount = targetLayout.getChildCount();
                    // Keep only the insets that every child left unconsumed
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(targetLayout.getChildAt(i), insets);
                        paddingRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), paddingRect.left);
                        paddingRect.top = Math.min(childInsets.getSystemWindowInsetTop(), paddingRect.top);
                        paddingRect.right = Math.min(childInsets.getSystemWindowInsetRight(), paddingRect.right);
                        paddingRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), paddingRect.bottom);
                    }
                    insets = insets.replaceSystemWindowInsets(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
                }
                result = insets;
        }
        return result;
    }

    /**
     * Insets are requested again before the wrapped callback prepares the mode; payload is the
     * delegate, as in onDestroyActionMode.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ViewGroup compatContainer = ActionModeAccess.subDecor(this.payload);
        ViewCompat.requestApplyInsets(compatContainer);
        return ((ActionMode.Callback) this.holder).onPrepareActionMode(mode, menu);
    }

    /**
     * Timestamp-search role (kind 7): payload is the scan buffer and holder the TimestampAdjuster.
     * It peeks up to 20000 bytes from the current position without consuming them and compares
     * each pack's adjusted timestamp with seekTime. The first one above it gives an overestimate
     * if nothing came before, or otherwise a hit at the previous pack. One at or below it but
     * within 100000 gives a hit at that pack; any other becomes the candidate for an
     * underestimate.
     */
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput inputHandler, long seekTime) throws IOException {
        long inputStartPos = inputHandler.getPosition();
        long remainingBytes = inputHandler.getLength() - inputStartPos;
        // Near the end of input the window shrinks to the remaining bytes; the cast to int is in
        // range because the value is capped at 20000.
        int scanWindowSize = (int) Math.min(20000L, remainingBytes);
        ParsableByteArray buffer = (ParsableByteArray) this.payload;
        buffer.reset(scanWindowSize);
        inputHandler.peekFully(buffer.getData(), 0, scanWindowSize, false);
        int packStartPos = -1;
        // durationUs holds the last adjusted timestamp below the target and keeps the marker
        // Long.MIN_VALUE + 1 until one is seen.
        long durationUs = -9223372036854775807L;
        int matchPosition = -1;
        // Walk the pack headers (start code 442) in the peeked window
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.getData();
            int header = peekIntAt(buffer.getPosition(), data);
            // Not at a pack start: advance one byte and try again, so the scan resynchronises on
            // misaligned data.
            if (header != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long calculatedDuration = PsScrAccess.readScrValueFromPack(buffer);
            // A value equal to the marker is not treated as a timestamp, and the pack is just
            // skipped.
            if (calculatedDuration != -9223372036854775807L) {
                TimestampAdjuster descriptor = (TimestampAdjuster) this.holder;
                long correctedDuration = descriptor.adjustTsTimestamp(calculatedDuration);
                if (correctedDuration > seekTime) {
                    // Example with seekTime 500000: packs at 300000 then 700000 give a hit at the
                    // position recorded right after the 300000 timestamp; if 700000 is the first
                    // pack seen, the result is an overestimate starting at inputStartPos.
                    return durationUs == -9223372036854775807L ? BinarySearchSeeker.TimestampSearchResult.overestimatedResult(correctedDuration, inputStartPos) : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputStartPos + matchPosition);
                } else if (100000L + correctedDuration > seekTime) {
                    packStartPos = buffer.getPosition();
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputStartPos + packStartPos);
                }
                durationUs = correctedDuration;
                matchPosition = buffer.getPosition();
            }
            // Despite its name this is the buffer limit; each truncated case below jumps there,
            // which also ends the outer loop.
            int currentPosition = buffer.limit();
            // Skip the rest of this pack; on truncated data jump to the end of the window
            skipPack:
            if (buffer.bytesLeft() < 10) {
                buffer.setPosition(currentPosition);
            } else {
                // Nine more bytes of the pack header are passed over; the low three bits of the
                // next byte give the stuffing length, 0 to 7.
                buffer.skipBytes(9);
                int stuffingLength = buffer.readUnsignedByte() & 0x07;
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(currentPosition);
                } else {
                    buffer.skipBytes(stuffingLength);
                    if (buffer.bytesLeft() >= 4) {
                        data = buffer.getData();
                        // A 443 start code is followed by a two-byte length, and its body is
                        // skipped whole.
                        if (peekIntAt(buffer.getPosition(), data) == 443) {
                            buffer.skipBytes(4);
                            int legacyLength = buffer.readUnsignedShort();
                            if (buffer.bytesLeft() < legacyLength) {
                                buffer.setPosition(currentPosition);
                                break skipPack;
                            }
                            buffer.skipBytes(legacyLength);
                        }
                        while (buffer.bytesLeft() >= 4) {
                            data = buffer.getData();
                            int startCode = peekIntAt(buffer.getPosition(), data);
                            // Stops at another pack start, at 441, or when the first three bytes
                            // are not 00 00 01; every other start code is a packet with a two-byte
                            // length that is skipped.
                            if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                break;
                            }
                            buffer.skipBytes(4);
                            if (buffer.bytesLeft() < 2) {
                                buffer.setPosition(currentPosition);
                                break;
                            }
                            int packetLength = buffer.readUnsignedShort();
                            // Clamped to the limit so a length running past the window ends the
                            // scan instead of moving outside the peeked data.
                            int nextPos = Math.min(buffer.limit(), buffer.getPosition() + packetLength);
                            buffer.setPosition(nextPos);
                        }
                    } else {
                        buffer.setPosition(currentPosition);
                    }
                }
            }
            // Position where the next pack search starts, also used as the offset for an
            // underestimate.
            packStartPos = buffer.getPosition();
        }

        // At the end of the window the result is an underestimate if any timestamp below the
        // target was seen, and otherwise the no-timestamp result.
        return durationUs != -9223372036854775807L ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(durationUs, (inputStartPos + packStartPos)) : BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /** The four bytes at `position` read as one big-endian int (a start code). */
    private static int peekIntAt(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }

    /**
     * Kind 9: holder is a HashMap and payload an ArrayList; object is stored under key, and the
     * first equal key is removed from the list. A null object throws before the map is changed.
     */
    public void cacheAndRemove(Object object, String key) {
        HashMap map = (HashMap) holder;
        Objects.requireNonNull(object);
        map.put(key, object);
        ((ArrayList) payload).remove(key);
    }


    @Override
    public void onFinish() {
        // Countdown role: payload is the RedLuckPop; on finish the text shows zero and any pending
        // timer on the popup is cancelled.
        String finishText = "0S";
        ((RedLuckPop) payload).countdownText.setText(finishText);
        if (((RedLuckPop) payload).pendingTimer != null) {
            ((RedLuckPop) payload).pendingTimer.cancelCountDown();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // holder is a one-element int array used as a mutable seconds counter, independent of
        // millisUntilFinished. Example: starting at 3, ticks show 3S, 2S, 1S, then the counter is
        // 0 and later ticks change nothing.
        int countdownTime = ((int[]) holder)[0];
        if (countdownTime != 0) {
            String countdownTimeStr = countdownTime + "S";
            ((RedLuckPop) payload).countdownText.setText(countdownTimeStr);
            ((RedLuckPop) payload).countdownLayout.setVisibility(View.VISIBLE);
            countdownTime--;
            ((int[]) holder)[0] = countdownTime;
        }

    }

    /**
     * Returns the cue list for the last event time at or before timeUs, taking the first of equal
     * times; holder is the list of cue lists that runs parallel to payload's times. Example with
     * times [10, 20, 30]: 15 gives binarySearch -2, so index -(-2 + 2) = 0; 5 gives -1, so the
     * result is an empty list.
     */
    @Override
    public List<Cue> getCues(long timeUs) {
        Long timestamp = timeUs;
        ArrayList timestampList = (ArrayList) this.payload;
        int searchResult = Collections.binarySearch(timestampList, timestamp);
        if (searchResult >= 0) {
            while (searchResult - 1 >= 0 && ((Comparable) timestampList.get(searchResult - 1)).compareTo(timestamp) == 0) {
                searchResult--;
            }
        } else {
            searchResult = -(searchResult + 2);
        }

        if (searchResult == -1) {
            return Collections.emptyList();
        } else {
            ArrayList subtitleList = (ArrayList) this.holder;
            return (List<Cue>) subtitleList.get(searchResult);
        }
    }

    /**
     * Caption role: reads a four-byte int, another four-byte int and a byte, and passes the rest
     * to CeaUtil for the tracks in payload only when all three match the expected header values;
     * those nine bytes are consumed either way.
     */
    public void parseSegment(long timeUs, ParsableByteArray input) {
        if (input.bytesLeft() < 9) {
            return; // not enough bytes for the user data header
        }
        int ccDataHeaderCode = input.readInt();
        int id3Size = input.readInt();
        int descriptorTag = input.readUnsignedByte();
        if (ccDataHeaderCode == 434 && id3Size == 1195456820 && descriptorTag == 0x03) {
            // What follows the header is the cc_data itself.
            CeaUtil.consumeCcData(timeUs, input, (TrackOutput[]) payload);
        }
    }



    /**
     * Creates one text track per format in holder and stores it at the same index in payload,
     * whose length was fixed from the list size in the constructor. Each new format keeps the
     * source's mime type, selection flags, language, accessibility channel and initialization
     * data, with the generated format id.
     */
    public void createCaptionTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackId) {
        for (int i = 0; i < ((TrackOutput[]) payload).length; i++) {
            trackId.generateNewId();
            // getTrackId and getFormatId themselves check that an id was generated.
            TrackOutput track = extractorOutput.track(trackId.getTrackId(), 3);
            Format format = (Format) ((List) holder).get(i);
            String mimeType = format.sampleMimeType;
            // The check expects a CEA-608 or CEA-708 mime type and carries the rejected type in
            // its message.
            Assertions.checkWithMessage(
                    "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType),
                    "Invalid closed caption mime type provided: " + mimeType);
            Format.Builder format2 = new Format.Builder();
            format2.setId(trackId.getFormatId());
            format2.setSampleMimeType(mimeType);
            format2.setSelectionFlags(format.selectionFlags);
            format2.setLanguage(format.language);
            format2.setAccessibilityChannel(format.accessibilityChannel);
            format2.setInitializationData(format.initializationData);
            track.format(format2.build());
            ((TrackOutput[]) payload)[i] = track;
        }
    }
    /**
     * Number of event times in payload, which bounds the indexes getEventTime accepts.
     */
    @Override
    public int getEventTimeCount() {
        return ((ArrayList) this.payload).size();
    }


    public void notifyListener(MessageEvent event) {
        synchronized (event) {
        }
        // holder is the Handler; with no handler nothing is delivered, otherwise the event is
        // posted in a MessageDeliverTask to run on that handler's thread.
        Handler handler = (Handler) holder;
        if (handler != null) {
            handler.post(new MessageDeliverTask(this, 8, event));
        }
    }

    /**
     * Holder-first variant of the three-argument constructor; the boolean only tells the two
     * signatures apart.
     */
    public DateTimeSelectListener(Object holder, int kind, Object payload, boolean unused) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    /**
     * Kind 13: holder is the given CryptoInfo and payload a new Pattern(0, 0).
     */
    public DateTimeSelectListener(MediaCodec.CryptoInfo cryptoInfo) {
        kind = 13;
        this.holder = cryptoInfo;
        payload = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 8: the caption formats go in holder, with one empty TrackOutput slot per format, which
     * createCaptionTracks fills.
     */
    public DateTimeSelectListener(List list) {
        kind = 8;
        this.holder = list;
        payload = new TrackOutput[list.size()];
    }

    /**
     * Kind 7: state for searchForTimestamp, which resizes the empty ParsableByteArray on each
     * call.
     */
    public DateTimeSelectListener(TimestampAdjuster descriptor) {
        kind = 7;
        this.holder = descriptor;
        payload = new ParsableByteArray();
    }

    /**
     * Kind 12: state for the default branch of onApplyWindowInsets; the Rect is reused across
     * calls.
     */
    public DateTimeSelectListener(ViewPager viewPager) {
        kind = 12;
        this.payload = viewPager;
        this.holder = new Rect();
    }

    /**
     * Only kind 9 gets state here, the map and list used by cacheAndRemove; other kinds leave both
     * slots null, and getInstance starts the singleton this way.
     */
    public DateTimeSelectListener(int i) {
        this.kind = i;
        switch (kind) {
            case 9:
                holder = new HashMap();
                payload = new ArrayList();
                break;
            default:
                break;
        }

    }


    @Override
    public String toString() {
        String text;
        switch (kind) {
            // Kind 11 prints holder as the lower and payload as the upper Insets bound.
            case 11:
                text = "Bounds{lower=" + ((Insets) holder) + " upper=" + ((Insets) payload) + "}";
                break;
            default:
                text = super.toString();
        }
        return text;
    }


    /**
     * Creates the player view on first call with the application context and looping off. It sets
     * the StudyPayBean's video only while the view's url is empty, so once a url is set a later
     * bean stored in payload is not applied here.
     */
    public void ensureVideoView() {
        if ((ExoVideoView) holder == null) {
            LogUtils.e("mVideoView初始化");
            ExoVideoView mVideoView = new ExoVideoView(MyApp.instance);
            holder = mVideoView;
            mVideoView.setIsLoop(false);
            ((ExoVideoView) holder).setVisHP(true);
        }
        ExoVideoView mVideoView = (ExoVideoView) holder;
        if (mVideoView != null && TextUtils.isEmpty(mVideoView.url)) {
            StudyPayBean payBean = (StudyPayBean) this.payload;
            if (payBean != null && !TextUtils.isEmpty(payBean.video)) {
                ((ExoVideoView) holder).setData(((StudyPayBean) this.payload).video);
            }
        }
    }
}
