/*
 * Bridges Android's checked-change callback to a reflected method: the Method and target are fixed
 * at construction, and every change hands both, with the button and its new state, to
 * ButterKnife.dispatchCheckedChange.
 */
package invoker;

import android.widget.CompoundButton;

import com.daltaro.guoling.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

/** Runs the target's @OnCheckedChanged method (bound by ButterKnife) when the button changes. */
public final class CheckedChangeInvoker implements CompoundButton.OnCheckedChangeListener {
    public final Method method;
    public final Object target;

    public CheckedChangeInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ButterKnife.dispatchCheckedChange(target, method, buttonView, isChecked);
    }
}
