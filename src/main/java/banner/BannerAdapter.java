/*
 * Builds banner pages whose view class is chosen by the adapter's fixed type. Type 2 gets a
 * RecyclerView that InnerListSetup fills later. Types 5, 7 and 8 get a vertical LinearLayout that
 * is cleared and rebuilt with card rows on every bind. Every other type gets a centre-cropped
 * ImageView. onCreateHolder and onBindView must agree on this mapping, because the bind casts both
 * itemView and data to the classes the type implies. Goods cards go through openGoods, and brand
 * cards open their link by target type.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.BannerActBean;
import com.daltaro.guoling.bean.home_bean.BannerBpBean;
import com.daltaro.guoling.bean.home_bean.BannerXBendBean;
import com.daltaro.guoling.bean.home_bean.BannerZxBean;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.ui.other.CmToast;

import app.gridlist.InnerListSetup;

import java.util.List;

import app.util2.AppUtils;
import display.DensityUtils;

/**
 * Pages of the home and list banners, by type:
 * 3, 4, 6, 9: one image a page, the data being image urls (the banner's own listener handles taps);
 * 2: BannerActBean, up to six goods a page in a grid of three columns (InnerListSetup: CityAdapter cards);
 * 5: BannerBpBean and 8: BannerZxBean, up to three goods a page in one row;
 * 7: BannerXBendBean, three brand activities a page (image and title) that open their link.
 * A tapped goods opens its detail page.
 */
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's life, so every holder one adapter creates has the same view class.
     */
    public final int type;

    /**
     * The list goes untyped to the banner base. Its elements must match type: a String url, or the
     * bean class for 2, 5, 7 and 8. Otherwise the casts in onBindView throw ClassCastException.
     */
    public BannerAdapter(List list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View page;
        // Types 5, 7 and 8 share one container class because bindGoodsRows and bindBrands both
        // fill a vertical LinearLayout.
        if (type == 2) {
            page = new RecyclerView(context);
        } else if (type == 5 || type == 7 || type == 8) {
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            page = rows;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page = image;
        }
        // Every page fills the banner's whole area.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. No child
        // views are cached, so each bind works on itemView directly.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Object data, int position, int size) {
        switch (type) {
            case 2:
                RecyclerView grid = (RecyclerView) holder.itemView;
                // Posting defers the grid setup to a later UI-thread message instead of running it
                // during the bind.
                grid.post(new InnerListSetup(grid, ((BannerActBean) data).list, grid.getContext()));
                break;
            case 5:
                // Types 5 and 8 both use three cards a row, so a page of three or fewer goods has
                // a single row.
                bindGoodsRows((LinearLayout) holder.itemView, ((BannerBpBean) data).list, 3);
                break;
            case 8:
                bindGoodsRows((LinearLayout) holder.itemView, ((BannerZxBean) data).list, 3);
                break;
            case 7:
                bindBrands((LinearLayout) holder.itemView, ((BannerXBendBean) data).list);
                break;
            // Types 3, 4, 6 and 9, and any other value, land here, so data must be a String url.
            default:
                ImageLoader.loadBannerImage((ImageView) holder.itemView, (String) data);
                break;
        }
    }

    /** Fills the page with rows of perRow goods cards (re_home_mini_item). */
    public static void bindGoodsRows(LinearLayout page, List<HomeXGoods> goods, int perRow) {
        // Pages are recycled, so without clearing, the cards of an earlier bind would stay next to
        // the new ones.
        page.removeAllViews();
        if (goods == null) return;
        Context context = page.getContext();
        // row starts null, but i = 0 always satisfies i % perRow == 0, so a row exists before the
        // first card is added. perRow must be positive, because 0 makes the modulo throw
        // ArithmeticException.
        LinearLayout row = null;
        for (int i = 0; i < goods.size(); i++) {
            // Example: with perRow 3 and five goods, i = 0 and i = 3 start rows, giving one row of
            // 3 cards and one of 2.
            if (i % perRow == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            HomeXGoods item = goods.get(i);
            View card = View.inflate(context, R.layout.re_home_mini_item, null);
            ImageLoader.loadImageWithDefault((ImageView) card.findViewById(R.id.re_rco_img), item.getImg());
            ((TextView) card.findViewById(R.id.re_rco_name)).setText(item.name);
            ((TextView) card.findViewById(R.id.re_rco_des)).setText(item.specification);
            DensityUtils.showPrice(item, (TextView) card.findViewById(R.id.re_rco_price), (TextView) card.findViewById(R.id.re_rco_price_0));
            // item is a fresh local on each pass, so each card's listener opens its own goods.
            card.setOnClickListener(v -> openGoods(v.getContext(), item));
            // Width 0 with weight 1 splits a row evenly among the cards it holds. In a last row of
            // two cards, each card takes half the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // 5 dp, converted to pixels for this display, separates the cards. The last card in a
            // row keeps this margin too.
            params.rightMargin = DensityUtils.dpToPx(context, 5);
            row.addView(card, params);
        }
    }

    /** A goods without an id cannot be looked up: the user is told so. */
    public static void openGoods(Context context, HomeXGoods goods) {
        // An id of 0 counts as no id, so the tap shows a long toast instead of starting the detail
        // screen.
        if (goods.id == 0) {
            CmToast.showLong(context, "未查询到商品信息");
            return;
        }
        GoodsDetailActivity.start(context, goods.id);
    }

    /**
     * Unlike bindGoodsRows, this puts every brand into a single row, however many the list holds.
     */
    private static void bindBrands(LinearLayout page, List<HomeXActTitle> brands) {
        page.removeAllViews();
        if (brands == null) return;
        Context context = page.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (HomeXActTitle brand : brands) {
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(context);
            // Keeps the image's aspect ratio in its full-width, wrap-height slot.
            image.setAdjustViewBounds(true);
            ImageLoader.loadImageWithDefault(image, brand.img);
            card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setText(brand.title);
            card.addView(title);
            // brand is captured per card, so each tap passes that brand's own target_type and url.
            card.setOnClickListener(v -> AppUtils.openLinkByType(v.getContext(), brand.target_type, brand.url));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.rightMargin = DensityUtils.dpToPx(context, 5);
            row.addView(card, params);
        }
    }
}
