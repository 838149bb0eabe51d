/*
 * Builds one vertical LinearLayout page for each flash-sale bean in the banner and fills it with
 * that bean's goods through a shared row binder.
 */
package com.daltaro.guoling.main.page_home.home.view.ms_list;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.bean.home_bean.BannerMsBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** Flash-sale banner: one page a BannerMsBean, its goods in a row of up to three (a tap opens the goods). */
public class BannerMsAdapter extends BannerAdapter<BannerMsBean, RecyclerView.ViewHolder> {

    public BannerMsAdapter(List<BannerMsBean> pages) {
        super(pages);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Pages are created in code rather than inflated, and they fill the banner in both
        // directions.
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract and cannot be
        // created directly.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerMsBean data, int position, int size) {
        // The name is fully qualified because the imported BannerAdapter is the banner library's
        // class; 3 is the most goods placed in one row.
        banner.BannerAdapter.bindGoodsRows((LinearLayout) holder.itemView, data.list, 3);
    }
}
