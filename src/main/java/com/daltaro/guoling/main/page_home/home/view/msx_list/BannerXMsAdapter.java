/*
 * Builds one vertical LinearLayout page for each hot-goods flash-sale bean and fills it with that
 * bean's goods through the shared row binder.
 */
package com.daltaro.guoling.main.page_home.home.view.msx_list;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.bean.home_bean.BannerXMsBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** Hot-goods flash-sale banner: one page a BannerXMsBean, its goods in a row of up to three (a tap opens the goods). */
public class BannerXMsAdapter extends BannerAdapter<BannerXMsBean, RecyclerView.ViewHolder> {

    public BannerXMsAdapter(List<BannerXMsBean> pages) {
        super(pages);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is made in code rather than inflated, and its layout params make it fill the
        // banner.
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract and needs one to
        // be created.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerXMsBean data, int position, int size) {
        // The name is fully qualified because the imported BannerAdapter is the banner library's
        // class; 3 caps how many goods go in one row.
        banner.BannerAdapter.bindGoodsRows((LinearLayout) holder.itemView, data.list, 3);
    }
}
