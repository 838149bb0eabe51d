// Stand-in for XUpdate (com.xuexiang.xupdate, not served): downloads a file (the new APK) into the
// cache folder with OkGo's OkHttp client, reporting to the listener on the main thread; when the
// listener's onCompleted returns true the APK is handed to the installer.
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateManager {
    private final Context context;
    private final String apkCacheDir;
    private final Handler main = new Handler(Looper.getMainLooper());

    UpdateManager(Builder builder) {
        this.context = builder.context;
        this.apkCacheDir = builder.apkCacheDir;
    }

    private File cacheDir() {
        if (apkCacheDir != null) return new File(apkCacheDir);
        File base = context.getExternalCacheDir();
        if (base == null) base = context.getCacheDir();
        return new File(base, "xupdate");
    }

    private static String fileName(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        String name = null;
        if (parsed != null && !parsed.pathSegments().isEmpty()) {
            name = parsed.pathSegments().get(parsed.pathSegments().size() - 1);
        }
        return name == null || name.isEmpty() ? "update.apk" : name;
    }

    public void download(String downloadUrl, final OnFileDownloadListener listener) {
        listener.onStart();
        final File target = new File(cacheDir(), fileName(downloadUrl));
        Request request;
        try {
            request = new Request.Builder().url(downloadUrl).build();
        } catch (IllegalArgumentException e) {
            listener.onError(e);
            return;
        }
        // The file is fetched with OkGo's shared OkHttp client straight away, whereas the real
        // XUpdate downloads through the IUpdateHttpService registered with it; this stub never
        // looks one up, so registering a service changes nothing here.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
                    ResponseBody body = r.body();
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                    final long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            sum += n;
                            if (total > 0) {
                                final float progress = sum / (float) total;
                                main.post(() -> listener.onProgress(progress, total));
                            }
                        }
                    }
                    main.post(() -> {
                        if (listener.onCompleted(target)) _XUpdate.startInstallApk(context, target);
                    });
                } catch (IOException | RuntimeException e) {
                    main.post(() -> listener.onError(e));
                }
            }
        });
    }

    public static class Builder {
        final Context context;
        String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
