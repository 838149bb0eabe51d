/*
 * Routes taps on the YwyMineFragment work menu to screens. onCallback reads the MenuItem passed as
 * the first argument, switches on its menuName text, and starts the matching activity with the
 * fragment's context. Most entries go through EditTextUtil.startActivity. 我的资产 builds its own
 * Intent with a type extra of 0, and 拜访客户 first asks for fine location permission through
 * PermissionTools, with a DakaLaunchListener as the listener. Titles not listed fall through with
 * no action, and requestCode is not read.
 */
package listeners.ywymine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.min_bean.MenuItem;
import com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.AssetsYwyActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.BeiwlActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka.DakaLaunchListener;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_history.DakaHisActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_renwu.DakaRenwuActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.DataStatisticsActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.DaikeActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.help_register.HelpRegisterActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.KefuPriceListActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.rank_ywy.RankActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.StatisticsActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.ticheng_ywy.TichengActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

import util.EditTextUtil;

/**
 * YWY我的工作台: 工作菜单点击跳转
 */
public final class MenuNavigationListener implements OnAppListener.OnViewChangeListener {

    /**
     * Supplies the context for every launch, so the fragment must be attached when a menu item is
     * tapped, or getContext() returns null.
     */
    public final YwyMineFragment fragment;

    public MenuNavigationListener(YwyMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int requestCode, @NonNull Object... objects) {

        // An empty objects array throws ArrayIndexOutOfBoundsException, and a first element that
        // is not a MenuItem throws ClassCastException.
        MenuItem menu = (MenuItem) objects[0];
        String title = menu.menuName;
        YwyMineFragment fragment = this.fragment;
        // A String switch throws NullPointerException when menuName is null. Matching is exact, so
        // a title with extra spaces starts nothing.
        switch (title) {
            case "商品销量":
                // EditTextUtil.startActivity takes a context and an activity class, and each plain
                // entry below uses it the same way.
                EditTextUtil.startActivity(fragment.getContext(), XliangActivity.class);
                break;
            case "代客注册":
                EditTextUtil.startActivity(fragment.getContext(), HelpRegisterActivity.class);
                break;
            case "代客上传资质":
                EditTextUtil.startActivity(fragment.getContext(), DaikeActivity.class);
                break;
            case "会员销量":
                EditTextUtil.startActivity(fragment.getContext(), HuiyuanXliangActivity.class);
                break;
            case "客户备忘录":
                EditTextUtil.startActivity(fragment.getContext(), BeiwlActivity.class);
                break;
            case "销售榜":
                EditTextUtil.startActivity(fragment.getContext(), RankActivity.class);
                break;
            case "商品提成":
                EditTextUtil.startActivity(fragment.getContext(), TichengActivity.class);
                break;
            case "我的资产":
                // Unlike the other entries, the Intent is built here so that the type extra, 0,
                // can be added.
                Context context = fragment.getContext();
                Intent intent = new Intent(context, AssetsYwyActivity.class);
                intent.putExtra("type", 0);
                context.startActivity(intent);
                break;
            case "拜访记录":
                EditTextUtil.startActivity(fragment.getContext(), DakaHisActivity.class);
                break;
            case "客户价格管理":
                EditTextUtil.startActivity(fragment.getContext(), KefuPriceListActivity.class);
                break;
            case "任务":
                EditTextUtil.startActivity(fragment.getContext(), DakaRenwuActivity.class);
                break;
            case "业务员统计":
                EditTextUtil.startActivity(fragment.getContext(), StatisticsActivity.class);
                break;
            case "修改密码":
                EditTextUtil.startActivity(fragment.getContext(), UpPassActivity.class);
                break;
            case "拜访客户":
                // The cast needs the fragment's context to be a FragmentActivity, and
                // DakaLaunchListener gets the same context as the permission listener.
                PermissionTools.request((FragmentActivity) fragment.getContext(),new String[]{Manifest.permission.ACCESS_FINE_LOCATION},new DakaLaunchListener(fragment.getContext()));
                break;
            case "数据统计":
                EditTextUtil.startActivity(fragment.getContext(), DataStatisticsActivity.class);
                break;
        }
    }
}
