/*
 * Runs one order payment: the static launcher packs the order data into the intent, onCreate
 * checks it and, by pay type, asks the backend for payment parameters and hands off to the WeChat
 * SDK, AppHelpers.startTaskThread, a payment URL, a QR popup or the FUPaySDK. The outcome arrives
 * either as a PayResult event on the EventBus, which onCreate registers on every path, or through
 * polling that onResume starts once the user comes back after a pause. Success posts an OrderPay
 * event and opens PayFinishActivity, while the failure branches close through finishAndRelease,
 * which also dismisses the loading view and stops the timer. The fields pauseTime and resumeTime
 * are shared with PayStatusCallback, which reads them to decide when to give up.
 */
package com.daltaro.guoling.module.pay;

import app.tagged.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import app.tagged.TaggedWrapper;
import common.ConfigHolder;
import app.util.AppHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.event.PayResult;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.OrderPay;
import com.daltaro.guoling.bean.common.WxPayBean;
import com.daltaro.guoling.bean.pay_bean.CMBAliPayBean;
import com.daltaro.guoling.bean.pay_bean.CMBWxPayBean;
import com.daltaro.guoling.bean.pay_bean.EwmBean;
import com.daltaro.guoling.bean.pay_bean.FyBean;
import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.talvatia.pay.sdk.EnvType;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.sdk.FUPaySDK;
import com.talvatia.pay.sdk.FUPayType;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends Activity {
    public static final int defaultValue = 0;
    /**
     * Selects the branch in onCreate and is -1 when the intent lacks "type", which closes the
     * activity at once; for 23 and 24 it is read again inside the callback to pick the FUPaySDK
     * channel.
     */
    public int payType;
    /**
     * Only passed through to PayFinishActivity on success; no branch depends on it.
     */
    public int orderType;
    public String orderId;
    public String orderNumber;
    /**
     * Must be above zero or onCreate closes the activity; request maps get it as a double, while
     * mini program paths and the QR popup get it concatenated with "" into a string.
     */
    public double payAmount;
    public LoadingView loadingView;
    /**
     * Wall-clock ms of the latest onResume, reset to 0 by onPause so PayStatusCallback can tell a
     * paused screen from a visible one.
     */
    public long resumeTime;
    /**
     * Wall-clock ms of the latest onPause; it stays 0 until the first pause, which keeps onResume
     * from polling right after creation.
     */
    public long pauseTime;
    /**
     * Polling timer; at most one exists, because onResume creates it only when null and onPause,
     * onDestroy and finishAndRelease stop it and set it back to null.
     */
    public CountTimer countTimer;

    /**
     * The extra keys written here must match the ones onCreate reads; the pay type travels under
     * "type" and the amount as a double under "payAmount".
     */
    public static void startPayActivity(Context context, int orderType, String orderId, String orderNumber, int type, double amount) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("type", type);
        intent.putExtra("payAmount", amount);
        context.startActivity(intent);
    }

    // 支付过程中屏蔽返回键
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            this.orderType = intent.getIntExtra("orderType", -1);
            this.payType = intent.getIntExtra("type", -1);
            this.orderId = intent.getStringExtra("orderId");
            this.orderNumber = intent.getStringExtra("orderNumber");
            this.payAmount = intent.getDoubleExtra("payAmount", 0.0d);
        }
        // Missing extras fall back to type -1 and amount 0.0, and a missing orderId string is
        // null, so an absent or partial intent closes here; execution still goes on to the
        // EventBus registration at the end.
        if (this.payType < 0 || this.payAmount <= 0.0d || this.orderId == null) {
            finishAndRelease();
        } else {
            // Created lazily and shown before any request; each branch dismisses it on failure or
            // in onFinish, and finishAndRelease dismisses it as well.
            if (this.loadingView == null) {
                this.loadingView = new LoadingView(this);
            }
            this.loadingView.show();
            switch (this.payType) {
                case 1:
                    // WeChat app pay: a 200 code hands the prepay fields to sendWxReq and leaves
                    // the loading view up while WeChat runs; the result comes back as a PayResult
                    // event or through polling, and any other code shows the server message and
                    // closes.
                    CommonApi.buildPayWxApi(this.orderId, this.orderNumber, this.payAmount, 0).submit(new RequestBack<ResponseData<WxPayBean>>() {
                        public void onStart() {
                        }

                        public void onSuccess(ResponseData<WxPayBean> responseData) {
                            if (responseData.getCode() == 200) {
                                WxPayBean wxPayBean = responseData.getContent();
                                PayActivity.this.sendWxReq(wxPayBean);
                                return;
                            }
                            CmToast.showLong(PayActivity.this, responseData.getMessage());
                            PayActivity.this.finishAndRelease();
                            PayActivity.this.loadingView.dismiss();
                        }

                        public void onFailed(ERR err) {
                            PayActivity.this.loadingView.dismiss();
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, "支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                case 2:
                    // The request returns a WxPayBean whose body string is passed with a
                    // TaggedWrapper tagged 10 to AppHelpers.startTaskThread; on a non-200 code or
                    // a network failure the loading view is dismissed only through
                    // finishAndRelease.
                    CommonApi.buildPayZfbApi(this.orderId, this.orderNumber, this.payAmount, 0).submit(new RequestBack<ResponseData<WxPayBean>>() {
                        public void onStart() {
                        }

                        public void onSuccess(ResponseData<WxPayBean> responseData) {
                            if (responseData.getCode() == 200) {
                                String str = responseData.getContent().getBody();
                                AppHelpers.startTaskThread(PayActivity.this, str, new TaggedWrapper(PayActivity.this, 10));
                                return;
                            }
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, responseData.getMessage());
                        }

                        public void onFailed(ERR err) {
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, "支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                case 6:// 微信小程序
                case 14:// 微信支付小程序
                    // Both mini program types open the same page with order id, number and amount
                    // as query values, with no backend call first; the amount text comes from
                    // double concatenation, so 12.5 becomes "12.5" and 30 becomes "30.0".
                    launchWxMiniProgram(this.orderId, this.orderNumber, this.payAmount + "");
                    break;
                case 5:
                    //{"orderNumber":"订单号","payableAmount":"应付金额","orderId":"订单Id"}
                    HashMap<String, Object> body = new HashMap<>();
                    body.put("orderNumber", this.orderNumber);
                    body.put("payableAmount", this.payAmount);
                    body.put("orderId", this.orderId);
                    // Case 5 asks the backend for a payment link and opens code_url with
                    // launchPayUrl, which also handles a null or empty link; onFinish dismisses
                    // the loading view.
                    OKHttp.post(body, "https://www.shop-service.example//api/pay/AppZfbInvestmentPromotionPayment", new StringCallBack<HttpRoot<CMBAliPayBean>>(this) {
                        public void onError(Response<HttpRoot<CMBAliPayBean>> response) {
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, "支付失败");
                        }

                        public void onFinish() {
                            PayActivity.this.loadingView.dismiss();
                        }

                        public void onSuccessPerfect(Response<HttpRoot<CMBAliPayBean>> response) {
                            PayActivity.launchPayUrl(PayActivity.this, PayActivity.this, response.body().content.code_url);
                        }
                    });
                    break;
                case 4:
                    //{"orderNumber":"订单号","payableAmount":"应付金额","orderId":"订单Id"}
                    HashMap<String, Object> bodyyy = new HashMap<>();
                    bodyyy.put("orderNumber", this.orderNumber);
                    bodyyy.put("payableAmount", this.payAmount);
                    bodyyy.put("orderId", this.orderId);
                    // Case 4 gets the parameters of an external payment mini program and forwards
                    // all six fields to the private launchWxMiniProgram overload, which builds the
                    // page path from them.
                    OKHttp.post(bodyyy, "https://www.shop-service.example//api/pay/AppWxInvestmentPromotionPayment", new StringCallBack<HttpRoot<CMBWxPayBean>>(this) {
                        public void onError(Response<HttpRoot<CMBWxPayBean>> response) {
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, "支付失败");
                        }

                        public void onFinish() {
                            PayActivity.this.loadingView.dismiss();
                        }

                        public void onSuccessPerfect(Response<HttpRoot<CMBWxPayBean>> response) {
                            CMBWxPayBean balanceBean = response.body().content;
                            PayActivity.this.launchWxMiniProgram(balanceBean.cmbMiniAppId, balanceBean.cmbOrderId, balanceBean.orderId, balanceBean.encryptedTradeInfo, balanceBean.merId, balanceBean.encryptedCmbOrderId);
                        }
                    });
                    break;
                case 12:
                    HashMap<String, Object> joinGroupOrder = new HashMap<>();
                    joinGroupOrder.put("payType", 12);
                    joinGroupOrder.put("orderNumber", this.orderNumber);
                    joinGroupOrder.put("payableAmount", this.payAmount);
                    joinGroupOrder.put("orderId", this.orderId);
                    joinGroupOrder.put("channel", 1);
                    // Unlike cases 4 and 5, this body also carries payType 12 and channel 1, and
                    // the reply content is itself the payment URL string.
                    OKHttp.post(joinGroupOrder, "https://www.shop-service.example//api/pay/payOrder", new StringCallBack<HttpRoot<String>>(this) {
                        public void onError(Response<HttpRoot<String>> response) {
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, "支付失败");
                        }

                        public void onFinish() {
                            PayActivity.this.loadingView.dismiss();
                        }

                        public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                            PayActivity.launchPayUrl(PayActivity.this, PayActivity.this, response.body().content);
                        }
                    });
                    break;
                case 20:
                    HashMap<String, Object> ttt = new HashMap<>();
                    ttt.put("orderNumber", this.orderNumber);
                    ttt.put("payableAmount", this.payAmount);
                    ttt.put("orderId", this.orderId);
                    ttt.put("payType", 20);
                    ttt.put("channel", 1);
                    // Case 20 shows a QR code: a non-success reply arrives in onSuccessOther and
                    // closes with the server message, a null content or empty order_info closes
                    // without a toast, and otherwise EwmPop gets order_info and the amount as a
                    // string.
                    OKHttp.post(ttt, "https://www.shop-service.example//api/pay/agriculturalJspay", new StringCallBack<HttpRoot<EwmBean>>(this) {
                        public void onError(Response<HttpRoot<EwmBean>> response) {
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, "支付失败");
                        }

                        public void onFinish() {
                            PayActivity.this.loadingView.dismiss();
                        }

                        public void onSuccessOther(Response<HttpRoot<EwmBean>> response) {
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, response.body().message);
                        }

                        public void onSuccessPerfect(Response<HttpRoot<EwmBean>> response) {
                            if (response.body().content == null || TextUtils.isEmpty(response.body().content.order_info)) {
                                PayActivity.this.finishAndRelease();
                            } else {
                                // 弹出二维码
                                BaseXPopup pop = new EwmPop(PayActivity.this, 1, new Object[]{response.body().content.order_info, PayActivity.this.payAmount + ""});
                                pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                                    // Any callback of the popup, its hiding or dismissal included,
                                    // closes the activity.
                                    public void onCallback(int code, Object... args) {
                                        PayActivity.this.finishAndRelease();
                                    }
                                });
                                pop.show();
                            }
                        }
                    });
                    break;
                case 23:// 富友支付
                case 24:// 富友支付
                    // Cases 23 and 24 share one request that carries payType; on a 200 code the
                    // SDK model is filled field by field from FyBean and payType picks the WeChat
                    // mini program or the Alipay channel.
                    CommonApi.buildFuyou(this.orderNumber, this.orderId, this.payAmount, this.payType, 0).submit(new RequestBack<ResponseData<FyBean>>() {
                        public void onStart() {
                        }

                        public void onSuccess(ResponseData<FyBean> bean) {
                            if (bean.getCode() == 200) {
                                FyBean fyBean = bean.getContent();
                                FUPayParamModel paramModel = new FUPayParamModel();
                                paramModel.mchntCd = (fyBean.mchntCd);
                                paramModel.orderId = (fyBean.orderId);
                                paramModel.orderAmt = (fyBean.orderAmt);
                                paramModel.orderDate = (fyBean.orderDate);
                                paramModel.backNotifyUrl = (fyBean.backNotifyUrl);
                                paramModel.goodsName = (fyBean.goodsName);
                                paramModel.goodsDetail = (fyBean.goodsDetail);
                                paramModel.orderTmStart = (fyBean.orderTmStart);
                                paramModel.orderTmEnd = (fyBean.orderTmEnd);
                                paramModel.order_token = (fyBean.order_token);
                                paramModel.isHideQueryDialog = (true);

                                // The production environment is set again before each start call,
                                // so it is in place whichever channel follows.
                                FUPaySDK.setPayEnvType(EnvType.PRO);
                                if (PayActivity.this.payType == 23) {
                                    FUPaySDK.startPayType(PayActivity.this, FUPayType.WX_MINI_PROGRAM, paramModel, new ConfigHolder(3));
                                } else {
                                    FUPaySDK.startPayType(PayActivity.this, FUPayType.ALIPAYJL, paramModel, new ConfigHolder(3));
                                }
                                return;
                            }
                            // A non-200 code closes with the server message; onFailed below shows
                            // the error's own msg rather than the fixed network text the other
                            // branches use.
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, bean.getMessage());
                        }

                        public void onFailed(ERR err) {
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, err.msg);
                        }
                    });
                    break;
                case 7:// 中国银联
                    // Case 7 sends the order id with a fixed 1 and opens the returned "qrCode"
                    // entry through launchPayUrl; a missing entry reaches it as null and is
                    // handled there.
                    CommonApi.unionpay(this.orderId, 1).submit(new RequestBack<ResponseData<HashMap<String, String>>>() {
                        public void onStart() {
                        }

                        public void onSuccess(ResponseData<HashMap<String, String>> bean) {
                            if (bean.getCode() == 200) {
                                HashMap<String, String> hashMap = bean.getContent();
                                PayActivity.launchPayUrl(PayActivity.this, PayActivity.this, hashMap.get("qrCode"));
                                return;
                            }
                            CmToast.showLong(PayActivity.this, bean.getMessage());
                            PayActivity.this.finishAndRelease();
                            PayActivity.this.loadingView.dismiss();
                        }

                        public void onFailed(ERR err) {
                            PayActivity.this.loadingView.dismiss();
                            PayActivity.this.finishAndRelease();
                            CmToast.showLong(PayActivity.this, "支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                default:
                    // Unknown types show a toast and close the activity.
                    CmToast.showLong(PayActivity.this, "支付失败");
                    finishAndRelease();
                    break;
            }
        }
        // Runs on every path, including those that have already called finishAndRelease, so
        // onMessageWxPay can still fire until onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        // Stops polling so that no timer callback keeps running for the destroyed activity.
        if (this.countTimer != null) {
            this.countTimer.stopCountTimer();
            this.countTimer = null;
        }
    }

    /**
     * Used for types 6 and 14. Example: orderId 88, number A1 and amount "12.5" give the path
     * pages/index/index?orderId=88&orderNumber=A1&amount=12.5. When sendReq returns false the
     * activity closes with a toast; otherwise it stays open and waits for the return to onResume.
     */
    public final void launchWxMiniProgram(String orderId, String orderNumber, String content) {

        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID"); //微信开放平台   appid
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "";  // 填小程序原始id
        req.path = new StringBuilder().append("pages/index/index?orderId=").append(orderId).append("&orderNumber=").append(orderNumber).append("&amount=").append(content).toString();                  ////拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 0 可用   //拉起小程序的类型   0-正式版   1-开发版   2-体验版
        boolean started = api.sendReq(req);
        if (!started) {
            PayActivity.this.finishAndRelease();
            CmToast.showLong(this, "打开微信失败");
        }
    }

    /*********
     * 拉起支付小程序
     *
     * @param miniAppId           小程序id  String userName
     * @param cmbOrderId          订单号
     * @param orderId             内部订单号
     * @param encryptedTradeInfo  加密的交易信息
     * @param merId               商户号
     * @param encryptedCmbOrderId 加密的订单号
     */
    private void launchWxMiniProgram(String miniAppId, String cmbOrderId, String orderId, String encryptedTradeInfo, String merId, String encryptedCmbOrderId) {
        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID"); //微信开放平台   appid
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniAppId;  //小程序id  String userName
        // The six values go into the query in a fixed order, for example
        // cmbOrderId=C1&orderId=O1&encryptedTradeInfo=T&merId=M&encryptedCmbOrderId=E; unlike the
        // public overload, the mini program id comes from the backend.
        req.path = new StringBuilder().append("pages/newPay/index?cmbOrderId=").append(cmbOrderId).append("&orderId=").append(orderId).append("&encryptedTradeInfo=").append(encryptedTradeInfo).append("&merId=").append(merId).append("&encryptedCmbOrderId=").append(encryptedCmbOrderId).toString();  //pages/newpay/index
        req.miniprogramType = 0;// 0 可用   //拉起小程序的类型   0-正式版   1-开发版   2-体验版
        boolean started = api.sendReq(req);
        if (!started) {
            PayActivity.this.finishAndRelease();
            CmToast.showLong(this, "打开微信失败");
        }
    }

    // 调起微信 App 支付
    private void sendWxReq(WxPayBean wxPayBean) {
        // Every field except appId is copied from the backend's prepay response; the API is
        // created without an app id and registered with it just before sendReq, and a false return
        // closes with a toast.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = wxPayBean.getPayPackage();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean started = api.sendReq(req);
        if (!started) {
            CmToast.showLong(this, "支付失败");
            finishAndRelease();
            this.loadingView.dismiss();
        }
    }

    /**
     * Exit path for every failure: it finishes, then dismisses the loading view if one was created
     * and stops the timer. Calling it more than once is harmless, because each resource is
     * null-checked and the timer is set back to null.
     */
    public final void finishAndRelease() {
        finish();
        if (this.loadingView != null) {
            this.loadingView.dismiss();
        }
        if (this.countTimer != null) {
            this.countTimer.stopCountTimer();
            this.countTimer = null;
        }
    }

    /**
     * Posts an OrderPay event with a fixed type 0 and the order number, opens the finish screen
     * and finishes; the timer and the EventBus registration are released later in onDestroy.
     */
    public final void onPaySuccess() {
        int newOrderType = 0;
        EventBusHelper.getInstance().post(new OrderPay(newOrderType, this.orderNumber));
        startPayFinishActivity(this, this.orderType, this.orderNumber);
        finish();
    }

    private static void startPayFinishActivity(Context context, int orderType, String orderNumber) {
        Intent intent = new Intent(context, PayFinishActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderId", orderNumber);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread; status 1 counts as success and any other status closes without
     * the finish screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(PayResult result) {
        if (result.getStatus() == 1) {
            onPaySuccess();
        } else {
            finishAndRelease();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Zeroing resumeTime marks the screen as not visible, which turns off the five-second
        // check in PayStatusCallback; the timer is stopped so polling only runs while the activity
        // is in front.
        this.resumeTime = 0;
        this.pauseTime = System.currentTimeMillis();
        if (this.countTimer != null) {
            this.countTimer.stopCountTimer();
            this.countTimer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        this.resumeTime = System.currentTimeMillis();
        // 从外部支付应用返回后开始轮询支付结果
        if (this.countTimer == null && this.pauseTime > 100L) {
            // pauseTime above 100 holds only after an onPause, so the first resume after onCreate
            // does not poll, and the null check stops a second timer; the timer is given 20 × 1000
            // and 3 × 1000, that is 20000 and 3000, and a PayCountdownListener bound to this
            // activity.
            this.countTimer = new CountTimer();
            long multiple = 1000L;
            this.countTimer.startCountTimer(multiple * 20, multiple * 3, new PayCountdownListener(this));
        }
    }

    // 已安装支付宝时通过支付宝扫码打开，否则直接打开链接
    public static void launchPayUrl(PayActivity activity, Context context, String url) {
        // A null context or a null or empty URL closes the activity with a toast, which also
        // covers a missing link from cases 5, 7 and 12.
        if (context == null || url == null || url.isEmpty()) {
            CmToast.showLong(activity, "支付失败");
            activity.finishAndRelease();
            return;
        }
        // This intent only checks whether some app handles the alipays scheme and is never
        // started.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // With a handler present, the payment URL is passed to it as the qrcode query value;
        // otherwise the URL itself is opened with ACTION_VIEW.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + url)));
            activity.onRestart();
        } else {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            activity.onRestart();
        }
    }
}
