/*
 * Row holder for one category in the filter grid; a tap either drills down into the category's
 * children or marks the row as the chosen leaf. The selection is stored in the owning
 * CateScreenFragment (selectedItem, labelId, cateName), where CateClickListener reads it on
 * confirm.
 */
package app.goods.filter2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

import file.ListUtils;

import screen.ScreenHost;

public final class CateItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CateScreenFragment fragment;
    public TextView titleView;
    public NewCateBean cate;
    public ScreenHost screenUI;

    @Override
    public void onClick(View v) {
        //常规选中
        setSelect(true);

        //有下一级时进入下一级
        if (!ListUtils.isEmpty(cate.children)) {
            // Drilling down resets the shared filter words and opens the child category screen for
            // this bean; the fragment's own selection fields are not touched.
            if (screenUI != null) {
                GoodsListActivity activity = (GoodsListActivity) screenUI;
                activity.fragmentController.getWords().reset();
                NewCateBean bean = cate;
                activity.fragmentController.showCategory(true, bean, true);
            }
        } else {
            //选中当前标签
            NewCateBean bean = cate;
            final int labelId = bean.id;
            final String cateName = bean.name;

            //先取消上一个选中，再选中当前
            if (fragment.selectedItem != null && fragment.selectedItem != this) {
                fragment.selectedItem.setSelect(false);
            }
            fragment.selectedItem = this;
            fragment.labelId = labelId;
            fragment.cateName = cateName;
        }
    }

    public void setSelect(boolean isSelect) {
        if (isSelect) {
            itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check);
        } else {
            itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
        }
    }

    public CateItemHolder(View itemView) {
        super(itemView);
    }
}
