/*
 * Title bar cart icon that shows the basket count as a badge. The count is fetched when data is
 * initialized and again whenever an event bus message with action 332133 arrives. Clicks on the
 * icon go to a ClickDispatcher with code 13.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import animation.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.badge.QBadgeView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

public class TitleCartView extends BaseXViewGroup {

    public ImageView cartIcon;

    private QBadgeView cartBadge;

    public TitleCartView(Context context) {
        super(context);
    }

    public TitleCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TitleCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cart_title;
    }

    @Override
    public final void iniData() {
        super.iniData();
        getCartNum();
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void onEventBusCome(MsgEvent e) {
        super.onEventBusCome(e);
        // refresh the cart badge for this event
        if (e.action == 332133) {
            getCartNum();
        }
    }

    @Override
    public final void iniView() {
        super.iniView();
        cartIcon = findViewById(R.id.tit_top_cart);
    }

    @Override
    public final void initListener() {
        super.initListener();
        cartIcon.setOnClickListener(new ClickDispatcher(this, 13));
    }

    /**
     * Requests the basket count, which arrives as string content parsed as an integer; cartIcon
     * must already be set by iniView when a response arrives, because the badge binds to it.
     */
    private void getCartNum() {
        CommonApi.buildGetBasketCount().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                try {
                    // Null or non-numeric content throws and is swallowed, leaving any existing
                    // badge at its previous number.
                    int num = Integer.parseInt(data.getContent());
                    // The badge is bound to the icon once and reused for later counts.
                    if (cartBadge == null) {
                        cartBadge = new QBadgeView(getContext());
                        cartBadge.bindTarget(cartIcon)
                                .setBadgeBackgroundColor(getContext().getColor(R.color.C8))
                                .setBadgeTextSize(10, true)
                                .setBadgePadding(1, true)
                                .setGravityOffset(0, 0, false);
                    }
                    cartBadge.setBadgeNumber(num);
                } catch (Exception ee) {
                }
            }

            @Override
            public void onFailed(ERR e) {
            }
        });
    }
}
