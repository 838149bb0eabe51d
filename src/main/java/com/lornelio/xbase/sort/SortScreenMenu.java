/*
 * Builds a vertical bar: a horizontal row of tabHeight holding the tabs, with a 1 px line below
 * it. setTabMenuViewButtom fills the menus and tabs lists, one TextView per TabMenu. Clicks go to
 * onTabClick, which updates the orders in the TabMenu objects, redraws every tab through
 * refreshTab and then tells the listener. Colours and sizes are read from attributes once, in the
 * constructor.
 */
package com.lornelio.xbase.sort;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lornelio.xbase.R;
import com.lornelio.xbase.sort.model.TabMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort bar: a row of equal tabs with a line under it. Only one order tab is active at a time
 * (order 1 descending, 2 ascending, 0 not active). Clicking a single-order tab makes it active in
 * its default order; clicking a double-order tab makes it active in its default order, or turns
 * its order round when it already is. Jump tabs (and popup tabs) only report onMenuClick.
 */
public class SortScreenMenu extends LinearLayout {

    private LinearLayout tabLayout;
    private View underLine;
    /**
     * menus and tabs are parallel: index i in both is the same tab, and both are cleared and
     * refilled together.
     */
    private final List<TabMenu> menus = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private MenuOnClickListener menuOnClickListener;

    /**
     * Zero (fully transparent) means no dividers are added at all.
     */
    private int dividerColor = 0x00000000;
    private int underlineColor = Color.parseColor("#efefef");
    private int tabHeight;
    /**
     * Held in px, so it is applied with COMPLEX_UNIT_PX and not scaled a second time.
     */
    private float tabTextSize;
    private int activeColor = Color.parseColor("#0d84e0");
    private int unActiveColor = Color.parseColor("#333333");

    public SortScreenMenu(Context context) {
        this(context, null);
    }

    public SortScreenMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortScreenMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are set first so any attribute left out of the layout keeps them: a 40dp row
        // and 14sp text.
        tabHeight = dp2px(40);
        tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SortMenu);
            dividerColor = ta.getColor(R.styleable.SortMenu_dividerColor, dividerColor);
            underlineColor = ta.getColor(R.styleable.SortMenu_underlineColor, underlineColor);
            tabHeight = ta.getDimensionPixelSize(R.styleable.SortMenu_tabHeight, tabHeight);
            tabTextSize = ta.getDimension(R.styleable.SortMenu_tabTextSize, tabTextSize);
            activeColor = ta.getColor(R.styleable.SortMenu_tab_active_color, activeColor);
            unActiveColor = ta.getColor(R.styleable.SortMenu_tab_un_active_color, unActiveColor);
            ta.recycle();
        }
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        underLine = new View(context);
        underLine.setId(R.id.dropDownMenu_underLine);
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Truncates: 12dp at density 2.625 is 31.5, giving 31 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Null is allowed; every call on the listener is checked first.
     */
    public void setMenuOnClickListener(MenuOnClickListener menuOnClickListener) {
        this.menuOnClickListener = menuOnClickListener;
    }

    /**
     * Replaces the tabs with one per menu, in list order, above the bottom line.
     */
    public void setTabMenuViewButtom(List<TabMenu> tabMenus) {
        // Everything is cleared before the null check, so null leaves an empty bar.
        tabLayout.removeAllViews();
        menus.clear();
        tabs.clear();
        if (tabMenus == null) return;
        // Only the references are copied, so orders changed by clicks are written into the
        // caller's own TabMenu objects.
        menus.addAll(tabMenus);
        for (int i = 0; i < menus.size(); i++) {
            // A divider goes before every tab but the first, so 3 tabs get 2 dividers, each inset
            // 12dp at top and bottom.
            if (i > 0 && dividerColor != 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(dividerColor);
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                dlp.topMargin = dlp.bottomMargin = dp2px(12);
                tabLayout.addView(divider, dlp);
            }
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            tab.setText(menus.get(i).getName());
            tab.setCompoundDrawablePadding(dp2px(2));
            // The text is centred in an equal share of the row, so the icon sits right beside it.
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(tab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // position indexes menus and tabs, not tabLayout's children, whose indexes the
            // dividers shift.
            final int position = i;
            cell.setOnClickListener(v -> onTabClick(position));
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabLayout.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            // Must follow tabs.add, since refreshTab reads tabs by index.
            refreshTab(i);
        }
    }

    private void onTabClick(int position) {
        TabMenu menu = menus.get(position);
        TextView tab = tabs.get(position);
        // A listener that returns true ends the click here: no order change, no redraw and no
        // onOrderChange.
        if (menuOnClickListener != null && menuOnClickListener.onMenuClick(tab, position, menu)) {
            return;
        }
        if (menu.getType() == TabMenu.TYPE_SINGLE_ORDER) {
            // an active single-order tab stays as it is
            if (menu.getOrder() != 0) return;
            menu.setOrder(menu.getDefaultOrder());
        } else if (menu.getType() == TabMenu.TYPE_DOUBLE_ORDER) {
            // The first click uses the default order; later clicks swap 1 and 2, so a default of 1
            // gives 1, 2, 1 over three clicks.
            if (menu.getOrder() == 0) {
                menu.setOrder(menu.getDefaultOrder());
            } else {
                menu.setOrder(menu.getOrder() == 1 ? 2 : 1);
            }
        } else {
            // Plain tabs and unknown types stop here, so the current sort stays as it is.
            return;
        }
        // Clearing every other order tab keeps at most one active; all tabs are redrawn, the
        // clicked one included.
        for (int i = 0; i < menus.size(); i++) {
            if (i != position && (menus.get(i).getType() == TabMenu.TYPE_SINGLE_ORDER
                    || menus.get(i).getType() == TabMenu.TYPE_DOUBLE_ORDER)) {
                menus.get(i).setOrder(0);
            }
            refreshTab(i);
        }
        if (menuOnClickListener != null) {
            // Reached only when an order was set; a click on a single-order tab that is already
            // active returned earlier, so it gets no callback.
            menuOnClickListener.onOrderChange(tab, position, menu.getOrder() == 2);
        }
    }

    /**
     * Colour and right icon are derived only from the TabMenu, so this can run any number of
     * times; a null icon clears the previous one.
     */
    private void refreshTab(int position) {
        TabMenu menu = menus.get(position);
        TextView tab = tabs.get(position);
        Drawable icon = null;
        // Plain tabs never show the active colour; their icon comes from iconResId, and they get
        // none when it is 0.
        if (menu.getType() == TabMenu.TYPE_TAB) {
            if (menu.getIconResId() != 0) {
                icon = ContextCompat.getDrawable(getContext(), menu.getIconResId());
            }
            tab.setTextColor(unActiveColor);
        } else {
            boolean active = menu.getOrder() != 0;
            tab.setTextColor(active ? activeColor : unActiveColor);
            if (menu.getType() == TabMenu.TYPE_DOUBLE_ORDER) {
                // An inactive double-order tab previews its default direction; single-order tabs
                // get no icon.
                int order = active ? menu.getOrder() : menu.getDefaultOrder();
                icon = ContextCompat.getDrawable(getContext(), order == 2 ? R.drawable.ic_screen_up : R.drawable.ic_screen_down);
                if (icon != null && !active) {
                    // a tab that is not active shows its default direction faded
                    icon = icon.mutate();
                    icon.setAlpha(100);
                }
            }
        }
        // Intrinsic bounds size the icon from the drawable itself, placed to the right of the
        // text.
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }
}
