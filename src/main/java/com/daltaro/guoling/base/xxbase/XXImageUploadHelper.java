/*
 * Turns lists of image paths into lists of URLs. Entries that start with "http" are kept as they
 * are. The rest are sent as files through PublicHttp.getImgUrlList and replaced by the URLs it
 * returns. uploadMultipleParallel starts one request per group at the same time and gathers the
 * results by group index. uploadSingle handles one group and reports it as a one-element list of
 * groups; the single-image and OnGroupUploadListener overloads only wrap or unwrap that shape.
 * Callback id 20 carries the returned URL list in objects[0], and id 32 reports a failure.
 */
package com.daltaro.guoling.base.xxbase;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XXImageUploadHelper {

    /**
     * Receives either one URL list per input group, in input order, or the index of the group
     * whose upload failed.
     */
    public interface OnUploadListener {
        void onFinish(List<List<String>> urls);
        void onError(int index);
    }

    public static void uploadMultipleParallel(List<List<String>> pathGroups, OnUploadListener listener) {
        if (pathGroups == null || pathGroups.isEmpty()) {
            listener.onFinish(new ArrayList<>());
            return;
        }

        final int total = pathGroups.size();
        // Pre-filled with nulls so that set(index, ...) works in whatever order the requests
        // complete; a group's slot holds null until that group finishes.
        final List<List<String>> results = new ArrayList<>(Collections.nCopies(total, null));

        // One-element arrays let the anonymous callbacks below change the shared counter and flag,
        // since captured locals must be effectively final.
        final int[] completedCount = {0};
        final boolean[] hasError = {false};

        for (int i = 0; i < pathGroups.size(); i++) {
            List<String> pathList = pathGroups.get(i);
            final int index = i;

            // A null group counts as finished with an empty URL list, and onFinish fires here too
            // if it is the last group to complete.
            if (pathList == null){
                results.set(index, new ArrayList<>());
                completedCount[0]++;
                if (completedCount[0] == total && !hasError[0]) {
                    listener.onFinish(results);
                }
                continue;
            }

            ArrayList<String> urlAccumulator = new ArrayList<>();
            ArrayList<String> needUploadPaths = new ArrayList<>();

            for (String p : pathList) {
                if (p.startsWith("http")) urlAccumulator.add(p);
                else needUploadPaths.add(p);
            }

            // A group with nothing to upload completes at once, without a request.
            if (needUploadPaths.isEmpty()) {
                results.set(index, urlAccumulator);
                completedCount[0]++;
                if (completedCount[0] == total && !hasError[0]) {
                    listener.onFinish(results);
                }
                continue;
            }

            ArrayList<File> files = new ArrayList<>();
            for (String p : needUploadPaths) files.add(new File(p));

            HttpParams params = new HttpParams();
            params.put("type", 0);
            params.put("image[]", files);

            PublicHttp.getInstance().getImgUrlList(params, new OnAppListener.OnHttpListener() {
                @Override
                public void onCallback(int callbackId, Object... objects) {
                    // Once any group has failed, later callbacks from every group are ignored, so
                    // onFinish is not reached after onError.
                    if (hasError[0]) return;
                    switch (callbackId) {
                        case 20: // 上传成功
                            List<String> newUrls = (List<String>) objects[0];
                            urlAccumulator.addAll(newUrls);
                            results.set(index, urlAccumulator);

                            completedCount[0]++;
                            // Fires only after every group, including those completed without a
                            // request, has been counted; with three groups it fires on the third
                            // completion.
                            if (completedCount[0] == total) {
                                listener.onFinish(results);
                            }
                            break;

                        case 32: // 上传失败
                            // The flag is set before notifying, which stops the other in-flight
                            // groups from reporting anything afterwards.
                            hasError[0] = true;
                            if (listener != null) listener.onError(index);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Uploads one group and wraps the result as a one-element list of groups, so urls.get(0) is
     * the group. Null or empty input finishes at once with one empty group.
     */
    public static void uploadSingle(List<String> pathList, OnUploadListener listener) {
        if (pathList == null || pathList.isEmpty()) {
            listener.onFinish(Collections.singletonList(Collections.emptyList()));
            return;
        }

        List<String> resultUrls = new ArrayList<>();
        ArrayList<String> needUploadPaths = new ArrayList<>();

        for (String p : pathList) {
            if (p.startsWith("http")) {
                resultUrls.add(p);
            } else {
                needUploadPaths.add(p);
            }
        }

        if (needUploadPaths.isEmpty()) {
            // All entries are already URLs, so they are returned without a request.
            listener.onFinish(Collections.singletonList(resultUrls));
            return;
        }

        // 2. 准备文件（只处理需要上传的）
        ArrayList<File> files = new ArrayList<>();
        for (String p : needUploadPaths) {
            files.add(new File(p));
        }

        HttpParams params = new HttpParams();
        params.put("type", 0);
        params.put("image[]", files);

        // 3. 调用网络请求
        PublicHttp.getInstance().getImgUrlList(params, new OnAppListener.OnHttpListener() {
            // Kept on the callback instance so that, after a failure, any later callback for this
            // request is dropped.
            boolean hasError = false;
            @Override
            public void onCallback(int callbackId, Object... objects) {
                if (hasError) return;
                switch (callbackId) {
                    case 20: // 上传成功
                        List<String> newUrls = (List<String>) objects[0];
                        // 合并接口返回的 URL
                        resultUrls.addAll(newUrls);
                        // 回调给外部
                        listener.onFinish(Collections.singletonList(resultUrls));
                        break;

                    case 32: // 上传失败
                        hasError = true;
                        if (listener != null) listener.onError(0);
                        break;
                }
            }
        });
    }


    public static void uploadSingleImage(String imagePath, OnUploadListener listener) {
        if (imagePath == null || imagePath.isEmpty()) {
            listener.onFinish(Collections.singletonList(Collections.emptyList()));
            return;
        }

        // Wraps the path in a one-item list; the result arrives as a one-element list of groups.
        List<String> pathList = new ArrayList<>();
        pathList.add(imagePath);
        uploadSingle(pathList, listener);
    }

    public interface OnSingleUploadListener {
        void onFinish(String url);
        void onError();
    }

    /**
     * Reports only the first URL of the result. A null or empty path skips the upload and yields
     * "", because uploadSingle then finishes with one empty group.
     */
    public static void uploadSingleImage(String imgUrl, final OnSingleUploadListener listener) {
        ArrayList<String> pathList = new ArrayList<>();
        if (imgUrl != null && !imgUrl.isEmpty()) {
            pathList.add(imgUrl);
        }

        // The anonymous OnGroupUploadListener selects the overload below, not the one taking
        // OnUploadListener.
        uploadSingle(pathList, new OnGroupUploadListener() {
            @Override
            public void onFinish(List<String> urlList) {
                if (listener != null) {
                    String mainUrl = urlList.isEmpty() ? "" : urlList.get(0);
                    listener.onFinish(mainUrl);
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    public interface OnGroupUploadListener {
        // 成功：返回上传/转换后的 URL 列表
        void onFinish(List<String> urlList);
        // 失败：通知调用方出错
        void onError();
    }

    public static void uploadSingle(List<String> imgList, final OnGroupUploadListener listener) {
        uploadSingle(imgList, new OnUploadListener() {
            @Override
            public void onFinish(List<List<String>> urls) {
                if (listener != null) {
                    // Every completion path of uploadSingle passes exactly one group, so index 0
                    // is that group.
                    List<String> singleGroup = urls.get(0);
                    listener.onFinish(singleGroup);
                }
            }

            @Override
            public void onError(int index) {
                if (listener != null){
                    listener.onError();
                }
            }
        });
    }
}
