/*
 * Brand area screen with a title bar, a search box, a banner and a brand grid. initView finds the
 * three views and links the banner to the list so list responses can fill it. initData clears the
 * keyword and starts the first load; initListener sends grid taps to BrandItemClickListener and
 * search changes to SearchChangeListener. Both listeners read this activity's public fields, so
 * those fields are set in initView.
 */
package com.daltaro.guoling.main.page_home.brand;

import android.content.Context;
import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsSearchView;

import util.EditTextUtil;

public class NewBrandActivity extends BaseXActivity {

    public static void start(Context context) {
        EditTextUtil.start(context, NewBrandActivity.class);
    }

    public BrandBannerView bannerView;
    public BrandListView brandListView;
    public GoodsSearchView searchView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_brand;
    }


    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        this.isTopVisible(true);
        this.setTitleText("品牌专区");
    }


    @Override
    public final void initView() {
        super.initView();

        searchView = this.findViewById(R.id.beand_search_view);
        searchView.setHint("输入品牌关键字");
        bannerView = this.findViewById(R.id.beand_banner_view);
        brandListView = this.findViewById(R.id.beand_list_view);
        // The list's success handler calls this banner, so the link is made before loading starts.
        brandListView.setBannerView(bannerView);

    }

    @Override
    public final void initData() {
        super.initData();
        // Starting from an empty keyword means a reload does not keep a term from earlier
        // searches.
        brandListView.keyword = "";
        brandListView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        brandListView.getAdapter().setOnItemClickListener(new BrandItemClickListener(this));

        searchView.setOnViewChangeListener(new SearchChangeListener(this));

    }


}
