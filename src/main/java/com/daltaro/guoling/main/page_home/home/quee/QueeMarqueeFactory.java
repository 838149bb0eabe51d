/*
 * Turns marquee data items into row views for a MarqueeView. The fixed type picks how each item is
 * cast, which layout is inflated and what text is shown. The Context constructor, used by both
 * home marquee views, fixes type 0 and creates the inflater that every branch uses to build its
 * row. The int constructor only sets the type.
 */
package com.daltaro.guoling.main.page_home.home.quee;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.wheel.WheelMqrqussList;
import com.google.android.exoplayer2.StringConcat;

import search.Keyword;

/**
 * Builds marquee item views for several item types chosen by type: 0 banners, 1 red rain winners,
 * 2 wheel winners, others keywords.
 */
public final class QueeMarqueeFactory extends marquee.BaseMarqueeFactory {
    public LayoutInflater inflater;
    /**
     * The type is chosen once at construction, so every createItemView call takes the same branch.
     */
    public final int type;

    public QueeMarqueeFactory(int i) {
        this.type = i;
    }

    public QueeMarqueeFactory(Context context) {
        this.type = 0;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View createItemView(Object obj) {
        // Each branch inflates its own row layout with a null parent, which leaves the marquee to
        // attach and size the row.
        int i = this.type;
        if (i == 1) {
            // Type 1 items are the red rain's winners as the answer's JSON objects (user_name, award_name).
            java.util.Map<?, ?> winner = (java.util.Map<?, ?>) obj;
            LinearLayout itemView = (LinearLayout) this.inflater.inflate(R.layout.view_redy_quee, (ViewGroup) null);
            // A missing key reads as null, and both append and String.valueOf turn it into the
            // text "null".
            String text = StringConcat.q(new StringBuilder("恭喜 <font color='red'>").append(winner.get("user_name")).append("</font> 抢到 <font color='red'>"), String.valueOf(winner.get("award_name")), "</font>！");
            ((TextView) itemView.findViewById(R.id.quee_txt)).setText(Html.fromHtml(text));
            return itemView;
        } else if (i == 2) {
            // Wheel winners arrive as WheelMqrqussList objects, and user_name and award_name are
            // read as fields.
            WheelMqrqussList wheelMqrqussList = (WheelMqrqussList) obj;
            LinearLayout itemView = (LinearLayout) this.inflater.inflate(R.layout.view_wheel_quee, (ViewGroup) null);
            String text = StringConcat.q(new StringBuilder("恭喜 <font color='red'>").append(wheelMqrqussList.user_name).append("</font> 抽中 <font color='red'>"), wheelMqrqussList.award_name, "</font>！");
            ((TextView) itemView.findViewById(R.id.quee_txt)).setText(Html.fromHtml(text));
            return itemView;
        } else if (i != 0) {
            Keyword keyword = (Keyword) obj;
            LinearLayout itemView = (LinearLayout) this.inflater.inflate(R.layout.view_search_quee_item, (ViewGroup) null);
            ((TextView) itemView.findViewById(R.id.qu_txt)).setText(keyword.keyword);
            return itemView;
        } else {
            // Type 0 rows show one banner name inside the qu_one block.
            HomeBanner homeBanner = (HomeBanner) obj;
            LinearLayout itemView = (LinearLayout) this.inflater.inflate(R.layout.view_quee_item, (ViewGroup) null);
            // A null banner keeps its row's space (INVISIBLE), so item heights stay equal.
            if (homeBanner != null) {
                ((LinearLayout) itemView.findViewById(R.id.qu_one)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.qu_name1)).setText(homeBanner.name);
            } else {
                ((LinearLayout) itemView.findViewById(R.id.qu_one)).setVisibility(View.INVISIBLE);
            }
            return itemView;
        }
    }
}
