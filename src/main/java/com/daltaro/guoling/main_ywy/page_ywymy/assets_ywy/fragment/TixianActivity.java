/*
 * Withdrawal form where the agent enters cardholder name, card number, bank and amount. It holds
 * the views, and all behaviour lives in TixianClickListener, which reads them back: action 0
 * submits, 1 fills in the whole balance, and 2, on the toolbar's right text, opens the history.
 * The balance starts from the stored user, then BalanceListener updates it after a home-page
 * request.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.manage.UserStore;

import util.EditTextUtil;

public class TixianActivity extends BaseXActivity {

    /**
     * Read by TixianClickListener's submit action; amountEdit is also written by the fill-all
     * action and cleared after a successful submit.
     */
    public EditText   nameEdit, cardNumberEdit, bankEdit, amountEdit;
    /**
     * balanceView's text is parsed as a number by the fill-all action, so it must hold a plain
     * decimal.
     */
    public TextView   balanceView, allView, submitView;


    public static void start(Context context) {
        EditTextUtil.startActivity(context, TixianActivity.class);
    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("余额提现");
    }

    @Override
    public final void initListener() {
        super.initListener();

        submitView.setOnClickListener(new TixianClickListener(this,0));
        allView.setOnClickListener(new TixianClickListener(this,1));
        // getRightView returns the toolbar view set in initView; these listeners depend on
        // initView having run first.
        getRightView().setOnClickListener(new TixianClickListener(this,2));
    }

    @Override
    public final void initView() {
        super.initView();
        nameEdit = (EditText) findViewById(R.id.tix_et_name);

        cardNumberEdit = (EditText) findViewById(R.id.tix_et_number);

        bankEdit=(EditText) findViewById(R.id.tix_et_bank);
        amountEdit=(EditText) findViewById(R.id.tix_et_price);
        balanceView=(TextView) findViewById(R.id.tix_balance);

        allView=(TextView) findViewById(R.id.tix_all);
        submitView=(TextView) findViewById(R.id.tix_submit);
        // Shows the cached value at once; BalanceListener overwrites it when the home-page request
        // calls back.
        balanceView.setText(UserStore.getUser().ywy_user_info.draw_commission);
        PublicHttp.getInstance().getYwyHomePage(new BalanceListener(this));

        // Custom toolbar right view whose click, wired in initListener, opens the withdrawal
        // history.
        View view = View.inflate(this, R.layout.right_txt_view, null);
        ((TextView)view.findViewById(R.id.right_txt)).setText("提现历史");
        setToolbarRightView(view);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tixian;
    }


}
