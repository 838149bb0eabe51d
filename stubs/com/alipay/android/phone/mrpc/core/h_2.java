// Stand-in for the Alipay RPC internal type com.alipay.android.phone.mrpc.core.h_2 (not served; not the real SDK): makes RPC
// service objects. This build has no Alipay gateway, so every call on a made service throws
// UnsupportedOperationException, which the callers treat as a failed upload.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class h_2 {
    public h_2(Context context) {
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> serviceType, aa_2 config) {
        final String gateway = config != null ? config.a() : null;
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return serviceType.getName() + "@" + gateway;
                }
            }
            throw new UnsupportedOperationException("no RPC gateway in this build: " + serviceType.getName() + "." + method.getName());
        };
        return (T) Proxy.newProxyInstance(serviceType.getClassLoader(), new Class<?>[]{serviceType}, handler);
    }
}
