/*
 * Routes View clicks from many unrelated screens through one listener class. Each instance pairs a
 * target object with an integer kind, and onClick switches on kind, casts target to the type that
 * branch expects and calls into it. The branches share no state beyond those two final fields. A
 * mismatched pair therefore fails with a ClassCastException at click time rather than at
 * construction. Kinds 0 to 26 each have their own branch, and every other value falls to the
 * default, which shows a crash-details dialog for a DefaultErrorActivity target.
 */
package app.mapui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.load.DefaultLoad;
import com.daltaro.guoling.base.load.YygLoad;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.dialog.addess.CityChoiceDialog;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.DosageFragment;
import com.daltaro.guoling.main.page_home.goods_list.screen.base.GuigMainFragment;
import com.daltaro.guoling.main.page_home.home.view.ms_list.HomeMsView;
import com.daltaro.guoling.main.page_home.home.view.msx_list.HomeXMsView;
import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.AgreementPop;
import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.RegisterYwyActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.activits.SeckillActivity;
import com.daltaro.guoling.module.activits.fragment.LadderPriceFragment;
import com.daltaro.guoling.module.activits.fragment.PromotionFragment;
import com.daltaro.guoling.module.columnclinic.dialog.HintClinicPop;
import com.daltaro.guoling.module.columncx.item.LadderFragment;
import com.daltaro.guoling.module.means.fragment.MemberPointsListFragment;
import com.daltaro.guoling.module.means.fragment.RedPacketFragment;
import com.daltaro.guoling.tools.map.GaodeMapView;
import com.daltaro.guoling.ui.activits.CommonListActivity;
import com.daltaro.guoling.web.CommonWebActivity;
import com.daltaro.guoling.web.base.BaseWebActivity;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.xui.adapter.BaseRvViewHolder;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.gardevan.live.view.replay.ExoVideoView;

import app.util2.AppUtils;

import crashdialog.DialogClickDispatcher;

import crashinfo.CrashDetails;


import playerui.ControlItemHolder;
import playerui.OverflowMenu;
import playerui.PlayerControlHolder;
import playerui.StyledPlayerControlView;

import playerutil.LongArrays;


