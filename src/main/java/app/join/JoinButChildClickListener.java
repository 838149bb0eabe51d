/*
 * Routes clicks on child views of a goods row in JoinButView to its listener: the card layout
 * sends code 102, the buy button 103, each with the goods entry at that position.
 */
package app.join;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.module.Join.view.JoinButView;

public final class JoinButChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final JoinButView joinButView;
    public JoinButChildClickListener(JoinButView view) { joinButView = view; }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        JoinButView v = joinButView;
        // Clicks on any other child view id match no case and are ignored.
        switch (view.getId()) {
            case R.id.cv_lyout:
                Log.e("萨达十大所大", "啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥啥");
                v.getListener().onCallback(102, v.goodsList.get(position));
                break;
            case R.id.iv_btn_buy:
                v.getListener().onCallback(103, v.goodsList.get(position));
                break;
        }
    }
}
