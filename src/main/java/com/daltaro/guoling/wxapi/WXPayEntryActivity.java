/*
 * Turns WeChat payment results into PayResult events on the event bus and then closes. onCreateUI
 * creates the IWXAPI and dispatches the launching intent, and onNewIntent dispatches later intents
 * the same way. onResp handles both mini-program launch results and direct payment results.
 */
package com.daltaro.guoling.wxapi;

import app.tagged.EventBusHelper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.xxbase.event.PayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付Activity回调
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI api;


    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent runs first so that getIntent returns this newest intent while it is handled.
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Log.d("resp", "onPayFinish, errCode = " + baseResp.errCode);
        int iType = baseResp.getType();
        if (iType == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
            String status = null;
            // Parsing is wrapped so that a malformed extMsg is only logged. status then stays null
            // and a failure event is posted.
            try {
                com.alibaba.fastjson.JSONObject extraJson = JSON.parseObject(extraData);
                if (extraJson != null) {
                    status = extraJson.getString("status");
                }
            } catch (RuntimeException e) {
                Log.d("resp", "extMsg parse failed", e);
            }

            if ("20".equals(status)) {// 支付成功
                EventBusHelper.getDefault().post(new PayResult(1, "成功"));
            } else {
                EventBusHelper.getDefault().post(new PayResult(0, "失败"));
            }
        } else if (iType == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // For direct payments, errCode 0 is success. Any other value, such as a user cancel,
            // posts PayResult(0, "失败").
            if (baseResp.errCode == 0) {
                EventBusHelper.getDefault().post(new PayResult(1, "成功"));
            } else {
                EventBusHelper.getDefault().post(new PayResult(0, "失败"));
            }
        }
        // Runs after every response, including types that post no event, so the activity never
        // stays open.
        finish();
    }
}
