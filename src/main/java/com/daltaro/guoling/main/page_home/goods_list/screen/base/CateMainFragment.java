/*
 * Lists product categories from a server request in the shared filter panel and records the picked
 * one in the host's GoodsWords. initData shows the stored choice and then fetches the list; the
 * reply goes through setData, which refreshes the grid. Clicking a category with children hands it
 * to the host activity to show its sub-categories. Clicking a leaf writes its id and name into
 * GoodsWords and rebinds every row, so the highlighting follows the new id.
 */
package com.daltaro.guoling.main.page_home.goods_list.screen.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.lzy.okgo.model.Response;

import file.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import screen.ScreenHost;

public class CateMainFragment extends BaseItemFragment {
    private List<NewCateBean> items = new ArrayList<>();
    public static CateMainFragment newInstance() {
        Bundle args = new Bundle();
        CateMainFragment fragment = new CateMainFragment();
        fragment.setArguments(args);
        return fragment;
    }






    private void requestCateData(){
        GoodsWords words = getWords();
        // Stops when the fragment is not attached to a goods list host, even though the request
        // itself does not use words.
        if (words == null){
            return;
        }
       HashMap map = new HashMap();
       map.put("level",2);
       map.put("parent_id",0);
        OKHttp.get(map, "https://shop.example//api/goods/category/menu", new StringCallBack<HttpRoot<List<NewCateBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<NewCateBean>>> response) {
                List<NewCateBean> newCateBeans = response.body().content;
                // A null content clears the list instead of failing, because setData only copies
                // non-null lists.
                setData(newCateBeans);
            }
        });

    }

    @Override
    public void initData() {
        // Runs after initView, so the adapter exists and the stored category name reaches the
        // header at once.
        updateChoice();
        requestCateData();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("全部分类");
        // Every category is shown, since the count is the full list size, so the expand button is
        // hidden.
        tvBtnShow.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.setPostion(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = getContext();
        View view =LayoutInflater.from(context).inflate(R.layout.item_screen_content,parent,false);
        ContentViewHolder viewHolder = new ContentViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemShowCount() {
        return items.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvContent;
        private LinearLayout itemView;
        private NewCateBean cateItem;
        public ContentViewHolder(View itemView) {
            super(itemView);
            this.itemView = (LinearLayout) itemView;
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            this.itemView.setOnClickListener(this);
            tvContent.setOnClickListener(this);
        }
        public void setPostion(int p){
            cateItem = items.get(p);
            tvContent.setText(cateItem.name.trim());
            GoodsWords words = getWords();
            // Both ids are compared as text, so they match by value whatever their declared types:
            // a numeric 15 and a label holding 15 both become "15". With no attached host, no row
            // is highlighted.
            setSelect(words != null && String.valueOf(cateItem.id).equals(String.valueOf(words.newCategoryLabelId)));
        }
        public void setSelect(boolean isS){
            if (isS){
                itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check);
            }else {
                itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
            }
        }
        @Override
        public void onClick(View v) {
            ScreenHost screenUI = getScreenUI();
            // A category with children opens its sub-categories, a leaf becomes the choice
            if (!ListUtils.isEmpty(cateItem.children)){
                if (screenUI != null){
                     // The host is taken to be a GoodsListActivity; its left fragment is refreshed
                     // before the sub-category view is opened.
                     GoodsListActivity g = (GoodsListActivity) screenUI;
                       g.fragmentController.leftFragment.refreshView();
                     g.fragmentController.showCategory(true,cateItem,true);
                }
            }else {
                // The clicked row is highlighted; rows are rebound so only the chosen one stays highlighted.
                setSelect(true);
                GoodsWords words = getWords();
                if (words != null){
                    words.newCategoryLabelId = cateItem.id;
                    words.cateName = cateItem.name ;
                    updateChoice();
                    // Rebinding all rows reruns setPostion, which turns off the highlight on the
                    // previously chosen row.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    public void setData(List<NewCateBean> list){
       // Old items are dropped first, so each reply replaces the list rather than adding to it.
       items.clear();
       if (list != null){
           items.addAll(list);
       }
       adapter.notifyDataSetChanged();
    }


    public void updateChoice(){
        // A null adapter means the view has not been created yet and tvChoice is still null.
        // Unlike the other lists, this only updates the header and does not rebind the rows.
        if (this.adapter != null) {
            GoodsWords words = getWords();
            if (words != null ){
                setShowChoice(words.cateName);
            }
        }
    }
}
