/*
 * Popup that shows saved invoice details from an InvoBean passed as the first parent argument.
 * iniCreateData stores the bean, and initView finds every view and fills it. initListener attaches
 * handlers to views assigned in initView. With no bean, or a blank customer_name, only the error
 * layout is shown. Otherwise the content layout is shown and the bank, account, address, phone and
 * image rows are hidden when their value is empty. The type label comes from invoBean.type.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.invo_bean.InvoBean;
import com.daltaro.guoling.tools.ImageLoader;

public class InvoMsgPop extends BaseXPopup {
    public LinearLayout contentLayout;
    public LinearLayout errorLayout;

    public TextView okView;
    public TextView goView;
    public ImageView hideView;

    public LinearLayout accountLayout;
    public LinearLayout bankLayout;
    public LinearLayout addressLayout;
    public LinearLayout phoneLayout;
    public LinearLayout imgLayout;

    public TextView typeText;
    public TextView titleText;
    public TextView taxNumberText;
    public TextView bankText;
    public TextView bankAccountText;
    public TextView addressText;
    public TextView phoneText;

    public ImageView imgView;

    /**
     * Stays null when the popup is built without a parent array, and initView then shows the error
     * layout.
     */
    public InvoBean invoBean;

    public InvoMsgPop(Context context, int popStyle, Object[] parent) {
        super(context, popStyle, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_invo_msg;
    }

    @Override
    public void iniCreateData(Object... parent) {
        super.iniCreateData(parent);
        // Only a null array is guarded, so a non-null array must hold the bean at index 0.
        if((parent!=null)){
            invoBean = (InvoBean)parent[0];
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The ok button reports back to the popup's listener. goView opens the edit screen (type
        // 0), and hideView only closes the popup (type 1).
        okView.setOnClickListener(new InvoMsgOkClickListener(this));
        goView.setOnClickListener(new InvoMsgGoClickListener(this,0));
        hideView.setOnClickListener(new InvoMsgGoClickListener(this,1));
    }

    @Override
    public void initView() {
        super.initView();
        contentLayout = findViewById(R.id.pop_invo_lyout);
        errorLayout = findViewById(R.id.pop_invo_error_lyout);
        okView = findViewById(R.id.invo_pop_ok);
        goView = findViewById(R.id.pop_invo_go);
        typeText = findViewById(R.id.invo_pop_type);
        titleText = findViewById(R.id.invo_pop_tt);
        taxNumberText = findViewById(R.id.invo_pop_sbh);
        bankText = findViewById(R.id.invo_pop_khh);
        bankAccountText = findViewById(R.id.invo_pop_khhzh);
        addressText = findViewById(R.id.invo_pop_dz);
        phoneText = findViewById(R.id.invo_pop_dh);
        imgView = findViewById(R.id.invo_pop_img);
        hideView = findViewById(R.id.pop_invo_hide);

        bankLayout = findViewById(R.id.invo_pop_khh_lyout);
        accountLayout = findViewById(R.id.invo_pop_khhzh_lyout);
        addressLayout = findViewById(R.id.invo_pop_dz_lyout);
        phoneLayout = findViewById(R.id.invo_pop_dh_lyout);
        imgLayout = findViewById(R.id.invo_pop_img_lyout);

        // A bean with no customer name is treated as having no saved invoice, so the error layout
        // replaces the details.
        if((invoBean==null)||TextUtils.isEmpty(invoBean.customer_name)){
            errorLayout.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
        }else {
            errorLayout.setVisibility(GONE);
            contentLayout.setVisibility(VISIBLE);

            // Each optional row collapses when its field is empty. For example, a bean with no
            // open_bank and no phone shows the account, address and image rows but not the bank or
            // phone rows.
            bankLayout.setVisibility(TextUtils.isEmpty(invoBean.open_bank)?GONE:VISIBLE);
            accountLayout.setVisibility(TextUtils.isEmpty(invoBean.account_number)?GONE:VISIBLE);
            addressLayout.setVisibility(TextUtils.isEmpty(invoBean.address)?GONE:VISIBLE);
            phoneLayout.setVisibility(TextUtils.isEmpty(invoBean.phone)?GONE:VISIBLE);
            imgLayout.setVisibility(TextUtils.isEmpty(invoBean.img_url)?GONE:VISIBLE);

            // Type 1 shows the ordinary invoice label. Any other value, including 0, shows the VAT
            // invoice label.
            typeText.setText(invoBean.type == 1?"普通发票":"增值税发票");
            titleText.setText(invoBean.customer_name);
            taxNumberText.setText(invoBean.taxpayer_identity_number);
            bankText.setText(invoBean.open_bank);
            bankAccountText.setText(invoBean.account_number);
            addressText.setText(invoBean.address);
            phoneText.setText(invoBean.phone);
            // The image row is already hidden when img_url is empty, so the loaded image only
            // shows when there is a url.
            ImageLoader.loadOrClearImage(imgView,invoBean.img_url);

        }
    }
}
