/*
 * Combines an optional rounded top image and a three-column grid of image items from
 * view_home_adv, all hidden at start. The two setData overloads fill these parts independently.
 * Either one with content makes the whole view visible, and neither hides it again when its own
 * data is empty. Top image clicks go to HomeSectionClickListener with index 1 and grid item clicks
 * to HomeAdvItemClickListener.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.badge.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import adapter3.MultiItemAdapter;
import file.ListUtils;

public class HomeAdvView extends BaseXViewGroup {
    public List list;
    public HomeBanner banner;

    public ImageView topImg;
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;

    public HomeAdvView(Context context) {
        super(context);
    }

    public HomeAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_adv;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        list = new ArrayList<>();
        // The adapter starts on this empty list; setData(List) later hands it the caller's list
        // through setNewData.
        adapter = new MultiItemAdapter(R.layout.re_adv_img, 24, list);
    }

    @Override
    public final void iniView() {
        super.iniView();

        topImg = findViewById(R.id.img_adv_top);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = topImg.getLayoutParams();
        // Height keeps a 135:345 ratio to the width minus a 20 dp inset, in integer arithmetic.
        // For example, when 20 dp is 60 px, (1080 - 60) * 135 / 345 = 137700 / 345 = 399 px.
        layoutParams.height = (displayMetrics.widthPixels - DisplayUtil.dp2px(getContext(), 20)) * 135 / 345;
        topImg.setLayoutParams(layoutParams);

        recyclerView = findViewById(R.id.view_adv_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);

        setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        topImg.setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();

        topImg.setOnClickListener(new HomeSectionClickListener(this, 1));
        adapter.setOnItemClickListener(new HomeAdvItemClickListener(this));

    }

    /**
     * The banner field is assigned before the null check, so a null call clears it; a null banner
     * hides only the top image.
     */
    public void setData(HomeBanner banner) {
        this.banner = banner;
        if (banner == null) {
            topImg.setVisibility(GONE);
            return;
        }
        topImg.setVisibility(VISIBLE);
        ImageLoader.loadRoundedBanner(topImg, this.banner.img);
        setVisibility(VISIBLE);
    }

    public void setData(List<HomeBanner> list) {
        // The field is replaced by the caller's list rather than copied, and an empty list hides
        // only the grid.
        this.list = list;
        if (ListUtils.isEmpty(this.list)) {
            recyclerView.setVisibility(GONE);
        } else {
            adapter.setNewData(this.list);
            recyclerView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    public RecyclerView getRe() {
        return recyclerView;
    }
}
