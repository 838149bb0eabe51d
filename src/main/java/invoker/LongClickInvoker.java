/*
 * Each long click goes, with the fixed target and Method, to ButterKnife.dispatchLongClick; its
 * boolean comes back unchanged, and Android reads true as the long click being consumed.
 */
package invoker;

import android.view.View;

import com.daltaro.guoling.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

/** Runs the target's @OnLongClick method (bound by ButterKnife); the long click is consumed. */
public final class LongClickInvoker implements View.OnLongClickListener {
    public final Method method;
    public final Object target;

    public LongClickInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        return ButterKnife.dispatchLongClick(target, method, v);
    }
}
