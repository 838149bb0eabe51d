/*
 * Fragment that renders one row per qualification item passed in its arguments. initCreate reads
 * the list stored under the key "Item". initView inflates item_regist_zz for each entry, sets the
 * entry's name and appends the row to the freg3_lyout container. If no arguments or no list were
 * given, the container is left empty.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanItemBean;

import java.util.List;

public class LevelListFragment extends BaseXFragment {

    public List qualItems;

    @Override
    public final void initCreate(View v) {
        super.initCreate(v);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Every element is later cast to QualSanItemBean, so the list must hold only that type
            // or initView throws ClassCastException.
            qualItems = (List) arguments.getSerializable("Item");

        }

    }


    @Override
    public final void initView() {
        super.initView();
        ViewGroup viewLayout = (LinearLayout) findViewById(R.id.freg3_lyout);
        if (qualItems != null) {
            for (int i = 0; i < qualItems.size(); i++) {
                // attachToRoot is false so the row takes the container's layout params, but it is
                // added only once, by the explicit addView below.
                View inflate = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_regist_zz, viewLayout, false);
                TextView nametv = (TextView) inflate.findViewById(R.id.tv_name);
                nametv.setText(((QualSanItemBean) qualItems.get(i)).name);
                viewLayout.addView(inflate);

            }
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_reg3;
    }
}
