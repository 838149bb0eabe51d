/*
 * Balance withdrawal form. It collects the cardholder name, card number, bank and amount, checks
 * them in that order, and submits a withdrawal request while a loading dialog is shown. The
 * balance arrives as the "balance" double extra; it is shown formatted and copied into the amount
 * field by the all button. CashPriceWatcher recolours the amount unit label as the user types, and
 * the title's right button opens the withdrawal history list.
 */
package com.daltaro.guoling.module.means.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.activits.CommonListActivity;
import com.lornelio.xbase.dialog.LoadDialog;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import util.EditTextUtil;

public class CashActivity extends BaseActivity {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_btn_balance)
    TextView tvBalance;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    /**
     * Stays 0 when there is no intent or no "balance" extra.
     */
    public double balance;
    public LoadDialog loadDialog;


    @Override
    public final void onCreateUI(Bundle savedState) {
        setContentView(R.layout.activity_cashrecd);
        ButterKnife.bind(this);
        tvTitleCenter.setText("余额提现");
        tvTitleRight.setText("提现历史");

        etPrice.addTextChangedListener(new CashPriceWatcher(this));
        Intent it = getIntent();
        if (it != null) {
            balance = it.getDoubleExtra("balance", 0);
        }
        tvBalance.setText(PriceFormatter.decimalFormat.format(balance));
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right, R.id.tv_btn_all, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Opens the withdrawal history through CommonListActivity.startList with the
                // arguments 3 and true.
                CommonListActivity.startList(this, 3, true);
                break;

            case R.id.tv_btn_all:
                // Concatenation uses Double's own string form, not PriceFormatter. For example, a
                // balance of 100 fills in "100.0".
                etPrice.setText("" + balance);
                EditTextUtil.moveCursorToEnd(etPrice);
                break;

            case R.id.tv_btn_submit:
                // Fields are checked in screen order. The first empty field shows its toast and
                // stops the submit, so only one message appears at a time.
                String name = EditTextUtil.getText(etName);
                if (TextUtils.isEmpty(name)) {
                    CmToast.showLong(this, "请输入持卡人姓名");
                    return;
                }
                String cardNum = EditTextUtil.getText(etNumber);
                if (TextUtils.isEmpty(cardNum)) {
                    CmToast.showLong(this, "请输入卡号");
                    return;
                }

                String bankName = EditTextUtil.getText(etBank);
                if (TextUtils.isEmpty(bankName)) {
                    CmToast.showLong(this, "请输入开户行");
                    return;
                }

                String amount = EditTextUtil.getText(etPrice);
                if (TextUtils.isEmpty(amount)) {
                    CmToast.showLong(this, "请输入提现金额");
                    return;
                }
                // Text that cannot be parsed leaves the amount at 0, which then fails the 0.01
                // minimum. For example, "abc" and "0.005" are both rejected.
                double checkAmout = 0;
                try {
                    checkAmout = Double.parseDouble(amount);
                } catch (Exception ex) {}
                if (checkAmout < 0.01) {
                    CmToast.showLong(this, "请输入正确提现金额");
                    return;
                }

                // The dialog is created on the first submit and reused for later ones.
                if (loadDialog == null) {
                    loadDialog = new LoadDialog(this);
                }
                loadDialog.show();
                // The parsed double is sent, not the raw text, so "10" and "10.00" produce the
                // same request.
                CommonApi.buildCashApi(checkAmout, bankName, cardNum, name).submit(new RequestBack<ResponseData<String>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        // The dialog is dismissed in both callbacks so it never stays on screen
                        // after a reply.
                        loadDialog.dismiss();
                        if (data.getCode() == 200) {
                            CmToast.showLong(CashActivity.this, "申请成功");
                            // The screen closes only on code 200. Other codes keep the form open
                            // with the server's message so the user can correct it and resubmit.
                            finish();
                        } else {
                            CmToast.showLong(CashActivity.this, data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR error) {
                        loadDialog.dismiss();
                        CmToast.showLong(CashActivity.this, "申请失败,请检查网络是否通畅");
                    }
                });
                break;
        }
    }

}
