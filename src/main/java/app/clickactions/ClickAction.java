/*
 * Serves as one debounced click listener for many screens: onNoDoubleClick, overridden from
 * DebouncedClickListener, switches on the integer kind and casts the stored target to the type
 * that branch expects. The branches hide popups, open in-app routes through
 * AppUtils.openLinkByType with type 5, start console detail activities, apply a chosen date range
 * to a console list and reload it, submit a search, go back, or open the brand page after a login
 * check. The kind and target given to the constructor must agree, because a mismatched target
 * fails with a ClassCastException only when the view is clicked.
 */
package app.clickactions;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_afront.pop.LevelPop;
import com.daltaro.guoling.main.page_afront.start.GuideActivity;
import com.daltaro.guoling.main.page_home.brand.NewBrandActivity;
import com.daltaro.guoling.main.page_home.home.view.baopin_list.HomeBpView;
import com.daltaro.guoling.main.page_home.home.view.com_list.HomePackView;
import com.daltaro.guoling.main.page_home.home.view.search_quee.HomeSearchView;
import com.daltaro.guoling.main.page_home.home.view.xbrand.HomeXBrandView;
import com.daltaro.guoling.main.page_home.home.view.zx_list.HomeZxView;
import com.daltaro.guoling.main.page_home.wheel.pop.WheelWinningPop;
import com.daltaro.guoling.main.page_home.zone_all.pop.XInputNumPop;
import com.daltaro.guoling.main.page_min.coupon_shop.pop.CoushopMsgPop;
import com.daltaro.guoling.main.page_min.min.view.KfuEwmPop;
import com.daltaro.guoling.main.page_min.min_new.pop.TitleEwmPop;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConGoumaiBangView;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConLangyaBangView;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConZianXiaoshouBangView;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleGmDelActivity;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleGmListView;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleListView;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleXlListView;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleZdXLDelActivity;
import com.daltaro.guoling.main_ywy.page_view.EdtYwySearchView;
import com.daltaro.guoling.module.place.pop.SureCouponPop;
import com.daltaro.guoling.module.place.pop.SureGiftPop;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;

import adapter3.MultiItemAdapter;

import app.adapter.CommonItemAdapter;

import app.util2.AppUtils;

import log.ToastUtils;

import recycler.adapter.MultiTypeAdapter;

import util.EditTextUtil;

/**
 * 文 件 名: ClickAction
 * 功    能: 点击事件
 */
public final class ClickAction extends DebouncedClickListener {
    /**
     * Selects the branch in onNoDoubleClick; 0 to 24 each have a case, and any other value,
     * negative ones included, falls into the default branch that hides a TitleEwmPop.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so its runtime type must match the kind, for example a
     * WheelWinningPop for kind 0 or a ConsoleGmDelActivity for kind 13.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind; both are final, so each listener instance performs
     * exactly one action for its whole life.
     */
    public ClickAction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (kind) {
            case 0:
                ((WheelWinningPop) target).hide();
                break;
            case 1:
                // Takes the context from the adapter and opens the route with type 5; cases 1 to
                // 4, 22 and 23 all follow this shape and differ only in the host type and the
                // route.
                AppUtils.openLinkByType(((MultiItemAdapter) target).getContext(), 5, "/groupZone");
                break;
            case 2:
                // The id is concatenated as an int, giving the route /specialDistrictList?id=29;
                // cases 2 and 3 open the same route from an adapter and from a home view, while 22
                // and 23 do the same with id 31.
                AppUtils.openLinkByType(((CommonItemAdapter) target).getContext(), 5, "/specialDistrictList?id=" + 29);
                break;
            case 3:
                AppUtils.openLinkByType(((HomeBpView) target).getContext(), 5, "/specialDistrictList?id=" + 29);
                break;
            case 4:
                AppUtils.openLinkByType(((HomePackView) target).getContext(), 5, "/combZone");
                break;
            case 5:
                ((XInputNumPop) target).hide();
                break;
            case 6:
                int typeDefault = ConsoleGmDelActivity.TYPE_DEFAULT;
                // Opens the detail activity by class through EditTextUtil.startActivity with the
                // hosting view's context; cases 6 to 9 differ only in which view hosts the button
                // and which activity class is passed.
                EditTextUtil.startActivity(((ConGoumaiBangView) target).getContext(), ConsoleGmDelActivity.class);
                break;
            case 7:
                int typeDefault1 = ConsoleLYDelActivity.TYPE_DEFAULT;
                EditTextUtil.startActivity(((ConLangyaBangView) target).getContext(), ConsoleLYDelActivity.class);
                break;
            case 8:
                int typeDefault2 = ConsoleXLDelActivity.TYPE_DEFAULT;
                EditTextUtil.startActivity(((ConXiaoshouBangView) target).getContext(), ConsoleXLDelActivity.class);
                break;
            case 9:
                int typeDefault3 = ConsoleXLDelActivity.TYPE_DEFAULT;
                EditTextUtil.startActivity(((ConZianXiaoshouBangView) target).getContext(), ConsoleXLDelActivity.class);
                break;
            case 10:
                ((SureCouponPop) target).hide();
                break;
            case 11:
                ((SureGiftPop) target).hide();
                break;
            case 12:
                ((CoushopMsgPop) target).hide();
                break;
            case 13:
                // Kinds 13 to 16 share one flow on four detail activities: read both date fields,
                // stop with a toast if either is empty, otherwise write the range into the
                // activity's search parameters and reload its list.
                ConsoleGmDelActivity consoleGmDelActivity = (ConsoleGmDelActivity) target;

                String startTime = consoleGmDelActivity.startTimeText.getText().toString();
                String endTime = consoleGmDelActivity.endTimeText.getText().toString();
                // TextUtils.isEmpty catches only a zero-length string here, so a field holding
                // just spaces passes; the start date is checked first, so when both are empty only
                // the start-date prompt is shown.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showToast("请选择开始日期");
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast("请选择结束日期");
                } else {
                    // The activity's own PostSearchBean is changed in place and then handed to the
                    // list, so after this step both refer to the same object carrying the new
                    // start_time and end_time.
                    PostSearchBean searchParams = consoleGmDelActivity.searchParams;
                    searchParams.start_time = startTime;
                    searchParams.end_time = endTime;
                    ConsoleGmListView listView = consoleGmDelActivity.listView;
                    listView.searchParams = searchParams;
                    // refreshLoading is called last so that it runs only after both times are set
                    // and the list holds the updated parameters.
                    listView.refreshLoading();
                }
                break;
            case 14:
                ConsoleLYDelActivity consoleLYDelActivity = (ConsoleLYDelActivity) target;

