/*
 * Compression engine the picker calls before it delivers results; Luban compresses the source
 * images and reports each one through ImagePickResultListener.
 */
package com.daltaro.guoling.main.page_min.feed;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class LubanCompressEngine implements CompressFileEngine {
    public LubanCompressEngine() {
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) tells Luban to leave files under 100 KB uncompressed.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new ImagePickResultListener(call)).launch();
    }
}
