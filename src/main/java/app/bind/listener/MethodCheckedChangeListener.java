/*
 * Adapts a CompoundButton checked-state callback into a reflective call: each change goes to
 * ButterKnife.dispatchCheckedChange along with the stored target object and Method, the button and
 * its new state.
 */
package app.bind.listener;

import android.widget.CompoundButton;

import com.daltaro.guoling.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

public final class MethodCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;

    public final Method method;

    public MethodCheckedChangeListener(Method method, Object target) {
        this.target = target;
        this.method = method;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ButterKnife.dispatchCheckedChange(target, method, buttonView, isChecked);
    }
}
