// Stand-in for com.unionpay.e_2 (UnionPay SDK, obfuscated name; not served, not the real SDK):
// the listener a pay-handler call answers to.
package com.unionpay;

public interface e_2 {
}
