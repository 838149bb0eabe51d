/*
 * Serves two callers, depending on the target it is given. With the activity as target it receives
 * the picker's chosen images and inserts them into the grid. With an
 * OnKeyValueResultCallbackListener as target it relays Luban compression results for each source
 * back to the picker.
 */
package com.daltaro.guoling.main.page_min.feed;

import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;

import log.ToastUtils;

public final class ImagePickResultListener implements OnResultCallbackListener, OnNewCompressListener {
    private final Object target;

    public ImagePickResultListener(Object target) {
        this.target = target;
    }

    @Override
    public void onCancel() {
        ToastUtils.show("取消选择");
    }

    @Override
    public void onResult(ArrayList containers) {
        NewFeedbackActivity _this = (NewFeedbackActivity) this.target;
        for (int x = 0; x < containers.size(); x++) {
            // Each path is inserted at index 0, so the placeholder stays last and the images
            // picked in one batch end up in reverse order.
            String realPath = (String) ((LocalMedia) containers.get(x)).getAvailablePath();

            _this.images.add(0, new XImgsBean(realPath));
        }

        // grid is full: drop the trailing add placeholder
        if (_this.images.size() >= 4) {
            _this.images.remove(_this.images.size() - 1);
        }

        _this.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        OnKeyValueResultCallbackListener target = (OnKeyValueResultCallbackListener) this.target;
        if (target != null) {
            // The compressed file's absolute path is reported against its source key.
            target.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        OnKeyValueResultCallbackListener target = (OnKeyValueResultCallbackListener) this.target;
        if (target != null) {
            // On failure the source is reported with a null path.
            target.onCallback(source, null);
        }
    }
}
