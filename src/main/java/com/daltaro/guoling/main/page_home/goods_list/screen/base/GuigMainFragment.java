/*
 * Shows specification strings from a server request as a grid collapsed to 12 entries, expanding
 * to at most 200 when the show button is pressed. initData sets the button to match isOpen, shows
 * the stored specification, then requests the list; toggleOpen flips isOpen and rebinds so the new
 * count applies. A row is highlighted when its text occurs in the stored specification string, and
 * oldChoice holds the last highlighted holder so a new choice clears it. Clicking a row stores its
 * text through setSpecification and updates the header.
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
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

public class GuigMainFragment extends BaseItemFragment {
    private boolean isOpen = false;
    private ContentViewHolder oldChoice;
    private List<String> items = new ArrayList<>();
    public static GuigMainFragment newInstance() {
        Bundle args = new Bundle();
        GuigMainFragment fragment = new GuigMainFragment();
        fragment.setArguments(args);
        return fragment;
    }




    private void requestJXData(){
        GoodsWords words = getWords();
        // The request takes no arguments, but it is still skipped when no goods list host is
        // attached.
        if (words == null){
            return;
        }
        CommonApi.buildSpeApi().submit(new RequestBack<ResponseData<List<String>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {

            }
            @Override
            public void onSuccess(ResponseData<List<String>> data) {
                // A 200 code replaces the items through setData; otherwise the server message is
                // shown as a toast and the current list stays.
                if (200 == data.getCode()){
                    setData(data.getContent());
                }else{
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }
        });
    }
    @Override
    public void initData() {
        // Label and arrow icon follow isOpen so that the button matches the row count
        // getItemShowCount returns.
        if (isOpen){
            tvBtnShow.setText("收起");

            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getContext().getResources().getDrawable(R.drawable.icon_up_2),
                    null
            );
        }else {
            tvBtnShow.setText("全部");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getContext().getResources().getDrawable(R.drawable.icon_down_2),
                    null
            );
        }
        GoodsWords words = getWords();
        if (words != null ){
            setShowChoice(words.getSpecificationString());
        }
        requestJXData();
    }

    @Override
    public void initListener() {
        tvBtnShow.setOnClickListener(view -> toggleOpen(view));
    }

    /** Expand toggle click (ClickDispatcher kind 5). */
    public static void onToggleClick(GuigMainFragment fragment, View view) {
        // Shares toggleOpen with the button's listener, so either path updates label, icon and
        // rows together.
        fragment.toggleOpen(view);
    }

    private void toggleOpen(View view){
        if (isOpen){
            isOpen = false;
            tvBtnShow.setText("全部");

            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getContext().getResources().getDrawable(R.drawable.icon_down_2),
                    null
            );
        }else {
            isOpen = true;
            tvBtnShow.setText("收起");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getContext().getResources().getDrawable(R.drawable.icon_up_2),
                    null
            );
        }
        // The count depends on isOpen, so every row is rebound to grow or shrink the grid.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("规格");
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

    // Collapsed, at most 12 items are shown; expanded, at most 200
    @Override
    public int getItemShowCount() {
        // Expanded takes the list size capped at 200, and collapsed takes 12; the next line caps
        // the count again by the list size. For example, 350 items give 200 expanded or 12
        // collapsed, and 7 items give 7 either way.
        int count = isOpen ? items.size() > 200 ? 200 :items.size()  : 12;
        return  count > items.size() ?  items.size() : count;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvContent;
        private LinearLayout itemView;
        private int  postion  = 0;
        public ContentViewHolder(View itemView) {
            super(itemView);
            this.itemView = (LinearLayout) itemView;
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            this.itemView.setOnClickListener(this);
            tvContent.setOnClickListener(this);
        }
        public void setPostion(int p){
            // Saved for onClick, which reads the item at this position.
            postion = p;
            tvContent.setText(items.get(p).trim());
            GoodsWords words = getWords();
            // Matching uses containment in the specification string, so any row whose text appears
            // in it is highlighted.
            if (words != null && words.getSpecificationString().contains(items.get(p).trim())){
                setChoice();
            }else {
                setunChoice();
            }
        }
        public void setunChoice(){
            itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
        }
        public void setChoice(){
            // Unhighlights the previously chosen holder before marking this one, so a click moves
            // the highlight at once.
            if (oldChoice != null){
                oldChoice.setunChoice();
            }
            oldChoice = this;
            itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check);
        }
        @Override
        public void onClick(View v) {
            setChoice();
            GoodsWords words = getWords();
            if (words != null){
                // Stores the trimmed text, matching what setPostion displays and compares.
                words.setSpecification(items.get(postion).trim());
                setShowChoice(words.getSpecificationString());
            }
        }
    }
    public void setData(List<String> list){
        // Clearing first makes each reply replace the list, and a null list leaves it empty.
        items.clear();
        if (list != null){
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void updateChoice(){
        // Does nothing before the view is created. After that, it refreshes the header and rebinds
        // the rows so the highlights follow the stored specification.
        if (this.adapter != null){
            GoodsWords words = getWords();
            if (words != null){
                setShowChoice(words.getSpecificationString());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
