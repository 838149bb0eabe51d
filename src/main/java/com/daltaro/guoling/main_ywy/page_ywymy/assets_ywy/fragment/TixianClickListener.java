/*
 * Handles every click on the withdrawal screens, choosing its behaviour from an action code fixed
 * at construction. Actions 0 to 2 treat the target as TixianActivity: submit checks the four
 * fields in order and posts CommonApi.commissionCash, fill-all copies the balance text into the
 * amount, and history opens CommonListActivity. Any other code treats the target as
 * AssetsRightFragment and starts TixianActivity from its context. Clicks arrive through
 * DebouncedClickListener's onNoDoubleClick.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment;

import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.XXDialogPop;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.ui.activits.CommonListActivity;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import util.EditTextUtil;
import keyboard.KeyboardUtils;

public final class TixianClickListener extends DebouncedClickListener {
    /**
     * Its runtime type must match the action: TixianActivity for 0 to 2, AssetsRightFragment
     * otherwise, or the cast throws ClassCastException.
     */
    public final Object target;
    public final  int action;

    public TixianClickListener( Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    // 0: submit withdrawal, 1: fill in whole balance, 2: open withdrawal history, other: open withdrawal page
    @Override
    public final void onNoDoubleClick(View view) {
        switch (action) {
            case 0:
                TixianActivity tixianActivity = (TixianActivity) target;

                // Fields are checked in on-screen order and the first empty one stops the submit
                // with its own toast.
                String s=EditTextUtil.getText(tixianActivity.nameEdit);
                if(TextUtils.isEmpty(s)){
                    CmToast.showLong(tixianActivity, "请输入持卡人姓名");
                    return;
                }
                String t=EditTextUtil.getText(tixianActivity.cardNumberEdit);
                if(TextUtils.isEmpty(t)){
                    CmToast.showLong(tixianActivity, "请输入卡号");
                    return;
                }
                String u=EditTextUtil.getText(tixianActivity.bankEdit);
                if(TextUtils.isEmpty(u)){
                    CmToast.showLong(tixianActivity, "请输入开户行");
                    return;
                }
                String v=EditTextUtil.getText(tixianActivity.amountEdit);
                if(TextUtils.isEmpty(v)){
                    CmToast.showLong(tixianActivity, "请输入提现金额");
                    return;
                }
                double amount;
                // Text that does not parse becomes 0, so "abc" and "0.005" both fail the 0.01
                // minimum below.
                try{
                    amount= Double.parseDouble(v);
                }catch (Exception e){
                    amount=0;
                }
                if(amount<0.01){
                    CmToast.showLong(tixianActivity, "请输入正确提现金额");
                    return;
                }

                // Hidden again in both onFailed and onSuccess, so it never outlives the request.
                tixianActivity.showLoadingView();
                // Arguments go in the order amount, bank, card number, name, which is the reverse
                // of how the fields were read.
                CommonApi.commissionCash(amount, u, t, s).submit(new RequestBack<ResponseData<String>>() {

                    @Override
                    public void onFailed(ERR p0) {
                        tixianActivity.hideLoadingView();
                        CmToast.showLong(tixianActivity, "申请失败,请检查网络是否通畅");
                    }


                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<String> stringResponseData) {
                        tixianActivity.hideLoadingView();
                        if(stringResponseData.getCode() == 200){
                            new XXDialogPop(tixianActivity)
                                    .setDialogOkt("成功提交申请，预计3至5个工作日\n成功到达您的账户", "我知道了").show();
                            // Only the amount is cleared, so name, card and bank stay filled in
                            // for the next request.
                            tixianActivity.amountEdit.setText("");
                            KeyboardUtils.hideSoftInput(tixianActivity.amountEdit);
                        }else {
                            CmToast.showLong(tixianActivity, stringResponseData.getMessage());
                        }
                    }
                });


                break;
            case 1:
                TixianActivity tixianActivity1 = (TixianActivity) target;
                double balance;
                try{
                    // Example: a balance text of "12.50" parses to 12.5 and fills the amount with
                    // "12.5"; non-numeric text is logged and becomes "0.0".
                    balance= Double.parseDouble(tixianActivity1.balanceView.getText().toString().trim());
                }catch (Exception e){
                    LogUtils.e(e);
                    balance=0;
                }
                tixianActivity1.amountEdit.setText(""+balance);
                EditTextUtil.moveCursorToEnd(tixianActivity1.amountEdit);
                break;
            case 2:
                // Passes list type 3 and true to CommonListActivity.
                CommonListActivity.startList((TixianActivity) target, 3, true);
                break;
            default:

                // Default covers AssetsRightFragment's action 3; the fragment's context starts the
                // form.
                TixianActivity.start(((AssetsRightFragment) target).getContext());

                break;
        }
    }
}
