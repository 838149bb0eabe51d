/*
 * One callback type serves three roles, and each method reads target as a different type. The date
 * picker passes a DemandClickListener, the gallery passes a DemandAddActivity, and
 * LubanCompressEngine passes the picker's key-value listener. An instance must therefore be used
 * only for the role its constructor argument matches.
 */
package com.daltaro.guoling.main.page_min.demand;

import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;

import log.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class DemandSelectCallback implements j2.DateSelectListener, OnResultCallbackListener, OnNewCompressListener {

    public final Object target;

    public DemandSelectCallback(Object target) {
        this.target = target;
    }

    @Override
    public void b(Date date2) {
        // Formats the date as year-month-day with a two-digit month and day and writes it to the
        // activity's expiry text.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        ((DemandClickListener) target).activity.timeText.setText(dateFormat2.format(date2));
    }

    @Override
    public void onResult(ArrayList result) {
        // Each pick is inserted at the front so the placeholder stays last. If the list then
        // reaches four entries, the last one is dropped; for example, the placeholder plus three
        // picks gives three images and no placeholder.
        for (int i = 0; i < result.size(); i++) {
            String path = ((LocalMedia) result.get(i)).getAvailablePath();
            ((DemandAddActivity) target).images.add(0, new XImgsBean(path));
        }
        if (((DemandAddActivity) target).images.size() >= 4) {
            ((DemandAddActivity) target).images.remove(((DemandAddActivity) target).images.size() - 1);
        }
        ((DemandAddActivity) target).imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
        ToastUtils.show("取消选择");
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String source, File compressFile) {
        if (target != null) {
            ((OnKeyValueResultCallbackListener) target).onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        // A failed compression reports null as the result path for that source.
        if (target != null) {
            ((OnKeyValueResultCallbackListener) target).onCallback(source, null);
        }
    }
}
