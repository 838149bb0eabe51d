/*
 * List view group for the accounts handed in by setData: setData stores the list and calls
 * refresh, and httpRequestData, whatever page is asked for, hands the stored list to
 * simpleRequestData instead of making a request.
 */
package com.daltaro.guoling.main.page_min.switch_user;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.min_bean.AccountItem;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwithListView extends BaseLitsViewGroup {

    /**
     * Raw list; null until setData runs, and replaced by reference on each call.
     */
    public List accounts;

    public SwithListView(Context context) {
        super(context);
    }

    public SwithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwithListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty ArrayList, so it has no rows before the first setData.
        return new QualMultiItemAdapter(R.layout.item_change_account, 1, new ArrayList());
    }

    @Override
    public void httpRequestData(int page) {
        // The page argument is ignored, so every page gets the same stored list.
        simpleRequestData(accounts, 0, 0);
    }

    @Override
    public boolean isErr(){
        return false;
    }
    public void setData(List<AccountItem> accounts){
        this.accounts = accounts;
        refresh();
    }
}
