/*
 * Popup that shows the wheel list. It inflates its layout, finds the close button and the paged
 * list view, starts loading the list, and sends close-button clicks to a dispatcher with code 28.
 */
package com.daltaro.guoling.main.page_home.wheel.pop;

import android.content.Context;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main.page_home.wheel.view.WheelPopListView;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

/**
 * 轮盘
 */
public class WheelListPop extends BaseXPopup {

    public ImageView clearButton;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_wheel_list;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // clearButton is assigned only in initView, so this line depends on initView having run
        // first; otherwise the button is null here.
        clearButton.setOnClickListener(new ViewClickDispatcher(this, 28));
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = findViewById(R.id.pop_whel_clear);
        WheelPopListView listLayout = findViewById(R.id.pop_whel_view);
        // Loading starts as soon as the view is found, so the list fetches its first page when the
        // popup builds its views.
        listLayout.refreshLoading();
    }

    public WheelListPop(Context context, int alignment, Object... data) {
        super(context, alignment, data);
    }
}
