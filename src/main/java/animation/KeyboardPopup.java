/*
 * Measures the soft keyboard height with a zero-width, full-height transparent popup, shown by
 * ActionTask case 0. The popup resizes with the keyboard; on each layout pass it compares the
 * visible frame bottom against the largest bottom seen and passes the gap to the registered
 * listener.
 */
package animation;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.BaseLiveActivity;

/**
 * 透明无背景的弹窗，根据可见区域变化计算软键盘高度
 */
public final class KeyboardPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Activity the popup is created for.
     */
    public final BaseLiveActivity activity;
    public final View contentView;
    /**
     * Largest visible-frame bottom seen so far, taken as the bottom with no keyboard; starts at 0
     * and is set on the first layout.
     */
    public int maxBottom;
    /**
     * May be null; heights are then computed but not delivered.
     */
    public KeyboardHeightListener heightListener;

    public KeyboardPopup(BaseLiveActivity context) {
        super(context);
        this.activity = context;

        // An empty view is the content, used only for its layout callbacks and visible-frame
        // queries.
        contentView = new View(activity);
        setContentView(contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        // Width 0 keeps it invisible; MATCH_PARENT height with adjust-resize mode (16) makes the
        // popup shrink when the keyboard opens.
        setHeight(-1);
        setSoftInputMode(16);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    @Override
    public final void onGlobalLayout() {
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);
        int currentBottom = visibleRect.bottom;

        // maxBottom only grows, so if the first layout happens with the keyboard open, heights
        // read 0 until a larger bottom is seen.
        if (currentBottom > maxBottom) {
            maxBottom = currentBottom;
        }

        // With maxBottom 2000 and a current bottom of 1200, the height is 800; when the keyboard
        // closes it returns to 0.
        int keyboardHeight = maxBottom - currentBottom;

        if (heightListener != null) {
            heightListener.onHeightChanged(keyboardHeight);
        }
    }
}
