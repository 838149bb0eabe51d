/*
 * Fills the container inflated from view_live_shop with one square picture per goods item. iniView
 * looks up that container, and bindGoods fills it, so iniView has to have run before bindGoods is
 * called.
 */
package com.daltaro.guoling.main.page_home.live_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.ImageLoader;

import java.util.List;

public class LiveShopView extends BaseXViewGroup {

    public LinearLayout shopLayout;

    public LiveShopView(Context context) {
        super(context);
    }

    public LiveShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_shop;
    }

    @Override
    public final void iniView() {
        super.iniView();
        shopLayout = findViewById(R.id.live_shop_lyout);
    }

    /**
     * Shows the live show's goods as a row of pictures; a null list leaves the row empty.
     */
    public void bindGoods(List<Goods> goods) {
        // Clearing comes before the null check and before any adding, so each call replaces the
        // previous pictures instead of appending to them.
        shopLayout.removeAllViews();
        if (goods == null) return;
        // Side length is 60 dp converted to pixels and truncated: density 3.0 gives 180 px,
        // density 1.5 gives 90 px.
        int size = (int) (getResources().getDisplayMetrics().density * 60);
        for (Goods item : goods) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            shopLayout.addView(image, new LinearLayout.LayoutParams(size, size));
            // Each item gets its own ImageView with the square size before ImageLoader is handed
            // the item's image value.
            ImageLoader.load(image, item.getImg());
        }
    }
}
