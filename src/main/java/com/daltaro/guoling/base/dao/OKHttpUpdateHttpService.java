/*
 * Android Service acting as an XUpdate HTTP backend whose download streams a GET response from
 * OkHttp into path/fileName and reports start, progress, success or error through the given
 * callback. Callbacks after onStart run on OkHttp's worker thread, not the caller's.
 */
package com.daltaro.guoling.base.dao;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import com.lzy.okgo.interceptor.LocalServerInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OKHttpUpdateHttpService extends Service implements IUpdateHttpService {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {

    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callBack) {

    }

    @Override
    public void download(String url, final String path, final String fileName, final DownloadCallback callback) {
        // onStart fires synchronously, before the request is even queued.
        callback.onStart();
        // A new client is built for every download, with LocalServerInterceptor added to its
        // chain.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build();

        Request.Builder builder = new Request.Builder();
        builder.method("GET",null);
        builder.url(url);

        final Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call httpCall, IOException ioe)
            {
                Log.e("moer", "onFailure: " );
                callback.onError(ioe);
            }

            @Override
            public void onResponse(Call call,Response response) throws IOException {
                // The file name is joined to path with the platform separator.
                File file = new File(path+ File.separator +fileName);
                if (!file.getParentFile().exists()) {
                    //如果目标文件所在的目录不存在，则创建父目录
                    file.getParentFile().mkdirs();
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                if(response!=null){
                    // A non-2xx status closes the response and reports an IOException carrying the
                    // code, so nothing is written to the file.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.onError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    try {
                    ResponseBody responseBody = response.body();
                    // contentLength is -1 when the server sends no length, so progress is then
                    // never reported.
                    long total = responseBody.contentLength();
                    is = responseBody.byteStream();
                    fos =  new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        fos.flush();
                        if(total > 0){//计算下载百分比，并更新在界面上
                            sum += len;
                            // sum is a long, so sum*100 cannot overflow int before the division;
                            // with total 8192, the first 2048-byte read reports 2048*100/8192 =
                            // 25.
                            callback.onProgress((int) (sum * 100 / total),total);
                        }
                    }
                    fos.close();
                    is.close();
                    // onSuccess is only called after both streams close; an IOException in the
                    // loop skips it and reports onError instead.
                    callback.onSuccess(file);
                    } catch (IOException e) {
                        callback.onError(e);
                    } finally {
                        if (fos != null) {
                            try { fos.close(); } catch (IOException ignored) { }
                        }
                        response.close();
                    }

                }
            }
        });
    }

    @Override
    public void cancelDownload(String s) {

    }
}
