/*
 * Bundles many unrelated callback interfaces into one object that holds a target and an integer
 * classId, and each interface method casts target to the type it needs and forwards to it or
 * changes its fields. Only invoke and onRefresh read classId to choose a branch; every other
 * method acts the same whatever classId holds. The creator must pair the classId with a target of
 * the matching runtime type, because a mismatch shows up only when the callback fires, as a
 * ClassCastException.
 */
package com.daltaro.guoling.base.xxbase;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.address_bean.AddessItem;
import com.daltaro.guoling.dialog.addess.CityAdapter;
import com.daltaro.guoling.dialog.addess.CityChoiceDialog;
import com.daltaro.guoling.module.goods.fragment.DetailFragment;
import com.daltaro.guoling.module.goods.fragment.GoodFragment;
import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.permissionx.guolindev.callback.RequestCallback;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import track.TrackPredicate;

import java.util.List;

import util.Assertions;
import com.google.android.exoplayer2.util.Util;

import video.FrameReleaseHelper;

import sink.Sink;
import sink.SinkContext;
import sink.SinkImpl;

import offset.OffsetDelta;

import media.CenteredImageSpan;
import media.EventInvoker;

import com.google.android.exoplayer2.text.CueGroup;

import seek.SeekMapper;

import app.seckill.list.SeckillItemCallback;

public final class MultiTargetCallback implements RequestCallback, OnApplyWindowInsetsListener, BaseQuickAdapter.OnItemClickListener, SeekMapper, ILoadRefresh, InputConnectionCompat.OnCommitContentListener, TrackPredicate, EventInvoker, SeckillItemCallback {
    // Selects which of the callback behaviours this instance performs.
    public final int classId;
    /**
     * Receives every cast in this class, so its runtime type decides which interface methods can
     * be called without failing.
     */
    public final Object target;

    public MultiTargetCallback(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public MultiTargetCallback(SinkContext context, Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * classId is fixed at 21, for which invoke has no case, so invoke on such an instance takes
     * the default branch.
     */
    public MultiTargetCallback(SinkContext context, Object target, long startTimeUs) {
        this.classId = 21;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Codes 10 to 16 pass target to a Player.Listener callback, codes 19 and 20 write into a
        // SinkImpl, and any other code, including 17, 18 and 21, reaches the default branch.
        switch (this.classId) {
            case 10:
                ((Player.Listener) listener).onMediaMetadataChanged((MediaMetadata) this.target);
                break;
            case 11:
                ((Player.Listener) listener).onTrackSelectionParametersChanged((TrackSelectionParameters) this.target);
                break;
            case 12:
                ((Player.Listener) listener).onCues((List) this.target);
                break;
            case 13:
                ((Player.Listener) listener).onCues((CueGroup) this.target);
                break;
            case 14:
                ((Player.Listener) listener).onMediaMetadataChanged(((Player) this.target).getMediaMetadata());
                break;
            case 15:
                ((Player.Listener) listener).onMetadata((Metadata) this.target);
                break;
            case 16:
                ((Player.Listener) listener).onDeviceInfoChanged((DeviceInfo) this.target);
                break;
            case 19:
                ((SinkImpl) ((Sink) listener)).mediaSourceInfo = this.target;
                break;
            case 20:
                SinkImpl sinkImpl = (SinkImpl) ((Sink) listener);
                OffsetDelta offsetDelta = (OffsetDelta) this.target;
                // The offsets accumulate across calls: with offsetX 5 and dx 3 the result is 8,
                // and invoking the same instance again on that sink gives 11.
                sinkImpl.offsetX += offsetDelta.dx;
                sinkImpl.offsetY += offsetDelta.dy;
                break;
            default:
                ((Sink) listener).getClass();
                break;
        }
    }

    @Override
    public final int test(Object candidate) {
        MediaCodecInfo trackCandidate = (MediaCodecInfo) candidate;
        // Makes a null candidate fail at once with NullPointerException before any field is read.
        trackCandidate.getClass();
        Format format = (Format) this.target;
        boolean matches = true;
        // A candidate matches on either MIME type, the format's sample MIME type or its alternative
        // codec MIME type, and must then also be functionally supported.
        boolean valueEquals = trackCandidate.mimeType.equals(format.sampleMimeType) || trackCandidate.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format));
        // Example: a codec whose MIME type equals the format's alternative codec MIME type but not
        // its sample MIME type still passes the first test, then gives 0 if
        // isFormatFunctionallySupported rejects the format.
        if (!valueEquals || !trackCandidate.isFormatFunctionallySupported(format)) {
            matches = false;
        }
        return matches ? 1 : 0;
    }

