/*
 * Compression engine for the image picker that runs Luban on the picked sources and reports each
 * result through DemandSelectCallback to the picker's listener.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.content.Context;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class LubanCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(context).load(source).ignoreBy(100)
                .setCompressListener(new DemandSelectCallback(call)).launch();
    }
}
