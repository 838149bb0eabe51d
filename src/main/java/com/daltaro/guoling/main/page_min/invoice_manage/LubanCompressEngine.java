/*
 * Compression engine for PictureSelector that hands the selected URIs to Luban. Images of 100 KB
 * or less are left uncompressed, and each result is reported through ImageCompressCallback with
 * type 0.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class LubanCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new ImageCompressCallback(call, 0)).launch();

    }
}
