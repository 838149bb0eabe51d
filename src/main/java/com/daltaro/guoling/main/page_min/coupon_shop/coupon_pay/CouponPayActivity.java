/*
 * Runs the payment for a coupon order. onCreate reads the order from the intent, asks the server
 * for payment data for the chosen channel, and hands that data to the matching handler: the WeChat
 * SDK, AppHelpers, FUPaySDK or an EwmPop. The result comes back in one of two ways: a PayResult on
 * the event bus, or the status polling that onResume starts through PayStatusPoller once the page
 * returns from a pause. Both paths end in onPaySuccess, which opens CouponPayFinishActivity, or in
 * exitPage. PayStatusPoller reads the pauseTime and resumeTime fields to decide when to close the
 * page.
 */
package com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay;

import app.map.AnimationBuilder;
import app.tagged.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import app.util.AppHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.event.PayResult;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.OrderPay;
import com.daltaro.guoling.bean.common.WxPayBean;
import com.daltaro.guoling.bean.pay_bean.EwmBean;
import com.daltaro.guoling.bean.pay_bean.FyBean;
import com.daltaro.guoling.module.pay.EwmPop;
import com.daltaro.guoling.tools.ImageEngines;
import com.lornelio.xbase.dialog.LoadDialog;
import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.talvatia.pay.sdk.EnvType;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.sdk.FUPaySDK;
import com.talvatia.pay.sdk.FUPayType;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.ConfigHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The back key is ignored, so the page closes only through exitPage or onPaySuccess.
 */
public class CouponPayActivity extends Activity {

    /**
     * Passed as the first argument of the OrderPay event that onPaySuccess posts.
     */
    public static final int ZERO = 0;

