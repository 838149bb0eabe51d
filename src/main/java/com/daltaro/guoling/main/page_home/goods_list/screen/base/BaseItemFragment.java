/*
 * Provides the shared screen-filter panel: a title, a choice line, a show button and a
 * three-column grid, all from one layout. onCreateView inflates that layout only on the first
 * call, then runs initView, initListener and initData in that order, so the two later hooks can
 * rely on the views and the adapter already being set. The nested ItemAdapter asks the subclass
 * for the item count, the view holders and the binding. Each subclass therefore only supplies its
 * data and its rows.
 */
package com.daltaro.guoling.main.page_home.goods_list.screen.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;

public abstract class BaseItemFragment extends BaseScreenFragment {
    public TextView tvTitle;
    public TextView tvChoice;
    public TextView tvBtnShow;
    public RecyclerView rcvContent;
    public ItemAdapter adapter;




    public abstract void initData();
    public abstract void initListener();
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);
    public abstract int getItemShowCount();

    private View rootView;
    public void initView(){
        // rootView must already be inflated here; subclasses that override initView call super
        // first so these fields exist before they set titles or hide buttons.
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvChoice = rootView.findViewById(R.id.tv_choice);
        tvBtnShow = rootView.findViewById(R.id.tv_show);
        rcvContent = rootView.findViewById(R.id.rv_content);


        Context context = getContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);

        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rcvContent.setLayoutManager(gridLayoutManager);
        rcvContent.setNestedScrollingEnabled(false);


        // A non-null adapter is what the subclasses' updateChoice methods use to tell that the
        // view has been created.
        adapter = new ItemAdapter();
        rcvContent.setAdapter(adapter);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated and initialised only once and reused afterwards
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_screen_item,container,false);
            initView();
            initListener();
            initData();
        }
        return rootView;
    }
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        @Override
        public int getItemCount() {
            return  getItemShowCount();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            onBindItemViewHolder(holder,position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent,viewType);
        }
    }
    public void setShowChoice(String choice){
        // Null or empty input clears the line.
        if(TextUtils.isEmpty(choice)){
            tvChoice.setText("");
        }else{
             // Longer than 9 characters keeps the first 8 and adds an ellipsis: a 10-character
             // choice shows 8 characters plus "...", while a 9-character one is shown whole.
             if (choice.length() >9){
                 tvChoice.setText("(已选择："+choice.substring(0,8)+"...)");
             }else {
                 tvChoice.setText("(已选择："+choice+")");
             }
        }
    }
}
