/*
 * A single View.OnClickListener class reused for many views. Each instance fixes a target and a
 * kind. onClick either calls a reflected method or switches on kind and casts target to that
 * kind's class, so a target of the wrong class throws ClassCastException. When method is set, kind
 * is never looked at. The password-eye kinds 3, 10 and 11 share togglePassword and write the state
 * it returns back into a field of their activity.
 */
package androidx.appcompat.app;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.main.page_afront.register.Register1Activity;
import com.daltaro.guoling.main.page_home.full_list.FullListActivity;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.goods_list.screen.company.ScreenManufactorFragment;
import com.daltaro.guoling.main.page_home.home.pop.HomeAdvertisementPop;
import com.daltaro.guoling.main.page_home.live_list.view.LiveShopView;
import com.daltaro.guoling.main.page_min.information.InformationActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_del.BeiwlDelActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_edit.BeiwlEditActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.KefuPriceListActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create.KefuPriceCreateActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.RegisterYwyActivity;
import com.daltaro.guoling.module.activits.ExplosiveGoldActivity;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.module.goods.view.GDelZuheView;
import com.daltaro.guoling.module.means.fragment.ExplosiveGoldListFragment;
import com.daltaro.guoling.module.means.fragment.GoldCoinListFragment;
import com.daltaro.guoling.ui.activits.GoldCoinChangeActivity;

import java.lang.reflect.Method;

import util.EditTextUtil;

/**
 * One click listener shared by many views; kind selects the action and fixes the type of target.
 * The three-argument form (kind 3 with a method) calls an @OnClick method that ButterKnife bound.
 */
public final class ViewClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;
    /**
     * Null for every kind-based router; set only through the three-argument constructor.
     */
    public final Method method;

    public ViewClickRouter(Object target, int kind) {
        this(target, kind, null);
    }

    public ViewClickRouter(Object target, int kind, Method method) {
        this.target = target;
        this.kind = kind;
        this.method = method;
    }

    /**
     * Shows or masks the password fields with the eye icon to match; shown tells whether they
     * are shown now. Returns the new state. The cursor stays at the end of each field.
     */
    static boolean togglePassword(boolean shown, ImageView eye, EditText... inputs) {
        // Example: shown true masks the fields, sets the unscan icon and returns false; shown
        // false reveals them, sets the scan icon and returns true.
        TransformationMethod transformation;
        if (shown) {
            eye.setImageResource(R.drawable.icon_login_psd_unscan);
            transformation = PasswordTransformationMethod.getInstance();
        } else {
            eye.setImageResource(R.drawable.icon_login_psd_scan);
            transformation = HideReturnsTransformationMethod.getInstance();
        }
        for (EditText input : inputs) {
            input.setTransformationMethod(transformation);
            // Applied to every field passed, so one click changes all of them together; with no
            // fields, only the icon changes.
            input.setSelection(input.getText().length());
        }
        return !shown;
    }

    @Override
    public void onClick(View v) {
        if (method != null) {
            // @OnClick method bound by ButterKnife: with a View parameter it gets the clicked view.
            try {
                // setAccessible lets a private handler be called; it is repeated on every click.
                method.setAccessible(true);
                // Only the number of parameters is checked: one parameter gets the clicked view,
                // and any other count is invoked with none.
                if (method.getParameterTypes().length == 1) {
                    method.invoke(target, v);
                } else {
                    method.invoke(target);
                }
            } catch (Exception e) {
                // Any reflective failure, including an exception thrown by the handler itself, is
                // rethrown unchecked into the click dispatch.
                throw new RuntimeException(e);
            }
            return;
        }
        switch (kind) {
            case 3: {
                // Eye icon of the shop sign-up password; timerRunning holds "shown".
                Register1Activity activity = (Register1Activity) target;
                // The returned state must be stored back, or the next click would toggle from the
                // old state and appear to do nothing.
                activity.timerRunning = togglePassword(activity.timerRunning, activity.scanImage, activity.passwordInput);
                break;
            }
            case 4: {
                // Back arrow of the manufacturer filter: slides it out again.
                ScreenManufactorFragment fragment = (ScreenManufactorFragment) target;
                // Nothing happens while the fragment has no screen UI; when it has one, it must be
                // a GoodsListActivity.
                if (fragment.getScreenUI() != null) {
                    ((GoodsListActivity) fragment.getScreenUI()).fragmentController.showCompany(false, true);
                }
                break;
            }
            case 7:
                // Delegates to InformationActivity's static search, passing the activity itself.
                InformationActivity.search((InformationActivity) target);
                break;
            case 8: {
                // Adds a memo for the customer this page shows.
                BeiwlDelActivity activity = (BeiwlDelActivity) target;
                Intent intent = new Intent(activity, BeiwlEditActivity.class);
                // The memo page gets this page's info object under the key "info".
                intent.putExtra("info", activity.info);
                activity.startActivity(intent);
                break;
            }
            case 9: {
                // "创建价格" in the title bar.
                KefuPriceListActivity activity = (KefuPriceListActivity) target;
                EditTextUtil.startActivity(activity, KefuPriceCreateActivity.class);
                break;
            }
            case 10: {
                // Eye icon of the change-password page; flag holds "shown" for all three fields.
                UpPassActivity activity = (UpPassActivity) target;
                activity.flag = togglePassword(activity.flag, activity.scanButton,
                        activity.oldPassInput, activity.newPassInput, activity.confirmPassInput);
                break;
            }
            case 11: {
                // Eye icon of the salesman sign-up password; isSubmitting holds "shown".
                RegisterYwyActivity activity = (RegisterYwyActivity) target;
                activity.isSubmitting = togglePassword(activity.isSubmitting, activity.scanButton, activity.passwordEdit);
                break;
            }
            case 12:
                ((GoodsDetailActivity) target).finish();
                break;
            case 13:
                // "去凑单" of the goods page's combination card opens the list of combination offers.
                EditTextUtil.startActivity(((GDelZuheView) target).getContext(), FullListActivity.class);
                break;
            case 14:
                // "前往动销爆品商城"
                EditTextUtil.startActivity(((ExplosiveGoldListFragment) target).getContext(), ExplosiveGoldActivity.class);
                break;
            case 15:
                // "兑换更多"
                EditTextUtil.startActivity(((GoldCoinListFragment) target).getContext(), GoldCoinChangeActivity.class);
                break;
            case 23: {
                // A tap on the playing video shows or hides the shop overlay.
                LiveShopView shopView = (LiveShopView) target;
                // A null target makes the click do nothing.
                if (shopView != null) {
                    shopView.setVisibility(shopView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            }
            case 24:
                // TextBannerView keeps no item listener (setItemOnClickListener stores nothing),
                // so a tap on the flipper has nothing to report.
                break;
            case 26:
                ((HomeAdvertisementPop) target).hide();
                break;
            // Any kind without a case does nothing.
            default:
                break;
        }
    }
}
