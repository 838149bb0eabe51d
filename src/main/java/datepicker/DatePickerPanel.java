/*
 * Shows a bottom sheet by adding an inflated overlay to the activity's content view, and takes it
 * away after a slide-out animation. show() builds the views on first use through init(), attaches
 * them and plays the slide-in. dismiss() plays the slide-out and posts detach for the animation's
 * length. The showing flag can go stale if the overlay is removed elsewhere, and syncState
 * corrects that. Subclasses inflate their layout into contentView, tag their buttons and override
 * returnData.
 */
package datepicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.main.page_min.recharge.EditKeyListener;

/**
 * Base of the pickers that slide up from the bottom of an activity. init() builds decorView (the
 * dimmed outmost container, put over the activity's content on show()) and contentView (the panel
 * the picker's own layout is inflated into). A touch on the dimmed part or the back key closes it;
 * the buttons tagged "submit" and "cancel" send their clicks here.
 */
public class DatePickerPanel implements View.OnClickListener {
    public Context context;
    public ViewGroup decorView;
    public ViewGroup contentView;
    public Animation inAnimation;
    public Animation outAnimation;
    public boolean showing;

    /** Closes the panel when the dimmed area around it is touched. */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acting only on ACTION_DOWN closes the panel once per gesture; returning false leaves
            // the event unconsumed by this listener.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

    /**
     * Removes the overlay from whatever parent holds it. It runs directly, or is posted after the
     * slide-out so the view stays attached until the animation ends.
     */
    private final Runnable detach = new Runnable() {
        @Override
        public void run() {
            if (decorView != null && decorView.getParent() instanceof ViewGroup) {
                ((ViewGroup) decorView.getParent()).removeView(decorView);
            }
        }
    };

    public DatePickerPanel(Context context) {
        this.context = context;
    }

    public void init() {
        // Inflated without a parent, so the overlay is not attached until show() adds it to the
        // activity.
        decorView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pickerview_base, null, false);
        contentView = decorView.findViewById(R.id.content_container);
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_out_bottom);
        // Focus in touch mode lets the overlay receive key events once show() requests focus.
        decorView.setFocusable(true);
        decorView.setFocusableInTouchMode(true);
        decorView.setOnKeyListener(new EditKeyListener(this, 1));
    }

    /** Brings showing in line with whether the panel is still attached. */
    public void syncState() {
        if (decorView == null || decorView.getParent() == null) {
            showing = false;
        }
    }

    public boolean isShowing() {
        syncState();
        return showing;
    }

    public void show() {
        if (decorView == null) {
            init();
        }
        // Cancels a detach still pending from a recent dismiss(), which would otherwise remove the
        // panel that is being shown.
        decorView.removeCallbacks(detach);
        if (decorView.getParent() == null) {
            ViewGroup host = host();
            // Without an activity behind the context there is nowhere to attach, so the call
            // returns and showing stays unchanged.
            if (host == null) {
                return;
            }
            host.addView(decorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
        if (inAnimation != null) {
            contentView.startAnimation(inAnimation);
        }
        decorView.requestFocus();
    }

    public void dismiss() {
        // Cleared first so that isShowing reports false at once, even while the slide-out still
        // plays.
        showing = false;
        if (decorView == null || decorView.getParent() == null) {
            return;
        }
        if (outAnimation != null) {
            contentView.startAnimation(outAnimation);
            decorView.postDelayed(detach, outAnimation.getDuration());
        } else {
            detach.run();
        }
    }

    /** Confirm hands the choice on first, then both buttons close the panel. */
    @Override
    public void onClick(View v) {
        // Only the tag "submit" delivers a result; "cancel" or any other tag just closes the
        // panel.
        if ("submit".equals(v.getTag())) {
            returnData(v);
        }
        dismiss();
    }

    /** Hands the confirmed choice to the listener; the pickers fill this in. */
    protected void returnData(View v) {
    }

    private ViewGroup host() {
        Context c = context;
        // Unwraps wrapper contexts until an Activity is reached; for example, a
        // ContextThemeWrapper around an activity yields that activity.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            return null;
        }
        return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
