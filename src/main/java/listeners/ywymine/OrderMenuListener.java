/*
 * Opens order screens from the YwyMineFragment order menu. The MenuItem in the first argument is
 * matched by menuName: four titles open OrderYwyActivity with a status string, and 担保订单 opens
 * OrderGuaranteeActivity.
 */
package listeners.ywymine;

import androidx.annotation.NonNull;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.min_bean.MenuItem;
import com.daltaro.guoling.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;
import com.daltaro.guoling.module.order.OrderGuaranteeActivity;

import util.EditTextUtil;

/**
 * YWY我的工作台: 订单菜单点击处理
 */
public final class OrderMenuListener implements OnAppListener.OnViewChangeListener {

    public final YwyMineFragment fragment;

    public OrderMenuListener(YwyMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int requestCode, @NonNull Object... objects) {

        // The first argument must be a MenuItem, and titles not listed leave the switch with no
        // action.
        MenuItem item = (MenuItem) objects[0];

        YwyMineFragment fragment = this.fragment;
        String title = item.menuName;
        switch (title) {
            case "已完成":
                OrderYwyActivity.start(fragment.getContext(), "已完成");
                break;
            case "待完成":
                OrderYwyActivity.start(fragment.getContext(), "待完成");
                break;
            case "待付款":
                OrderYwyActivity.start(fragment.getContext(), "待付款");
                break;
            case "全部订单":
                // The menu title 全部订单 is passed as the shorter status 全部, while the other three
                // titles are passed unchanged.
                OrderYwyActivity.start(fragment.getContext(), "全部");
                break;
            case "担保订单":
                EditTextUtil.startActivity(fragment.getContext(), OrderGuaranteeActivity.class);
                break;
        }
    }
    
}
