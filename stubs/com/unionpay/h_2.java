// Stand-in for com.unionpay.h_2 (UnionPay SDK, obfuscated name; not served, not the real SDK):
// the SDK's pay handler. This stand-in starts no payment, so the listener hears nothing (unpaid).
package com.unionpay;

public class h_2 {
    public void a(String message, e_2 listener) {
    }
}
