/*
 * Binds each XXTabBean to a re_ywy_title row: the name text, a selected look driven by isCheck
 * (colour C1 and fake bold, with re_tab_but toggled through setGone), and a width chosen by max.
 */
package com.daltaro.guoling.base.xxbase.xx_tabs;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.base.XXTabBean;

import java.util.List;

public class XXTitleAdapter extends BaseQuickAdapter<XXTabBean, BaseViewHolder> {
    public XXTitleAdapter(@Nullable List<XXTabBean> data) {
        super(R.layout.re_ywy_title, data);
    }

    @Override
    public void convert(BaseViewHolder helper, XXTabBean item) {
        helper.setGone(R.id.re_tab_but, item.isCheck);
        TextView v = helper.getView(R.id.re_tab_txt);
        v.setText(item.name);
        if (item.isCheck) {
            v.setTextColor(getContext().getColor(R.color.C1));
            v.getPaint().setFakeBoldText(true);
            // Changing the Paint directly does not redraw the TextView, so invalidate() is called
            // after setFakeBoldText.
            v.invalidate();
        } else {
            v.setTextColor(getContext().getColor(R.color.C2));
            v.getPaint().setFakeBoldText(false);
            v.invalidate();
        }
        RelativeLayout re_tab_lyout = helper.getView(R.id.re_tab_lyout);
        // A max of 0 sizes the tab to its text for the scrolling strip; any other value, such as
        // the 1 set by setMaxTab, makes it fill its grid cell.
        if (item.max == 0) {
            re_tab_lyout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            re_tab_lyout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
