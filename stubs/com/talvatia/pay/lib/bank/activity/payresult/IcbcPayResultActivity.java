// Stand-in for com.talvatia.pay.lib.bank.activity.payresult.IcbcPayResultActivity (Fuiou pay SDK, not served; not the real
// SDK): the activity an ICBC payment result is handed to; subclasses receive it as an error or a response.
package com.talvatia.pay.lib.bank.activity.payresult;

import android.app.Activity;

import payresult.PayError;
import payresult.PayResponse;

public abstract class IcbcPayResultActivity extends Activity {
    public abstract void onErr(PayError error);

    public abstract void onResp(PayResponse response);
}
