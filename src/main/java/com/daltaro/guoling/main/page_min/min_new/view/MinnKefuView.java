/*
 * Lays out two matching contact slots. Each slot has an ok layout, a no image, name and phone
 * texts, and a go text. iniView only looks these views up, and other code fills them in.
 * initListener gives each go text its own MinnKefuClickListener, so one listener class serves both
 * slots.
 */
package com.daltaro.guoling.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import app.mine.click.MinnKefuClickListener;

/**
 * @class: MinnKefuView
 * @describe: 我的页-联系客服视图
 */

public class MinnKefuView extends BaseXViewGroup {
    /*
   View
   */
    public RelativeLayout kefu1OkLayout, kefu2OkLayout;
    public ImageView kefu1NoImage, kefu2NoImage;
    public TextView kefu1NameText, kefu1PhoneText, kefu2NameText, kefu2PhoneText, kefu1GoText, kefu2GoText;

    public MinnKefuView(Context context) {
        super(context);
    }

    public MinnKefuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinnKefuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.view_minn_kefu);
    }

    @Override
    public final void iniView() {
        super.iniView();
        kefu1OkLayout = (RelativeLayout) findViewById(R.id.view_kefu1_ok);
        kefu2OkLayout = (RelativeLayout) findViewById(R.id.view_kefu2_ok);
        kefu1NoImage = (ImageView) findViewById(R.id.view_kefu1_no);
        kefu2NoImage = (ImageView) findViewById(R.id.view_kefu2_no);

        kefu1GoText = (TextView) findViewById(R.id.kefu1_go);
        kefu2GoText = (TextView) findViewById(R.id.kefu2_go);

        kefu1NameText = (TextView) findViewById(R.id.kefu1_name);
        kefu2NameText = (TextView) findViewById(R.id.kefu2_name);
        kefu1PhoneText = (TextView) findViewById(R.id.kefu1_phone);
        kefu2PhoneText = (TextView) findViewById(R.id.kefu2_phone);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The index tells the shared listener which slot was tapped: kefu1 views pair with 0 and
        // kefu2 views with 1.
        kefu1GoText.setOnClickListener(new MinnKefuClickListener(this, 0));
        kefu2GoText.setOnClickListener(new MinnKefuClickListener(this, 1));
    }
}
