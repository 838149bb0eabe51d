/*
 * Applies a fetched invoice record to the edit screen and hides the loading view when a request
 * reports type 19. For type 18 the first argument is cast to InvoBean and copied into the
 * activity's fields, state selector and text inputs. The first entry of the activity's image list
 * holds the certificate image, so a stored image address is written there and the adapter is
 * refreshed.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.text.TextUtils;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.invo_bean.InvoBean;
import com.daltaro.guoling.manage.UserStore;

public final class InvoiceDetailHttpListener implements OnAppListener.OnHttpListener {

    public final InvoiceEditActivity activity;

    public InvoiceDetailHttpListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... value) {
        if (type == 18) {
            InvoBean bean = (InvoBean) value[0];
            // The form is filled only when a record arrives with a non-empty customer name;
            // otherwise every field keeps its current content.
            if (bean != null && !TextUtils.isEmpty(bean.customer_name)) {
                activity.invoBean = bean;
                // setState clicks one of the two state layouts, so the selector's own click
                // handling runs just as it would for a tap.
                activity.stateView.setState(bean.type);
                activity.titleEdit.setText(TextUtils.isEmpty(bean.customer_name)
                        ? UserStore.getInstance().user_info.business_name : bean.customer_name);
                activity.taxNumEdit.setText(bean.taxpayer_identity_number);
                activity.bankEdit.setText(bean.open_bank);
                activity.bankAccountEdit.setText(bean.account_number);
                activity.addressEdit.setText(bean.address);
                activity.phoneEdit.setText(bean.phone);
                activity.remarkEdit.setText(bean.remarks);
                if (!TextUtils.isEmpty(bean.img_url)) {
                    // Assumes imgList already holds at least one entry; setting type to false on
                    // that entry is the same change the upload listener makes after storing an
                    // image address.
                    activity.imgList.get(0).imgPath = bean.img_url;
                    activity.imgList.get(0).type = false;
                    activity.imgsAdapter.notifyDataSetChanged();
                }
            }
        } else if (type == 19) {
            activity.hideLoadingView();
        }
    }
}
