/*
 * A list of product sections for the clinic area that can be refreshed but does not page.
 * requestData calls the clinic area API. On a 200 response it takes four keyed units from the
 * returned map in a fixed order, retitles them and keeps only the non-empty ones, then passes the
 * list to setRequestData with the same request key. Failures and other codes pass null and show a
 * toast. Each row is a ClinicUnitViewHolder whose nested three-column grid adapter shares the
 * holder's goods list, so binding only has to refill that list.
 */
package com.daltaro.guoling.module.columnclinic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

import jalsania.GoodsAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ClinicAreaFragment extends BaseListFragment{

    /**
     * Pull-to-refresh is on, and load-more is off because one response carries the whole set of
     * sections.
     */
    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return false;
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        // Shown when the list has no rows; inflated against parent for layout params but not
        // attached to it.
        View emptyView =  LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty,parent,false);
        ((TextView)emptyView.findViewById(R.id.tv_hint)).setText("暂无相关商品~");
        return emptyView;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        // Both casts hold for this fragment's own data, because onCreateRvViewHolder only builds
        // ClinicUnitViewHolder and requestData only supplies HomeUnit entries.
        ClinicUnitViewHolder unitViewHolder = (ClinicUnitViewHolder) rvHolder;
        HomeUnit homeUnit = (HomeUnit) getData(position);
        unitViewHolder.setData(homeUnit);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        Context activity = getContext();
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_area_clinic_unit,parent,false);

        ClinicUnitViewHolder viewHolder = new ClinicUnitViewHolder(itemView);
        // One list object goes to both the holder and the adapter, so the adapter sees the clear
        // and addAll that setData performs without any reassignment.
        ArrayList goods = new ArrayList();
        viewHolder.goods = goods;
        viewHolder.title = itemView.findViewById(R.id.tv_title);

        RecyclerView rvGoods = itemView.findViewById(R.id.rv_goods);

        // A vertical grid of three columns. Auto-measure with nested scrolling off lets the inner
        // grid take its full height inside the outer list instead of scrolling on its own.
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
        manager.setReverseLayout(false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        rvGoods.setLayoutManager(manager);
        rvGoods.setNestedScrollingEnabled(false);

        GoodsAdapter serviceAdapter = new GoodsAdapter(0);
        serviceAdapter.context = activity;
        serviceAdapter.data = goods;
        viewHolder.goodsAdapter = serviceAdapter;
        rvGoods.setAdapter(serviceAdapter);

        return viewHolder;
    }

    @Override
    public final void requestData(int fastKen) {
        // fastKen is handed back unchanged to setRequestData in every branch, so each result is
        // reported against the request that produced it.
        CommonApi.buildClinicAreaApi()
                .submit(new RequestBack<ResponseData<LinkedHashMap<String,HomeUnit>>>(){

                    @Override
                    public void onFailed(ERR err) {
                        // null is passed here because the request failed and there is no data.
                        setRequestData(fastKen,null);
                        CmToast.showLong(getContext(),"查询失败,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<LinkedHashMap<String, HomeUnit>> result) {

                        if(result.getCode() == 200){
                            ArrayList<HomeUnit> homeUnits = new ArrayList<>();
                            // The order of the four lookups sets the order of sections on screen.
                            // A missing key or a unit with no items is skipped: for example, if
                            // clinicHotSale has zero items, three sections are shown.
                            HomeUnit cri = result.getContent().get("clinicCarefullyChosen");
                            if(cri != null && cri.getItems().size() > 0){
                                // The display title set here replaces whatever name the server
                                // sent for the unit.
                                cri.setName("精选好药");
                                homeUnits.add(cri);
                            }
                            HomeUnit hn = result.getContent().get("clinicNewArrivals");
                            if(hn != null && hn.getItems().size() > 0){
                                hn.setName("新品上架");
                                homeUnits.add(hn);
                            }
                            HomeUnit ld = result.getContent().get("clinicHotSale");
                            if(ld != null && ld.getItems().size() > 0){
                                ld.setName("热销");
                                homeUnits.add(ld);
                            }
                            HomeUnit ri = result.getContent().get("clinicRecommend");
                            if(ri != null && ri.getItems().size() > 0){
                                ri.setName("为你推荐");
                                homeUnits.add(ri);
                            }

                            // If none of the four units qualify, an empty list is passed here
                            // rather than null.
                            setRequestData(fastKen,homeUnits);
                        }else{
                            setRequestData(fastKen,null);
                            CmToast.showLong(getContext(),result.getMessage());
                        }

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    @Override
    public final int getBackgroundColor() {
        // Colour behind the list, read from resources.
        return getResources().getColor(R.color.bg_color_2);
    }


}
