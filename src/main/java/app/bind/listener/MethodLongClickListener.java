/*
 * Routes View long clicks to ButterKnife.dispatchLongClick with the stored target and Method. Its
 * boolean result is returned to Android as whether the long click was consumed.
 */
package app.bind.listener;

import android.view.View;

import com.daltaro.guoling.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

public final class MethodLongClickListener implements View.OnLongClickListener {
    public final Object target;

    public final Method method;

    public MethodLongClickListener(Method method, Object target) {
        this.target = target;
        this.method = method;
    }

    @Override
    public boolean onLongClick(View view) {
        return ButterKnife.dispatchLongClick(target, method, view);
    }
}
