// Stand-in for com.ccb.ifpaysdk.activity.H5PayActivity (CCB pay SDK, not served; not the real SDK): the activity the bank's
// H5 pay page would open in. No page is loaded here: it finishes at once as cancelled (RESULT_CANCELED). d is the page area,
// e the closing view, g the handler page script posts to.
package com.ccb.ifpaysdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class H5PayActivity extends Activity {
    public View d;
    public View e;
    public Handler g = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        d = new View(this);
        e = new View(this);
        e.setVisibility(View.INVISIBLE);
        root.addView(d);
        root.addView(e);
        setContentView(root);
        setResult(RESULT_CANCELED);
        finish();
    }
}
