/*
 * Handles the two buttons of the invoice edit screen, chosen by the action passed in. Any action
 * other than 0 toggles the optional fields. Action 0 reads every input, validates them in a fixed
 * order and shows a toast naming the first missing value. It then builds an InvoBean, shows the
 * loading view and posts the bean as JSON with an InvoiceUpdateCallback for the reply.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.invo_bean.InvoBean;
import com.daltaro.guoling.tools.DebouncedClickListener;
import file.ListUtils;
import log.ToastUtils;

public final class InvoiceSubmitClickListener extends DebouncedClickListener {

    public final int action;

    public final InvoiceEditActivity activity;

    public InvoiceSubmitClickListener(InvoiceEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {

        if (action != 0) {
            // The toggle reads the current visibility of foldLayout, so the state lives only in
            // that view and this listener keeps none of its own.
            if (activity.foldLayout.getVisibility() == View.VISIBLE) {
                activity.setOptionalVisible(false);
            } else {
                activity.setOptionalVisible(true);
            }
            return;
        }

        // The selector defaults to 2, the one state that makes bank, account, address, phone and
        // image mandatory below.
        int type = activity.stateView.getState();

        String title = activity.titleEdit.getText().toString();
        String taxNum = activity.taxNumEdit.getText().toString();
        String bank = activity.bankEdit.getText().toString();
        String bankAccount = activity.bankAccountEdit.getText().toString();
        String address = activity.addressEdit.getText().toString();
        String phone = activity.phoneEdit.getText().toString();
        // Becomes an empty string when the list is empty or its first entry has no path, so the
        // later isEmpty check covers both cases.
        String imgUrl = ListUtils.isEmpty(activity.imgList) ? "" : TextUtils.isEmpty(activity.imgList.get(0).imgPath) ? "" : activity.imgList.get(0).imgPath;
        String remark = activity.remarkEdit.getText().toString();
        // Title and tax number are checked for every state. For example, a state-2 form with
        // everything filled except phone stops at the phone prompt and sends nothing.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入发票抬头");
        } else if (TextUtils.isEmpty(taxNum)) {
            ToastUtils.show("请输入纳税人识别号");
        } else if (type == 2) {
            if (TextUtils.isEmpty(bank)) {
                ToastUtils.show("请输入开户行");
            } else if (TextUtils.isEmpty(bankAccount)) {
                ToastUtils.show("请输入开户行账号");
            } else if (TextUtils.isEmpty(address)) {
                ToastUtils.show("请输入地址");
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入电话");
            } else if (TextUtils.isEmpty(imgUrl)) {
                ToastUtils.show("请上传一般纳税人资格证书");
            } else {
                // An id of 0 is sent when no record was loaded into the activity; otherwise the
                // loaded record's id is sent back with the edits.
                int id = 0;
                if (activity.invoBean != null) {
                    id = activity.invoBean.id;
                }

                //submit
                InvoBean bean = new InvoBean();
                bean.id = id;

                bean.type = type;
                bean.customer_name = title;
                bean.taxpayer_identity_number = taxNum;
                bean.open_bank = bank;
                bean.account_number = bankAccount;
                bean.address = address;
                bean.phone = phone;
                bean.img_url = imgUrl;
                bean.remarks = remark;

                activity.showLoadingView();
                String json = JSONTools.toJSON(bean);

                OKHttp.post(json, "https://www.mall.example//api/user/invoicing",
                        new InvoiceUpdateCallback(activity, MyApp.instance));
            }

        } else {
            //submit
            int id = 0;
            if (activity.invoBean != null) {
                id = activity.invoBean.id;
            }

            InvoBean bean = new InvoBean();
            bean.id = id;

            bean.type = type;
            bean.customer_name = title;
            bean.taxpayer_identity_number = taxNum;
            bean.open_bank = bank;
            bean.account_number = bankAccount;
            bean.address = address;
            bean.phone = phone;
            bean.img_url = imgUrl;
            bean.remarks = remark;

            activity.showLoadingView();
            String json = JSONTools.toJSON(bean);

            OKHttp.post(json, "https://www.mall.example//api/user/invoicing",
                    new InvoiceUpdateCallback(activity, MyApp.instance));
        }
    }
}
