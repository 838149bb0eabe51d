/*
 * Shows a prize list in a popup. iniCreateData stores the list from the first data slot, or an
 * empty list when reading it throws. initView hands the list to a MultiItemAdapter in a vertical
 * RecyclerView and shows emptyImage only when the list is empty, and initListener wires the close
 * button.
 */
package com.daltaro.guoling.main.page_min.red_lucky.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

import adapter3.MultiItemAdapter;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RedyjiangpinPop extends BaseXPopup {

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        try {
            // Only an exception such as a missing slot or a non-List value triggers the fallback;
            // a null slot is stored as null.
            this.prizes = (List) data[0];
        }catch (Exception e){
            this.prizes = new ArrayList();
        }
    }

    public List prizes;
    @Override
    public final int getLayoutId() {
        return R.layout.pop_redy_jiangp;
    }
    public ImageView closeButton;
    public ImageView emptyImage;
    public RecyclerView recyclerView;
    @Override
    public final void initListener() {
        super.initListener();

        closeButton.setOnClickListener(new ViewClickDispatcher(this,20));
    }

    @Override
    public final void initView() {
        super.initView();
        closeButton = findViewById(R.id.redyj_clear);
        emptyImage = findViewById(R.id.redyj_null);
        recyclerView = findViewById(R.id.redyj_re);

        MultiItemAdapter multiItemAdapter = new MultiItemAdapter(prizes, 0);
        recyclerView.setAdapter(multiItemAdapter);
        // A LinearLayoutManager built from just a context stacks items vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Visibility is decided once from the list's state here and is not revisited if prizes
        // changes later.
        if (ListUtils.isEmpty(prizes)){
            emptyImage.setVisibility(View.VISIBLE);
        }else {
            emptyImage.setVisibility(View.GONE);
        }

    }

    public RedyjiangpinPop(@NonNull Context context, int themeResId, Object[] initData) {
        super(context,themeResId,initData);
    }
}
