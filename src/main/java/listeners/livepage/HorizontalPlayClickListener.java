/*
 * Handles debounced clicks on the landscape live-play screen, and the action code fixed at
 * construction picks one step: show the keyboard for typing, send the typed barrage text, hide the
 * keyboard, go back, switch to VerticalPlayActivity, share the room link, or open the cart for any
 * other code. All state comes from the HorizontalPlayActivity passed in, mainly its inputEdit
 * field.
 */
package listeners.livepage;

import animation.VideoOverlayManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.daltaro.guoling.R;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.ui.activits.CartActivity;

import app.util2.AppUtils;

/**
 * 横屏监听
 */
public final class HorizontalPlayClickListener extends DebouncedClickListener {

    public final HorizontalPlayActivity activity;
    /**
     * Selects the branch in onNoDoubleClick: 0 sends, 1 opens the keyboard, 2 hides it, 3 opens
     * the vertical view, 4 goes back, 5 shares, and any other value opens the cart.
     */
    public final int action;

    
    public HorizontalPlayClickListener(@NonNull HorizontalPlayActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {

        HorizontalPlayActivity activity = this.activity;
        switch (action) {
            case 1:
                if (activity != null) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // 请求键盘
                activity.inputEdit.requestFocus();
                break;
            case 4:
                activity.onBackPressed();
                break;

            case 0:
                // Empty text is not sent, but the keyboard is hidden either way, and the field is
                // cleared only after a send.
                if (!TextUtils.isEmpty(activity.inputEdit.getText())) {
                    BaseLiveActivity.sendBarrage(String.valueOf(activity.inputEdit.getText()));
                    activity.inputEdit.setText("");
                }
                AppUtils.hideActivitySoftInput(activity);
                break;
            case 2:
                AppUtils.hideActivitySoftInput(activity);
                break;
            case 5:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享直播间");
                // The link ends with the id of the current video, read from the shared
                // VideoOverlayManager instance.
                intent.putExtra(Intent.EXTRA_TEXT, "http://live.shop.example:10010/?room_id=" + VideoOverlayManager.getInstance().videoInfo.id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(Intent.createChooser(intent, "分享到"));
                break;
            case 3:
                // The vertical screen is started for a result with request code 101, then the
                // default transition is replaced by the two fade animations.
                activity.startActivityForResult(
                        new Intent(activity, VerticalPlayActivity.class), 101);
                activity.overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
                break;
            default:
                CartActivity.start(activity);
                break;
        }
    }
}
