// Stand-in for com.icbc.nucc.paysdk.webview.PayWebView (ICBC pay SDK, not served; not the real SDK): the activity the bank's
// pay page would open in. No bank page is loaded here: the activity answers "cancelled" at once and finishes, with the
// result extras type=onErr and errorType=<reason>. a is the page area, b the loading indicator, c the last reason.
package com.icbc.nucc.paysdk.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class PayWebView extends Activity {
    public static final String REASON_CANCEL = "UserCancel";

    public View a;
    public View b;
    public String c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        a = new View(this);
        b = new View(this);
        b.setVisibility(View.GONE);
        root.addView(a);
        root.addView(b);
        setContentView(root);
        c = REASON_CANCEL;
        a(c);
    }

    /** Ends the payment with the given failure reason. */
    public void a(String reason) {
        Intent data = new Intent();
        data.putExtra("type", "onErr");
        data.putExtra("errorType", reason);
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