    public double payAmount;
    public int orderType;
    public String orderId;
    public int payType;
    /**
     * Sent together with orderId in every pay and status request. onPaySuccess also passes it to
     * the finish page under the extra key orderId.
     */
    public String orderNumber;
    /**
     * Created only in the valid branch of onCreate. PayStatusPoller calls show() on it before
     * every status query.
     */
    public LoadDialog loadDialog;
    /**
     * Non-null only while polling. onPause, exitPage and onDestroy stop it and set it back to null
     * so that onResume can start a fresh one.
     */
    public CountTimer countTimer;
    /**
     * Time of the latest onPause. It stays 0 until the first pause, which keeps onResume from
     * polling right after onCreate.
     */
    public long pauseTime;
    /**
     * Time of the latest onResume, reset to 0 on each pause. PayStatusPoller treats a value above
     * 0 as the page being back in front.
     */
    public long resumeTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The keys match those written by launch. The type extra holds the channel and
            // defaults to -1, so a missing value fails the check below.
            orderType = intent.getIntExtra("orderType", -1);
            payType = intent.getIntExtra("type", -1);
            orderId = intent.getStringExtra("orderId");
            orderNumber = intent.getStringExtra("orderNumber");
            payAmount = intent.getDoubleExtra("payAmount", 0);
        }

        // Example: type 0, amount 0.0 and a valid order id close the page at once because
        // payAmount <= 0. The event bus is still registered at the end of onCreate, and onDestroy
        // unregisters it.
        if (payType < 0 || payAmount <= 0 || orderId == null) {
            exitPage();
        } else {
            loadDialog = new LoadDialog(this);
            loadDialog.show();
            // Only 0, 1, 20, 23 and 24 start a payment. Any other type shows a toast and closes
            // the page.
            switch (payType) {
                case 0:
                    // Every channel request passes payOrderType() as the order type. The status
                    // query in PayStatusPoller uses the same value.
                    CommonApi.buildPayWxApi(orderId, orderNumber, payAmount, payOrderType()).submit(new RequestBack<ResponseData<WxPayBean>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData<WxPayBean> data) {
                            // Only code 200 counts as success. Any other code shows the server
                            // message and closes the page.
                            if (data.getCode() == 200) {
                                // The dialog stays up on this path; startWxPay dismisses it only
                                // when the request cannot be sent.
                                startWxPay(data.getContent());
                            } else {
                                CmToast.showLong(CouponPayActivity.this, data.getMessage());
                                exitPage();
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            loadDialog.dismiss();
                            exitPage();
                            CmToast.showLong(CouponPayActivity.this, "支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                case 1:
                    CommonApi.buildPayZfbApi(orderId, orderNumber, payAmount, payOrderType()).submit(new RequestBack<ResponseData<WxPayBean>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData<WxPayBean> data) {
                            if (data.getCode() == 200) {
                                // This channel uses only the body of the returned WxPayBean.
                                startAliPay(data.getContent().getBody());
                            } else {
                                exitPage();
                                CmToast.showLong(CouponPayActivity.this, data.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            exitPage();
                            CmToast.showLong(CouponPayActivity.this, "支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                case 20:   //农行支付
                    // Unlike the other channels, this one posts a plain map. The channel value is
                    // fixed at 1 and order_type carries payOrderType().
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderNumber", orderNumber);
                    params.put("payableAmount", payAmount);
                    params.put("orderId", orderId);
                    params.put("payType", 20);
                    params.put("channel", 1);
                    params.put("order_type", payOrderType());
                    OKHttp.post(params, "https://api.shop.example//api/pay/agriculturalJspay", new StringCallBack<HttpRoot<EwmBean>>(this) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<EwmBean>> response) {
                            // A missing content or an empty order_info closes the page with no
                            // toast. Otherwise order_info and the amount as text (12.5 becomes
                            // "12.5") are shown in an EwmPop, and its listener ends the page when
                            // the pop reports a change.
                            if (response.body().content != null && !TextUtils.isEmpty(response.body().content.order_info)) {
                                EwmPop pop = new EwmPop(CouponPayActivity.this, 1, new Object[]{response.body().content.order_info, payAmount + ""});
                                pop.setOnViewChangeListener(new PopCloseListener(CouponPayActivity.this));
                                pop.show();
                            } else {
                                exitPage();
                            }
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<EwmBean>> response) {
                            exitPage();
                            CmToast.showLong(CouponPayActivity.this, response.body().message);
                        }

                        @Override
                        public void onError(Response<HttpRoot<EwmBean>> response) {
                            exitPage();
                            CmToast.showLong(CouponPayActivity.this, "支付失败");
                        }

                        @Override
                        public void onFinish() {
                            // This channel dismisses the dialog here rather than in each result
                            // callback.
                            loadDialog.dismiss();
                        }
                    });
                    break;
                // Both Talvatia channels share one request. The chosen payType decides which SDK pay
                // mode starts.
                case 24:   //富友支付宝
                case 23:   //富友微信
                    CommonApi.buildFuyou(orderNumber, orderId, payAmount, payType, payOrderType()).submit(new RequestBack<ResponseData<FyBean>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData<FyBean> data) {
                            if (data.getCode() == 200) {
                                FyBean fyBean = data.getContent();
                                // Copies the server's FyBean field by field into the SDK model.
                                // The production environment is set before the pay call.
                                FUPayParamModel payParamModel = new FUPayParamModel();
                                payParamModel.mchntCd = fyBean.mchntCd;
                                payParamModel.orderId = fyBean.orderId;
                                payParamModel.orderAmt = fyBean.orderAmt;
                                payParamModel.orderDate = fyBean.orderDate;
                                payParamModel.backNotifyUrl = fyBean.backNotifyUrl;
                                payParamModel.goodsName = fyBean.goodsName;
                                payParamModel.goodsDetail = fyBean.goodsDetail;
                                payParamModel.orderTmStart = fyBean.orderTmStart;
                                payParamModel.orderTmEnd = fyBean.orderTmEnd;
                                payParamModel.order_token = fyBean.order_token;
                                payParamModel.isHideQueryDialog = true;
                                FUPaySDK.setPayEnvType(EnvType.PRO);
                                // Type 23 selects WX_MINI_PROGRAM. Type 24, the only other value
                                // that reaches this case, selects ALIPAYJL.
                                if (payType == 23) {
                                    FUPaySDK.startPayType(CouponPayActivity.this, FUPayType.WX_MINI_PROGRAM, payParamModel, new ImageEngines());
                                } else {
                                    FUPaySDK.startPayType(CouponPayActivity.this, FUPayType.ALIPAYJL, payParamModel, new ConfigHolder(2));
                                }
                            } else {
                                exitPage();
                                CmToast.showLong(CouponPayActivity.this, data.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            exitPage();
                            CmToast.showLong(CouponPayActivity.this, err.msg);
                        }
                    });
                    break;
                // Example: type 5 passes the validation above but lands here, so the page shows
                // the failure toast, dismisses the dialog and exits.
                default:
                    CmToast.showLong(this, "支付失败");
                    loadDialog.dismiss();
                    exitPage();
                    break;
            }
        }

        EventBusHelper.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered at the end of onCreate and stops any polling still
        // running.
        EventBusHelper.getDefault().unregister(this);
        if (countTimer != null) {
            countTimer.stopCountTimer();
            countTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(PayResult payResult) {
        // Status 1 leads to onPaySuccess; any other status closes the page without a toast.
        if (payResult.getStatus() == 1) {
            onPaySuccess();
        } else {
            exitPage();
        }
    }

    @Override
    public final void onBackPressed() {
    }

    /**
     * Starts the payment page. The amount must be above 0, the type at least 0 and orderId
     * non-null, or onCreate closes the page right away.
     */
    public static void launch(Context context, int orderType, String orderId, String orderNumber, int type, double payAmount) {
        Intent it = new Intent(context, CouponPayActivity.class);
        it.putExtra("orderType", orderType);
        it.putExtra("orderId", orderId);
        it.putExtra("orderNumber", orderNumber);
        it.putExtra("type", type);
        it.putExtra("payAmount", payAmount);
        context.startActivity(it);
    }

    private void startAliPay(final String params) {
        // Passes the body string to AppHelpers.startTaskThread together with an AnimationBuilder
        // built for this page.
        AppHelpers.startTaskThread(CouponPayActivity.this, params, new AnimationBuilder(this, 6));
    }

    private void startWxPay(WxPayBean wxPayBean) {
        // Registers the app id and fills a PayReq from the server's signed fields. When sendReq
        // returns false, the page shows a toast, closes and dismisses the dialog; otherwise the
        // outcome arrives through PayResult or polling.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.packageValue = wxPayBean.getPayPackage();
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        if (!api.sendReq(request)) {
            CmToast.showLong(this, "支付失败");
            exitPage();
            loadDialog.dismiss();
        }
    }

    public final void exitPage() {
        // finish() only schedules the close, so the timer is also stopped here to keep
        // PayStatusPoller from sending more queries. The null check makes repeated calls harmless.
        finish();
        if (countTimer != null) {
            countTimer.stopCountTimer();
            countTimer = null;
        }
    }

    /**
     * Order type of the pay requests and the status query: 4, a coupon order (a recharge pays as 3
     * on RecPayActivity).
     */
    public int payOrderType() {
        return 4;
    }

    public final void onPaySuccess() {
        // Posts OrderPay first, then opens the finish page and closes this one.
        EventBusHelper.getDefault().post(new OrderPay(ZERO, orderNumber));
        int orderType = this.orderType;
        String orderId = this.orderNumber;
        Intent intent = new Intent(this, CouponPayFinishActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // resumeTime is cleared while the page is paused, so the poller's resumeTime > 0 check
        // holds only after the page comes back.
        resumeTime = 0;
        pauseTime = System.currentTimeMillis();
        if (countTimer != null) {
            countTimer.stopCountTimer();
            countTimer = null;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // pauseTime > 100 means the page has paused at least once, so polling starts on a return
        // rather than right after onCreate. The null check prevents a second timer. The timer gets
        // 20 s and 3 s values and PayStatusPoller as its listener.
        if (countTimer == null && pauseTime > 100L) {
            countTimer = new CountTimer();
            countTimer.startCountTimer(TimeUnit.SECONDS.toMillis(20), TimeUnit.SECONDS.toMillis(3), new PayStatusPoller(this));
        }
    }
}
