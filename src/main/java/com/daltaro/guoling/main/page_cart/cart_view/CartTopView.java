/*
 * Builds the cart's top bar (back image, search box, check switch, coupon text and settings text)
 * and routes their events to helper listeners. What shows depends on UserStore.isSalesman:
 * salesmen see the check switch, and everyone else sees the coupon text and its divider line.
 * iniView must run before initListener, because initListener attaches listeners to the views that
 * iniView finds.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.CommonUtils;

public class CartTopView extends BaseXViewGroup {

    /**
     * Fixed at 0 in the static initializer, and nothing in this class reads it.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public MinyCheckView checkView;//开关
    public EditText searchEdit;//输入
    public TextView couponText;
    public TextView setText;

    public ImageView backImage;//返回

    public View couponLine;


    public CartTopView(Context context) {
        super(context);
    }

    public CartTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cart_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        checkView = findViewById(R.id.miny_check_view);
        searchEdit = findViewById(R.id.view_ctop_edt);
        couponText = findViewById(R.id.view_ctop_cgqd);
        couponLine = findViewById(R.id.view_ctop_cgqd_line);
        setText = findViewById(R.id.view_ctop_set);
        backImage = findViewById(R.id.view_ctop_back);

        //输入框
        CommonUtils.attachInputWatcher(searchEdit);
        // The switch and the coupon pair are shown in opposite cases, so only one of the two
        // groups is visible.
        checkView.setVisibility(UserStore.isSalesman() ? VISIBLE : GONE);
        couponLine.setVisibility(UserStore.isSalesman() ? GONE : VISIBLE);

        couponText.setVisibility(UserStore.isSalesman() ? GONE : VISIBLE);


    }

    @Override
    public final void initListener() {
        super.initListener();
        // Mode 1 of SearchActionRouter handles the keyboard action on the search box.
        searchEdit.setOnEditorActionListener(new SearchActionRouter(this, 1));

        // The coupon text, settings text and back image each get their own click class, and each
        // one receives this view.
        couponText.setOnClickListener(new CartTopViewZhenpinClick(this));

        setText.setOnClickListener(new CartTopViewMenuClick(this));

        backImage.setOnClickListener(new CartTopViewCallbackClick(this));
    }


    public View backgroundView;

    /**
     * This method only stores the view, and nothing in this class reads backgroundView.
     */
    public void setBjView(View view) {
        backgroundView = view;
    }
}
