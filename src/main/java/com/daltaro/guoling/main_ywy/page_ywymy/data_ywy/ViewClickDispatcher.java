/*
 * Routes debounced clicks for many unrelated screens through one class. Each instance pairs a
 * target object with an action number, and onNoDoubleClick casts the target to the type that
 * action expects and performs the matching step. Many cases only hide a popup; others open an
 * activity, reload data or forward an event to a view's listener. The action number and the
 * target's type must agree when the listener is built, because a mismatch only shows up as a
 * ClassCastException at click time.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.HotWord;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.dialog.addess.CityAdapter;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.home.pop.HomeAdvertisementPop;
import com.daltaro.guoling.main.page_home.home.view.act_list.HomeActView;
import com.daltaro.guoling.main.page_home.wheel.pop.WheelListPop;
import com.daltaro.guoling.main.page_home.wheel.pop.WheelWinningNoPop;
import com.daltaro.guoling.main.page_min.min_new.pop.TitleEwmPop;
import com.daltaro.guoling.main.page_min.recharge.RechargeActivity;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedyEndPop;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedyGuizePop;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedyjiangpinPop;
import com.daltaro.guoling.main.page_min.vip.pop.VipQuanyiPop;
import com.daltaro.guoling.main_ywy.page_contxt.ChooseUserActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.KehuSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.order_ywy.OrderSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.signa.SignatureActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyOutView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyTopView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyUserView;
import com.daltaro.guoling.module.coupon.CouponDetailsActivity;
import com.daltaro.guoling.module.goods.pop.GoodsDelshopPop;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import com.daltaro.guoling.module.hunt_list.view.HuntHotView;
import com.daltaro.guoling.module.means.fragment.BalanceFragment;
import com.daltaro.guoling.module.order.express.ExpressActivity;
import com.daltaro.guoling.module.pay.EwmPop;
import com.daltaro.guoling.module.place.OrderSureActivity;
import com.daltaro.guoling.module.place.pop.SureCouponPop;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;
import com.daltaro.guoling.tools.item.pop.GoodsInputPop;
import com.daltaro.guoling.ui.activits.pop.XXListPopup;
import file.ListUtils;
import util.EditTextUtil;
import app.util2.AppUtils;

/**
 * Shared click handler; {@code action} selects what is done with {@code target}.
 */
public final class ViewClickDispatcher extends DebouncedClickListener {
    /**
     * Selects the case in onNoDoubleClick. For example, DataTop3ListView builds new
     * ViewClickDispatcher(this, 1), so a tap on its error view reloads the list.
     */
    public final int action;