    @Override
    public final long mapTimeUs(long timeUs) {
        CenteredImageSpan centeredImageSpan = (CenteredImageSpan) this.target;
        // Multiplies before dividing so the integer division loses no precision, then clamps into
        // 0 to imageHeight - 1; for example textSize 30 and timeUs 2,500,000 give 75, which
        // becomes 49 when imageHeight is 50.
        return Util.constrainValue((centeredImageSpan.textSize * timeUs) / 1000000, 0L, centeredImageSpan.imageHeight - 1);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return XXImmersionBar.applyInsets((XXImmersionBar) this.target, view, windowInsetsCompat);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AddessItem addessItem;
        CityChoiceDialog cityChoiceDialog = (CityChoiceDialog) this.target;
        // The position from the adapter indexes cityList directly, so the dialog's list must be in
        // the same order as the rows the adapter shows.
        addessItem = (AddessItem) cityChoiceDialog.cityList.get(position);
        cityChoiceDialog.selectedId = addessItem.id;
        CityAdapter cityAdapter = cityChoiceDialog.adapter;
        int id = addessItem.id;
        cityAdapter.selectedId = id;
        // Storing the id on the adapter and redrawing every row lets the previously selected row
        // lose its highlight as well as the new one gain it.
        cityAdapter.notifyDataSetChanged();
        if (cityChoiceDialog.getListener() != null) {
            // Reports code 102 with the city's name and id; when no listener is set the
            // notification is skipped, but the dialog still hides.
            cityChoiceDialog.getListener().onCallback(102, addessItem.name, addessItem.id);
        }
        cityChoiceDialog.hide();
    }

    @Override // com.lornelio.xbase.ui.load.ILoadRefresh
    public final void onRefresh() {
        // Only classId 8 reloads a DetailFragment; any other value treats target as a
        // GoodFragment.
        switch (this.classId) {
            case 8:
                ((DetailFragment) this.target).loadDetail();
                break;
            default:
                ((GoodFragment) this.target).loadGoodsDetail();
                break;
        }
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        PermissionTools.handleRequestResult((OnAppListener.OnViewChangeListener) this.target, allGranted, grantedList, deniedList);
    }

    /**
     * Not part of any implemented interface; sets both FrameReleaseHelper timing fields from the
     * display's refresh rate.
     */
    public final void updateRefreshRate(Display display) {
        FrameReleaseHelper frameReleaseHelper = (FrameReleaseHelper) this.target;
        frameReleaseHelper.getClass();
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            frameReleaseHelper.frameDurationNs = (long) (1.0E9d / refreshRate);
            // The threshold is 80% of one frame: at 60 Hz the duration is 1e9 / 60 truncated to
            // 16,666,666 ns and the threshold is 16,666,666 * 80 / 100 = 13,333,332 ns.
            frameReleaseHelper.releaseThresholdNs = (frameReleaseHelper.frameDurationNs * 80) / 100;
            return;
        }
        Assertions.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display both fields get the same fixed negative value instead of a computed
        // duration.
        frameReleaseHelper.frameDurationNs = -9223372036854775807L;
        frameReleaseHelper.releaseThresholdNs = -9223372036854775807L;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        Bundle bundle2;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // Below API 25 the extras go through untouched and no permission is requested.
        if (sdkInt < 25) {
            bundle2 = bundle;
        } else if ((flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.unwrap();
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                // Copies the caller's bundle, or starts an empty one, so the added entry never
                // changes the Bundle that was passed in.
                bundle2 = new Bundle(bundle);
            }
            // Puts the unwrapped platform content info into the extras under the androidx key, so
            // the receiving side can reach it.
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        } else {
            bundle2 = bundle;
        }
        // Wraps the content URI as the only item of a ClipData labelled with the content's
        // description.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder builder;
        // Source 2 (input method) on both paths; ContentInfoCompat.Builder itself is backed by the
        // platform builder from API 31 and by plain fields below it.
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        }
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(bundle2);
        // performReceiveContent returns whatever part of the payload was not consumed, so null
        // means the edit text took all of it and the commit counts as done.
        if (ViewCompat.performReceiveContent((AppCompatEditText) this.target, builder.build()) == null) {
            committed = true;
        }
        return committed;
    }
}
