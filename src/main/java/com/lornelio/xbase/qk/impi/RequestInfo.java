/*
 * Gives tasks their HTTP clients, call tracking, per-tag latest-request checks and an optional
 * data processor.
 */
package com.lornelio.xbase.qk.impi;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public interface RequestInfo {
    OkHttpClient getClient();
    OkHttpClient getUpFileClient();
    void addCall(Call call);
    void removeCall(Call call);
    boolean isLast(String tag,long time);
    boolean isLastRemove(String tag,long time);
    DataProcessor getDataProcessor();

}
