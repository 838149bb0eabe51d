/*
 * Binds one qualification picture slot per PictureItem. A non-empty bd_url marks a local file
 * waiting for upload. Binding posts that file to the upload endpoint, and QualSanImgAdapter$6
 * later puts the server URL in place and clears bd_url. Clicks on the image and delete views go to
 * QualSanImgClickListener, in modes 0 and 1.
 */
package com.daltaro.guoling.main.page_min.qual_new.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.tools.ImageLoader;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

public final class QualSanImgAdapter extends BaseQuickAdapter<PictureItem, BaseViewHolder> {
    public QualSanImgAdapter(int layoutResId, List<PictureItem> data) {
        super(layoutResId, data);
    }

    @Override public void convert(BaseViewHolder holder, PictureItem item) {
        holder.addOnClickListener(R.id.qul_img_img,R.id.qul_img_del);
        ImageLoader.load((ImageView) holder.getView(R.id.qul_img_img),item.url);
        // The upload starts from binding itself, so it is sent each time this row is bound while
        // bd_url is set.
        if (!TextUtils.isEmpty(item.bd_url)) {
            holder.setGone(R.id.qul_img_loading, true);
            HttpParams params = new HttpParams();
            // The form sends type 4 and carries the file under the image[] key.
            params.put("type", String.valueOf(4));
            params.put("image[]", new File(item.bd_url));
            OKHttp.post(params, "https://www.app.example//api/common/uploadPicture",
                    new QualSanImgAdapter$6(this, MyApp.instance, item, holder));
        } else {
            holder.setGone(R.id.qul_img_loading, false);
        }
        // The delete button shows only on an editable slot that holds an uploaded or pending
        // picture.
        if(item.isEdit && (!TextUtils.isEmpty(item.url) || !TextUtils.isEmpty(item.bd_url))){
            holder.setGone(R.id.qul_img_del, true);
        }else{
            holder.setGone(R.id.qul_img_del, false);
        }
        holder.getView(R.id.qul_img_img).setOnClickListener(new QualSanImgClickListener(this, item, holder,0));
        holder.getView(R.id.qul_img_del).setOnClickListener(new QualSanImgClickListener(this, item, holder,1));
    }
}
