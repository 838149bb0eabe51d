/*
 * Receives the reply to a picture upload started by QualSanImgAdapter and writes the server URL
 * back into the PictureItem. OkGo calls onFinish after either onSuccess or onError, so bd_url is
 * cleared and the row is redrawn in both cases. With bd_url empty, convert does not upload the
 * same file again.
 */
package com.daltaro.guoling.main.page_min.qual_new.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.lzy.okgo.model.Response;

import file.ListUtils;
import log.ToastUtils;

import java.util.Collection;
import java.util.List;

class QualSanImgAdapter$6 extends StringCallBack<HttpRoot<List<String>>> {
    final QualSanImgAdapter adapter;
    final PictureItem item;
    final BaseViewHolder holder;

    public QualSanImgAdapter$6(QualSanImgAdapter adapter, Context context, PictureItem item, BaseViewHolder holder) {
        super(context);
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    /**
     * A failure only shows the exception text; url keeps its earlier value.
     */
    @Override public void onError(Response<HttpRoot<List<String>>> response) {
        ToastUtils.show(response.getException().getMessage());
    }

    @Override public void onFinish() {
        item.bd_url = "";
        // The redraw sees the empty bd_url, so it hides the loading indicator and shows the new
        // url.
        adapter.notifyItemChanged(holder.getLayoutPosition(), false);
    }

    @Override public void onSuccess(Response<HttpRoot<List<String>>> response) {
        // Only the first returned URL is kept; an empty list leaves the previous url unchanged,
        // as does an item deleted while its upload was out (bd_url already cleared).
        if (!ListUtils.isEmpty((Collection) response.body().content) && !TextUtils.isEmpty(item.bd_url)) {
            item.url = response.body().content.get(0);
        }
    }
}
