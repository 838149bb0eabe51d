/*
 * Compression step PictureSelector runs on the chosen images: Luban compresses the source URIs,
 * skips files under the ignoreBy threshold of 100 KB, and ImageCompressCallback passes each result
 * back through the supplied listener.
 */
package com.daltaro.guoling.module.order.up_von;

import android.content.Context;
import android.net.Uri;

import com.daltaro.guoling.main.page_min.invoice_manage.ImageCompressCallback;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class LubanCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new ImageCompressCallback(call,1)).launch();
    }

}
