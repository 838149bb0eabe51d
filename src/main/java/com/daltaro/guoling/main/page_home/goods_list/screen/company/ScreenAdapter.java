/*
 * One RecyclerView adapter serving three lists, chosen by the constructor through mode. Mode 0
 * lists manufacturer names for ScreenManufactorFragment. Mode 1 lists a category's children for a
 * category filter screen. Mode 2 lists player settings rows for StyledPlayerControlView. The four
 * untyped fields change meaning per mode, so every method switches on mode and casts them.
 */
package com.daltaro.guoling.main.page_home.goods_list.screen.company;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.Player;

import control.ControlItemHolder;
import app.goods.filter2.CateItemHolder;
import app.goods.filter2.CateScreenFragment;
import screen.ScreenHost;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前Adapter用于StyledPlayerControlView设置、分类筛选二级界面、生长厂家筛选界面
 * 根据mode判断  0->ScreenManufactorFragment 1->分类筛选 2->StyledPlayerControlView
 */
public final class ScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's life: 0, 1 or 2, set by whichever constructor ran.
     */
    public final int mode;
    public Object owner;//StyledPlayerControlView、ScreenManufactorFragment，或ScreenHost
    public Object labels;//Context，或设置项标题String[]
    public Object subtitles; //1.CateScreenFragment 2.当前选中的ManufactorViewHolder 3.设置项副标题String[]
    public Serializable data;//List<String>、NewCateBean或Drawable[]

    /**
     * Mode 2 constructor. The titles go into labels, and subtitles starts as a same-length array
     * of nulls. Every subtitle stays hidden until a caller fills that array.
     */
    public ScreenAdapter(StyledPlayerControlView owner, String[] subtitles, Drawable[] icons) {
        this.mode = 2;
        this.owner = owner;
        this.labels = subtitles;
        this.subtitles = new String[subtitles.length];
        this.data = icons;
    }

    /**
     * 适用于StyledPlayerControlView
     */
    public boolean isCommandAvailable(int command) {
        // In mode 2 the row position is passed in as the command, so the two cases below stand for
        // rows 0 and 1.
        StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) owner;
        Player player = styledPlayerControlView.getPlayer();
        if (player == null) {
            // With no player attached, every row reports unavailable, so binding shrinks every row
            // to zero size.
            return false;
        }
        switch (command) {
            case 0:
                return player.isCommandAvailable(13);
            case 1:
                return player.isCommandAvailable(30) && styledPlayerControlView.getPlayer().isCommandAvailable(29);
            default:
                // Rows from position 2 upward are always shown.
                return true;
        }
    }

    /**
     * Mode 1 constructor sets nothing else. The caller must assign owner (a ScreenHost), labels (a
     * Context), subtitles (the CateScreenFragment) and data before holders are created, because
     * onCreateViewHolder casts them.
     */
    public ScreenAdapter() {
        mode = 1;
    }

    public ScreenAdapter(ScreenManufactorFragment screenManufactorFragment, Context context) {
        mode = 0;
        owner = screenManufactorFragment;
        data = new ArrayList<String>();
        labels = context;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return ((List<String>) data).size();
            case 1:
                NewCateBean cate = (NewCateBean) data;
                // A category not yet loaded, or one with no children, gives an empty list instead
                // of failing.
                return cate == null || cate.children == null ? 0 : cate.children.size();
            default:
                // Mode 2 counts the titles, so the subtitle and icon arrays must be at least that
                // long.
                return ((String[]) labels).length;
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 2:
                // Settings rows use their position as a stable id; the other modes keep the
                // RecyclerView default.
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                return new ManufactorViewHolder(this, LayoutInflater.from((Context) labels).inflate(R.layout.item_screen_company, parent, false));
            case 1:
                View view = LayoutInflater.from((Context) labels).inflate(R.layout.item_screen_content, parent, false);
                // Each category holder is wired to the same fragment and screen host, so its own
                // click handler can update the shared selection.
                CateItemHolder holder = new CateItemHolder(view);
                holder.fragment = (CateScreenFragment) this.subtitles;
                holder.titleView = view.findViewById(R.id.tv_content);
                holder.titleView.setOnClickListener(holder);
                holder.screenUI = (ScreenHost) this.owner;
                return holder;
            default:
                StyledPlayerControlView styledPlayerControlView = ((StyledPlayerControlView) owner);
                return new ControlItemHolder(styledPlayerControlView,LayoutInflater.from(styledPlayerControlView.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                ManufactorViewHolder manufactorViewHolder = (ManufactorViewHolder) holder;
                ScreenAdapter screenAdapter = manufactorViewHolder.adapter;
                // The name is stored on the holder so that its click handler can write it into the
                // search words later.
                manufactorViewHolder.manufactorName = ((List<String>) screenAdapter.data).get(position);
                String text = ("" + manufactorViewHolder.manufactorName).trim();
                manufactorViewHolder.tv_name.setText(text);

                //相同的厂家，就选中
                GoodsWords wordsNav = ((ScreenManufactorFragment) screenAdapter.owner).getWords();
                if (wordsNav != null) {
                    // The raw name, not the trimmed display text, is compared with the current
                    // manufacturer. On a match the row is highlighted and recorded as the
                    // adapter's selected holder.
                    boolean sameString = manufactorViewHolder.manufactorName.equals(wordsNav.getManufacturerString()) ? true : false;
                    manufactorViewHolder.selectManufactor(sameString);
                } else {
                    // Explicitly clears the highlight, because a recycled holder may still show
                    // the look of an earlier selected row.
                    manufactorViewHolder.selectManufactor(false);
                }
                break;
            case 1:
                CateItemHolder sholder = (CateItemHolder) holder;
                NewCateBean cateMiddle = ((NewCateBean) this.data).children.get(position);
                sholder.cate = cateMiddle;
                sholder.titleView.setText(cateMiddle.name);
                //x选中
                if (sholder.cate.id == sholder.fragment.labelId) {
                    sholder.setSelect(true);
                    int cateMiddleId = cateMiddle.id;
                    String string = cateMiddle.name;
                    //取出旧的那个
                    CateItemHolder parent = sholder.fragment.selectedItem;
                    // Clears the previously recorded holder unless it is this same recycled
                    // holder, keeping at most one highlighted row among the bound views.
                    if (parent != null && parent != sholder)
                        parent.setSelect(false);
                    //重置选中的
                    sholder.fragment.selectedItem = sholder;
                    sholder.fragment.labelId = cateMiddleId;
                    sholder.fragment.cateName = string;
                } else
                    sholder.setSelect(false);
                break;
            default:
                final ControlItemHolder controlItemHolder = (ControlItemHolder) holder;
                if (isCommandAvailable(position)) {
                    controlItemHolder.itemView.setLayoutParams(
                            new RecyclerView.LayoutParams(
                                    RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT));
                } else {
                    //不可用时隐藏该项
                    controlItemHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                controlItemHolder.title.setText(((String[]) labels)[position]);
                String subtitle = ((String[]) this.subtitles)[position];
                // A null subtitle or icon hides that view; a set subtitle is shown again, an icon is not.
                if (subtitle == null)
                    controlItemHolder.subtitle.setVisibility(View.GONE);
                else {
                    controlItemHolder.subtitle.setVisibility(View.VISIBLE);
                    controlItemHolder.subtitle.setText(subtitle);
                }
                Drawable icon = ((Drawable[]) this.data)[position];
                if (icon == null)
                    controlItemHolder.icon.setVisibility(View.GONE);
                else
                    controlItemHolder.icon.setImageDrawable(icon);
        }
    }
}
