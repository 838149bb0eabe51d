/*
 * Receives the result of an image upload. For type 20 the returned string becomes the path of the
 * first image entry and the grid is refreshed, and for type 19 the loading view is hidden. The
 * first entry of the activity's image list must already exist.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import com.daltaro.guoling.base.OnAppListener;

public final class InvoiceUploadHttpListener implements OnAppListener.OnHttpListener {

    public final InvoiceEditActivity activity;

    public final String imagePath;

    public InvoiceUploadHttpListener(InvoiceEditActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onCallback(int type, Object... value) {
        if (type == 20) {
            String result = (String) value[0];
            // The server result is stored as the image address.
            activity.imgList.get(0).imgPath = result;
            activity.imgList.get(0).type = false;
            activity.imgsAdapter.notifyDataSetChanged();
        } else if (type == 19) {
            activity.hideLoadingView();
        }
    }
}
