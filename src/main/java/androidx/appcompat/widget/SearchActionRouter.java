/*
 * Routes one editor action from a search box to the search of the screen that owns it.
 * onEditorAction first decides whether the action is a submit. It then switches on kind and casts
 * target to the class that kind expects, so a kind paired with the wrong target throws
 * ClassCastException. Most kinds call a static search helper of the target's class, while kinds 1
 * and 5 build the callback themselves.
 */
package androidx.appcompat.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltaro.guoling.main.page_cart.cart_view.CartTopView;
import com.daltaro.guoling.main.page_home.diy_room.view.DiySearchView;
import com.daltaro.guoling.main.page_home.fanli_list.FanliCoudanListActivity;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneSearchView;
import com.daltaro.guoling.main.page_min.information.InformationActivity;
import com.daltaro.guoling.main_ywy.page_contxt.choose.ChooseSearchView;
import com.daltaro.guoling.main_ywy.page_view.EdtYwySearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.BeiwlSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.KehuSearchView;
import com.daltaro.guoling.module.activits.fragment.PromotionFragment;
import com.daltaro.guoling.module.columncx.item.LadderFragment;

import keyboard.KeyboardUtils;
import util.EditTextUtil;

/**
 * One keyboard-action listener shared by the search boxes; kind selects the box (and the type of
 * target). The search key (or done / enter) runs the same search as the box's search button.
 */
public final class SearchActionRouter implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public SearchActionRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter counts only on key down, so a hardware enter press, which also sends a key up,
        // searches once. event is null for plain IME actions, hence the null check.
        boolean submit = actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN);
        // Any other action, such as next, is left to the TextView's own handling.
        if (!submit) {
            return false;
        }
        switch (kind) {
            case 1: {
                // cart: code 101 filters the cart by the keyword
                CartTopView view = (CartTopView) target;
                // The keyboard is hidden before the callback, which gets the trimmed text: "  tea
                // " is sent as "tea".
                KeyboardUtils.hideKeyboard(view.getContext(), view.searchEdit);
                view.getListener().onCallback(101, EditTextUtil.getTrimmedText(view.searchEdit));
                break;
            }
            case 2:
                DiySearchView.submitSearch((DiySearchView) target);
                break;
            case 3:
                FanliCoudanListActivity.searchGoods((FanliCoudanListActivity) target);
                break;
            case 5: {
                // zone: code 101 is a keyword search, as the search button reports it
                ZoneSearchView view = (ZoneSearchView) target;
                KeyboardUtils.hideKeyboard(view.getContext(), view.searchInput);
                // Unlike kind 1, the text is not trimmed here. TextUtils.isEmpty is also true for
                // null, so a null result is sent as an empty string.
                String keyword = EditTextUtil.getText(view.searchInput);
                view.getListener().onCallback(101, TextUtils.isEmpty(keyword) ? "" : keyword);
                break;
            }
            case 7:
                InformationActivity.search((InformationActivity) target);
                break;
            case 8:
                ChooseSearchView.submitSearch((ChooseSearchView) target);
                break;
            case 9:
                BeiwlSearchView.search((BeiwlSearchView) target);
                break;
            case 10:
                HuiyuanXliangSearchView.submitSearch((HuiyuanXliangSearchView) target);
                break;
            case 11:
                KehuSearchView.submitSearch((KehuSearchView) target);
                break;
            // The fragments reload instead of calling a search helper, and neither kind hides the
            // keyboard here.
            case 14:
                ((PromotionFragment) target).refreshAndLoading();
                break;
            case 15:
                ((LadderFragment) target).refreshAndLoading();
                break;
            case 16:
                EdtYwySearchView.submitSearch((EdtYwySearchView) target);
                break;
            // Unlisted kinds, for example 4 or 6, leave the action unhandled.
            default:
                return false;
        }
        // Returning true consumes the action, which also skips TextView's default of closing the
        // keyboard on done.
        return true;
    }
}
