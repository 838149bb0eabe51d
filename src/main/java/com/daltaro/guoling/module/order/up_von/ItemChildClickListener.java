/*
 * Handles taps inside each grid cell of the voucher list: the clear button removes an image, the
 * image cell opens an enlarged preview, and the add button asks for storage read permission before
 * GalleryCallback opens the gallery. Remove and add do nothing while the activity is in view mode,
 * so a voucher that is only being viewed can't be edited.
 */
package com.daltaro.guoling.module.order.up_von;

import android.Manifest;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;

public final class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final UpVoncherActivity activity ;

    public ItemChildClickListener(UpVoncherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.re_prop_clear://移除一个
                //只有操作模式下  移除按钮才有效
                if (activity.isViewMode)
                    return;
                // state stays true only if no entry in imageList has type set, which this code
                // treats as the upload placeholder being absent.
                boolean state = true;
                //判断集合中是否有上传按钮了
                for (int i = 0; i < activity.imageList.size(); i++) {
                    XImgsBean bean = (XImgsBean)activity.imageList.get(i);
                    if (bean.type)
                        state = false;
                }
                //没有上传按钮  且集合不超过3项  则需加上上传按钮
                if (activity.imageList.size() <= 3 && state) {
                    activity.imageList.add(new XImgsBean(true));
                }
                //移除图片和adapter更新
                activity.imageList.remove(position);
                activity.adapter.notifyDataSetChanged();
                break;
            case R.id.re_prop_img_lyout://图片展示
                //放大图片
                new ImageFdPop(activity,2,new Object[]{((XImgsBean)activity.imageList.get(position)).imgPath}).show();
                break;
            case R.id.re_prop_add://添加按钮
                //只有操作模式下  添加按钮才有效   只有查看模式下  添加按钮无效
                if (activity.isViewMode)
                    return;
                //申请读取存储权限后打开相册
                PermissionTools.request(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},new GalleryCallback(activity));
                break;
        }
    }

}
