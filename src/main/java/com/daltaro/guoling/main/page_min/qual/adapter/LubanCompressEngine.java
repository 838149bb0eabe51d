/*
 * Connects the picture selector's compression hook to Luban: the selected URIs are compressed, and
 * a FileDownloader listener that holds the selector's key-value callback receives the results.
 */
package com.daltaro.guoling.main.page_min.qual.adapter;

import android.content.Context;
import android.net.Uri;

import com.daltaro.guoling.tools.FileDownloader;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class LubanCompressEngine implements CompressFileEngine {
    @Override
    public final void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) leaves files below that size, in kilobytes, uncompressed.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new FileDownloader(call, 6)).launch();
    }
}
