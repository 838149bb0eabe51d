/*
 * Decides per touch event whether the view's own handling runs. onTouch switches on kind, casts
 * target to that screen's class, and returns true to consume an event or false to pass it on.
 * Unknown kinds pass every event through.
 */
package androidx.appcompat.widget;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.RegisterYwyActivity;
import com.daltaro.guoling.module.hunt_list.HuntActionClickListener;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;
import com.daltaro.guoling.module.hunt_list.view.HuntLuyinView;

/**
 * One touch listener shared by two screens; kind selects the screen (and the type of target).
 * 1 RegisterYwyActivity's agreement box: a tap on the unticked box opens the agreement popup
 * instead of ticking it (agreeing in the popup ticks it). 2 HuntNewActivity's hold-to-talk
 * button: pressing asks for the microphone when it is not granted yet, else opens the listening
 * view; releasing closes it and hands the heard text to the view's listener.
 */
public final class ViewTouchRouter implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public ViewTouchRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 1: {
                RegisterYwyActivity activity = (RegisterYwyActivity) target;
                // A ticked box is left to its normal click, so tapping it unticks it as usual.
                if (activity.agreeCheckBox.isChecked()) {
                    return false;
                }
                // Every event of the unticked box is consumed, so the box never toggles itself.
                // Only the lift shows the popup, giving one popup per tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.showAgreementPop();
                }
                return true;
            }
            case 2: {
                HuntNewActivity activity = (HuntNewActivity) target;
                HuntLuyinView luyinView = activity.luyinView;
                // Every action returns true, the down included. This keeps the gesture routed to
                // this listener so the later up or cancel arrives.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            // When the permission is missing, the tap goes to the hunt action
                            // listener instead of the listening view, and the press is still
                            // consumed.
                            new HuntActionClickListener(null, 0, activity).onClick(v);
                            return true;
                        }
                        luyinView.startListening(0);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cancel closes the view like up does, so a press dragged off or taken by
                        // a parent still closes it. The visibility check skips presses that never
                        // opened the view.
                        if (luyinView.getVisibility() == View.VISIBLE) {
                            String text = luyinView.getAudioEdtTxt();
                            luyinView.setVis(false);
                            luyinView.getListener().onCallback(0, text);
                        }
                        return true;
                    default:
                        return true;
                }
            }
            default:
                return false;
        }
    }
}
