/*
 * Opens a page from the personal sales console view, chosen by the type fixed at construction.
 * Types 0, 2 and 3 each open OrderYwyActivity with a new PostSearchBean carrying the current
 * user's name. Type 1 opens HuiyuanXliangActivity, and every other value opens XliangActivity.
 * Clicks arrive through onNoDoubleClick from DebouncedClickListener.
 */
package app.console.ranking;

import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConShoppingMyView;
import com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;

import util.EditTextUtil;

/**
 * @Description 按类型打开订单、会员销量或销量页面
 */
public final class ShoppingMyClickListener extends DebouncedClickListener {

    public final int type;
    public final ConShoppingMyView view;


    public ShoppingMyClickListener(ConShoppingMyView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The view serves only as the Context source for starting activities.
        View view2 = this.view;

        switch (this.type) {
            case 0:
                // A fresh bean per click keeps fields from an earlier click out of the next
                // request; only ywy_name is set, taken from UserStore.getYwyUserInfo().
                PostSearchBean object1 = new PostSearchBean();
                object1.ywy_name = UserStore.getYwyUserInfo().user_name;
                // The extra key "PostSearchBean" must match the key the receiving activity reads.
                view2.getContext().startActivity(new Intent(view2.getContext(), OrderYwyActivity.class).putExtra("PostSearchBean", object1));
                return;

            case 1:
                EditTextUtil.openActivity(view2.getContext(), HuiyuanXliangActivity.class);
                return;

            case 2:
                PostSearchBean object = new PostSearchBean();
                object.ywy_name = UserStore.getYwyUserInfo().user_name;
                view2.getContext().startActivity(new Intent(view2.getContext(), OrderYwyActivity.class).putExtra("PostSearchBean", object));
                return;

            case 3:
                PostSearchBean object2 = new PostSearchBean();
                object2.ywy_name = UserStore.getYwyUserInfo().user_name;
                view2.getContext().startActivity(new Intent(view2.getContext(), OrderYwyActivity.class).putExtra("PostSearchBean", object2));
                return;

            // Reached by any type outside 0 to 3, for example 4 or -1.
            default:
                EditTextUtil.openActivity(view2.getContext(), XliangActivity.class);
                return;
        }
    }
}
