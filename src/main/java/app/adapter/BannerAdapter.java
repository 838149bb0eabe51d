/*
 * Binds each HomeBanner row: loads its image and name, fills a nested vertical RecyclerView with
 * at most the first two entries of its list, and tints the card when a background colour is given.
 * Taps on a nested item go to GoodsClickListener to open goods detail. Taps on the card itself go
 * to ActionClickListener.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.dialog.ActionClickListener;

import java.util.List;

import adapter3.MultiItemAdapter;

public final class BannerAdapter extends BaseQuickAdapter {

    public BannerAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        HomeBanner homeBanner = (HomeBanner) obj;
        com.daltaro.guoling.tools.ImageLoader.loadPromImage((ImageView) baseViewHolder.getView(R.id.prom_root_img), homeBanner.img);
        baseViewHolder.setText(R.id.prom_root_name, homeBanner.name);
        List list = homeBanner.list;
        // Only the first two items are kept. subList is a view of the banner's own list, and this
        // same trimmed list goes to the click listener, so nested positions line up with it.
        if (list.size() > 2) {
            list = list.subList(0, 2);
        }
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.prom_root_re);
        BaseQuickAdapter multiItemAdapter = new MultiItemAdapter(list, 23);
        recyclerView.setAdapter(multiItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        multiItemAdapter.setOnItemClickListener(new GoodsClickListener(this, list));
        if (!TextUtils.isEmpty(homeBanner.background_color)) {
            LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.prom_root_bg);
            // mutate() gives this card its own drawable state, so setting the colour does not tint
            // other views that load the same resource. Color.parseColor throws
            // IllegalArgumentException for any value it cannot parse.
            GradientDrawable gradientDrawable = (GradientDrawable) this.mContext.getDrawable(R.drawable.bg_card_prom_top).mutate();
            gradientDrawable.setColor(Color.parseColor(homeBanner.background_color));
            linearLayout.setBackground(gradientDrawable);
        }
        baseViewHolder.getView(R.id.prom_root_bg).setOnClickListener(new ActionClickListener(this, 14, homeBanner));
    }
}
