// Stand-in for the Alipay RPC internal type com.alipay.android.phone.mrpc.core.aa_2 (not served; not the real SDK): the RPC
// configuration; a(url) sets the gateway address.
package com.alipay.android.phone.mrpc.core;

public class aa_2 {
    private String gatewayUrl;

    public void a(String url) {
        this.gatewayUrl = url;
    }

    public String a() {
        return gatewayUrl;
    }
}
