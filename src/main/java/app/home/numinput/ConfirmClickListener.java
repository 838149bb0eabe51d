/*
 * Confirms the quantity typed in XInputNumPop. Empty or unparsable text shows the same prompt
 * toast and leaves the pop open. A valid count is rounded up to a multiple of pop.step by
 * NumberTextWatcher.roundToStep and sent as a string with key 100 to the pop's listener, and only
 * then is the pop hidden.
 */
package app.home.numinput;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main.page_home.zone_all.pop.XInputNumPop;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.ui.other.CmToast;

public final class ConfirmClickListener extends DebouncedClickListener {

    public final XInputNumPop pop;

    public ConfirmClickListener(XInputNumPop pop) {
        this.pop = pop;

    }

    @Override public final void onNoDoubleClick(View view) {
        XInputNumPop pop = this.pop;
        String str = pop.numInput.getText().toString();
        double count;
        if (TextUtils.isEmpty(str)) {
            CmToast.showShort(pop.context, "请输入购买数量");
            return;
        }

        try {
            // Text such as "." or "1a" fails here and is treated like empty input.
            count = Double.parseDouble(str);
        } catch (Exception e) {
            CmToast.showShort(pop.context, "请输入购买数量");
            return;
        }


        OnAppListener.OnViewChangeListener listener = pop.getListener();
        // 确保数量为步长的整数倍
        double step = pop.step;
        listener.onCallback(100,new Object[]{NumberTextWatcher.roundToStep(count, step)});

        pop.hide();


    }
}
