/*
 * Turns a picked area or time label into the search parameters of one of three console detail
 * pages, then reloads that page's list. Each public constructor wraps its page in a reload
 * Runnable. That Runnable first copies the page's searchParams onto the list and then calls
 * refreshLoading, so the list always loads the query just edited. The listener edits the same
 * PostSearchBean object the page holds.
 */
package com.daltaro.guoling.main_ywy.page_console.console_del;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.tools.DateUtils;

/**
 * Area (kind 0) and time (kind 1) pickers of a console detail page; the label arrives in data[1].
 * Area: "全国" is address_type 1, "省区" is 2, and the list reloads only when the type changes.
 * Time: the named range ("今日" ... "上月") becomes start_time and end_time, then the list reloads.
 * Reloading hands the page's query to its list first.
 */
public final class ConsoleDelFilterListener implements OnAppListener.OnViewChangeListener {
    public final int kind;
    public final PostSearchBean searchParams;
    public final Runnable reload;

    /**
     * The three constructors differ only in the page type. Each lambda reads activity.listView
     * when it runs, not when it is built.
     */
    public ConsoleDelFilterListener(ConsoleGmDelActivity activity, int kind) {
        this(kind, activity.searchParams, () -> {
            activity.listView.searchParams = activity.searchParams;
            activity.listView.refreshLoading();
        });
    }

    public ConsoleDelFilterListener(ConsoleLYDelActivity activity, int kind) {
        this(kind, activity.searchParams, () -> {
            activity.listView.searchParams = activity.searchParams;
            activity.listView.refreshLoading();
        });
    }

    public ConsoleDelFilterListener(ConsoleZdXLDelActivity activity, int kind) {
        this(kind, activity.searchParams, () -> {
            activity.listView.searchParams = activity.searchParams;
            activity.listView.refreshLoading();
        });
    }

    private ConsoleDelFilterListener(int kind, PostSearchBean searchParams, Runnable reload) {
        this.kind = kind;
        this.searchParams = searchParams;
        this.reload = reload;
    }

    @Override
    public final void onCallback(int action, Object... data) {
        // data[1] must be a String; action and data[0] are not read.
        String label = (String) data[1];
        if (kind == 1) {
            // getDateRange calls the listener before it returns, so the query is updated and
            // reloaded here. This happens on every pick, even when the range is the same as
            // before.
            DateUtils.pickRange(label, (type, range) -> {
                searchParams.start_time = (String) range[0];
                searchParams.end_time = (String) range[1];
                reload.run();
            });
            return;
        }
        // Every kind other than 1 is treated as the area case. An unknown label maps to 0 and is
        // dropped, leaving the query and list untouched.
        int addressType = "全国".equals(label) ? 1 : "省区".equals(label) ? 2 : 0;
        // Example: with address_type 1, picking 省区 sets 2 and reloads, while picking 全国 again
        // changes nothing.
        if (addressType != 0 && searchParams.address_type != addressType) {
            searchParams.address_type = addressType;
            reload.run();
        }
    }
}
