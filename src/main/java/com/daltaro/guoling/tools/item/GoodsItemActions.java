/*
 * Routes taps on goods rows in a BaseQuickAdapter list to the cart, the detail page or an activity
 * screen. onItemChildClick resolves the row's Goods and hands it to handleChildClick, which
 * dispatches by view id to addGoodsToCart, the detail page or the quantity popup. The add and open
 * paths first call redirectByActivityType, which sends ac_type 1 and 2 goods to their own screens.
 * A successful add reaches updateCartCount through a CartCountCallback, which adds the confirmed
 * amount to the goods' cart count and refreshes that row.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.zone_all.ZoneApartActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka.DakaLocationCallback;
import com.daltaro.guoling.module.activits.SeckillActivity;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;
import com.daltaro.guoling.tools.item.pop.GoodsInputPop;
import com.lornelio.xbase.ui.other.CmToast;
import cart.CartNumberResult;
import log.ToastUtils;

/**
 * 商品业务逻辑统一处理
 */
public abstract class GoodsItemActions {

    /**
     * 统一处理 RecyclerView 子控件点击事件
     */
    public static void onItemChildClick(Context context, BaseQuickAdapter adapter, View view, int position) {
        try {
            if (adapter == null) return;
            // position is a data index, so a stale position after the list changes returns
            // silently instead of throwing.
            if (position < 0 || position >= adapter.getData().size()) return;
            Goods goods = (Goods) adapter.getData().get(position);
            handleChildClick(context, adapter, view, goods, position);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 处理具体的控件点击分发
     */
    public static void handleChildClick(Context context, BaseQuickAdapter adapter, View view, Goods goods, int position) {
        if (context == null || adapter == null || view == null || goods == null) return;
        try {
            int id = view.getId();
            // Each group of three ids maps to one action, so any id in a group triggers the same
            // path.
            if (id == R.id.cate_add || id == R.id.home_but_add || id == R.id.regmn_add_view) {
                addGoodsToCart(context, adapter, goods, position);
            } else if (id == R.id.cate_lyout || id == R.id.home_but_lyout || id == R.id.regmn_lyout) {
                // An id of 0 is treated as goods not found: a toast is shown and no page opens.
                if (goods.getId() == 0) {
                    CmToast.showLong(context, "未查询到商品信息");
                } else {
                    // Activity goods open their activity screen instead of the detail page.
                    if (redirectByActivityType(context, goods)) return;
                    GoodsDetailActivity.start(context, goods.getId());
                }
            } else if (id == R.id.adp_num) {
                // getViewByPosition returns null when the row has no bound view holder, and then
                // this tap does nothing.
                GoodsNumInputView numInputView = (GoodsNumInputView) adapter.getViewByPosition(position, R.id.regmn_numpt_view);
                if (numInputView != null) {
                    double currentNum = numInputView.getNowNumber();
                    // The popup receives the row's PopAddBean and its current number in that
                    // order, with type 2.
                    Object[] objects = new Object[]{numInputView.getAddBean(), currentNum};
                    BaseXPopup popup = new GoodsInputPop(context, 2, objects);
                    // Confirming in the popup runs NumInputCallback, which writes the number back
                    // into this row's view and submits it to the cart.
                    popup.setOnViewChangeListener(new NumInputCallback(numInputView, context, adapter, position, goods));
                    popup.show();
                }
            }
        } catch (Exception e) {
            LogUtils.e("GoodsItemGo Error: " + e.getMessage());
        }
    }

    /**
     * 商品选规格/加车
     */
    public static void addGoodsToCart(Context context, BaseQuickAdapter adapter, Goods goods, int position) {
        // Activity goods never reach the stock check or the cart request.
        if (redirectByActivityType(context, goods)) return;
        if (goods.getQuantity() <= 0) {
            ToastUtils.showToast("暂无库存");
            return;
        }
        GoodsNumInputView numInputView = (GoodsNumInputView) adapter.getViewByPosition(position, R.id.regmn_numpt_view);
        // Only ac_type 0 goods with a bound number view are added directly with the typed amount.
        // Other types, or a row with no bound view, go to the spec popup.
        if (numInputView != null && goods.getAc_type() == 0) {
            // If addBean is null, the tap is ignored rather than sent to the popup.
            if (numInputView.addBean != null) {
                double nowCount = numInputView.parseNumber(numInputView.numText.getText().toString());
                // 校正输入数量，不合规时返回修正后的数量及提示
                CartNumberResult result = android.support.v4.media.session.MergedHelpers.j(numInputView.addBean, nowCount);
                // The check uses exact double equality, so only an amount that comes back
                // unchanged is submitted. For example, if a typed 7 came back as 6, the field
                // would show 6 with the message, nothing would be sent, and the user would have to
                // tap again.
                if (nowCount == result.number) {
                    addToCart(context, numInputView, new CartCountCallback(adapter, position, goods));
                } else {
                    numInputView.numText.setText(CommonUtils.formatNumber(result.number));
                    // Button states are refreshed after the corrected number is written into the
                    // field.
                    numInputView.updateButtonsEnabled();
                    ToastUtils.showToast(result.message);
                }
            }
        } else {
            showAddPopup(context, goods, new CartCountCallback(adapter, position, goods));
        }
    }

    /**
     * 选规格悬浮窗
     */
    public static void showAddPopup(Context context, Goods goods, OnAppListener.OnViewChangeListener callback) {
        if (redirectByActivityType(context, goods)) return;
        // Out-of-stock goods are ignored silently here, unlike in addGoodsToCart, which shows a
        // toast.
        if (goods.getQuantity() <= 0) return;
        PopAddBean addBean = GoodsAddPop.buildAddBean(goods);
        Object[] objects = new Object[]{addBean};
        BaseXPopup popup = new GoodsAddPop(context, 1, objects);
        // The caller's callback is wrapped in DakaLocationCallback with 1 instead of being
        // attached directly.
        popup.setOnViewChangeListener(new DakaLocationCallback(callback, 1));
        popup.show();
    }

    /**
     * 加入购物车网络请求
     */
    public static void addToCart(Context context, GoodsNumInputView numInputView, OnAppListener.OnViewChangeListener callback) {
        PopAddBean addBean = numInputView.getAddBean();
        // Stock is read from the add bean here, not from Goods.
        if (addBean.quantity == 0) {
            CmToast.showLong(context, "暂无库存");
            return;
        }

        double nowNumber;
        // getNowNumber can throw on input it cannot parse, and that is reported as an invalid
        // amount.
        try {
            nowNumber = numInputView.getNowNumber();
        } catch (Exception e) {
            CmToast.showLong(context, "请输入正确的购买数量");
            return;
        }

        // Zero and negative amounts stop here, before any request is sent.
        if (nowNumber <= 0) {
            CmToast.showLong(context, "购买数量不能为0");
            return;
        }

        // The request carries the add bean's id, the amount and its basket type.
        // GoodsItemGoCallback gets the caller's callback and the same amount for handling the
        // response.
        CommonApi.buildAddCartApi(addBean.id, nowNumber, addBean.getCartBasketType())
                .submit(new GoodsItemGoCallback(callback, nowNumber, context));
    }

    /**
     * 更新购物车数量及 UI
     */
    public static void updateCartCount(BaseQuickAdapter adapter, int position, Goods goods, double count) {
        // count is added to the existing basket count instead of replacing it, so 2 in the cart
        // plus an add of 3 gives 5.
        goods.setCartBasketCount(goods.getCartBasketCount() + count);
        // Adapter positions include header views, so the header count is added to the data
        // position. The Boolean.FALSE payload allows a partial rebind of the row.
        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, Boolean.FALSE);
        MyEvent.sendEvent(332133);
    }

    /**
     * 活动商品拦截器
     */
    public static boolean redirectByActivityType(Context context, Goods goods) {
        // ac_type 1 opens the group-buy zone searched by goods name, and 2 opens the seckill
        // screen with the name and goods id. Both return true so the caller stops; any other value
        // returns false.
        int ac_type = goods.getAc_type();
        switch (ac_type) {
            case 1:
                ZoneTitleBean zoneTitleBean = new ZoneTitleBean();
                zoneTitleBean.url = "groupZone";
                zoneTitleBean.title = "拼团专区";
                zoneTitleBean.keyword = goods.getName();
                ZoneApartActivity.start(context, zoneTitleBean);
                return true;
            case 2:
                Intent intent = new Intent(context, SeckillActivity.class);
                intent.putExtra("key", goods.getName());
                // goodsId is sent as a String extra, built by concatenation.
                intent.putExtra("goodsId", "" + goods.getGoodsId());
                context.startActivity(intent);
                return true;
            default:
                return false;
        }
    }

}
