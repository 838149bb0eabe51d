/*
 * Click handler bound to one coupon card and its item. A debounced click sends one receive request
 * for the item's id, and the RequestBack callbacks handle the reply.
 */
package coupon;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.tools.item_coupon.CouponItemView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

/**
 * The "立即领取" button of a coupon card: receives that one coupon; on success the item is marked
 * received and the card is drawn again (received badge, no button).
 */
public final class ReceiveClickListener extends DebouncedClickListener {
    public final CouponItemView view;
    public final CouponItem item;

    public ReceiveClickListener(CouponItemView view, CouponItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        CommonApi.buildCouponreceiveApi("" + item.getId()).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // Only code 200 counts as received; any other code shows the server's message and
                // leaves the item unchanged.
                if (data.getCode() == 200) {
                    // The item is marked before setData, so the card draws its received state from
                    // the same object.
                    item.setReceive(1);
                    view.setData(item);
                    CmToast.showLong(view.getContext(), "领取成功");
                } else {
                    CmToast.showLong(view.getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR error) {
                // Request failures get a fixed network toast rather than a server message.
                CmToast.showLong(view.getContext(), "领取失败,请检查网络是否通畅");
            }
        });
    }
}