public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and must match the runtime type of target.
     */
    public final int kind;
    /**
     * Held as Object and cast separately in each branch, so the constructor accepts any value
     * without checking it.
     */
    public final Object target;

    /**
     * Arguments come as (target, kind), so a listener for the city dialog's hide action is built
     * as new ClickDispatcher(dialog, 3).
     */
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read once into a local that every branch casts; nothing checks the casts until the click
        // happens.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Recenters the map on the device's current location.
                int mapDefault = GaodeMapView.INITIAL_STATE;
                ((GaodeMapView) obj).moveToCurrentLocation();
                return;
            case 1:
                // Cases 1, 2, 4, 5, 13 to 16 and 24 pass both the owner and the clicked view to a
                // static handler, so the handler can tell which view was pressed.
                DefaultLoad.runFailRetry((DefaultLoad) obj, view);
                return;
            case 2:
                YygLoad.runFailRetry((YygLoad) obj, view);
                return;
            case 3:
                // Dismisses the city dialog without invoking any callback.
                int cityDefault = CityChoiceDialog.DEFAULT_ID;
                ((CityChoiceDialog) obj).hide();
                return;
            case 4:
                DosageFragment.onToggleClick((DosageFragment) obj, view);
                return;
            case 5:
                GuigMainFragment.onToggleClick((GuigMainFragment) obj, view);
                return;
            case 6:
                int agreementDefault = AgreementPop.DEFAULT_VALUE;
                BaseXPopup agreementPop = (AgreementPop) obj;
                // The listener receives code 100 while the popup is still showing. hide runs only
                // after onCallback returns, so an exception from the callback leaves the popup
                // open.
                agreementPop.getListener().onCallback(100);
                agreementPop.hide();
                return;
            case 7:
                int registerDefault = RegisterYwyActivity.DEFAULT_VALUE;
                ((RegisterYwyActivity) obj).showAgreementPop();
                return;
            // Cases 8, 9 and 10 all reload their list fragment the same way; case 10 differs only
            // in going through a BaseListFragment reference.
            case 8:
                ((LadderPriceFragment) obj).refreshAndLoading();
                return;
            case 9:
                ((PromotionFragment) obj).refreshAndLoading();
                return;
            case 10:
                BaseListFragment baseListFragment = (LadderFragment) obj;
                // The getClass() result is discarded. The call only throws NullPointerException
                // when the cast target is null, before anything is refreshed.
                baseListFragment.getClass();
                baseListFragment.refreshAndLoading();
                return;
            case 11:
                // Opens a web page with a fixed title and URL. A fragment's getContext() returns
                // null once it is detached, so this relies on the click arriving while the
                // fragment is attached.
                CommonWebActivity.openUrlWithTitle(((MemberPointsListFragment) obj).getContext(), "积分商城", "https://appweb.mall.example/#/pointsMall");
                return;
            case 12:
                // Starts the common list screen with list type 5 and flag true, using the
                // red-packet fragment's context.
                CommonListActivity.startList(((RedPacketFragment) obj).getContext(), 5, true);
                return;
            case 13:
                BaseWebActivity.onViewClick((BaseWebActivity) obj, view);
                return;
            case 14:
                DefaultLoadView.dispatchButtonRefresh((DefaultLoadView) obj, view);
                return;
            case 15:
                com.lornelio.xbase.xui.load.DefaultLoad.onFailRetryClick((com.lornelio.xbase.xui.load.DefaultLoad) obj, view);
                return;
            case 16:
                ExoVideoView.togglePlayPauseOnClick((ExoVideoView) obj, view);
                return;
            case 17:
                // Reports code 1 to the popup's listener but, unlike case 6, does not hide the
                // popup here.
                int hintDefault = HintClinicPop.CODE;
                ((HintClinicPop) obj).getListener().onCallback(1);
                return;
            case 18:
                StyledPlayerControlView.a((StyledPlayerControlView) obj);
                return;
            case 19:
                // Cases 19 and 21 use the same holder type. Both read the Player field of the
                // owning control view and return silently when it is null.
                PlayerControlHolder playerControlHolder = (PlayerControlHolder) obj;
                StyledPlayerControlView styledPlayerControlView = playerControlHolder.controlView;
                Player audioPlayer = styledPlayerControlView.j0;
                // Nothing happens unless a player is attached and supports setting track selection
                // parameters, so the click is ignored without a player.
                if (audioPlayer != null && audioPlayer.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters audioParams = styledPlayerControlView.j0.getTrackSelectionParameters();
                    Player currentAudioPlayer = styledPlayerControlView.j0;
                    int utilDefault = LongArrays.DEFAULT_VALUE;
                    audioParams.getClass();
                    // The current parameters are copied into a builder. Audio overrides are cleared
                    // and audio is enabled, then the result is set back on the player.
                    TrackSelectionParameters.Builder audioBuilder = audioParams.buildUpon();
                    audioBuilder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                    audioBuilder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
                    TrackSelectionParameters newAudioParams = audioBuilder.build();
                    currentAudioPlayer.setTrackSelectionParameters(newAudioParams);
                    // Index 1 of subTexts takes the localized auto-selection label, which requires
                    // that field to hold a String array of at least two entries.
                    String string = styledPlayerControlView.getResources().getString(R.string.exo_track_selection_auto);
                    ((String[]) styledPlayerControlView.f.subTexts)[1] = string;
                    styledPlayerControlView.k.dismiss();
                    return;
                }
                return;
            case 20:
                ControlItemHolder controlItemHolder = (ControlItemHolder) obj;
                // Positions 0 and 1 call f with different control-view fields and the same anchor
                // view. Any other position, negative ones included, takes the dismiss path.
                int adapterPosition = controlItemHolder.getAdapterPosition();
                StyledPlayerControlView styledPlayerControlView2 = controlItemHolder.controlView;
                View anchorView = styledPlayerControlView2.z;
                if (adapterPosition == 0) {
                    // As in case 10, getClass() only null-checks the anchor before it is passed
                    // on.
                    anchorView.getClass();
                    styledPlayerControlView2.f(styledPlayerControlView2.g, anchorView);
                    return;
                } else if (adapterPosition == 1) {
                    anchorView.getClass();
                    styledPlayerControlView2.f(styledPlayerControlView2.i, anchorView);
                    return;
                } else {
                    styledPlayerControlView2.k.dismiss();
                    return;
                }
            case 21:
                PlayerControlHolder playerControlHolder2 = (PlayerControlHolder) obj;
                StyledPlayerControlView styledPlayerControlView3 = playerControlHolder2.controlView;
                Player textPlayer = styledPlayerControlView3.j0;
                // Same guard as branch 19. Here text overrides are cleared and every text selection
                // flag except forced is ignored before the parameters are applied.
                if (textPlayer != null && textPlayer.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters textParams = styledPlayerControlView3.j0.getTrackSelectionParameters();
                    Player currentTextPlayer = styledPlayerControlView3.j0;
                    textParams.getClass();
                    TrackSelectionParameters.Builder textBuilder = textParams.buildUpon();
                    textBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
                    // SELECTION_FLAG_FORCED is 2, so the mask ~2 equals -3, which has every bit
                    // set except bit 1.
                    textBuilder.setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED);
                    TrackSelectionParameters newTextParams = textBuilder.build();
                    currentTextPlayer.setTrackSelectionParameters(newTextParams);
                    // Unlike case 19, no subTexts label is changed before dismissing.
                    styledPlayerControlView3.k.dismiss();
                    return;
                }
                return;
            case 22:
                OverflowMenu overflowMenu = (OverflowMenu) obj;
                // Runs before the id check, so every click bound to this case reaches
                // onUserInteraction, even on views matching neither id.
                overflowMenu.onUserInteraction();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowMenu.showAnimator.start();
                    return;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    overflowMenu.hideAnimator.start();
                    return;
                } else {
                    return;
                }
            case 23:
                int webFlag = CommonWebActivity.DEFAULT_FLAG;
                ((CommonWebActivity) obj).refresh();
                return;
            case 24:
                BaseRvViewHolder.dispatchItemClick((BaseRvViewHolder) obj, view);
                return;
            case 25:
                int msDefault = HomeMsView.DEFAULT_VALUE;
                HomeMsView homeMsView = (HomeMsView) obj;
                Context context = homeMsView.getContext();
                // A failing login check is treated as logged out. Both paths open the login screen
                // with argument 0 and stop, so the seckill page opens only after a confirmed
                // login.
                try {
                    if (!UserStore.isLoggedIn()) {
                        LoginActivity.start(context, 0);
                        return;
                    }
                } catch (Exception e) {
                    LoginActivity.start(context, 0);
                    return;
                }
                // Reads the context again instead of reusing the local; both come from the same
                // view.
                SeckillActivity.start(homeMsView.getContext());
                return;
            case 26:
                int xmsDefault = HomeXMsView.DEFAULT_VALUE;
                // Link type 5 and the relative path with its id are passed unchanged to
                // openLinkByType, together with the view's context.
                AppUtils.openLinkByType(((HomeXMsView) obj).getContext(), 5, "/specialDistrictList?id=32");
                return;
            default:
                // Any kind not matched above lands here, so the target must be a
                // DefaultErrorActivity or the cast throws.
                int errorDefault = DefaultErrorActivity.a;
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) obj;
                defaultErrorActivity.getClass();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(defaultErrorActivity);
                dialogBuilder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                // The details text is built from the activity and the intent that started it.
                dialogBuilder.setMessage(CrashDetails.getErrorDetails(defaultErrorActivity, defaultErrorActivity.getIntent()));
                // With a null listener the positive button just closes the dialog.
                AlertDialog.Builder positiveButton = dialogBuilder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                // The neutral copy button delegates to a DialogClickDispatcher of kind 1 for the
                // same activity.
                DialogClickDispatcher copyListener = new DialogClickDispatcher(defaultErrorActivity, 1);
                positiveButton.setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, copyListener);
                AlertDialog dialog = positiveButton.create();
                dialog.show();
                // The message view exists only after show(), so the text size is applied
                // afterwards, in pixels.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                // findViewById returns null when the dialog has no standard message view, and the
                // default text size then stays.
                if (textView != null) {
                    // getDimension already returns pixels, hence COMPLEX_UNIT_PX; a scaled unit
                    // here would apply the display scaling twice.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultErrorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    return;
                }
                return;
        }
    }
}
