/*
 * Receives callbacks from the WeChat open SDK, turns them into app actions, and closes itself on
 * every path. onCreate creates and registers the IWXAPI and hands the launching intent to
 * handleIntent, which calls back onReq or onResp with this activity as handler. onNewIntent and
 * onActivityResult feed later intents through the same path. onResp first splits on the response
 * type. SendAuth responses are then split by their state string into a login flow and a bind flow:
 * login exchanges the auth code with the server and either stores a token or opens a bind screen,
 * while bind posts a MsgEvent. Mini-program launch responses become a PayResult event. Results
 * reach other screens only through the event bus, the saved token and the activities started here.
 */
package com.daltaro.guoling.wxapi;

import app.tagged.EventBusHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.XXImmersionBar;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.base.xxbase.event.PayResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_afront.LoginBindActivity;
import com.daltaro.guoling.manage.UserStore;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.tools.SPUtils;
import com.lornelio.xbase.ui.other.CmToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import app.util2.AppUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and used by all three intent entry points. onActivityResult and
     * onNewIntent only run on an instance whose onCreate has already run.
     */
    public IWXAPI api;
    /**
     * Created lazily on the first successful auth response and reused afterwards. The login
     * callbacks dismiss it before acting on the result.
     */
    public LoadingView loadingView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the returned intent to the SDK, which calls onReq or onResp on this handler if
        // the intent carries a WeChat message.
        api.handleIntent(data, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XXImmersionBar.with(this).init();
        // The third argument asks the SDK to check the signature of the calling WeChat app. The
        // same app id is passed to registerApp on the next line.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // handleIntent returns false when the intent holds nothing the SDK recognises. No
            // callback will then arrive to close the activity, so it finishes itself here.
            boolean rt = api.handleIntent(getIntent(), this);
            if (!rt)finish();
        } catch (Exception e) {

        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before that intent is
        // dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        int type = baseReq.getType();
        // Only a ShowMessageFromWX request is acted on: its messageExt string is handed to
        // AppUtils.openDeepLink. Every other request type simply closes the activity.
        if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = showReq.message;
            String msgExt = wxMsg.messageExt;
            AppUtils.openDeepLink(this, msgExt);
        }
        finish();
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Log.d("resp:", "type = " + baseResp.getType() + ", errCode = " + baseResp.errCode);

        int iType = baseResp.getType();
        // Auth responses carry back the state string set when the request was sent. That string is
        // the only thing that tells login and bind apart here.
        if (iType == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if ("wechat_login".equals(resp.state)) {//登录
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        CmToast.showLong(this, "已拒绝授权登录");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        CmToast.showLong(this, "已取消");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        if (loadingView == null) {
                            loadingView = new LoadingView(this);
                        }
                        loadingView.show();
                        // Sends the one-time auth code to the server. The callback chooses among
                        // three outcomes using the response code.
                        CommonApi.buildLoginWxApi(resp.code).submit(new RequestBack<ResponseData<HashMap<String, String>>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(ResponseData<HashMap<String, String>> data) {
                                loadingView.dismiss();
                                // A 200 response must also contain a non-empty "token" entry. An
                                // empty or missing token ends in the failure toast instead of the
                                // main screen.
                                if (data.getCode() == 200) {
                                    String token = data.getContent().get("token");
                                    if (!TextUtils.isEmpty(token)) {
                                        UserStore.saveToken(token);
                                        // Stores the string "ok" under show_login_pop in shared
                                        // preferences before opening MainActivity with arguments 0
                                        // and 0.
                                        SPUtils.put(WXEntryActivity.this, "show_login_pop", "ok");
                                        MainActivity.start(WXEntryActivity.this, 0, 0);
                                    } else {
                                        finish();
                                        CmToast.showLong(WXEntryActivity.this, "登录失败，请联系客服人员");
                                    }
                                } else if (data.getCode() == 200947) {
                                    if (!TextUtils.isEmpty(data.getContent().get("openid"))) {
                                        if (!TextUtils.isEmpty(data.getContent().get("unionid"))) {
                                            // The whole content map is serialised to JSON and
                                            // passed to LoginBindActivity under the extra key
                                            // wxcode. That screen therefore receives openid,
                                            // unionid and any other returned fields together.
                                            String content = JSON.toJSONString(data.getContent());
                                            if (!TextUtils.isEmpty(content)) {
                                                Intent intent = new Intent(WXEntryActivity.this, LoginBindActivity.class);
                                                intent.putExtra("wxcode", content);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                finish();
                                                CmToast.showLong(WXEntryActivity.this, "登录失败，请重试");
                                            }
                                        } else {
                                            finish();
                                            CmToast.showLong(WXEntryActivity.this, "登录失败，请重试");
                                        }
                                    } else {
                                        finish();
                                        CmToast.showLong(WXEntryActivity.this, "登录失败，请重试");
                                    }
                                } else {
                                    // Any other response code shows the server's own message text
                                    // unchanged.
                                    CmToast.showLong(WXEntryActivity.this, data.getMessage());
                                    finish();
                                }
                            }


                            @Override
                            public void onFailed(ERR err) {
                                // On a transport failure the spinner is dismissed and a fixed
                                // network message is shown, because there is no response code to
                                // inspect.
                                loadingView.dismiss();
                                CmToast.showLong(WXEntryActivity.this, "登录失败,请检查网络是否通畅");
                                finish();
                            }
                        });
                        break;
                    // Any errCode other than denied, cancelled or OK lands here and ends the login
                    // attempt.
                    default:
                        CmToast.showLong(WXEntryActivity.this, "登录失败,请采用其他方式登录");
                        finish();
                        break;
                }
            } else if ("wechat_bind".equals(resp.state)) {//绑定
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        CmToast.showLong(this, "已拒绝授权登录");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        CmToast.showLong(this, "已取消");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        if (loadingView == null) {
                            loadingView = new LoadingView(this);
                        }
                        loadingView.show();
                        // The bind flow handles errCode the same way as login, but a successful
                        // code is sent to the bind endpoint instead.
                        CommonApi.buildWxBindApi(resp.code).submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(ResponseData<String> data) {
                                if (data.getCode() == 200) {
                                    // Other screens learn that the bind call returned 200 only
                                    // through this event; the activity then closes without a
                                    // toast.
                                    EventBusHelper.getDefault().post(new MsgEvent(4));
                                    finish();
                                } else {
                                    CmToast.showLong(WXEntryActivity.this, data.getMessage());
                                    finish();
                                }
                            }

                            @Override
                            public void onFailed(ERR err) {
                                CmToast.showLong(WXEntryActivity.this, "解绑失败,请检查网络是否通畅");
                                finish();
                            }
                        });

                        break;
                    default:
                        CmToast.showLong(WXEntryActivity.this, "绑定失败,请稍后再试");
                        finish();
                        break;
                }
            } else {
                // An auth response with any other state string is ignored, and the activity just
                // closes.
                finish();
            }
        } else if (iType == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
            // extMsg is parsed as JSON. A null parse result leaves status null, which takes the
            // failure branch below.
            JSONObject extraJson = JSON.parseObject(extraData);
            String status = extraJson == null ? null : extraJson.getString("status");

            // Only the exact string "20" counts as success. Any other value, including an absent
            // status field, posts PayResult(0, "失败").
            if ("20".equals(status)) {// 支付成功
                EventBusHelper.getDefault().post(new PayResult(1, "成功"));
            } else {
                EventBusHelper.getDefault().post(new PayResult(0, "失败"));
            }
            finish();
        } else {
            // Any other response type closes the activity without posting an event.
            finish();
        }

    }

}
