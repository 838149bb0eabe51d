/*
 * Opens a screen from the top menu on a debounced click. Type 0 calls MsgActivity.start, type 1
 * opens SwitchActivity, and any other type opens SetActivity. The last two go through
 * EditTextUtil.startActivity, and all three use the stored view's context.
 */
package minpage;

import android.view.View;

import com.daltaro.guoling.main.page_min.min.view.MinTopView;
import com.daltaro.guoling.main.page_min.msg.MsgActivity;
import com.daltaro.guoling.main.page_min.set.SetActivity;
import com.daltaro.guoling.main.page_min.switch_user.SwitchActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

import util.EditTextUtil;

public final class TopMenuClickListener extends DebouncedClickListener {

    public final int type;

    public final MinTopView view;

    public TopMenuClickListener(MinTopView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Any value other than 0 and 1 falls to default, so out-of-range types still open
        // SetActivity.
        switch (type) {
            case 0:
                MsgActivity.start(view.getContext());
                break;
            case 1:
                EditTextUtil.startActivity(view.getContext(), SwitchActivity.class);
                break;
            default:
                EditTextUtil.startActivity(view.getContext(), SetActivity.class);
                break;
        }
    }

}
