/*
 * Dispatches taps on child views of an order row in OrderGroupFragment, using the tapped view's id
 * and the row position in fragment.orders. Depending on the button it toggles the row's invoice
 * selection and recounts it, opens detail, express, voucher-upload or OrderXluActivity screens,
 * starts a pay flow, asks to confirm cancellation, submits buy-again or confirm requests, or
 * requests or downloads invoices. Asynchronous work is handed to callback objects given the
 * fragment, this listener or the position, so they act on the same orders list.
 */
package com.daltaro.guoling.module.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import animation.AvatarClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.bean.common.OrderItemFp;
import com.daltaro.guoling.module.order.OrderDetailActivity;
import com.daltaro.guoling.module.order.OrderXluActivity;
import com.daltaro.guoling.module.order.express.ExpressActivity;
import com.daltaro.guoling.module.order.up_von.UpVoncherActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ShareUtils;
import com.lornelio.xbase.ui.other.CmToast;

import file.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class OrderChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * InvoiceListener reaches the orders list and the activity through this field.
     */
    public final OrderGroupFragment fragment;

    public OrderChildClickListener(OrderGroupFragment orderGroupFragment) {
        this.fragment = orderGroupFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Shared by the order_check counting loop and the tv_btn_5 label loop. It starts at 0 in
        // both because only one case runs per call.
        int i = 0;
        switch (view.getId()) {
            case R.id.order_check:
                // Only orders with status above 3 and invoice status 0 can be toggled. For any
                // other order the tap changes nothing, but the count below is still recomputed.
                if (((OrderItem) this.fragment.orders.get(position)).getStatus() > 3 && ((OrderItem) this.fragment.orders.get(position)).getInvoiceStatus() == 0) {
                    ((OrderItem) this.fragment.orders.get(position)).setCheck(!((OrderItem) this.fragment.orders.get(position)).isCheck());
                    baseQuickAdapter.notifyDataSetChanged();
                }
                // Recounts every checked order in the whole list rather than adjusting by one. For
                // example, rows 0 and 2 checked gives "2".
                int checkedCount = 0;
                while (true) {
                    if (i >= this.fragment.orders.size()) {
                        // Written once the loop passes the end of the list, so an empty list shows
                        // "0".
                        this.fragment.numText.setText("" + checkedCount);
                        return;
                    }
                    if (((OrderItem) this.fragment.orders.get(i)).isCheck()) {
                        checkedCount++;
                    }
                    i++;
                }
            case R.id.v_btn_scan:
                // Opening the details must not reload the list when the fragment shows again
                this.fragment.skipRefresh = false;
                OrderDetailActivity.start(this.fragment.getContext(), ((OrderItem) this.fragment.orders.get(position)).getOrderNumber());
                return;
            case R.id.tv_btn_0: {
                String orderCode = ((OrderItem) this.fragment.orders.get(position)).getOrderNumber();
                // The loading view is shown before the request, and BuyAgainCallback receives the
                // fragment to handle the result.
                this.fragment.showLoadingView();
                CommonApi.buildOrderBuyApi(orderCode).submit(new BuyAgainCallback(this.fragment));
                return;
            }
            case R.id.tv_btn_1:
                // Category 2 orders are offered only pay option 3, while every other order gets
                // options 1, 2 and 3. The order id is sent as a string next to the order number
                // and payable amount.
                if (((OrderItem) this.fragment.orders.get(position)).getCategory() == 2) {
                    CommonUtils.loadPayList(this.fragment.getActivity(),1, "" + ((OrderItem) this.fragment.orders.get(position)).getId(), ((OrderItem) this.fragment.orders.get(position)).getOrderNumber(), ((OrderItem) this.fragment.orders.get(position)).getPayableAmount(), Arrays.asList(new Integer[]{Integer.valueOf(3)}));
                    return;
                }
                CommonUtils.loadPayList(this.fragment.getActivity(),1, "" + ((OrderItem) this.fragment.orders.get(position)).getId(), ((OrderItem) this.fragment.orders.get(position)).getOrderNumber(), ((OrderItem) this.fragment.orders.get(position)).getPayableAmount(), Arrays.asList(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)}));
                return;
            case R.id.tv_btn_2:
                // The confirmation popup gets a CancelOrderClickListener bound to this listener
                // and the row position.
                new XXPopup(this.fragment.getContext(), "是否确认取消订单", new CancelOrderClickListener(this, position), new AvatarClickListener(15)).show();
                return;
            case R.id.tv_btn_3: {
                Context context = this.fragment.getContext();
                Intent intent = new Intent(context, UpVoncherActivity.class);
                // Sends the order's id (not its number) as orderId, with isUp taken from the
                // order's pay-image flag.
                intent.putExtra("isUp", ((OrderItem) this.fragment.orders.get(position)).isPayImgFlag());
                intent.putExtra("orderId", ((OrderItem) this.fragment.orders.get(position)).getId());
                context.startActivity(intent);
                return;
            }
            default:
                // A second switch on the same view id covers the remaining buttons and behaves as
                // if these cases were in the outer switch.
                switch (view.getId()) {
                    case R.id.tv_btn_5:
                        // No electronic invoices shows a toast, exactly one downloads its link
                        // directly, and several open a bottom list to choose from.
                        if (ListUtils.isEmpty(((OrderItem) this.fragment.orders.get(position)).getElectronicInvoice())) {
                            CmToast.showLong(this.fragment.getContext(), "无发票信息");
                            return;
                        }
                        if (((OrderItem) this.fragment.orders.get(position)).getElectronicInvoice().size() == 1) {
                            ShareUtils.downloadPdf(this.fragment.getActivity(), ((OrderItemFp) ((OrderItem) this.fragment.orders.get(position)).getElectronicInvoice().get(0)).getLink());
                            return;
                        }
                        // i is still 0 here, so labels are numbered from 1; for example, three
                        // invoices give labels ending in 1, 2 and 3. InvoiceLinkListener gets this
                        // listener and the row position.
                        ArrayList<String> invoiceNames = new ArrayList<>();
                        while (i < ((OrderItem) this.fragment.orders.get(position)).getElectronicInvoice().size()) {
                            invoiceNames.add("下载发票" + (i + 1));
                            i++;
                        }
                        ButListPop bottomListPop = new ButListPop(this.fragment.getContext(), invoiceNames);
                        bottomListPop.setOnViewChangeListener(new InvoiceLinkListener(this, position));
                        bottomListPop.show();
                        return;
                    case R.id.tv_btn_6: {
                        Context context = this.fragment.getContext();
                        Intent intent = new Intent(context, ExpressActivity.class);
                        // Passes the order number under the key orderId, unlike tv_btn_3, which
                        // sends the order id under that key.
                        intent.putExtra("orderId", ((OrderItem) this.fragment.orders.get(position)).getOrderNumber());
                        context.startActivity(intent);
                        return;
                    }
                    case R.id.tv_btn_7:
                        OrderItem fwOrderBean = (OrderItem) this.fragment.orders.get(position);
                        this.fragment.showLoadingView();
                        // The row object, its position and the fragment are handed to
                        // OrderStatusCallback for the confirm response.
                        CommonApi.buildComfirmGet(fwOrderBean.getId()).submit(new OrderStatusCallback(this.fragment, fwOrderBean, position));
                        return;
                    case R.id.tv_btn_8: {
                        Context context = this.fragment.getContext();
                        Intent intent = new Intent(context, OrderXluActivity.class);
                        intent.putExtra("orderNo", ((OrderItem) this.fragment.orders.get(position)).getOrderNumber());
                        context.startActivity(intent);
                        return;
                    }
                    case R.id.tv_btn_9:
                        // Invoice status 0 opens the invoice request popup with an InvoiceListener
                        // for this row. Status 2 downloads the order's url, or shows a toast when
                        // the url is empty. Any other status does nothing.
                        if (((OrderItem) this.fragment.orders.get(position)).getInvoiceStatus() == 0) {
                            PublicHttp.getInstance().getInvoPop(this.fragment.getContext(), new InvoiceListener(this, position));
                        }
                        if (((OrderItem) this.fragment.orders.get(position)).getInvoiceStatus() == 2) {
                            if (TextUtils.isEmpty(((OrderItem) this.fragment.orders.get(position)).getUrl())) {
                                CmToast.showLong(this.fragment.getContext(), "无发票信息");
                                return;
                            } else {
                                ShareUtils.downloadPdf(this.fragment.getActivity(), ((OrderItem) this.fragment.orders.get(position)).getUrl());
                                return;
                            }
                        } else {
                            return;
                        }
                    default:
                        return;
                }
        }
    }
}
