/*
 * Binds each HomeBanner as a recommendation section: a title, an optional banner image sized from
 * the screen width, an optional three-column grid of its goods, and a more row. Taps on the banner
 * image use BannerClickListener type 1 and taps on the more row use type 0. Grid taps go to
 * RecoGoodsClickListener, which gets the adapter's context through the static accessors at the
 * end.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.badge.DisplayUtil;

import java.util.List;

import file.ListUtils;

public final class RecommendAdapter extends BaseQuickAdapter {

    public RecommendAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        HomeBanner homeBanner = (HomeBanner) obj;
        baseViewHolder.setText(R.id.reco_title, homeBanner.name);
        // Sections without an image set the banner view to GONE, so a recycled row does not keep
        // showing an earlier section's image.
        if (TextUtils.isEmpty(homeBanner.img)) {
            baseViewHolder.setGone(R.id.reco_banner, false);
        } else {
            baseViewHolder.setGone(R.id.reco_banner, true);
            ImageView bannerView = (ImageView) baseViewHolder.getView(R.id.reco_banner);
            // Worked example for the height below: widthPixels 1080 and 20dp at density 3 (60px)
            // give (1080 - 60) * 140 / 345 = 413 after integer division. Multiplying before
            // dividing keeps the integer result close to the exact ratio.
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            // banner height keeps a 345:140 ratio of the screen width minus 20dp
            bannerView.getLayoutParams().height = (displayMetrics.widthPixels - DisplayUtil.dp2px(getContext(), 20.0F)) * 140
                    / 345;
            ImageLoader.loadBannerImage(bannerView, homeBanner.img);
            bannerView.setOnClickListener(new BannerClickListener(this, homeBanner, 1));
        }
        // When ListUtils.isEmpty reports the goods list empty, the grid is hidden and no nested
        // adapter is built.
        if (ListUtils.isEmpty(homeBanner.list)) {
            baseViewHolder.setGone(R.id.reco_re, false);
        } else {
            baseViewHolder.setGone(R.id.reco_re, true);
            List<Goods> list = homeBanner.list;
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.reco_re);
            // A new adapter is built on every bind. Its click listener gets the same list, so grid
            // positions map straight to goods.
            BaseQuickAdapter goodsAdapter = new CommonItemAdapter(list, 2);
            recyclerView.setAdapter(goodsAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setRecycledViewPool(null);
            goodsAdapter.setOnItemClickListener(new RecoGoodsClickListener(this, list));
        }
        ((LinearLayout) baseViewHolder.getView(R.id.reco_more)).setOnClickListener(new BannerClickListener(this, homeBanner, 0));
    }

    /**
     * The three accessors each return the adapter's mContext, which lets listeners outside the
     * class reach it.
     */
    public static Context getClickContext(final RecommendAdapter recommendAdapter) {
        return recommendAdapter.mContext;
    }

    public static Context getToastContext(final RecommendAdapter recommendAdapter) {
        return recommendAdapter.mContext;
    }

    public static Context getDetailContext(final RecommendAdapter recommendAdapter) {
        return recommendAdapter.mContext;
    }
}
