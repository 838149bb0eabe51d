package com.daltaro.guoling.main.page_min.recharge.rec_pay;

import app.tagged.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import app.util.AppHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltaro.guoling.base.OnAppListener;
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
import com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay.CouponPayFinishActivity;
import com.daltaro.guoling.module.pay.EwmPop;
import com.daltaro.guoling.tools.ImageEngines;
import com.daltaro.guoling.tools.OperationCallback;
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
 * Payment screen of a recharge order, started from the recharge pay-type dialog. Like the coupon
 * payment screen it has no layout of its own: it requests the payment parameters of the chosen
 * channel (0 WeChat, 1 Alipay, 20 ABC QR code, 23/24 Fuiou), hands off to the payment app or SDK
 * and then waits for a PayResult event or for status polling to decide success or exit.
 */
public class RecPayActivity extends Activity {

    /**
     * Order type of a recharge order in the pay requests (orders 0, recharges 3, coupons 4).
     */
    public static final int ORDER_TYPE = 3;

    /**
     * Status value sent in OrderPay when payment succeeds.
     */
    public static final int ZERO = 0;

    public double payAmount;
    public int orderType;
    public String orderId;
    public int payType;
    public String orderNumber;
    public LoadDialog loadDialog;
    public CountTimer countTimer;
    public long pauseTime;
    public long resumeTime;

    /**
     * Extra keys must match the ones read in onCreate; "type" holds the pay channel.
     */
    public static void start(Context context, int orderType, String orderId, String orderNumber, int type, double payAmount) {
        Intent it = new Intent(context, RecPayActivity.class);
        it.putExtra("orderType", orderType);
        it.putExtra("orderId", orderId);
        it.putExtra("orderNumber", orderNumber);
        it.putExtra("type", type);
        it.putExtra("payAmount", payAmount);
        context.startActivity(it);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            orderType = intent.getIntExtra("orderType", -1);
            payType = intent.getIntExtra("type", -1);
            orderId = intent.getStringExtra("orderId");
            orderNumber = intent.getStringExtra("orderNumber");
            payAmount = intent.getDoubleExtra("payAmount", 0);
        }

        if (payType < 0 || payAmount <= 0 || orderId == null) {
            exitPage();
        } else {
            loadDialog = new LoadDialog(this);
            loadDialog.show();
            switch (payType) {
                case 0:
                    CommonApi.buildPayWxApi(orderId, orderNumber, payAmount, ORDER_TYPE).submit(new RequestBack<ResponseData<WxPayBean>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData<WxPayBean> data) {
                            if (data.getCode() == 200) {
                                startWxPay(data.getContent());
                            } else {
                                CmToast.showLong(RecPayActivity.this, data.getMessage());
                                exitPage();
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            loadDialog.dismiss();
                            exitPage();
                            CmToast.showLong(RecPayActivity.this, "支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                case 1:
                    CommonApi.buildPayZfbApi(orderId, orderNumber, payAmount, ORDER_TYPE).submit(new RequestBack<ResponseData<WxPayBean>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData<WxPayBean> data) {
                            if (data.getCode() == 200) {
                                startAliPay(data.getContent().getBody());
                            } else {
                                exitPage();
                                CmToast.showLong(RecPayActivity.this, data.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            exitPage();
                            CmToast.showLong(RecPayActivity.this, "支付失败,请检查网络是否通畅");
                        }
                    });
                    break;
                case 20:   //农行支付
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderNumber", orderNumber);
                    params.put("payableAmount", payAmount);
                    params.put("orderId", orderId);
                    params.put("payType", 20);
                    params.put("channel", 1);
                    params.put("order_type", ORDER_TYPE);
                    OKHttp.post(params, "https://api.shop.example//api/pay/agriculturalJspay", new StringCallBack<HttpRoot<EwmBean>>(this) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<EwmBean>> response) {
                            if (response.body().content != null && !TextUtils.isEmpty(response.body().content.order_info)) {
                                EwmPop pop = new EwmPop(RecPayActivity.this, 1, new Object[]{response.body().content.order_info, payAmount + ""});
                                // Closing the QR popup ends the whole page.
                                pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                                    @Override
                                    public void onCallback(int vid, Object... args) {
                                        exitPage();
                                    }
                                });
                                pop.show();
                            } else {
                                exitPage();
                            }
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<EwmBean>> response) {
                            exitPage();
                            CmToast.showLong(RecPayActivity.this, response.body().message);
                        }

                        @Override
                        public void onError(Response<HttpRoot<EwmBean>> response) {
                            exitPage();
                            CmToast.showLong(RecPayActivity.this, "支付失败");
                        }

                        @Override
                        public void onFinish() {
                            loadDialog.dismiss();
                        }
                    });
                    break;
                case 24:   //富友支付宝
                case 23:   //富友微信
                    CommonApi.buildFuyou(orderNumber, orderId, payAmount, payType, ORDER_TYPE).submit(new RequestBack<ResponseData<FyBean>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(ResponseData<FyBean> data) {
                            if (data.getCode() == 200) {
                                FyBean fyBean = data.getContent();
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
                                // The outcome is found by the PayResult event or by status polling.
                                payParamModel.isHideQueryDialog = true;
                                FUPaySDK.setPayEnvType(EnvType.PRO);
                                if (payType == 23) {
                                    FUPaySDK.startPayType(RecPayActivity.this, FUPayType.WX_MINI_PROGRAM, payParamModel, new ImageEngines());
                                } else {
                                    FUPaySDK.startPayType(RecPayActivity.this, FUPayType.ALIPAYJL, payParamModel, new ConfigHolder(2));
                                }
                            } else {
                                exitPage();
                                CmToast.showLong(RecPayActivity.this, data.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            exitPage();
                            CmToast.showLong(RecPayActivity.this, err.msg);
                        }
                    });
                    break;
                default:
                    CmToast.showLong(this, "支付失败");
                    break;
            }
        }

