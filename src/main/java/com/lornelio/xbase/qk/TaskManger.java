/*
 * Central network dispatcher. init builds the single instance from a data processor, cookie jar
 * and SSL manager, and getInstance hands it out. request lets the processor see the model, records
 * the model's request time under its tag, and starts a worker thread for the HTTP method. Each
 * task receives this object so it can build clients and use isLast or isLastRemove to tell whether
 * its response belongs to the newest request with that tag. Live calls are kept in a list guarded
 * by callLock, so they can be cancelled all at once or by request tag.
 */
package com.lornelio.xbase.qk;

import com.lornelio.xbase.qk.impi.DataProcessor;
import com.lornelio.xbase.qk.impi.ISSLManage;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.RequestInfo;
import com.lornelio.xbase.qk.impi.RequestManger;
import com.lornelio.xbase.qk.model.CommonModel;
import com.lornelio.xbase.qk.task.DeleteTask;
import com.lornelio.xbase.qk.task.GetTask;
import com.lornelio.xbase.qk.task.PostTask;
import com.lornelio.xbase.qk.task.PutTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.lzy.okgo.interceptor.LocalServerInterceptor;
import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealCall;

/**
 * 任务管理者
 */
public class TaskManger implements RequestInfo, RequestManger {
    /**
     * This is null until init runs. Calling init again replaces it.
     */
    private static RequestManger instance;
    /**
     * 最后一次请求的请求标示
     */
    private HashMap<String, Long> requestTags = new HashMap<>();
    /**
     * 所有在请求中的CALL
     */
    private List<Call> calls = new ArrayList<>();
    /**
     * CALL的锁
     */
    private String callLock = "9527001209";
    /**
     * cookie管理者
     */
    private CookieJar cookieJar;
    /**
     * 数据处理类
     */
    private DataProcessor dataProcessor;
    /**
     * https管理者
     */
    private ISSLManage sslManage;

    private TaskManger(DataProcessor processor, CookieJar cookieJar, ISSLManage sslManage) {
        this.dataProcessor = processor;
        this.cookieJar = cookieJar;
        this.sslManage = sslManage;
    }

    public static RequestManger getInstance() {
        if (instance == null) {
            // Calling before init fails fast here instead of returning null.
            throw new RuntimeException("TaskManger未初始化话,请初始化后在使用");
        }
        return instance;
    }

    public static void init(CookieJar cookieJar, DataProcessor processor, ISSLManage sslManage) {
        instance = new TaskManger(processor, cookieJar, sslManage);
    }

    @Override
    public void addCall(Call call) {
        // Every access to calls goes through this same lock object, so adding, removing and the
        // cancel loops never overlap.
        synchronized (callLock) {
            calls.add(call);
        }
    }

    @Override
    public void cancelAllCall() {
        synchronized (callLock) {
            // Cancelled calls stay in the list; only removeCall takes entries out.
            for (int i = 0; i < calls.size(); i++) {
                Call call = calls.get(i);
                ((RealCall) call).cancel();
            }
        }
    }

    @Override
    public void cancelCall(String tag) {
        synchronized (callLock) {
            for (int i = 0; i < calls.size(); i++) {
                Call call = calls.get(i);
                // Calls whose request has no tag are skipped here; tag comparison uses
                // equals against the stored request tag.
                if (tag != null && tag.equals(((RealCall) call).getOriginalRequest().tag())) {
                    ((RealCall) call).cancel();
                }
            }
        }
    }

    /**
     * Builds a fresh client on every call, with 70 s connect and read timeouts and a 15 s write
     * timeout. The SSL settings and cookie jar are applied only if they were supplied at init.
     */
    @Override
    public synchronized OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(70, TimeUnit.SECONDS);
        builder.readTimeout(70, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        if (sslManage != null) {
            builder.sslSocketFactory(sslManage.getSSLSocketFactory());
            builder.hostnameVerifier(sslManage.getHostnameVerifier());
        }
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        builder.addInterceptor(new LocalServerInterceptor());
        return builder.build();
    }

    @Override
    public DataProcessor getDataProcessor() {
        return dataProcessor;
    }

    /**
     * Same setup as getClient except for a 360 s write timeout, which gives long request bodies
     * more time to be written.
     */
    @Override
    public synchronized OkHttpClient getUpFileClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(70, TimeUnit.SECONDS);
        builder.readTimeout(70, TimeUnit.SECONDS);
        builder.writeTimeout(360, TimeUnit.SECONDS);
        if (sslManage != null) {
            builder.sslSocketFactory(sslManage.getSSLSocketFactory());
            builder.hostnameVerifier(sslManage.getHostnameVerifier());
        }
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        builder.addInterceptor(new LocalServerInterceptor());
        return builder.build();
    }

    @Override
    public boolean isLast(String tag, long requestTime) {
        // A null or empty tag opts out of ordering, so every such response counts as the latest.
        if (tag == null || tag.equals("")) {
            return true;
        }
        Long lastTime = requestTags.get(tag);
        // The stored Long is unboxed for the comparison, so times match by value. For example,
        // with requests tagged "list" at times 100 and then 200, the map holds 200 and the
        // response for 100 gets false.
        return lastTime != null && lastTime == requestTime;
    }

    /**
     * Works like isLast, but a match also deletes the tag's entry, so a second check with the same
     * time returns false. Call it once, when the final result is handled.
     */
    @Override
    public boolean isLastRemove(String tag, long requestTime) {
        if (tag == null || tag.equals("")) {
            return true;
        }
        // 是最后一个为true。就表示当前请求为result
        Long lastTime = requestTags.get(tag);
        if (lastTime != null && lastTime == requestTime) {
            requestTags.remove(tag);
            return true;
        }
        return false;
    }

    @Override
    public void removeCall(Call call) {
        synchronized (callLock) {
            calls.remove(call);
        }
    }

    @Override
    public void request(CommonModel model, RequestBack back) {
        if (dataProcessor != null) {
            dataProcessor.sendProcess(model);
        }
        // Requests without a tag are not recorded, which matches isLast treating them as always
        // current.
        if (model.getTag() != null) {
            requestTags.put(model.getTag(), model.getRequestTime());
        }
        // Each request runs on its own new thread. A method other than these four starts no task,
        // and back is never invoked from here.
        if (model.getMethod() == CommonModel.Method.GET) {
            new Thread(new GetTask(model, back, this)).start();
        } else if (model.getMethod() == CommonModel.Method.POST) {
            new Thread(new PostTask(model, back, this)).start();
        } else if (model.getMethod() == CommonModel.Method.DELETE) {
            new Thread(new DeleteTask(model, back, this)).start();
        } else if (model.getMethod() == CommonModel.Method.PUT) {
            new Thread(new PutTask(model, back, this)).start();
        }
    }

}
