/*
 * Shows the outcome of a red-packet round. iniCreateData takes a PostGetRedy and a LuckyRedyuBean
 * from the first two data slots. initView loads the popup image from the bean, then shows either
 * the won list, one inflated row per string in postResult.get, or the empty layout. initListener
 * attaches listeners to goButton and clearButton, which initView assigns.
 */
package com.daltaro.guoling.main.page_min.red_lucky.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.redyu_bean.LuckyRedyuBean;
import com.daltaro.guoling.bean.redyu_bean.PostGetRedy;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.view.RatioLayout;

import app.redpacket.RedyEndClickListener;

import file.ListUtils;

import java.util.ArrayList;

public class RedyEndPop extends BaseXPopup {

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        try {
            this.postResult = (PostGetRedy) data[0];
            this.luckyBean = (LuckyRedyuBean) data[1];
        }catch (Exception e){
            // A failure on the second slot also replaces a result already read from the first;
            // luckyBean gets no fallback here.
            this.postResult = new PostGetRedy();
            this.postResult.get = new ArrayList<>();
        }
    }

    public PostGetRedy postResult;
    public LuckyRedyuBean luckyBean;
    @Override
    public final int getLayoutId() {
        return R.layout.pop_redy_end;
    }
    public ImageView clearButton;
    public LinearLayout goButton;

    public RatioLayout okLayout;
    public LinearLayout noLayout;
    public LinearLayout listLayout;

    @Override
    public final void initListener() {
        super.initListener();
        goButton.setOnClickListener(new RedyEndClickListener(this));

        clearButton.setOnClickListener(new ViewClickDispatcher(this,18));
    }

    @Override
    public final void initView() {
        super.initView();
        okLayout = findViewById(R.id.redye_ok);
        noLayout = findViewById(R.id.redye_no);
        clearButton = findViewById(R.id.redye_clear);
        goButton = findViewById(R.id.redye_go);
        listLayout = findViewById(R.id.redye_lyout);
        okImage = findViewById(R.id.redye_ok_img);

        // Passes a factor of 0.75 for the root layout width to the base class helper.
        setWidthSize((RelativeLayout) findViewById(R.id.redye_root_lyout),.75);


        // The image loads only when pop_img is non-empty; otherwise okImage is left untouched.
        if (!TextUtils.isEmpty(luckyBean.backdrop.pop_img)){
            ImageLoader.loadImageOrClear(okImage,luckyBean.backdrop.pop_img);
        }
        // Exactly one of noLayout and okLayout ends up visible, and rows are added in list order.
        if (ListUtils.isEmpty(postResult.get)){
            noLayout.setVisibility(View.VISIBLE);
            okLayout.setVisibility(View.GONE);
        }else {
            okLayout.setVisibility(View.VISIBLE);
            noLayout.setVisibility(View.GONE);
            for (int i = 0; i < postResult.get.size(); i++) {

                addTxt(listLayout,postResult.get.get(i));
            }
        }
    }
    public ImageView okImage;

    private void addTxt(ViewGroup layout, String text) {
        // With no parent, the row root's own layout_width and layout_height are ignored and
        // listLayout applies its defaults.
        View view = View.inflate(getContext(), R.layout.redy_end_item, null);
        ((TextView) view.findViewById(R.id.redy_item_txt)).setText(text);
        layout.addView(view);
    }

    public RedyEndPop(@NonNull Context context, int themeResId, Object[] initData) {
        super(context,themeResId,initData);
    }
}
