/*
 * Activity section with a background image, a colored backdrop and a three-column grid of at most
 * three items, hidden when there is no activity or list. setData fills it from a HomeXActTitle;
 * any exception while filling hides the section instead of propagating. The "more" link reports
 * section 4 to HomeSectionClickListener.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter3.MultiItemAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.manager.GridItemDecoration;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.view.RatioLayout;

import android.support.v4.media.session.MergedHelpers;
import display.DensityUtils;
import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGroupView extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_group;
    }

    public FrameLayout background;
    public ImageView image;
    public MultiItemAdapter groupAdapter;
    /**
     * setData replaces this field with the activity's list or a sub-list view of it, so afterwards
     * it is not the list the adapter was built with.
     */
    public List groupList;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        groupList = new ArrayList();
        groupAdapter = new MultiItemAdapter(R.layout.view_home_group_item, 29, groupList);
    }

    public RatioLayout moreLayout;
    public RecyclerView recycler;

    @Override
    public final void iniView() {
        super.iniView();
        background = findViewById(R.id.actview_bg);
        image = findViewById(R.id.actview_img);
        moreLayout = findViewById(R.id.reco_more);
        recycler = findViewById(R.id.view_grou_re);
        recycler.setAdapter(groupAdapter);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setNestedScrollingEnabled(false);
        // Decoration is added only when none exists, so running iniView again does not stack
        // spacing; the grid uses three columns and 5dp converted to pixels.
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new GridItemDecoration(3, DensityUtils.dpToPx( 5), false, true));
        }
        // The section is hidden until setData receives an activity with items.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        moreLayout.setOnClickListener(new HomeSectionClickListener(this, 4));
    }

    public void setData(HomeXActTitle activity) {
        try {
            // A null activity or an activity with an empty list hides the section.
            if (activity == null || ListUtils.isEmpty(activity.list)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            ImageLoader.loadLargeImageOrClear(image, activity.img_backdrop);
            background.setBackground(MergedHelpers.w(getContext(), R.drawable.icon_radius_c7_act_10dp, activity.color_backdrop));

            groupList = activity.list;
            // The items are capped at three: 5 items become subList(0, 3), a view of the first
            // three, while 2 items are shown as they are.
            if (groupList.size() > 3) {
                groupList = groupList.subList(0, 3);
            }
            groupAdapter.setNewData(groupList);
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    public HomeGroupView(Context context) {
        super(context);
    }

    public HomeGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
