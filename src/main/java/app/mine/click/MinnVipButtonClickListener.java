/*
 * Opens the link of one VIP button when it is tapped. It uses the context of the view held by the
 * MinnVipLoadListener that created it.
 */
package app.mine.click;

import android.view.View;

import app.util2.AppUtils;
import com.daltaro.guoling.bean.vip_bean.VipButtom;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class MinnVipButtonClickListener extends DebouncedClickListener {

    public final int mode;
    public final MinnVipLoadListener parent;
    public final VipButtom button;

    public MinnVipButtonClickListener(MinnVipLoadListener parent, VipButtom button, int mode) {
        this.mode = mode;
        this.parent = parent;
        this.button = button;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Modes 0, 1 and any other value all make the same call with link type 5 and the button's
        // url. The mode only records which slot the button fills.
        switch(mode){
            case 0:
                AppUtils.openLinkByType(parent.vipView.getContext(), 5, button.url);
                break;
            case 1:
                AppUtils.openLinkByType(parent.vipView.getContext(), 5, button.url);
                break;
            default:
                AppUtils.openLinkByType(parent.vipView.getContext(), 5, button.url);
                break;
        }
    }
}
