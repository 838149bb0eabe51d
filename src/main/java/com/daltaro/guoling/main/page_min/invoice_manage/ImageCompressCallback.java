/*
 * Passes Luban compression results back to PictureSelector's key-value callback. On success the
 * listener gets the source key and the absolute path of the compressed file. On error it gets the
 * same key with a null path, so the caller can tell which source failed. The type code does not
 * change what onSuccess or onError deliver. With a null listener, both do nothing.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;

public final class ImageCompressCallback implements OnNewCompressListener {
    public final int type;
    /**
     * May be null, and onSuccess and onError check it before each use.
     */
    public final OnKeyValueResultCallbackListener listener;


    public ImageCompressCallback(OnKeyValueResultCallbackListener listener,int type) {
        this.type = type;
        this.listener = listener;
    }

    private final void releaseCallbacks() {
        switch (type){
            case 0:
                break;
            default:
                break;
        }
    }

    private final void clearCallbacks() {
        switch (type){
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        switch (type){
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        switch (type){
            case 0:
                if (this.listener != null) {
                    // The source string is passed through unchanged as the key, so each result can
                    // be matched to its input.
                    this.listener.onCallback(source, compressFile.getAbsolutePath());
                }
                break;
            default:
                if (this.listener != null) {
                    this.listener.onCallback(source, compressFile.getAbsolutePath());
                }
                break;
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        switch (type){
            case 0:
                if (this.listener != null) {
                    // A null value marks a failure for this source instead of leaving out its
                    // entry.
                    this.listener.onCallback(source, null);
                }
                break;
            default:
                if (this.listener != null) {
                    this.listener.onCallback(source, null);
                }
                break;
        }
    }
}
