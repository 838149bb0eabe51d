/*
 * Popup loading indicator that tracks outstanding loads by tag strings and hides when the last one
 * is released. initView creates the tag list, so hideAll, hideTag and showTag need it to have run
 * first. showTag only records a tag and does not show the popup.
 */
package com.daltaro.guoling.base.loading;

import android.content.Context;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadingView extends BaseXPopup {

    private List<String> tagList;

    public LoadingView(Context context) {
        super(context,2);
    }

    public void hideAll(){
        tagList.clear();
        hide();
    }

    /**
     * With no tags recorded it hides at once. Otherwise it removes one matching entry and hides
     * only if the list is then empty. For example, with tags [a, b], hideTag(a) keeps it shown and
     * hideTag(b) hides it.
     */
    public void hideTag(String tag){
        if (ListUtils.isEmpty(tagList)){
            super.hide();
        }else {
            tagList.remove(tag);
            if (ListUtils.isEmpty(tagList)){
                hide();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading_view;
    }

    @Override
    public void initView() {
        clearBackground();
        setAutoHide(false);
        tagList = new ArrayList<>();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void showList(int onj) {
        for (int i = 0; i < onj; i++) {
            show();
        }
    }

    public void showTag(String tag) {
        tagList.add(tag);
    }

}
