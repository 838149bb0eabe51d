/*
 * Watches a goods quantity EditText and debounces typing: each non-blank edit cancels the pending
 * ActionTask and reposts it 500 ms later with the newest text. updateInputAmount parses text and
 * resets the field to 0 with a toast when the item has no stock. Otherwise it writes back the
 * adjusted number, fills the optional tip view from popAddBean and reports the number with code
 * 100. The constructor registers the watcher on the EditText itself.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.goods.DiffInfo;
import com.daltaro.guoling.bean.goods.IGood;
import cart.CartNumberResult;
import util.EditTextUtil;
import com.lornelio.xbase.ui.other.CmToast;
import com.google.android.exoplayer2.StringConcat;
import animation.ActionTask;

public final class StockTextWatcher implements TextWatcher {
    public final Context context;
    public final EditText editText;
    public final IGood good;
    public final Handler handler;
    public PopAddBean popAddBean;
    public TextView resultView;
    public OnAppListener.OnViewChangeListener viewChangeListener;
    /**
     * One reusable task: afterTextChanged swaps its payload before each repost, so only the latest
     * text stays pending.
     */
    public final ActionTask updateRunnable = new ActionTask(this, 4);

    public StockTextWatcher(Context context, EditText editText, IGood good) {
        this.context = context;
        this.editText = editText;
        this.good = good;
        this.handler = new Handler();
        editText.addTextChangedListener(this);
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void afterTextChanged(Editable editable) {
        // Blank text schedules nothing and leaves any already pending task in place.
        if (editable.toString().trim().length() > 0) {
            String string = editable.toString();
            this.handler.removeCallbacks(this.updateRunnable);
            ActionTask task = this.updateRunnable;
            task.payload = string;
            this.handler.postDelayed(task, 500L);
        }
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    /**
     * Text that cannot be parsed counts as 1.0; for example, "abc" gives 1.0.
     */
    public final void updateInputAmount(String s) {
        EditText editText = this.editText;
        double formattedAmount;
        try {
            formattedAmount = Double.parseDouble(s);
        } catch (Exception e) {
            formattedAmount = 1.0;
        }

        final IGood item = this.good;
        // With zero stock the field is forced to "0", a toast shows, and the method returns
        // without calling the listener.
        if (item.getStockNum() == 0.0) {
            // Detaching the watcher around setText keeps this programmatic change from scheduling
            // another update.
            editText.removeTextChangedListener(this);
            editText.setText(CommonUtils.trimTrailingZeros("0"));
            editText.addTextChangedListener(this);
            CmToast.showLong(context, "暂无库存");
            return;
        }
        final CartNumberResult result = android.support.v4.media.session.MergedHelpers.j(item, formattedAmount);
        String formattedAmount2 = CommonUtils.formatNumber(result.number);
        editText.removeTextChangedListener(this);
        editText.setText(CommonUtils.trimTrailingZeros(formattedAmount2));
        editText.addTextChangedListener(this);
        EditTextUtil.moveCursorToEnd(editText);
        // popAddBean must be set whenever resultView is, since it is read without a null check.
        if (resultView != null) {
            PopAddBean popAddBean = this.popAddBean;
            String tip = "";
            // Example: promotionMaximumNew 2 with promotionMaximum 0 gives only the new-customer
            // tip, saying the excess is charged at the original price. With promotionMaximum above
            // 0, the excess is charged at the special price, and the special-price limit is
            // appended.
            if (popAddBean.promotionMaximumNew > 0.0) {
                if (popAddBean.promotionMaximum > 0.0) {
                    tip = "新人限购" + CommonUtils.formatNumber(popAddBean.promotionMaximumNew) + ",超出部分按特价计算";
                } else {
                    tip = "新人限购" + CommonUtils.formatNumber(popAddBean.promotionMaximumNew) + ",超出部分按原价计算";
                }
            }
            if (popAddBean.promotionMaximum > 0.0) {
                if (!TextUtils.isEmpty(tip)) {
                    tip = StringConcat.m(tip, " / ");
                }
                tip = StringConcat.u(tip, "特价限购").append(CommonUtils.formatNumber(popAddBean.promotionMaximum)).append(",超出部分按原价计算").toString();
            }
            // The promotionInfo total is used only when neither limit above produced a tip.
            if (TextUtils.isEmpty(tip)) {
                DiffInfo promotionInfo = popAddBean.promotionInfo;
                if (promotionInfo != null && promotionInfo.getXg_number_total() > 0.0) {
                    tip = StringConcat.u(tip, "特价限购").append(CommonUtils.formatNumber(popAddBean.promotionInfo.getXg_number_total())).append(",超出部分按原价计算").toString();
                }
            }
            resultView.setText(tip);
            // An empty tip hides the view.
            resultView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        }
        OnAppListener.OnViewChangeListener listener = viewChangeListener;
        // Without a listener, the result goes to a no-op listener and is dropped.
        OnAppListener.OnViewChangeListener fallback = listener == null ? new EmptyViewChangeListener() : listener;
        fallback.onCallback(100, result.number);
    }
}
