// Stand-in for BasePopup's BasePopupWindow (razerdp, not served), on android.widget.PopupWindow: a
// full-window popup whose mask (background colour or view) covers the activity and whose content sits
// at the popup gravity, or next to an anchor view (RELATIVE_TO_ANCHOR: beside it on the gravity side;
// ALIGN_TO_ANCHOR_SIDE: edges aligned with it). setContentView inflates the content and calls
// onViewCreated at once. Show / dismiss play onCreateShowAnimation / onCreateDismissAnimation on the
// content. A tap on the mask dismisses unless setOutSideDismiss(false); back calls onBackPressed;
// onDestroy runs when the host activity is destroyed.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import razerdp.util.KeyboardUtils;

public abstract class BasePopupWindow {
    public enum GravityMode {
        RELATIVE_TO_ANCHOR, ALIGN_TO_ANCHOR_SIDE
    }

    public enum Priority {
        LOW, NORMAL, HIGH
    }

    private static final int DEFAULT_BACKGROUND = 0x8f000000;

    private final Activity context;
    private PopupRoot root;
    private View contentView;
    private View backgroundView;
    private PopupWindow window;
    private int popupGravity = Gravity.NO_GRAVITY;
    private GravityMode horizontalMode = GravityMode.RELATIVE_TO_ANCHOR;
    private GravityMode verticalMode = GravityMode.RELATIVE_TO_ANCHOR;
    private int backgroundColor = DEFAULT_BACKGROUND;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private boolean blurBackground;
    private boolean overlayMask;
    private int overlayNavigationBarMode;
    private int keyboardAdaptionMode;
    private View keyboardAdaptView;
    private View autoShowKeyboardView;
    private boolean autoShowKeyboard;
    private Priority priority = Priority.NORMAL;
    private KeyboardUtils.OnKeyboardChangeListener keyboardChangeListener;
    private View anchor;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = findActivity(context);
        BasePopupSDK.record(context);
        if (this.context instanceof LifecycleOwner) {
            ((LifecycleOwner) this.context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (isShowing()) window.dismiss();
                    onDestroy();
                }
            });
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Activity getContext() {
        return context;
    }

    // ---- content ----

    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(context).inflate(layoutResID, new FrameLayout(context), false);
        setContentView(view);
    }

    public void setContentView(View view) {
        contentView = view;
        onViewCreated(view);
    }

    public void onViewCreated(View contentView) {
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    // ---- settings ----

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setPopupGravityMode(GravityMode... modes) {
        if (modes == null || modes.length == 0) return this;
        horizontalMode = modes[0];
        verticalMode = modes.length > 1 ? modes[1] : modes[0];
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundView = null;
        if (root != null) root.applyBackground();
        return this;
    }

    public BasePopupWindow setBackgroundView(View view) {
        backgroundView = view;
        if (root != null) root.applyBackground();
        return this;
    }

    public BasePopupWindow setBlurBackgroundEnable(boolean blur) {
        // The flag is only stored and nothing reads it, so no blur is drawn, unlike BasePopup,
        // which blurs the screen behind the popup when this is enabled.
        blurBackground = blur;
        return this;
    }

    public BasePopupWindow setOverlayMask(boolean overlayMask) {
        this.overlayMask = overlayMask;
        return this;
    }

    public BasePopupWindow setOverlayNavigationBarMode(int mode) {
        overlayNavigationBarMode = mode;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setPriority(Priority priority) {
        this.priority = priority == null ? Priority.NORMAL : priority;
        return this;
    }

    public BasePopupWindow setKeyboardAdaptionMode(int mode) {
        keyboardAdaptionMode = mode;
        return this;
    }

    public BasePopupWindow setKeyboardAdaptionMode(View target, int mode) {
        keyboardAdaptView = target;
        keyboardAdaptionMode = mode;
        return this;
    }

    public BasePopupWindow setKeyboardAdaptive(boolean adaptive) {
        keyboardAdaptionMode = adaptive ? Math.max(keyboardAdaptionMode, 1) : 0;
        return this;
    }

    public BasePopupWindow setAutoShowKeyboard(boolean autoShow) {
        return setAutoShowKeyboard(null, autoShow);
    }

    public BasePopupWindow setAutoShowKeyboard(View view, boolean autoShow) {
        autoShowKeyboardView = view;
        autoShowKeyboard = autoShow;
        return this;
    }

    public BasePopupWindow setOnKeyboardChangeListener(KeyboardUtils.OnKeyboardChangeListener listener) {
        // The listener is only stored and this stub never calls it, whereas BasePopup reports each
        // keyboard show and hide to it.
        keyboardChangeListener = listener;
        return this;
    }

    /** Lays the content out again, e.g. after the keyboard moved. */
    public void updateKeyboardAlign() {
        if (root != null) root.requestLayout();
    }

    // ---- animations and callbacks ----

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Back pressed while showing: dismisses (when back press is enabled) and reports handled. */
    public boolean onBackPressed() {
        if (backPressEnable) {
            dismiss();
            return true;
        }
        return false;
    }

    public void onDismiss() {
    }

    /** The host activity is being destroyed (the popup was dismissed first if it showed). */
    public void onDestroy() {
    }

    // ---- show / dismiss ----

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    private void show(View anchorView) {
        if (context == null || contentView == null || isShowing()) return;
        anchor = anchorView;
        dismissing = false;
        if (root == null) {
            root = new PopupRoot(context);
            window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setClippingEnabled(false);
            window.setOnDismissListener(() -> {
                dismissing = false;
                onDismiss();
            });
        }
        // Any non-zero mode only sets adjust-resize here, and the adapt target view is never read;
        // BasePopup itself moves the content to stay clear of the keyboard.
        if (keyboardAdaptionMode != 0) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        root.attachContent();
        View decor = context.getWindow().getDecorView();
        window.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) contentView.startAnimation(animation);
        if (autoShowKeyboard) {
            final View target = autoShowKeyboardView != null ? autoShowKeyboardView : contentView.findFocus();
            if (target != null) {
                target.post(() -> {
                    target.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
                });
            }
        }
    }

    public void dismiss() {
        if (!isShowing() || dismissing) return;
        dismissing = true;
        Animation animation = onCreateDismissAnimation();
        if (animation == null || contentView == null) {
            window.dismiss();
            return;
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                contentView.post(() -> {
                    if (window.isShowing()) window.dismiss();
                    contentView.clearAnimation();
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        contentView.startAnimation(animation);
    }

    // ---- the window's root view ----

    private final class PopupRoot extends FrameLayout {
        private final Rect contentRect = new Rect();

        PopupRoot(Context context) {
            super(context);
            setFocusableInTouchMode(true);
            setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    onBackPressed();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }

        void applyBackground() {
            removeAllViewsExceptContent();
            if (backgroundView != null) {
                detach(backgroundView);
                addView(backgroundView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                setBackground(null);
            } else {
                setBackgroundColor(backgroundColor);
            }
        }

        private void removeAllViewsExceptContent() {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChildAt(i) != contentView) removeViewAt(i);
            }
        }

        void attachContent() {
            if (contentView.getParent() != this) {
                detach(contentView);
                ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                LayoutParams flp = lp == null
                        ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        : new LayoutParams(lp);
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) lp;
                    flp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
                addView(contentView, flp);
            }
            applyBackground();
            requestFocus();
        }

        private void detach(View v) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int w = right - left;
            int h = bottom - top;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != contentView) child.layout(0, 0, w, h);
            }
            if (contentView == null || contentView.getParent() != this) return;
            int cw = contentView.getMeasuredWidth();
            int ch = contentView.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            int x;
            int y;
            int gravity = popupGravity;
            if (anchor != null && anchor.isAttachedToWindow()) {
                int[] a = new int[2];
                int[] me = new int[2];
                anchor.getLocationOnScreen(a);
                getLocationOnScreen(me);
                int al = a[0] - me[0];
                int at = a[1] - me[1];
                int ar = al + anchor.getWidth();
                int ab = at + anchor.getHeight();
                int hg = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                int vg = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                boolean hAlign = horizontalMode == GravityMode.ALIGN_TO_ANCHOR_SIDE;
                boolean vAlign = verticalMode == GravityMode.ALIGN_TO_ANCHOR_SIDE;
                if (hg == Gravity.LEFT) x = hAlign ? al : al - cw;
                else if (hg == Gravity.RIGHT) x = hAlign ? ar - cw : ar;
                else if (hg == Gravity.CENTER_HORIZONTAL) x = (al + ar - cw) / 2;
                else x = al;
                if (vg == Gravity.TOP) y = vAlign ? at : at - ch;
                else if (vg == Gravity.CENTER_VERTICAL) y = (at + ab - ch) / 2;
                else y = vAlign && vg == Gravity.BOTTOM ? ab - ch : ab;
                x += lp.leftMargin - lp.rightMargin;
                y += lp.topMargin - lp.bottomMargin;
            } else {
                if (gravity == Gravity.NO_GRAVITY) gravity = Gravity.CENTER;
                int hg = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                int vg = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                if (hg == Gravity.LEFT) x = lp.leftMargin;
                else if (hg == Gravity.RIGHT) x = w - cw - lp.rightMargin;
                else x = (w - cw) / 2 + lp.leftMargin - lp.rightMargin;
                if (vg == Gravity.TOP) y = lp.topMargin;
                else if (vg == Gravity.BOTTOM) y = h - ch - lp.bottomMargin;
                else y = (h - ch) / 2 + lp.topMargin - lp.bottomMargin;
            }
            x = Math.max(0, Math.min(x, Math.max(0, w - cw)));
            y = Math.max(0, Math.min(y, Math.max(0, h - ch)));
            contentView.layout(x, y, x + cw, y + ch);
            contentRect.set(x, y, x + cw, y + ch);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP
                    && !contentRect.contains((int) event.getX(), (int) event.getY())
                    && outSideDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
