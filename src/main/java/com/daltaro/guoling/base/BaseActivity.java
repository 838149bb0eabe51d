/*
 * Base activity that takes its layout from getLayoutId, warns with a popup when no validated
 * network is found at creation, then hands off to the subclass's onCreateUI. On destroy it
 * unregisters the badge controller from MyEvent when one was set and swaps in an empty layout
 * before the base teardown.
 */
package com.daltaro.guoling.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseRootActivity;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;

public abstract class BaseActivity extends BaseRootActivity{

    public MsgBadgeController msgClass;

    @Override
    public void finish() {
        hideSoftKeyboard(this);
        super.finish();
    }

    /**
     * 布局文件
     */
    public int getLayoutId(){
        // Returns 0 unless a subclass overrides it; getLayoutRootId passes the value on to the
        // base class.
        return 0;
    }

    @Override
    public int getLayoutRootId() {
        return getLayoutId();
    }

    @Override
    public void onCreateNormal(Bundle savedInstanceState) {
        super.onCreateNormal(savedInstanceState);
        ConnectivityManager cManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cManager.getActiveNetwork();

        NetworkCapabilities capabilities = cManager.getNetworkCapabilities(network);
        // The network counts as unavailable unless it reports a validated connection; null
        // capabilities keep it false.
        boolean isNetAvailable = false;
        if(capabilities!=null){
            isNetAvailable = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }

        if(!isNetAvailable){
            new XXPopup(this,"当前无网络,请检查网络连接状况和网络连接权限").show();
        }

        // Runs whether or not the popup was shown, so the screen is built even offline.
        onCreateUI(savedInstanceState);
    }

    public abstract void onCreateUI(Bundle savedInstanceState);

    @Override
    public void onDestroy() {

        if (msgClass != null){
            MyEvent.unregister(msgClass);
        }

        setContentView(R.layout.activity_empty);

        super.onDestroy();
    }

}
