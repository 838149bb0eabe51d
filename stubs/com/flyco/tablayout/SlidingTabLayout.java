// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout; the app used a fork with
// ViewPager2 support that no registry serves): a horizontal strip of TextView tabs bound to a ViewPager
// (titles from its adapter) or a ViewPager2 (titles given). The selection and the indicator line under
// it follow the pager; a tapped tab turns the pager and is reported to the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private ViewPager viewPager;
    private ViewPager2 viewPager2;
    private List<String> pager2Titles;
    private final ViewPager2.OnPageChangeCallback pager2Callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            SlidingTabLayout.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            SlidingTabLayout.this.onPageSelected(position);
        }
    };
    private OnTabSelectListener listener;

    private final ArrayList<String> titles = new ArrayList<>();
    private int currentTab;
    private float currentPositionOffset;
    private boolean tabSpaceEqual;
    private int textSelectColor = 0xFF333333;
    private int textUnselectColor = 0xFF999999;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet goes only to HorizontalScrollView here. FlycoTabLayout reads its tl_
     * attributes (indicator, text colours, tab spacing and more) from the layout XML, but this
     * stub ignores them. Styling comes only from the setters below and their defaults: dark grey
     * selected text, light grey unselected text and a dark grey indicator 2 dp high.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFF333333);
    }

    // ---- binding ----

    /** Tabs take their titles from the pager's adapter. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        unbind();
        viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Tabs show the given titles, tab i for page i of the pager. */
    public void setViewPager2(ViewPager2 vp, ArrayList<String> titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager2 or ViewPager2 adapter can not be NULL !");
        }
        unbind();
        viewPager2 = vp;
        pager2Titles = titles;
        vp.unregisterOnPageChangeCallback(pager2Callback);
        vp.registerOnPageChangeCallback(pager2Callback);
        notifyDataSetChanged();
    }

    private void unbind() {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        if (viewPager2 != null) viewPager2.unregisterOnPageChangeCallback(pager2Callback);
        viewPager = null;
        viewPager2 = null;
        pager2Titles = null;
    }

    /** Rebuilds the tabs from the bound pager's current titles. */
    public void notifyDataSetChanged() {
        titles.clear();
        if (viewPager != null && viewPager.getAdapter() != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                titles.add(title == null ? "" : title.toString());
            }
            currentTab = viewPager.getCurrentItem();
        } else if (viewPager2 != null && pager2Titles != null) {
            for (Object title : pager2Titles) {
                titles.add(title == null ? "" : String.valueOf(title));
            }
            currentTab = viewPager2.getCurrentItem();
        }
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            tabsContainer.addView(createTab(i, titles.get(i)));
        }
        if (currentTab >= titles.size()) currentTab = Math.max(0, titles.size() - 1);
        currentPositionOffset = 0;
        updateTabStyles();
        post(this::scrollToCurrentTab);
    }

    private TextView createTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = (int) (12 * density);
        int padV = (int) (10 * density);
        tab.setPadding(padH, padV, padH, padV);
        tab.setOnClickListener(v -> onTabClick(position));
        return tab;
    }

    private void onTabClick(int position) {
        if (position != currentTab) {
            setCurrentTab(position);
            if (listener != null) listener.onTabSelect(position);
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    // ---- selection ----

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, true);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, smoothScroll);
        } else if (viewPager2 != null) {
            viewPager2.setCurrentItem(currentTab, smoothScroll);
        }
        currentPositionOffset = 0;
        updateTabSelection(currentTab);
        scrollToCurrentTab();
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    // ---- style ----

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setLayoutParams(tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabSelection(currentTab);
        invalidate();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? textSelectColor : textUnselectColor);
            tab.setSelected(i == position);
        }
    }

    // ---- pager callbacks ----

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // ---- scrolling and drawing ----

    /** Keeps the current tab (moving with the pager) in the middle of the strip where it can. */
    private void scrollToCurrentTab() {
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) return;
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float width = tab.getWidth();
        if (currentPositionOffset > 0 && currentTab + 1 < tabsContainer.getChildCount()) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += (next.getLeft() - tab.getLeft()) * currentPositionOffset;
            width += (next.getWidth() - tab.getWidth()) * currentPositionOffset;
        }
        int target = (int) (left + width / 2 - getWidth() / 2f);
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0 || currentTab >= count) return;
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft() + tab.getPaddingLeft();
        float right = tab.getRight() - tab.getPaddingRight();
        if (currentPositionOffset > 0 && currentTab + 1 < count) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            float nextLeft = next.getLeft() + next.getPaddingLeft();
            float nextRight = next.getRight() - next.getPaddingRight();
            left += (nextLeft - left) * currentPositionOffset;
            right += (nextRight - right) * currentPositionOffset;
        }
        float offsetX = tabsContainer.getLeft();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(offsetX + left, bottom - 2 * density, offsetX + right, bottom, indicatorPaint);
    }
}
