/*
 * Opens the quantity popup for the package whose add button was tapped in the list.
 */
package com.daltaro.guoling.main.page_home.combination;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.ComBean;

public final class OpenAddPopListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    private final ComActivity activity;

    public OpenAddPopListener(ComActivity activity) {
        this.activity = activity;
    }


    public @Override void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (view.getId()==R.id.re_com_add){
            // The bean is taken from the adapter's data by reference, so quantity changes made in
            // the popup stay on this list item; clicks on other child views are ignored.
            ComBean comBean= (ComBean) activity.listView.getAdapter().getData().get(position);
            ComAddPop comAddPop=new ComAddPop(activity, 2,new Object[]{comBean});
            comAddPop.show();
        }
    }
}
