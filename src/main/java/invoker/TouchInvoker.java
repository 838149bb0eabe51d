/*
 * Each touch event goes, with the fixed target and Method, to ButterKnife.dispatchTouch, and its
 * result returns to Android unchanged; false on ACTION_DOWN means the view gets no further events
 * of that gesture.
 */
package invoker;

import android.view.MotionEvent;
import android.view.View;

import com.daltaro.guoling.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

/** Runs the target's @OnTouch method (bound by ButterKnife) with the view and the event. */
public final class TouchInvoker implements View.OnTouchListener {
    public final Method method;
    public final Object target;

    public TouchInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return ButterKnife.dispatchTouch(target, method, v, event);
    }
}
