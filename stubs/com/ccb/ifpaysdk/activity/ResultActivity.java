// Stand-in for com.ccb.ifpaysdk.activity.ResultActivity (CCB pay SDK, not served; not the real SDK): the activity the bank's
// pay result would come back to. No result comes here: it finishes at once as cancelled (RESULT_CANCELED). a is the
// listener holder the SDK reports results through, b the flag the result handling reads.
package com.ccb.ifpaysdk.activity;

import android.app.Activity;
import android.os.Bundle;

import app.map.AppDelegate;

public class ResultActivity extends Activity {
    public static int b;

    public AppDelegate a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
