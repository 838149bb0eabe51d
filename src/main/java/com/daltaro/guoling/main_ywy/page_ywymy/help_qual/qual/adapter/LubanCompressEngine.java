/*
 * Plugs Luban into PictureSelector as the compress engine that QualImgAdapter sets on its picker,
 * passing the picked URIs to Luban and handing the picker's result listener to Luban's compress
 * listener.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.content.Context;
import android.net.Uri;

import app.map.AnimationBuilder;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class LubanCompressEngine implements CompressFileEngine {

    @Override
    public final void onStartCompress(final Context context, final ArrayList<Uri> source, final OnKeyValueResultCallbackListener listener) {
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setCompressListener(new AnimationBuilder(listener, 8))
                .launch();
    }

}
