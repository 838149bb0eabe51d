/*
 * List screen of fixed gold-coin exchange options built on BaseListFragment. requestData supplies
 * five hard-coded GoldCoinBg entries instead of calling a server. onCreateRvViewHolder inflates
 * item_activit_goldcoin rows. onBindRvViewHolder copies each entry's values into its row and
 * stores the entry on the holder for the click handler.
 */
package com.daltaro.guoling.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.GoldCoinBg;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.util.ArrayList;

public class GoldCoinChangeListFragment extends BaseListFragment {

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GoldCoinChangeFragment$ItemViewHolder holder = (GoldCoinChangeFragment$ItemViewHolder) viewHolder;
        GoldCoinBg goldCoinBg = (GoldCoinBg) getData(i);
        holder.goldCoinBg = goldCoinBg;
        // Concatenating with "" makes setText use its text overload; if a plain int were passed,
        // setText would treat it as a string resource id.
        holder.tvPrice.setText("" + goldCoinBg.getJf());
        holder.tvNum.setText("" + goldCoinBg.getGoldCoin());
        holder.tvInfo.setText("价值" + goldCoinBg.getGoldCoin() + "元充值余额");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int i) {
        return new GoldCoinChangeFragment$ItemViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_activit_goldcoin, viewGroup, false));
    }

    @Override
    public final void requestData(int i) {
        ArrayList arrayList = new ArrayList();
        // In every entry here the second value is 400 times the first, for example 10 and 4000.
        arrayList.add(new GoldCoinBg(10, 4000));
        arrayList.add(new GoldCoinBg(20, 8000));
        arrayList.add(new GoldCoinBg(30, 12000));
        arrayList.add(new GoldCoinBg(40, 16000));
        arrayList.add(new GoldCoinBg(50, 20000));
        // The same five entries are returned for whatever page index i is requested.
        setRequestData(i, arrayList);
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup viewGroup) {
        View inflaterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, viewGroup, false);
        return inflaterView;
    }
}