        EventBusHelper.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
        if (countTimer != null) {
            countTimer.stopCountTimer();
            countTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(PayResult payResult) {
        if (payResult.getStatus() == 1) {
            onPaySuccess();
        } else {
            exitPage();
        }
    }

    @Override
    public final void onBackPressed() {
    }

    private void startAliPay(final String params) {
        AppHelpers.startTaskThread(RecPayActivity.this, params, new OperationCallback() {
            @Override
            public void onSuccess() {
                onPaySuccess();
            }

            @Override
            public void onError() {
                CmToast.showLong(RecPayActivity.this, "支付失败");
                exitPage();
            }

            @Override
            public void onCancel() {
                CmToast.showLong(RecPayActivity.this, "支付已被取消");
                exitPage();
            }
        });
    }

    private void startWxPay(WxPayBean wxPayBean) {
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
        finish();
        if (countTimer != null) {
            countTimer.stopCountTimer();
            countTimer = null;
        }
    }

    public final void onPaySuccess() {
        EventBusHelper.getDefault().post(new OrderPay(ZERO, orderNumber));
        // The recharge finish page is the one with the rec_pay_finish layout.
        Intent intent = new Intent(this, CouponPayFinishActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderId", orderNumber);
        startActivity(intent);
        finish();
    }

    /**
     * One status query; same rules as the coupon screen's poller: paid opens the finish page,
     * unpaid within 30 minutes of leaving closes the page once the user has been back for 5 s or
     * came back more than 4 s after leaving.
     */
    public final void queryPayStatus() {
        loadDialog.show();
        CommonApi.buildPayStatusApi(orderId, orderNumber, ORDER_TYPE).submit(new RequestBack<ResponseData<Boolean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Boolean> data) {
                if (data.getCode() == 200) {
                    if (data.getContent()) {
                        onPaySuccess();
                    } else if (System.currentTimeMillis() - pauseTime < TimeUnit.MINUTES.toMillis(30)) {
                        if (resumeTime > 0 && System.currentTimeMillis() > resumeTime + 5000) {
                            exitPage();
                        } else if (resumeTime > pauseTime + 4000) {
                            exitPage();
                        }
                    }
                } else {
                    exitPage();
                    CmToast.showLong(RecPayActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                exitPage();
                CmToast.showLong(RecPayActivity.this, "支付失败,请检查网络是否通畅");
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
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
        // Polls every 3 s for up to 20 s once the user has been away (to the payment app).
        if (countTimer == null && pauseTime > 100L) {
            countTimer = new CountTimer();
            countTimer.startCountTimer(TimeUnit.SECONDS.toMillis(20), TimeUnit.SECONDS.toMillis(3), new CountTimer.TimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    queryPayStatus();
                }

                @Override
                public void onFinish() {
                    queryPayStatus();
                }
            });
        }
    }
}
