/*
 * Connects PictureSelector's compression hook to the Luban library. The given image Uris are
 * compressed, files under 100 KB are left uncompressed, and results go to a PeriodicTask that
 * wraps PictureSelector's result callback.
 */
package com.daltaro.guoling.module.order.fragment;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import app.map.PeriodicTask;

import java.util.ArrayList;

public final class LubanCompressEngine implements CompressFileEngine {
    @Override
    public final void onStartCompress( Context context,  ArrayList<Uri> arrayList, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        Luban.with(context).load(arrayList).ignoreBy(100).setCompressListener(new PeriodicTask(onKeyValueResultCallbackListener, 9)).launch();
    }
}
