/*
 * Stateless click listener whose action is chosen only by the int kind fixed at construction.
 * onClick acts only for kind 0, where it asks the VideoOverlayManager singleton to remove its
 * floating view. Every other kind falls through and does nothing.
 */
package animation;

import android.view.View;

/**
 * Click listener that keeps no target, only a kind telling which action to run.
 * 0: FloatView's close button removes the floating live window.
 * 2 (HomeHuangouView "more"), 3 (DelayedTask notice "知道了"), 4 (z_tow_home HomeUpdateTask notice
 * "知道了"), 5 (ZonePtItemFragment "暂不支付"),
 * 16 (PlayShopView price): nothing; the popups close themselves after their button runs.
 * Other kinds are used by files of other parts; their owners add what each does.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final int kind;

    public AvatarClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                VideoOverlayManager.getInstance().removeFloatView();
                break;
            default:
                break;
        }
    }
}
