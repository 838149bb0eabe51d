/*
 * Handles debounced clicks for two kinds of lists, choosing the action from type. Type 0 is a tap
 * on a qualification picture, 1 is its delete button, and any other value is a tap on a logistics
 * title row. adapter and data are cast to match type on each click, so a listener built with a
 * mismatched adapter or data fails with a ClassCastException when clicked.
 */
package com.daltaro.guoling.main.page_min.qual.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.bean.mod_bean.ExpQsItem;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import com.daltaro.guoling.module.order.express.qs_express.ExpQsTitleAdapter;
import com.daltaro.guoling.tools.DebouncedClickListener;

//适配器点击事件

/**
 * 点击：
 * 点击图片，添加图片；点击删除按钮，删除图片
 */
public final class QualClickListener extends DebouncedClickListener {

    /**
     * A QualImgAdapter for types 0 and 1, an ExpQsTitleAdapter for any other type.
     */
    public final BaseQuickAdapter adapter;
    public final int type;
    public final Object data;
    public final BaseViewHolder holder;

    public QualClickListener(BaseQuickAdapter adapter, Object data, BaseViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0: {
                PictureItem item = (PictureItem) data;
                // An editable slot asks for storage read permission and hands GalleryOpenListener
                // over as the callback for the request.
                if (item.isEdit) {
                    PermissionTools.request((FragmentActivity) ((QualImgAdapter) adapter).getContext(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new GalleryOpenListener((QualImgAdapter) adapter, holder, item));

                } else {
                    // A read-only slot opens its url in an ImageFdPop preview, and does nothing if
                    // it has no url.
                    if (!TextUtils.isEmpty(item.url))
                        new ImageFdPop(((QualImgAdapter) adapter).getContext(), 2, new Object[]{item.url}).show();
                }
                break;
            }
            case 1: {
                PictureItem item = (PictureItem) data;
                if (item.isEdit) {
                    // Clearing url leaves the slot in place as an empty picture rather than
                    // removing the item; clearing bd_url drops a pending upload with it.
                    item.url = "";
                    item.bd_url = "";
                    // Rebinding the row lets convert hide the delete button, because url and
                    // bd_url are now both empty.
                    adapter.notifyItemChanged(holder.getLayoutPosition(), false);
                }
                break;
            }
            default:
                //物流条目：只选中被点击的一项
                if (!((ExpQsItem) data).isClick) {
                    for (int i = 0; i < ((ExpQsTitleAdapter) adapter).selectedItems.size(); i++) {
                        ((ExpQsItem) ((ExpQsTitleAdapter) adapter).selectedItems.get(i)).isClick = false;
                    }
                    ((ExpQsItem) ((ExpQsTitleAdapter) adapter).selectedItems.get(holder.getLayoutPosition())).isClick = true;
                    ((ExpQsTitleAdapter) adapter).activity.showDeliveryInfo((ExpQsItem) ((ExpQsTitleAdapter) adapter).selectedItems.get(holder.getLayoutPosition()));
                    ((ExpQsTitleAdapter) adapter).activity.logisticsList.setList(((ExpQsItem) ((ExpQsTitleAdapter) adapter).selectedItems.get(holder.getLayoutPosition())).log);
                    ((ExpQsTitleAdapter) adapter).notifyDataSetChanged();
                }
                break;
        }
    }
}
