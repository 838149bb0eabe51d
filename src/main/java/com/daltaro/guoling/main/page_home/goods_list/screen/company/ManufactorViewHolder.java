/*
 * Shows one manufacturer row in the manufacturer filter list and handles picking it. The adapter's
 * subtitles field tracks which holder is currently highlighted, so only one row looks selected at
 * a time. A click clears the old row, highlights this one, writes the trimmed name into the
 * fragment's search words, and asks the host activity to refresh its left panel and switch the
 * company panel.
 */
package com.daltaro.guoling.main.page_home.goods_list.screen.company;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

import screen.ScreenHost;

/**
 * 制造商适配器viewholder
 */
public final class ManufactorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ScreenAdapter adapter;
    public final ImageView iv_choice;
    public final TextView tv_name;
    public String manufactorName;


    public ManufactorViewHolder(ScreenAdapter screenAdapter, View inflate) {
        super(inflate);
        this.adapter = screenAdapter;
        iv_choice = inflate.findViewById(R.id.iv_choice);
        tv_name = inflate.findViewById(R.id.tv_name);
        inflate.setOnClickListener(this);
    }

    /**
     * True records this holder in adapter.subtitles, so the next click elsewhere can find and
     * clear it; false only restores the gray look and leaves that field unchanged.
     */
    public final void selectManufactor(boolean value) {
        if (value) {
            adapter.subtitles = this;
            iv_choice.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#ff0000"));
        } else {
            iv_choice.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#454545"));
        }
    }

    @Override
    public final void onClick(View view) {
        ScreenManufactorFragment fragment = (ScreenManufactorFragment) adapter.owner;
        //先去掉前一个已选中的
        ManufactorViewHolder before = (ManufactorViewHolder) adapter.subtitles;
        // Before is null until some row has been selected. If it is this same holder, it is
        // cleared and then selected again right below.
        if (before != null)
            before.selectManufactor(false);
        //选中当前的
        selectManufactor(true);

        //通知ScreenHost刷新数据
        GoodsWords words = fragment.getWords();
        if (words != null) {
            // manufactorName is filled in by the adapter's bind step. It is trimmed here so the
            // stored filter carries no surrounding spaces.
            words.setManufacturer(manufactorName.trim());
        }
        ScreenHost host = fragment.getScreenUI();
        if (host != null) {
            // The screen host is assumed to be the goods list activity; the cast fails for any
            // other host.
            GoodsListActivity listActivity = (GoodsListActivity) host;
            listActivity.fragmentController.leftFragment.refreshView();
            listActivity.fragmentController.showCompany(false, true);
        }
    }
}
