/*
 * Routes a debounced tap in the top view to another screen, chosen by the mode given at
 * construction. Mode 0 opens SetActivity, 1 opens MsgActivity and 2 opens SwitchActivity. Any
 * other mode picks one of three Fanli activities based on the stored user's rebateType.
 */
package app.mine.click;

import android.view.View;

import com.daltaro.guoling.main.page_min.fanli_del.FanliBymonthActivity;
import com.daltaro.guoling.main.page_min.fanli_del.FanliBynoActivity;
import com.daltaro.guoling.main.page_min.fanli_del.FanliBynowActivity;
import com.daltaro.guoling.main.page_min.min_new.view.MinnTopView;
import com.daltaro.guoling.main.page_min.msg.MsgActivity;
import com.daltaro.guoling.main.page_min.set.SetActivity;
import com.daltaro.guoling.main.page_min.switch_user.SwitchActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;
import util.EditTextUtil;

public final class MinnTopClickListener extends DebouncedClickListener {

    public final int mode;
    public final MinnTopView topView;

    public MinnTopClickListener(MinnTopView topView, int mode) {
        this.mode = mode;
        this.topView = topView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (mode) {
            case 0:
                EditTextUtil.start(topView.getContext(), SetActivity.class);
                break;

            case 1:
                // This branch opens the message screen through its own start method rather than
                // through EditTextUtil.start.
                MsgActivity.start(topView.getContext());
                break;

            case 2:
                EditTextUtil.start(topView.getContext(), SwitchActivity.class);
                break;

            default:
                // rebateType 1 opens FanliBynoActivity, 2 opens FanliBynowActivity and 3 opens
                // FanliBymonthActivity. Any other value matches no case, so the tap does nothing.
                switch (UserStore.getUser().user_info.rebateType) {
                    case 1:
                        EditTextUtil.start(topView.getContext(), FanliBynoActivity.class);
                        break;

                    case 2:
                        EditTextUtil.start(topView.getContext(), FanliBynowActivity.class);
                        break;

                    case 3:
                        EditTextUtil.start(topView.getContext(), FanliBymonthActivity.class);
                        break;
                }
                break;

        }
    }

}
