/*
 * Click handler for StudyFenlleiView that makes the tapped tab the only checked one, redraws,
 * reports it with code 100 and scrolls to it, all through the view's public fields.
 */
package com.daltaro.guoling.main.page_home.study_pay.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.base.XXTabBean;

public final class  StudyFenlleiItemClickListener implements BaseQuickAdapter.OnItemClickListener
{
    public final StudyFenlleiView fenleiView;

    public StudyFenlleiItemClickListener(StudyFenlleiView fenleiView) {
         this.fenleiView = fenleiView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Clearing every tab first leaves exactly one isCheck true. position must be a valid index
        // into tabs, and each entry must be an XXTabBean or the cast throws.
        for (int i = 0; i < fenleiView.tabs.size(); i++) {
            ((XXTabBean)fenleiView.tabs.get(i)).isCheck =false;
        }
        ((XXTabBean)fenleiView.tabs.get(position)).isCheck =true;
        fenleiView.adapter.notifyDataSetChanged();
        fenleiView.getListener().onCallback(100,fenleiView.tabs.get(position));
        // scroll the tapped tab to the center
        fenleiView.layoutManager.smoothScrollToPosition(fenleiView.recyclerView,new RecyclerView.State(),position);

    }


}
