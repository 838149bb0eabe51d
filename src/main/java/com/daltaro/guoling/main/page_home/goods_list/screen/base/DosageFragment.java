/*
 * Shows dosage-form strings from a server request as a grid that stays collapsed to 12 entries
 * until the show button expands it. initData sets the button to match isOpen, shows the stored
 * dosage form, then requests the list; toggleOpen flips isOpen and rebinds so that
 * getItemShowCount takes effect. A row is highlighted when its text occurs in the stored
 * dosage-form string. oldChoice keeps the last highlighted holder, so choosing another row removes
 * the previous highlight. Clicking a row stores its text through setDosageForm and updates the
 * header.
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

public class DosageFragment extends BaseItemFragment {
    private boolean isOpen = false;
    private ContentViewHolder oldChoice;
    private List<String> items = new ArrayList<>();
    public static DosageFragment newInstance() {
        Bundle args = new Bundle();
        DosageFragment fragment = new DosageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestJXData(){
        GoodsWords words = getWords();
        if (words == null){
            return;
        }
        CommonApi.buildScreenJXApi(words).submit(new RequestBack<ResponseData<List<String>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {

            }
            @Override
            public void onSuccess(ResponseData<List<String>> data) {
                // Only code 200 replaces the list. Any other code shows the server message as a
                // toast and keeps the current items, and onFailed leaves them as they are too.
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
        // Label and arrow icon are chosen from isOpen so that they match what getItemShowCount
        // will show.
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
            setShowChoice(words.getDosageFormString());
        }
        requestJXData();
    }

    @Override
    public void initListener() {
        tvBtnShow.setOnClickListener(view -> toggleOpen(view));
    }

    /** Expand toggle click (ClickDispatcher kind 4). */
    public static void onToggleClick(DosageFragment fragment, View view) {
        // Goes through the same toggleOpen as the button's own listener, so label, icon and row
        // count stay in step.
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
        // Rebinding is needed because the item count depends on isOpen; without it the grid would
        // keep its old number of rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("剂型");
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

    // Collapsed, at most 12 items are shown
    @Override
    public int getItemShowCount() {
        int count = isOpen ? items.size() : 12;
        // The result never exceeds the list size: with 20 items, collapsed gives 12 and expanded
        // gives 20; with 5 items, both give 5.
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
            // The position is kept for onClick and refers to the item this holder was last bound
            // to.
            postion = p;
            tvContent.setText(items.get(p).trim());
            GoodsWords words = getWords();
            // Containment, not equality, decides the highlight, so more than one row can match the
            // stored string.
            if (words != null && words.getDosageFormString().contains(items.get(p).trim())){
                setChoice();
            }else {
                setunChoice();
            }
        }
        public void setunChoice(){
            itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
        }
        public void setChoice(){
            // Clears the highlight of the last chosen holder and remembers this one, so a click
            // moves the highlight without a rebind.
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
                // The row text is trimmed the same way as in setPostion, so the stored value
                // matches what is displayed.
                words.setDosageForm(items.get(postion).trim());
                setShowChoice(words.getDosageFormString());
            }
        }
    }
    public void setData(List<String> list){
        items.clear();
        if (list != null){
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void updateChoice(){
        // Skipped until the view exists. After that, the header is refreshed and all rows are
        // rebound so the highlights follow the current dosage form.
        if (this.adapter != null){
            GoodsWords words = getWords();
            if (words != null){
                setShowChoice(words.getDosageFormString());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