    /**
     * Held as Object and cast in each case, so the compiler cannot check that it matches the
     * action.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        Object obj = this.target;
        switch (action) {
            case 0:
                DataTop1SearchView view = (DataTop1SearchView) obj;
                String sTimeString = view.ywyTimeView.getSTimeString();
                String eTimeString = view.ywyTimeView.getETimeString();
                // The time view's start and end are copied only when at least one is non-empty, so
                // an untouched time picker keeps a range set earlier by a quick-pick. The listener
                // then gets event 100 with the bean, the same event DateRangeCallbackListener
                // sends.
                if (!sTimeString.isEmpty() || !eTimeString.isEmpty()) {
                    PostSearchBean searchBean = view.searchBean;
                    searchBean.start_time = sTimeString;
                    searchBean.end_time = eTimeString;
                }
                if (view.getListener() != null) {
                    view.getListener().onCallback(100, view.getSearchBean());
                }
                break;
            // Reloads the top-three list from its error view, since DataTop3ListView has its own
            // refresh and load-more gestures turned off.
            case 1:
                ((DataTop3ListView) obj).refreshLoading();
                break;
            case 2:
                // Cases 2 to 5 each pass the target to its own class's static submitSearch.
                HuiyuanXliangSearchView.submitSearch((HuiyuanXliangSearchView) obj);
                break;
            case 3:
                KehuSearchView.submitSearch((KehuSearchView) obj);
                break;
            case 4:
                OrderSearchView.submitSearch((OrderSearchView) obj);
                break;
            case 5:
                XliangSearchView.submitSearch((XliangSearchView) obj);
                break;
            case 6:
                MinyCheckView view5 = (MinyCheckView) obj;
                Context context = view5.getContext();
                int defaultType = ChooseUserActivity.DEFAULT_TYPE;
                EditTextUtil.startActivity(context, ChooseUserActivity.class);
                break;
            case 7:
                LoginActivity.start(((MinyOutView) obj).getContext(), 1);
                break;
            case 8:
                MinyTopView view6 = (MinyTopView) obj;
                // The button's current text is sent as the SignatureEdt extra, so
                // SignatureActivity opens with whatever text the button shows at click time.
                String bossId = view6.qmButton.getText().toString();
                Context context1 = view6.getContext();
                int defaultFlag = SignatureActivity.DEFAULT_FLAG;
                Intent intent = new Intent(context1, SignatureActivity.class);
                intent.putExtra("SignatureEdt", bossId);
                context1.startActivity(intent);
                break;
            case 9:
                new TitleEwmPop(((MinyUserView) obj).getContext(), 2).show();
                break;
            case 10:
                // A new GoodsWords with columnType 0 and the fixed title string opens the goods
                // list, started from the coupon details screen.
                GoodsWords searchBody = new GoodsWords();
                searchBody.columnType = 0;
                GoodsListActivity.start((CouponDetailsActivity) obj, "\u666e\u836f", searchBody);
                break;
            case 11:
                int hotDefault = HuntHotView.ZERO;
                BaseXViewGroup group = (HuntHotView) obj;
                group.getClass();
                // The HotWord comes from the clicked view's tag, so each hot-word view needs its
                // HotWord set as its tag. A view whose tag is anything else is ignored.
                Object objTag = v.getTag();
                if (objTag instanceof HotWord) {
                    HotWord word = (HotWord) objTag;
                    // The listener gets event 100, then 1 when the word's type is "1" and 0 for
                    // any other type, then the keywords.
                    group.getListener().onCallback(100, "1".equals(word.getType()) ? 1 : 0, word.getKeywords());
                }
                break;
            case 12:
                Context context2 = ((BalanceFragment) obj).getContext();
                int defaultIndex = RechargeActivity.DEFAULT_INDEX;
                EditTextUtil.startActivity(context2, RechargeActivity.class);
                break;
            case 13:
                ExpressActivity activity = (ExpressActivity) obj;
                // The loading view is shown before loadLogistics starts, so the screen shows
                // progress while logistics are fetched again.
                activity.showLoadingView();
                int zeroValue = ExpressActivity.ZERO_VALUE;
                activity.loadLogistics();
                break;
            case 14:
                ((EwmPop) obj).hide();
                break;
            case 15:
                OrderSureActivity activity1 = (OrderSureActivity) obj;
                // The coupon popup opens only when the order amount has coupons; with an empty
                // list, the click has no effect.
                if (!ListUtils.isEmpty(activity1.amount.getCouponList())) {
                    new SureCouponPop(activity1, 1, new Object[]{activity1.amount.getCouponList()}).show();
                }
                break;
            case 16:
                ((GoodsAddPop) obj).hide();
                break;
            case 17:
                ((GoodsInputPop) obj).hide();
                break;
            case 18:
                ((RedyEndPop) obj).hide();
                break;
            case 19:
                ((RedyGuizePop) obj).hide();
                break;
            case 20:
                ((RedyjiangpinPop) obj).hide();
                break;
            case 21:
                ((XXListPopup) obj).hide();
                break;
            case 22:
                ((VipQuanyiPop) obj).hide();
                break;
            case 23:
                HomeAdvertisementPop pop = (HomeAdvertisementPop) obj;
                // The advertised home item is opened with the popup's context, and only then is
                // the popup hidden.
                AppUtils.openHomeItem(pop.getContext(), pop.homeItem);
                pop.hide();
                break;
            case 24:
                ((GoodsDelshopPop) obj).hide();
                break;
            case 25:
                ((ImageFdPop) obj).hide();
                break;
            case 26:
                // Cases 26 and 27 open the same link, type 5 with the /newPromotion path, from two
                // different screens.
                AppUtils.openLinkByType(((HomeActView) obj).getContext(), 5, "/newPromotion");
                break;
            case 27:
                AppUtils.openLinkByType(((CityAdapter) obj).getContext(), 5, "/newPromotion");
                break;
            case 28:
                ((WheelListPop) obj).hide();
                break;
            // Action 29, and any number not listed above, lands here and expects a
            // WheelWinningNoPop target.
            default:
                ((WheelWinningNoPop) obj).hide();
                break;
        }
    }
}
