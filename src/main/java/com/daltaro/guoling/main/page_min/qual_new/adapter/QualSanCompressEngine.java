/*
 * Plugs Luban into PictureSelector. The picked images are compressed, with files under 100 KB left
 * as they are, and Luban's results go to a FileDownloader built around the picker's result
 * callback.
 */
package com.daltaro.guoling.main.page_min.qual_new.adapter;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import com.daltaro.guoling.tools.FileDownloader;

import java.util.ArrayList;

public final class QualSanCompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new FileDownloader(call, 7)).launch();
    }
}
