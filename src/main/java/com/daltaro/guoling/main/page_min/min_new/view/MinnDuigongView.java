/*
 * Holds the 对公 account section, made of four text views that iniView finds and other code fills.
 * The whole group hides itself at the end of iniView. Nothing in this class makes it visible
 * again, so any code that fills the texts must also show the group.
 */
package com.daltaro.guoling.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

/**
 * @describe: 对公账户
 */

public class MinnDuigongView extends BaseXViewGroup {
    /*
   View
   */
    public TextView dwmText, khhText, khhhText, khhhFzText;

    public MinnDuigongView(Context context) {
        super(context);
    }

    public MinnDuigongView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinnDuigongView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.view_minn_duig);
    }

    @Override
    public final void iniView() {
        super.iniView();
        dwmText = (TextView) findViewById(R.id.minn_duig_dwm);
        khhText = (TextView) findViewById(R.id.minn_duig_khh);
        khhhText = (TextView) findViewById(R.id.minn_duig_khhh);
        khhhFzText = (TextView) findViewById(R.id.minn_duig_khhh_fz);
        setVisibility(GONE);
    }

}