                String startTime2 = consoleLYDelActivity.startTimeText.getText().toString();
                String endTime2 = consoleLYDelActivity.endTimeText.getText().toString();
                if (TextUtils.isEmpty(startTime2)) {
                    ToastUtils.showToast("请选择开始日期");
                } else if (TextUtils.isEmpty(endTime2)) {
                    ToastUtils.showToast("请选择结束日期");
                } else {
                    PostSearchBean searchParams = consoleLYDelActivity.searchParams;
                    searchParams.start_time = startTime2;
                    searchParams.end_time = endTime2;
                    ConsoleListView listView = consoleLYDelActivity.listView;
                    listView.searchParams = searchParams;
                    listView.refreshLoading();
                }
                break;
            case 15:
                ConsoleXLDelActivity consoleXLDelActivity = (ConsoleXLDelActivity) target;


                String startTime3 = consoleXLDelActivity.startTimeText.getText().toString();
                String endTime3 = consoleXLDelActivity.endTimeText.getText().toString();
                if (TextUtils.isEmpty(startTime3)) {
                    ToastUtils.showToast("请选择开始日期");
                } else if (TextUtils.isEmpty(endTime3)) {
                    ToastUtils.showToast("请选择结束日期");
                } else {
                    PostSearchBean searchParams = consoleXLDelActivity.searchParams;
                    searchParams.start_time = startTime3;
                    searchParams.end_time = endTime3;
                    ConsoleXlListView listView = consoleXLDelActivity.listView;
                    listView.searchParams = searchParams;
                    listView.refreshLoading();
                }
                break;
            case 16:
                ConsoleZdXLDelActivity consoleZdXLDelActivity = (ConsoleZdXLDelActivity) target;


                String startTime4 = consoleZdXLDelActivity.startTimeText.getText().toString();
                String endTime4 = consoleZdXLDelActivity.endTimeText.getText().toString();
                if (TextUtils.isEmpty(startTime4)) {
                    ToastUtils.showToast("请选择开始日期");
                } else if (TextUtils.isEmpty(endTime4)) {
                    ToastUtils.showToast("请选择结束日期");
                } else {
                    PostSearchBean searchParams = consoleZdXLDelActivity.searchParams;
                    searchParams.start_time = startTime4;
                    searchParams.end_time = endTime4;
                    ConsoleXlListView listView = consoleZdXLDelActivity.listView;
                    listView.searchParams = searchParams;
                    listView.refreshLoading();
                }
                break;
            case 17:
                EdtYwySearchView.submitSearch((EdtYwySearchView) target);
                break;
            case 18:
                ((LevelPop) target).hide();
                break;
            case 19:
                ((GuideActivity) target).onBackPressed();
                break;
            case 20:
                ((HomeSearchView) target).flipperView.handleClick(true);
                break;
            case 21:
                HomeXBrandView homeXBrandView = (HomeXBrandView) target;
                // redirectIfNotLogin receives the view's context; only when it returns false does
                // the brand page open, so a true result ends this click with no further action.
                if (!CommonUtils.redirectIfNotLogin(homeXBrandView.getContext())) {
                    NewBrandActivity.start(homeXBrandView.getContext());
                }
                break;
            case 22:
                AppUtils.openLinkByType(((MultiTypeAdapter) target).getContext(), 5, "/specialDistrictList?id=" + 31);
                break;
            case 23:
                AppUtils.openLinkByType(((HomeZxView) target).getContext(), 5, "/specialDistrictList?id=" + 31);
                break;
            case 24:
                ((KfuEwmPop) target).hide();
                break;
            // Kind 25, or any value not matched above, lands here and treats the target as a
            // TitleEwmPop.
            default:
                ((TitleEwmPop) target).hide();
                break;
        }
    }
}
