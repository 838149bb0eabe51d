/*
 * Routes each View touch event to ButterKnife.dispatchTouch with the stored target and Method. Its
 * boolean result is returned to Android, so it decides whether the touch counts as handled.
 */
package app.bind.listener;

import android.view.MotionEvent;
import android.view.View;

import com.daltaro.guoling.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

public final class MethodTouchListener implements View.OnTouchListener {
    public final Object target;

    public final Method method;

    public MethodTouchListener(Method method, Object target) {
        this.target = target;
        this.method = method;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return ButterKnife.dispatchTouch(target, method, v, event);
    }
}
