/*
 * Binds each qualification picture slot in the grid and uploads local images that are waiting. A
 * slot with bd_url set holds a local file to upload: binding shows the loading view and posts the
 * file. On success url takes the first returned address, and onFinish clears bd_url and rebinds
 * the row, which hides the loading view. The delete button shows only on editable slots that hold
 * a url or a waiting file.
 */
package com.daltaro.guoling.main.page_min.qual.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.tools.ImageLoader;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import file.ListUtils;
import log.ToastUtils;

public final class QualImgAdapter extends BaseQuickAdapter {

    public QualImgAdapter(List list) {
        super(R.layout.item_qualification_grid, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object data) {
        PictureItem item = (PictureItem) data;
        holder.addOnClickListener(
                R.id.qul_img_img,
                R.id.qul_img_del);

        // The shown image always comes from url; a local file in bd_url is not displayed here.
        ImageLoader.loadQualificationImage((ImageView) holder.getView(R.id.qul_img_img), item.url);
        //本地图片待上传时显示加载
        if (!TextUtils.isEmpty(item.bd_url)) {
            // Each bind that finds bd_url set posts the file again, and only onFinish clears
            // bd_url.
            holder.setGone(R.id.qul_img_loading, true);
            HttpParams std = new HttpParams();
            // The form sends type as the string "4" and the file under the array-style field name
            // image[].
            std.put("type", String.valueOf(4));
            std.put("image[]", new File(item.bd_url));
            OKHttp.post(std, "https://www.app-host.example//api/common/uploadPicture", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
                @Override
                public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                    // Only the first returned url is kept, and an empty list leaves url unchanged,
                    // as does a slot deleted while its upload was out (bd_url already cleared).
                    if (!ListUtils.isEmpty(response.body().content) && !TextUtils.isEmpty(item.bd_url)) {
                        item.url = response.body().content.get(0);
                    }
                }

                @Override
                public void onError(Response<HttpRoot<List<String>>> response) {
                    // Errors only show a toast. Clearing bd_url in onFinish then drops the waiting
                    // file and keeps the old url.
                    ToastUtils.show(response.getException().getMessage());
                }

                @Override
                public void onFinish() {
                    // Clearing bd_url before the rebind stops convert from starting the upload
                    // again and hides the loading view. The position is read at finish time, not
                    // at bind time.
                    item.bd_url = "";
                    notifyItemChanged(holder.getLayoutPosition(), false);
                }
            });

        } else {
            holder.setGone(R.id.qul_img_loading, false);
        }


        if (item.isEdit && (!TextUtils.isEmpty(item.url) || !TextUtils.isEmpty(item.bd_url))) {
            //添加删除按钮显示
            holder.setGone(R.id.qul_img_del, true);
        } else {
            //显示删除按钮隐藏
            holder.setGone(R.id.qul_img_del, false);
        }

        // The listeners are set on the views each time the row is bound; type 0 is for the image
        // and 1 for the delete button.
        holder.getView(R.id.qul_img_img).setOnClickListener(new QualClickListener(this, item, holder, 0));

        holder.getView(R.id.qul_img_del).setOnClickListener(new QualClickListener(this, item, holder, 1));

    }
}
