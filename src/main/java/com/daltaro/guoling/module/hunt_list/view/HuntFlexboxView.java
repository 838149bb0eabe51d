/*
 * Shows the local search history as chips in a flexbox and records new search keys. refresh reads
 * up to 20 stored HuntKey rows, newest first, and shows a hint instead of the chips when there are
 * none. Above eight rows the chips are collapsed to eight plus a down toggle, or shown in full
 * with an up toggle, depending on expanded. handleClick dispatches on the clicked view's tag: a
 * HuntKey goes to the host listener, while the strings "DOWN" and "UP" flip expanded and rebuild
 * the chips. saveHuntKey keeps one row per key by refreshing its time before falling back to an
 * insert.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.dbtab.HuntKey;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.db.DbManger;
import com.google.android.flexbox.FlexboxLayout;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:搜索页历史纪录view
 */
public class HuntFlexboxView extends BaseXViewGroup {

    public FlexboxLayout historyLayout;   //搜索纪录列表view
    public TextView hintView;    //搜索提示
    public ImageView deleteIcon;    //删除搜索纪录的按钮
    public List historyKeys;// 数据库读取的纪录
    /**
     * Consulted only when more than eight keys are stored; set by handleClick and read by refresh.
     */
    public boolean expanded = false;// 是否展开

    public HuntFlexboxView(Context context) {
        super(context);
    }

    public HuntFlexboxView(Context context, AttributeSet set) {
        super(context, set);
    }

    public HuntFlexboxView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_flexbox;
    }

    @Override
    public final void iniView() {
        historyLayout = findViewById(R.id.flex_history);
        hintView = findViewById(R.id.flex_hint);
        deleteIcon = findViewById(R.id.iv_dell);
        // The views must be found first, because refresh writes into historyLayout and hintView.
        refresh();
    }

    @Override
    public final void initListener() {
        super.initListener();
        deleteIcon.setOnClickListener(new HuntFlexboxClickListener(this, 0));
    }

    /**
     * 点击纪录或展开/收起条目
     */
    public static void handleClick(HuntFlexboxView view, View clicked) {
        // Tags come from createHistoryView (a HuntKey) and from getDownView and getUpView (the
        // strings "DOWN" and "UP").
        Object tag = clicked.getTag();
        if (tag instanceof HuntKey) {
            HuntKey key = (HuntKey) tag;
            // Forwards callback code 100 with the key's stored type and text.
            view.getListener().onCallback(100, key.getType(), key.getKey());
            LogUtils.e(key);
        }
        if (tag instanceof String) {
            LogUtils.e(tag);
            if (tag.equals("DOWN")) {
                view.expanded = true;
                view.refresh();
            }
            if (tag.equals("UP")) {
                view.expanded = false;
                view.refresh();
            }
        }
    }

    /**
     * 添加key
     */
    public static void saveHuntKey(HuntHintData data) {
        // If the database is not created, the key is silently not recorded.
        if (!DbManger.getInstance().isCreate()) return;

        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis() / 1000);
        // Matches on the key text only. A repeated search refreshes the time of its existing row,
        // so it moves to the front of refresh's time-descending order, but it keeps the type it
        // was first saved with.
        int count = DbManger.getInstance().createUpdate(HuntKey.class).where("key=?", data.getHuntMsg().getName()).update(values);
        if (count == 0) {
            //更新条数为0，则该key还没保存
            HuntKey huntKey = new HuntKey();
            huntKey.setType(data.getType());
            huntKey.setKey(data.getHuntMsg().getName());
            // Seconds since the epoch, the same unit as the update path above.
            huntKey.setTime((int) (System.currentTimeMillis() / 1000));
            DbManger.getInstance().createInsert().insert(huntKey);
        }

    }

    private View getDownView() {
        View view = View.inflate(getContext(), R.layout.item_hunt_updown, null);
        ImageView imageView = view.findViewById(R.id.hunt_img);
        ImageLoader.loadResourceImage(imageView, R.drawable.icon_down_2);
        view.setTag("DOWN");
        view.setOnClickListener(new HuntFlexboxClickListener(this, 2));
        return view;
    }

    private View getUpView() {
        View view = View.inflate(getContext(), R.layout.item_hunt_updown, null);
        ImageView imageView = view.findViewById(R.id.hunt_img);
        ImageLoader.loadResourceImage(imageView, R.drawable.icon_up_2);
        view.setTag("UP");
        view.setOnClickListener(new HuntFlexboxClickListener(this, 1));
        return view;
    }

    /**
     * The HuntKey is set as the tag on the TextView itself, which is the view that receives the
     * click, so handleClick can read it.
     */
    public final View createHistoryView(HuntKey item) {
        View view = View.inflate(getContext(), R.layout.item_hunt_hist, null);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(item.getKey());
        textView.setTag(item);
        textView.setOnClickListener(new HuntFlexboxClickListener(this, 3));
        return view;
    }

    /**
     * 刷新列表
     */
    public final void refresh() {
        // Reset to an empty list first, so without a database the hint is shown and no chips are
        // built.
        historyKeys = new ArrayList();
        // Cleared before rebuilding so repeated refreshes do not stack duplicate chips.
        historyLayout.removeAllViews();
        if (DbManger.getInstance().isCreate()) {
            historyKeys = DbManger.getInstance().createSelect()
                    .order("time desc")
                    .offset(0).limit(20).finds(HuntKey.class);
        }
        historyLayout.setVisibility(ListUtils.isEmpty(historyKeys) ? View.GONE : View.VISIBLE);
        hintView.setVisibility(ListUtils.isEmpty(historyKeys) ? View.VISIBLE : View.GONE);
        // Example: 12 stored keys give 8 chips plus the down toggle when collapsed, and 12 chips
        // plus the up toggle when expanded; exactly 8 keys show all 8 with no toggle.
        int expandCount = 8; // 判断是否出现展开收缩条目
        if (historyKeys.size() > expandCount) {
            if (expanded) {
                for (int i = 0; i < historyKeys.size(); i++) {
                    historyLayout.addView(createHistoryView((HuntKey) historyKeys.get(i)));
                }
                historyLayout.addView(getUpView());
            } else {
                // A view over the first eight rows; it replaces historyKeys until the next refresh
                // queries the database again.
                historyKeys = historyKeys.subList(0, expandCount);
                for (int i = 0; i < historyKeys.size(); i++) {
                    historyLayout.addView(createHistoryView((HuntKey) historyKeys.get(i)));
                }
                historyLayout.addView(getDownView());
            }
        } else {
            for (int i = 0; i < historyKeys.size(); i++) {
                historyLayout.addView(createHistoryView((HuntKey) historyKeys.get(i)));
            }
        }

    }

}
