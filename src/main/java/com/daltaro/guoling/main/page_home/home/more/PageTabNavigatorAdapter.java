/*
 * Supplies the pager indicator with one invisible title per category page and a single rounded
 * line in color C1 that marks the current page. The line width is 60dp divided by the page count,
 * so the line gets shorter as pages are added.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.daltaro.guoling.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import res.ColorResUtils;

public final class PageTabNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * The page count from HomeMoreTopView. It is fixed at construction, so a new adapter is needed
     * whenever the pages change.
     */
    public final int count;

    public PageTabNavigatorAdapter(int count) {

        this.count=count;
    }


    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {

        LinePagerIndicator indicator = new LinePagerIndicator(context);

        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

        indicator.setLineHeight(UIUtil.dip2px(context, 4));

        // Divides as integers before converting to pixels: 3 pages give 20dp, and 7 pages give
        // 8dp.
        indicator.setLineWidth(UIUtil.dip2px(context, 60/count));

        indicator.setRoundRadius(UIUtil.dip2px(context, 2));

        indicator.setStartInterpolator(new AccelerateInterpolator());

        indicator.setEndInterpolator(new DecelerateInterpolator(3f));

        indicator.setColors(ColorResUtils.getColor(context, R.color.C1));


        return indicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {

        // The titles are placeholders, so only the indicator line is visible.
        return new DummyPagerTitleView(context);
    }

}
